/*
 * Holds one comment for display: author name, avatar address, text, creation time and like count,
 * all read from JSON by Gson through @SerializedName keys. Every field can be null when its key is
 * missing. toString lists the five values in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 评论（本地展示用）
 */
@ApiModel(description = "评论（本地展示用）")
public class Comment {
  
  @SerializedName("name")
  private String name = null;

  @SerializedName("avatarUrl")
  private String avatarUrl = null;

  @SerializedName("comment")
  private String comment = null;

  /**
   * Gson turns the JSON value into a Date using whatever date format its Gson instance is set up
   * with. A value that does not match that format makes parsing fail.
   */
  @SerializedName("createDate")
  private Date createDate = null;

  /**
   * Boxed like count. Null means the key was absent, while 0 means an actual count of zero. Code
   * doing arithmetic on it must check for null first.
   */
  @SerializedName("praise")
  private Integer praise = null;

  /**
   * 评论者名称
   * @return name
  **/
  @ApiModelProperty(value = "评论者名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 评论者头像地址
   * @return avatarUrl
  **/
  @ApiModelProperty(value = "评论者头像地址")
  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  /**
   * 评论内容
   * @return comment
  **/
  @ApiModelProperty(value = "评论内容")
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  /**
   * 评论时间
   * @return createDate
  **/
  @ApiModelProperty(value = "评论时间")
  public Date getCreateDate() {
    return createDate;
  }

  public void setCreateDate(Date createDate) {
    this.createDate = createDate;
  }

  /**
   * 点赞数
   * @return praise
  **/
  @ApiModelProperty(value = "点赞数")
  public Integer getPraise() {
    return praise;
  }

  public void setPraise(Integer praise) {
    this.praise = praise;
  }


  /**
   * createDate is printed through Date.toString, which uses the JVM's default time zone, so the
   * same comment can print differently on different devices.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Comment {\n");
    
    sb.append("  name: ").append(name).append("\n");
    sb.append("  avatarUrl: ").append(avatarUrl).append("\n");
    sb.append("  comment: ").append(comment).append("\n");
    sb.append("  createDate: ").append(createDate).append("\n");
    sb.append("  praise: ").append(praise).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
