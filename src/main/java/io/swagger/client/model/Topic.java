/*
 * Topic model that Gson fills from JSON: each private field binds to the key named in its
 * @SerializedName, and keys absent from the payload leave the field at its null default. One topic
 * payload populates several objects at once: a User for the poster, a list of TopicItem blocks for
 * the body, and two TakeFile images. Getters and setters pass references through unchanged, so the
 * list from getItemList is the same instance this topic holds, and edits to it show up here.
 * toString lists every field on its own line and delegates nested objects to their own toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * 话题
 */
@ApiModel(description = "话题")
public class Topic {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("desc")
  private String desc = null;

  @SerializedName("user")
  private User user = null;

  /**
   * Body blocks in payload order. Each TopicItem's type tells whether its text fields or its image
   * fields apply, and a null list means the key was missing, not that the body is empty.
   */
  @SerializedName("itemList")
  private List<TopicItem> itemList = null;

  /**
   * Boxed Boolean with three states: true, false, or null when the key was omitted. Unboxing a
   * null here, as in if (getIsLiked()), throws NullPointerException.
   */
  @SerializedName("isLiked")
  private Boolean isLiked = null;

  /**
   * The JSON key is likedCount. Null means the count was absent, not zero, so callers must check
   * before doing arithmetic.
   */
  @SerializedName("likedCount")
  private Integer likedCount = null;

  /**
   * Both images are TakeFile objects, so reading an address takes two null checks, e.g.
   * getUploadImgFile() != null before getUrl().
   */
  @SerializedName("uploadImgFile")
  private TakeFile uploadImgFile = null;

  @SerializedName("shareImgFile")
  private TakeFile shareImgFile = null;

  /**
   * Date is mutable and is neither copied in nor copied out, so changing a returned Date changes
   * this topic's value.
   */
  @SerializedName("updatedAt")
  private Date updatedAt = null;

  /**
   * 话题 id
   * @return id
  **/
  @ApiModelProperty(value = "话题 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 标题
   * @return title
  **/
  @ApiModelProperty(value = "标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 介绍
   * @return desc
  **/
  @ApiModelProperty(value = "介绍")
  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * 发布的用户
   * @return user
  **/
  @ApiModelProperty(value = "发布的用户")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * 话题内容列表
   * @return itemList
  **/
  @ApiModelProperty(value = "话题内容列表")
  public List<TopicItem> getItemList() {
    return itemList;
  }

  public void setItemList(List<TopicItem> itemList) {
    this.itemList = itemList;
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
   * @return likedCount
  **/
  @ApiModelProperty(value = "点赞数")
  public Integer getLikedCount() {
    return likedCount;
  }

  public void setLikedCount(Integer likedCount) {
    this.likedCount = likedCount;
  }

  /**
   * 上传的图片
   * @return uploadImgFile
  **/
  @ApiModelProperty(value = "上传的图片")
  public TakeFile getUploadImgFile() {
    return uploadImgFile;
  }

  public void setUploadImgFile(TakeFile uploadImgFile) {
    this.uploadImgFile = uploadImgFile;
  }

  /**
   * 分享用的图片
   * @return shareImgFile
  **/
  @ApiModelProperty(value = "分享用的图片")
  public TakeFile getShareImgFile() {
    return shareImgFile;
  }

  public void setShareImgFile(TakeFile shareImgFile) {
    this.shareImgFile = shareImgFile;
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
    sb.append("class Topic {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  desc: ").append(desc).append("\n");
    // Nested objects print through their own toString, so the User block appears across several
    // unindented lines inside this one, and the list prints in the List's own format.
    sb.append("  user: ").append(user).append("\n");
    sb.append("  itemList: ").append(itemList).append("\n");
    sb.append("  isLiked: ").append(isLiked).append("\n");
    sb.append("  likedCount: ").append(likedCount).append("\n");
    sb.append("  uploadImgFile: ").append(uploadImgFile).append("\n");
    sb.append("  shareImgFile: ").append(shareImgFile).append("\n");
    sb.append("  updatedAt: ").append(updatedAt).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
