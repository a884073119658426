/*
 * Request body for posting a topic comment, sent as JSON with the keys given in @SerializedName. A
 * reply refers to its target by the integer ids toCommentId and toUserId, whereas the TopicComment
 * returned by the server carries a full User in toUser. Any field left null stays null, and Gson
 * under default settings omits null fields from the JSON it writes.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 话题评论参数
 */
@ApiModel(description = "话题评论参数")
public class TopicCommentInsert {
  
  /**
   * Id of the topic being commented on, as an Integer. Nothing here checks that it is set before
   * sending.
   */
  @SerializedName("topicId")
  private Integer topicId = null;

  @SerializedName("content")
  private String content = null;

  /**
   * Set together with toUserId for a reply, or leave both null for a top-level comment. This class
   * does not enforce that pairing.
   */
  @SerializedName("toCommentId")
  private Integer toCommentId = null;

  /**
   * Holds only the replied-to user's id, not a User object.
   */
  @SerializedName("toUserId")
  private Integer toUserId = null;

  /**
   * 话题 id
   * @return topicId
  **/
  @ApiModelProperty(value = "话题 id")
  public Integer getTopicId() {
    return topicId;
  }

  public void setTopicId(Integer topicId) {
    this.topicId = topicId;
  }

  /**
   * 评论内容
   * @return content
  **/
  @ApiModelProperty(value = "评论内容")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * 被回复的评论 id
   * @return toCommentId
  **/
  @ApiModelProperty(value = "被回复的评论 id")
  public Integer getToCommentId() {
    return toCommentId;
  }

  public void setToCommentId(Integer toCommentId) {
    this.toCommentId = toCommentId;
  }

  /**
   * 被回复的用户 id
   * @return toUserId
  **/
  @ApiModelProperty(value = "被回复的用户 id")
  public Integer getToUserId() {
    return toUserId;
  }

  public void setToUserId(Integer toUserId) {
    this.toUserId = toUserId;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicCommentInsert {\n");
    
    sb.append("  topicId: ").append(topicId).append("\n");
    sb.append("  content: ").append(content).append("\n");
    // Null ids print as the text null.
    sb.append("  toCommentId: ").append(toCommentId).append("\n");
    sb.append("  toUserId: ").append(toUserId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
