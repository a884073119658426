/*
 * Holds one like notification: the user who liked, the content that was liked, and the time it was
 * updated, all read from JSON by Gson. fromUser is a nested User object, so its own fields come
 * from the same JSON. Any field may be null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 点赞消息
 */
@ApiModel(description = "点赞消息")
public class LikeMessage {
  
  /**
   * Nested object. Gson builds it from the inner JSON object, and it stays null when the key is
   * absent.
   */
  @SerializedName("fromUser")
  private User fromUser = null;

  @SerializedName("toContent")
  private String toContent = null;

  /**
   * Parsed with the Gson instance's configured date format, like the other Date fields.
   */
  @SerializedName("updatedAt")
  private Date updatedAt = null;

  /**
   * 点赞的用户
   * @return fromUser
  **/
  @ApiModelProperty(value = "点赞的用户")
  public User getFromUser() {
    return fromUser;
  }

  public void setFromUser(User fromUser) {
    this.fromUser = fromUser;
  }

  /**
   * 被点赞的内容
   * @return toContent
  **/
  @ApiModelProperty(value = "被点赞的内容")
  public String getToContent() {
    return toContent;
  }

  public void setToContent(String toContent) {
    this.toContent = toContent;
  }

  /**
   * 更新时间
   * @return updatedAt
  **/
  @ApiModelProperty(value = "更新时间")
  public Date getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }


  /**
   * fromUser is printed through User's own toString, so its text is nested inside this output.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LikeMessage {\n");
    
    sb.append("  fromUser: ").append(fromUser).append("\n");
    sb.append("  toContent: ").append(toContent).append("\n");
    sb.append("  updatedAt: ").append(updatedAt).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
