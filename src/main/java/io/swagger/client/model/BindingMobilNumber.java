/*
 * Carries the phone number, SMS code and password that Gson serializes as a JSON request body.
 * Each field's JSON key comes from its @SerializedName and not from the Java name, so renaming a
 * field leaves the wire format unchanged. toString prints all three values, one per line.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 绑定手机号参数
 */
@ApiModel(description = "绑定手机号参数")
public class BindingMobilNumber {
  
  /**
   * Starts as null, so a field that is never set is left out of Gson's output by default rather
   * than sent as an empty string.
   */
  @SerializedName("mobilePhoneNumber")
  private String mobilePhoneNumber = null;

  @SerializedName("code")
  private String code = null;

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
   * 短信验证码
   * @return code
  **/
  @ApiModelProperty(value = "短信验证码")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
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
   * StringBuilder.append writes any unset field as the text null, so an empty instance prints
   * three "null" lines.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BindingMobilNumber {\n");
    
    sb.append("  mobilePhoneNumber: ").append(mobilePhoneNumber).append("\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  password: ").append(password).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
