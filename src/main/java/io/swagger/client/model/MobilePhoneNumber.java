/*
 * Wraps one phone number sent as JSON under key mobilePhoneNumber. The class does no format check,
 * so any string, or null, is accepted.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 手机号参数
 */
@ApiModel(description = "手机号参数")
public class MobilePhoneNumber {
  
  /**
   * When the field is null, Gson leaves it out of the output by default instead of sending an
   * empty value.
   */
  @SerializedName("mobilePhoneNumber")
  private String mobilePhoneNumber = null;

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


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobilePhoneNumber {\n");
    
    sb.append("  mobilePhoneNumber: ").append(mobilePhoneNumber).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
