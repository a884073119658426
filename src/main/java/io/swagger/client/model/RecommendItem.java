/*
 * Models one entry of the recommendation list as a tagged union. itemType says which kind of
 * content the entry holds, and callers read whichever of video, show, topic or showbox matches it.
 * Gson maps each JSON key onto the field named in its annotation. The entry also carries a display
 * reason, an optional replacement image for video entries, and a flag marking where the user last
 * stopped browsing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 推荐列表对象
 */
@ApiModel(description = "推荐列表对象")
public class RecommendItem {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("uuid")
  private String uuid = null;

  /**
   * 每个元素类型
   */
  public enum ItemTypeEnum {
    video,
    show,
    showbox,
    topic,
    login
  }
  /**
   * Read this first to choose which payload getter to call. Null means the kind was missing or was
   * not one of the five constants.
   */
  @SerializedName("itemType")
  private ItemTypeEnum itemType = null;

  @SerializedName("video")
  private Video video = null;

  @SerializedName("show")
  private ShowWithVideo show = null;

  @SerializedName("topic")
  private Topic topic = null;

  @SerializedName("showbox")
  private Showbox showbox = null;

  @SerializedName("reason")
  private String reason = null;

  /**
   * This only matters for video entries. When it is null, the property description says to fall
   * back to the image in the video object.
   */
  @SerializedName("imgFile")
  private TakeFile imgFile = null;

  /**
   * This is a boxed Boolean, so test it with Boolean.TRUE.equals; unboxing a null value throws.
   */
  @SerializedName("isLastPosition")
  private Boolean isLastPosition = null;

  /**
   * 推荐流对象 id
   * @return id
  **/
  @ApiModelProperty(value = "推荐流对象 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 字符 uuid
   * @return uuid
  **/
  @ApiModelProperty(value = "字符 uuid")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * 每个元素类型
   * @return itemType
  **/
  @ApiModelProperty(value = "每个元素类型")
  public ItemTypeEnum getItemType() {
    return itemType;
  }

  public void setItemType(ItemTypeEnum itemType) {
    this.itemType = itemType;
  }

  /**
   * 单个 video
   * @return video
  **/
  @ApiModelProperty(value = "单个 video")
  public Video getVideo() {
    return video;
  }

  public void setVideo(Video video) {
    this.video = video;
  }

  /**
   * 单个 show
   * @return show
  **/
  @ApiModelProperty(value = "单个 show")
  public ShowWithVideo getShow() {
    return show;
  }

  public void setShow(ShowWithVideo show) {
    this.show = show;
  }

  /**
   * 单个 Topic
   * @return topic
  **/
  @ApiModelProperty(value = "单个 Topic")
  public Topic getTopic() {
    return topic;
  }

  public void setTopic(Topic topic) {
    this.topic = topic;
  }

  /**
   * 单个 Showbox
   * @return showbox
  **/
  @ApiModelProperty(value = "单个 Showbox")
  public Showbox getShowbox() {
    return showbox;
  }

  public void setShowbox(Showbox showbox) {
    this.showbox = showbox;
  }

  /**
   * 推荐理由
   * @return reason
  **/
  @ApiModelProperty(value = "推荐理由")
  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  /**
   * 显示使用的图片，只在 itemType 是 video 时使用，如果不存在就使用 video 对象中的图片
   * @return imgFile
  **/
  @ApiModelProperty(value = "显示使用的图片，只在 itemType 是 video 时使用，如果不存在就使用 video 对象中的图片")
  public TakeFile getImgFile() {
    return imgFile;
  }

  public void setImgFile(TakeFile imgFile) {
    this.imgFile = imgFile;
  }

  /**
   * 是否为上一次浏览位置
   * @return isLastPosition
  **/
  @ApiModelProperty(value = "是否为上一次浏览位置")
  public Boolean getIsLastPosition() {
    return isLastPosition;
  }

  public void setIsLastPosition(Boolean isLastPosition) {
    this.isLastPosition = isLastPosition;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendItem {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  uuid: ").append(uuid).append("\n");
    sb.append("  itemType: ").append(itemType).append("\n");
    // Payload objects are appended through String.valueOf, so an absent payload prints as "null".
    sb.append("  video: ").append(video).append("\n");
    sb.append("  show: ").append(show).append("\n");
    sb.append("  topic: ").append(topic).append("\n");
    sb.append("  showbox: ").append(showbox).append("\n");
    sb.append("  reason: ").append(reason).append("\n");
    sb.append("  imgFile: ").append(imgFile).append("\n");
    sb.append("  isLastPosition: ").append(isLastPosition).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
