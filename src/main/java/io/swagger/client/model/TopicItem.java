/*
 * One block of topic content. Its type field says whether the block is text or an image, with
 * content for the text and url, width and height for the image. Gson binds each field to its
 * @SerializedName key, and keys absent from the payload stay null. The class does not check that
 * the fields match the type, so callers should read the fields that the type selects and expect
 * the others to be null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 话题内容元素
 */
@ApiModel(description = "话题内容元素")
public class TopicItem {
  
  /**
   * 元素类型
   */
  public enum TypeEnum {
    image,
    text
  }

  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("content")
  private String content = null;

  @SerializedName("url")
  private String url = null;

  /**
   * Pixel sizes as boxed Integers. Both must be non-null before use, e.g. for an aspect ratio of
   * 800/600, cast to double first, or integer division gives 1.
   */
  @SerializedName("width")
  private Integer width = null;

  @SerializedName("height")
  private Integer height = null;

  /**
   * 元素类型
   * @return type
  **/
  @ApiModelProperty(value = "元素类型")
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  /**
   * 文字内容
   * @return content
  **/
  @ApiModelProperty(value = "文字内容")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * 图片地址
   * @return url
  **/
  @ApiModelProperty(value = "图片地址")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * 图片宽度
   * @return width
  **/
  @ApiModelProperty(value = "图片宽度")
  public Integer getWidth() {
    return width;
  }

  public void setWidth(Integer width) {
    this.width = width;
  }

  /**
   * 图片高度
   * @return height
  **/
  @ApiModelProperty(value = "图片高度")
  public Integer getHeight() {
    return height;
  }

  public void setHeight(Integer height) {
    this.height = height;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicItem {\n");
    
    // An enum prints by its constant name, so type shows as image or text, or null.
    sb.append("  type: ").append(type).append("\n");
    sb.append("  content: ").append(content).append("\n");
    sb.append("  url: ").append(url).append("\n");
    sb.append("  width: ").append(width).append("\n");
    sb.append("  height: ").append(height).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
