/*
 * Comment on a topic, read from JSON by Gson with each field bound to its @SerializedName key. The
 * author and the replied-to person are full User objects, so one comment payload builds up to two
 * nested users. All fields start null, and missing keys keep them null, which makes every boxed
 * getter a possible null. toString prints each field on its own line and delegates the users to
 * User.toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 话题评论
 */
@ApiModel(description = "话题评论")
public class TopicComment {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("content")
  private String content = null;

  @SerializedName("user")
  private User user = null;

  /**
   * Null when the comment replies to no one in particular or the key was left out. The code itself
   * does not tell these two cases apart.
   */
  @SerializedName("toUser")
  private User toUser = null;

  /**
   * Boxed Boolean: null, true or false. Auto-unboxing a null throws NullPointerException.
   */
  @SerializedName("isLiked")
  private Boolean isLiked = null;

  /**
   * The JSON key is likeCount, while Topic and Video use likedCount, so code mapping one to the
   * other must rename it.
   */
  @SerializedName("likeCount")
  private Integer likeCount = null;

  /**
   * The same mutable Date instance is shared with anyone who calls the getter.
   */
  @SerializedName("updatedAt")
  private Date updatedAt = null;

  /**
   * 评论 id
   * @return id
  **/
  @ApiModelProperty(value = "评论 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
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
   * 评论的用户
   * @return user
  **/
  @ApiModelProperty(value = "评论的用户")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * 被回复的用户
   * @return toUser
  **/
  @ApiModelProperty(value = "被回复的用户")
  public User getToUser() {
    return toUser;
  }

  public void setToUser(User toUser) {
    this.toUser = toUser;
  }

  /**
   * 当前用户是否已点赞
   * @return isLiked
  **/
  @ApiModelProperty(value = "当前用户是否已点赞")
  public Boolean getIsLiked() {
    return isLiked;
  }

  public void setIsLiked(Boolean isLiked) {
    this.isLiked = isLiked;
  }

  /**
   * 点赞数
   * @return likeCount
  **/
  @ApiModelProperty(value = "点赞数")
  public Integer getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(Integer likeCount) {
    this.likeCount = likeCount;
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
    sb.append("class TopicComment {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  content: ").append(content).append("\n");
    // User.toString includes the phone number, so logging a comment also logs that field of both
    // users.
    sb.append("  user: ").append(user).append("\n");
    sb.append("  toUser: ").append(toUser).append("\n");
    sb.append("  isLiked: ").append(isLiked).append("\n");
    sb.append("  likeCount: ").append(likeCount).append("\n");
    sb.append("  updatedAt: ").append(updatedAt).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
