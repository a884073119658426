/*
 * Carries one upload token string read from JSON under the key uploadToken. Gson sets it, and
 * callers pass it on via the getter. A missing key leaves it null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 上传 token
 */
@ApiModel(description = "上传 token")
public class UploadToken {
  
  @SerializedName("uploadToken")
  private String uploadToken = null;

  /**
   * 上传 token
   * @return uploadToken
  **/
  @ApiModelProperty(value = "上传 token")
  public String getUploadToken() {
    return uploadToken;
  }

  public void setUploadToken(String uploadToken) {
    this.uploadToken = uploadToken;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UploadToken {\n");
    
    // toString writes the token into its output, so printing this object exposes the full token.
    sb.append("  uploadToken: ").append(uploadToken).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
