/*
 * Holds one entry of a mixed list whose kind is set by itemType: a video, a title, or a time
 * divider. Nothing in the class links itemType to which payload field is filled, so readers must
 * switch on itemType and still check the chosen field for null. Gson fills all four fields from
 * JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 列表元素
 */
@ApiModel(description = "列表元素")
public class ListItem {
  
  /**
   * 元素类型，union 只在客户端使用
   */
  public enum ItemTypeEnum {
    /**
     * Gson maps the JSON strings to these constants by exact name. A string that matches none of
     * them leaves itemType null.
     */
    video,
    title,
    timedrop,
    union
  }

  @SerializedName("itemType")
  private ItemTypeEnum itemType = null;

  @SerializedName("video")
  private Video video = null;

  @SerializedName("title")
  private String title = null;

  /**
   * A Date used as a separator between entries, parsed with the Gson instance's configured date
   * format.
   */
  @SerializedName("timedrop")
  private Date timedrop = null;

  /**
   * 元素类型
   * @return itemType
  **/
  @ApiModelProperty(value = "元素类型")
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
   * 时间分隔
   * @return timedrop
  **/
  @ApiModelProperty(value = "时间分隔")
  public Date getTimedrop() {
    return timedrop;
  }

  public void setTimedrop(Date timedrop) {
    this.timedrop = timedrop;
  }


  /**
   * All four fields print on every call, whatever itemType says, so unused payloads show up as
   * null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ListItem {\n");
    
    sb.append("  itemType: ").append(itemType).append("\n");
    sb.append("  video: ").append(video).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  timedrop: ").append(timedrop).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
