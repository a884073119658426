/*
 * Carries the three string values of a WeChat JS signature result (the signature, a nonce string
 * and a timestamp), read from and written to JSON by Gson under the keys in the annotations. The
 * required flag in ApiModelProperty only documents the API, and the setters store any value they
 * are given, including null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * wechat js sign
 */
@ApiModel(description = "wechat js sign")
public class WechatJsSign {
  @SerializedName("signature")
  private String signature = null;

  @SerializedName("noncestr")
  private String noncestr = null;

  /**
   * The timestamp is kept as a String, not a number, so callers must parse it if they need
   * arithmetic.
   */
  @SerializedName("timestamp")
  private String timestamp = null;


   /**
   * 签名计算出的串
   **/
  @ApiModelProperty(required = true, value = "签名计算出的串")
  public String getSignature() {
    return signature;
  }
  public void setSignature(String signature) {
    this.signature = signature;
  }


   /**
   * 随机串
   **/
  @ApiModelProperty(required = true, value = "随机串")
  public String getNoncestr() {
    return noncestr;
  }
  public void setNoncestr(String noncestr) {
    this.noncestr = noncestr;
  }


   /**
   * 时间戳
   **/
  @ApiModelProperty(required = true, value = "时间戳")
  public String getTimestamp() {
    return timestamp;
  }
  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }



  /**
   * Output has the same layout as the other models, with one "  key: value" line per field.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WechatJsSign {\n");
    
    sb.append("  signature: ").append(signature).append("\n");
    sb.append("  noncestr: ").append(noncestr).append("\n");
    sb.append("  timestamp: ").append(timestamp).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
