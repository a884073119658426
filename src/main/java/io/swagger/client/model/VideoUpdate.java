/*
 * Holds the fields of a video update for the API client, with Gson mapping each field to and from
 * the JSON key named in its SerializedName annotation. Every field is a wrapper type that starts
 * as null and stays null until its setter is called. The getters and setters only read and write
 * the matching field, with no checks or conversion. toString lists all eight fields for logging.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * video 参数
 */
@ApiModel(description = "video 参数")
public class VideoUpdate {
  /**
   * The JSON key comes from the annotation string, not from the Java field name, so renaming a
   * field keeps its wire name but editing the annotation changes it.
   */
  @SerializedName("name")
  private String name = null;

  @SerializedName("desc")
  private String desc = null;

  @SerializedName("uploadImgFileId")
  private Integer uploadImgFileId = null;

  /**
   * Boolean rather than boolean lets null stand for "not given", which is different from false.
   */
  @SerializedName("isPublished")
  private Boolean isPublished = null;

  @SerializedName("isHot")
  private Boolean isHot = null;

  /**
   * Long is needed for a millisecond timestamp: Integer tops out at 2,147,483,647 ms, which is
   * only about 24.8 days after the epoch.
   */
  @SerializedName("flag")
  private Long flag = null;

  @SerializedName("rank")
  private Integer rank = null;

  @SerializedName("showId")
  private Integer showId = null;


   /**
   * video 名称
   **/
  @ApiModelProperty(value = "video 名称")
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }


   /**
   * video 介绍
   **/
  @ApiModelProperty(value = "video 介绍")
  public String getDesc() {
    return desc;
  }
  public void setDesc(String desc) {
    this.desc = desc;
  }


   /**
   * 上传的图片 id
   **/
  @ApiModelProperty(value = "上传的图片 id")
  public Integer getUploadImgFileId() {
    return uploadImgFileId;
  }
  public void setUploadImgFileId(Integer uploadImgFileId) {
    this.uploadImgFileId = uploadImgFileId;
  }


   /**
   * 发布状态
   **/
  @ApiModelProperty(value = "发布状态")
  public Boolean getIsPublished() {
    return isPublished;
  }
  public void setIsPublished(Boolean isPublished) {
    this.isPublished = isPublished;
  }


   /**
   * 热门状态
   **/
  @ApiModelProperty(value = "热门状态")
  public Boolean getIsHot() {
    return isHot;
  }
  public void setIsHot(Boolean isHot) {
    this.isHot = isHot;
  }


   /**
   * 在第三方源的上传时间，精确到毫秒的时间戳
   **/
  @ApiModelProperty(value = "在第三方源的上传时间，精确到毫秒的时间戳")
  public Long getFlag() {
    return flag;
  }
  public void setFlag(Long flag) {
    this.flag = flag;
  }


   /**
   * 排名
   **/
  @ApiModelProperty(value = "排名")
  public Integer getRank() {
    return rank;
  }
  public void setRank(Integer rank) {
    this.rank = rank;
  }


   /**
   * show_id
   **/
  @ApiModelProperty(value = "show_id")
  public Integer getShowId() {
    return showId;
  }
  public void setShowId(Integer showId) {
    this.showId = showId;
  }



  /**
   * Each field becomes one line in the form "  key: value" between the class header and the
   * closing brace; StringBuilder prints a null field as the text null, so a new object shows "
   * name: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoUpdate {\n");
    
    sb.append("  name: ").append(name).append("\n");
    sb.append("  desc: ").append(desc).append("\n");
    sb.append("  uploadImgFileId: ").append(uploadImgFileId).append("\n");
    sb.append("  isPublished: ").append(isPublished).append("\n");
    sb.append("  isHot: ").append(isHot).append("\n");
    sb.append("  flag: ").append(flag).append("\n");
    sb.append("  rank: ").append(rank).append("\n");
    sb.append("  showId: ").append(showId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
