/*
 * Carries the phone number and password that Gson serializes as a login request body under their
 * @SerializedName keys. Neither field is checked here, so empty or null values reach the request
 * unchanged.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 手机号登录参数
 */
@ApiModel(description = "手机号登录参数")
public class MobilePhoneUserLogin {
  
  @SerializedName("mobilePhoneNumber")
  private String mobilePhoneNumber = null;

  /**
   * Kept exactly as set. Nothing in this class hashes or masks it.
   */
  @SerializedName("password")
  private String password = null;

  /**
   * 手机号
   * @return mobilePhoneNumber
  **/
  @ApiModelProperty(value = "手机号")
  public String getMobilePhoneNumber() {
    return mobilePhoneNumber;
  }

  public void setMobilePhoneNumber(String mobilePhoneNumber) {
    this.mobilePhoneNumber = mobilePhoneNumber;
  }

  /**
   * 密码
   * @return password
  **/
  @ApiModelProperty(value = "密码")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }


  /**
   * Prints both values, password included. An unset field shows as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobilePhoneUserLogin {\n");
    
    sb.append("  mobilePhoneNumber: ").append(mobilePhoneNumber).append("\n");
    sb.append("  password: ").append(password).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
