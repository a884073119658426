/*
 * Video model that Gson fills from JSON, with fields bound to their @SerializedName keys and null
 * when a key is absent. It nests a TakeFile cover image and a ShowWithVideo, so one payload builds
 * several objects. Timing comes in two forms: timeLength in seconds as an Integer, and flag as a
 * millisecond epoch Long. It implements Serializable, and its User-free field set includes
 * TakeFile, which is Serializable as well. toString prints every field line by line, with nested
 * objects delegated to their own toString.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 视频
 */
@ApiModel(description = "视频")
public class Video implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("source")
  private String source = null;

  /**
   * Duration in seconds. For example, 125 is 2 minutes 5 seconds: 125 / 60 = 2 and 125 % 60 = 5.
   */
  @SerializedName("timeLength")
  private Integer timeLength = null;

  /**
   * Long because epoch milliseconds exceed Integer range, whose maximum of 2147483647 ms is under
   * 25 days. new Date(getFlag()) turns it into a Date once it is checked for null.
   */
  @SerializedName("flag")
  private Long flag = null;

  @SerializedName("uploadImgFile")
  private TakeFile uploadImgFile = null;

  /**
   * Nested object filled by Gson from the show key. Null when the key is missing.
   */
  @SerializedName("show")
  private ShowWithVideo show = null;

  /**
   * Boxed per-user flags. Null means the key was absent, and unboxing it throws
   * NullPointerException.
   */
  @SerializedName("isLiked")
  private Boolean isLiked = null;

  /**
   * The key is likedCount, matching Topic but unlike likeCount in the comment models.
   */
  @SerializedName("likedCount")
  private Integer likedCount = null;

  /**
   * Boxed Boolean with three states: true, false, or null when absent.
   */
  @SerializedName("isDelayed")
  private Boolean isDelayed = null;

  /**
   * Mutable Date returned and stored without copying.
   */
  @SerializedName("createdAt")
  private Date createdAt = null;

  /**
   * video id
   * @return id
  **/
  @ApiModelProperty(value = "video id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * video 名称
   * @return name
  **/
  @ApiModelProperty(value = "video 名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 来源
   * @return source
  **/
  @ApiModelProperty(value = "来源")
  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * 时长，单位秒
   * @return timeLength
  **/
  @ApiModelProperty(value = "时长，单位秒")
  public Integer getTimeLength() {
    return timeLength;
  }

  public void setTimeLength(Integer timeLength) {
    this.timeLength = timeLength;
  }

  /**
   * 在第三方源的上传时间，精确到毫秒的时间戳
   * @return flag
  **/
  @ApiModelProperty(value = "在第三方源的上传时间，精确到毫秒的时间戳")
  public Long getFlag() {
    return flag;
  }

  public void setFlag(Long flag) {
    this.flag = flag;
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
   * 所属节目
   * @return show
  **/
  @ApiModelProperty(value = "所属节目")
  public ShowWithVideo getShow() {
    return show;
  }

  public void setShow(ShowWithVideo show) {
    this.show = show;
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
   * 当前用户是否已加入稍后观看
   * @return isDelayed
  **/
  @ApiModelProperty(value = "当前用户是否已加入稍后观看")
  public Boolean getIsDelayed() {
    return isDelayed;
  }

  public void setIsDelayed(Boolean isDelayed) {
    this.isDelayed = isDelayed;
  }

  /**
   * 创建时间
   * @return createdAt
  **/
  @ApiModelProperty(value = "创建时间")
  public Date getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Video {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  source: ").append(source).append("\n");
    sb.append("  timeLength: ").append(timeLength).append("\n");
    sb.append("  flag: ").append(flag).append("\n");
    sb.append("  uploadImgFile: ").append(uploadImgFile).append("\n");
    // The nested show prints through its own toString, spanning extra unindented lines.
    sb.append("  show: ").append(show).append("\n");
    sb.append("  isLiked: ").append(isLiked).append("\n");
    sb.append("  likedCount: ").append(likedCount).append("\n");
    sb.append("  isDelayed: ").append(isDelayed).append("\n");
    sb.append("  createdAt: ").append(createdAt).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
