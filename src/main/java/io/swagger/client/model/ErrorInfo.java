/*
 * Holds an error reply read from JSON, with two separate numeric codes and a message. code is the
 * service's own error code, while statusCode carries the HTTP status. The two are independent
 * fields, and either can be null when its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 错误信息
 */
@ApiModel(description = "错误信息")
public class ErrorInfo {
  
  /**
   * Application-level error code, kept separate from the HTTP status in statusCode. Any of the
   * three fields can be null, so compare with equals or check for null first.
   */
  @SerializedName("code")
  private Integer code = null;

  @SerializedName("statusCode")
  private Integer statusCode = null;

  @SerializedName("errorMsg")
  private String errorMsg = null;

  /**
   * 错误码
   * @return code
  **/
  @ApiModelProperty(value = "错误码")
  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  /**
   * HTTP 状态码
   * @return statusCode
  **/
  @ApiModelProperty(value = "HTTP 状态码")
  public Integer getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(Integer statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * 错误说明
   * @return errorMsg
  **/
  @ApiModelProperty(value = "错误说明")
  public String getErrorMsg() {
    return errorMsg;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorInfo {\n");
    
    sb.append("  code: ").append(code).append("\n");
    sb.append("  statusCode: ").append(statusCode).append("\n");
    sb.append("  errorMsg: ").append(errorMsg).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
