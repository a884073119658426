/*
 * Represents a reply notification. It records which kind of item the comment belongs to
 * (commentType with typeId), who replied (fromUser), the reply text, the text being replied to and
 * the update time. Gson fills the fields by their SerializedName keys, and commentType accepts
 * only the constant names video or topic. toString prints each field, delegating to User and Date
 * for their text.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 回复消息
 */
@ApiModel(description = "回复消息")
public class ReplyMessage {
  
  /**
   * 评论所属类型
   */
  public enum CommentTypeEnum {
    /**
     * Gson maps JSON strings to these constants by name; a string matching neither leaves
     * commentType null.
     */
    video,
    topic
  }

  @SerializedName("commentType")
  private CommentTypeEnum commentType = null;

  /**
   * Read together with commentType: the same number points at a video or at a topic depending on
   * that value.
   */
  @SerializedName("typeId")
  private Integer typeId = null;

  @SerializedName("fromUser")
  private User fromUser = null;

  @SerializedName("fromContent")
  private String fromContent = null;

  @SerializedName("toContent")
  private String toContent = null;

  /**
   * How Gson turns the JSON value into a Date depends on the date format of the Gson instance
   * used, which is set outside this class.
   */
  @SerializedName("updatedAt")
  private Date updatedAt = null;

  /**
   * 评论所属类型
   * @return commentType
  **/
  @ApiModelProperty(value = "评论所属类型")
  public CommentTypeEnum getCommentType() {
    return commentType;
  }

  public void setCommentType(CommentTypeEnum commentType) {
    this.commentType = commentType;
  }

  /**
   * 评论所属对象 id
   * @return typeId
  **/
  @ApiModelProperty(value = "评论所属对象 id")
  public Integer getTypeId() {
    return typeId;
  }

  public void setTypeId(Integer typeId) {
    this.typeId = typeId;
  }

  /**
   * 回复的用户
   * @return fromUser
  **/
  @ApiModelProperty(value = "回复的用户")
  public User getFromUser() {
    return fromUser;
  }

  public void setFromUser(User fromUser) {
    this.fromUser = fromUser;
  }

  /**
   * 回复内容
   * @return fromContent
  **/
  @ApiModelProperty(value = "回复内容")
  public String getFromContent() {
    return fromContent;
  }

  public void setFromContent(String fromContent) {
    this.fromContent = fromContent;
  }

  /**
   * 被回复的内容
   * @return toContent
  **/
  @ApiModelProperty(value = "被回复的内容")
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


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReplyMessage {\n");
    
    sb.append("  commentType: ").append(commentType).append("\n");
    sb.append("  typeId: ").append(typeId).append("\n");
    sb.append("  fromUser: ").append(fromUser).append("\n");
    sb.append("  fromContent: ").append(fromContent).append("\n");
    sb.append("  toContent: ").append(toContent).append("\n");
    // Date.toString renders in the JVM's default time zone, so this line can differ between
    // machines for the same instant.
    sb.append("  updatedAt: ").append(updatedAt).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
