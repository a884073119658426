/*
 * Describes one section of the home page: a title, a background image, a tap action, and the
 * videos the section holds. The tap action is split across actionType plus either an id or a pair
 * of search fields. The class does not tie any of these fields to actionType, so the reader must
 * check which ones are set. Gson fills every field from JSON, and any of them may be null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 首页分段
 */
@ApiModel(description = "首页分段")
public class IndexPageSeg {
  
  /**
   * 点击动作类型
   */
  public enum ActionTypeEnum {
    /**
     * Gson matches enum constants by exact name, so the lowercase spelling must stay as it is. An
     * action string in the JSON that matches no constant comes back as a null actionType, not as
     * an error.
     */
    showbox,
    search
  }

  @SerializedName("title")
  private String title = null;

  @SerializedName("backgroundImgFile")
  private TakeFile backgroundImgFile = null;

  /**
   * Decides which of the other action fields the UI should read. A null here means no action was
   * given or the value was not recognised.
   */
  @SerializedName("actionType")
  private ActionTypeEnum actionType = null;

  /**
   * Target id for the action. It is a boxed value, so it can be null even when actionType is set.
   */
  @SerializedName("actionTypeId")
  private Integer actionTypeId = null;

  /**
   * Keywords for a search action, used together with actionSearchSize. Both stay null unless the
   * JSON supplies them.
   */
  @SerializedName("actionSearchKeywords")
  private String actionSearchKeywords = null;

  @SerializedName("actionSearchSize")
  private Integer actionSearchSize = null;

  /**
   * Null when the JSON has no videoList key, and an empty list when the key holds an empty array.
   * Iterating without a null check throws.
   */
  @SerializedName("videoList")
  private List<Video> videoList = null;

  /**
   * 分段标题
   * @return title
  **/
  @ApiModelProperty(value = "分段标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 背景图片
   * @return backgroundImgFile
  **/
  @ApiModelProperty(value = "背景图片")
  public TakeFile getBackgroundImgFile() {
    return backgroundImgFile;
  }

  public void setBackgroundImgFile(TakeFile backgroundImgFile) {
    this.backgroundImgFile = backgroundImgFile;
  }

  /**
   * 点击动作类型
   * @return actionType
  **/
  @ApiModelProperty(value = "点击动作类型")
  public ActionTypeEnum getActionType() {
    return actionType;
  }

  public void setActionType(ActionTypeEnum actionType) {
    this.actionType = actionType;
  }

  /**
   * 动作对象 id
   * @return actionTypeId
  **/
  @ApiModelProperty(value = "动作对象 id")
  public Integer getActionTypeId() {
    return actionTypeId;
  }

  public void setActionTypeId(Integer actionTypeId) {
    this.actionTypeId = actionTypeId;
  }

  /**
   * 搜索关键词
   * @return actionSearchKeywords
  **/
  @ApiModelProperty(value = "搜索关键词")
  public String getActionSearchKeywords() {
    return actionSearchKeywords;
  }

  public void setActionSearchKeywords(String actionSearchKeywords) {
    this.actionSearchKeywords = actionSearchKeywords;
  }

  /**
   * 搜索结果数
   * @return actionSearchSize
  **/
  @ApiModelProperty(value = "搜索结果数")
  public Integer getActionSearchSize() {
    return actionSearchSize;
  }

  public void setActionSearchSize(Integer actionSearchSize) {
    this.actionSearchSize = actionSearchSize;
  }

  /**
   * 分段内的 video 列表
   * @return videoList
  **/
  @ApiModelProperty(value = "分段内的 video 列表")
  public List<Video> getVideoList() {
    return videoList;
  }

  public void setVideoList(List<Video> videoList) {
    this.videoList = videoList;
  }


  /**
   * The video list is printed through List.toString, which in turn calls each Video's toString, so
   * a long list produces long output.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class IndexPageSeg {\n");
    
    sb.append("  title: ").append(title).append("\n");
    sb.append("  backgroundImgFile: ").append(backgroundImgFile).append("\n");
    sb.append("  actionType: ").append(actionType).append("\n");
    sb.append("  actionTypeId: ").append(actionTypeId).append("\n");
    sb.append("  actionSearchKeywords: ").append(actionSearchKeywords).append("\n");
    sb.append("  actionSearchSize: ").append(actionSearchSize).append("\n");
    sb.append("  videoList: ").append(videoList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
