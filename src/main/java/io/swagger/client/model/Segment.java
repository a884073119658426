/*
 * Describes one video segment as a URL and a length in seconds, with Gson mapping both keys. It
 * implements Serializable, which Java serialization needs to write it. String and Double are
 * themselves serializable.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 视频切片
 */
@ApiModel(description = "视频切片")
public class Segment implements Serializable {
  
  @SerializedName("url")
  private String url = null;

  /**
   * Double allows fractional lengths, for example 4.5 seconds; null means the key was missing.
   */
  @SerializedName("seconds")
  private Double seconds = null;

  /**
   * 切片地址
   * @return url
  **/
  @ApiModelProperty(value = "切片地址")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * 切片时长，单位秒
   * @return seconds
  **/
  @ApiModelProperty(value = "切片时长，单位秒")
  public Double getSeconds() {
    return seconds;
  }

  public void setSeconds(Double seconds) {
    this.seconds = seconds;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Segment {\n");
    
    sb.append("  url: ").append(url).append("\n");
    sb.append("  seconds: ").append(seconds).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
