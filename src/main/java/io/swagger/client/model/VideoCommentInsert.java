/*
 * Request body for posting a video comment, mirroring TopicCommentInsert with videoId in place of
 * topicId. A reply names its target by the integer ids toCommentId and toUserId, whereas the
 * server's VideoComment carries a full User. Each field is written under its @SerializedName key,
 * and under default Gson settings any field left null is omitted from the JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * video 评论参数
 */
@ApiModel(description = "video 评论参数")
public class VideoCommentInsert {
  
  /**
   * Id of the video being commented on. Nothing here requires it to be set before sending.
   */
  @SerializedName("videoId")
  private Integer videoId = null;

  @SerializedName("content")
  private String content = null;

  /**
   * Set together with toUserId for a reply, or leave both null for a top-level comment. This class
   * does not check that the two go together.
   */
  @SerializedName("toCommentId")
  private Integer toCommentId = null;

  /**
   * Only the user's id, not a User object.
   */
  @SerializedName("toUserId")
  private Integer toUserId = null;

  /**
   * video id
   * @return videoId
  **/
  @ApiModelProperty(value = "video id")
  public Integer getVideoId() {
    return videoId;
  }

  public void setVideoId(Integer videoId) {
    this.videoId = videoId;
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
    sb.append("class VideoCommentInsert {\n");
    
    sb.append("  videoId: ").append(videoId).append("\n");
    sb.append("  content: ").append(content).append("\n");
    // Unset ids print as the text null.
    sb.append("  toCommentId: ").append(toCommentId).append("\n");
    sb.append("  toUserId: ").append(toUserId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
