/*
 * Wraps one file address, bound to the JSON key url, and Topic, User and Video embed it for their
 * images. It also implements Serializable, so it can go through Java serialization alongside User
 * and Video.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 文件
 */
@ApiModel(description = "文件")
public class TakeFile implements Serializable {
  
  @SerializedName("url")
  private String url = null;

  /**
   * 文件地址
   * @return url
  **/
  @ApiModelProperty(value = "文件地址")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TakeFile {\n");
    
    // A null url prints as the literal text null, because StringBuilder.append(Object) writes null
    // that way.
    sb.append("  url: ").append(url).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
