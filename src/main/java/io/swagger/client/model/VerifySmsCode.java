/*
 * Request body pairing a phone number with the SMS code sent to it, each written to JSON under its
 * @SerializedName key. Both are plain Strings, set by the caller before the request, and nothing
 * here checks their format.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 验证短信验证码参数
 */
@ApiModel(description = "验证短信验证码参数")
public class VerifySmsCode {
  
  @SerializedName("mobilePhoneNumber")
  private String mobilePhoneNumber = null;

  /**
   * A String rather than a number, so a code such as 012345 keeps its leading zero.
   */
  @SerializedName("code")
  private String code = null;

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


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VerifySmsCode {\n");
    
    sb.append("  mobilePhoneNumber: ").append(mobilePhoneNumber).append("\n");
    // The code and phone number both appear in the toString output.
    sb.append("  code: ").append(code).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
