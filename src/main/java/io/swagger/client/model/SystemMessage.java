/*
 * Models a system message: a title, body text, an image, the sending user and a send timestamp in
 * milliseconds. It also holds a click action, made of an ActionTypeEnum value plus a target id and
 * a web address. Gson maps each field to its SerializedName key, and actionType takes only the
 * constant names in the enum. Nothing in this class checks which of actionTypeId or actionUrl is
 * set for a given action type.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 系统消息
 */
@ApiModel(description = "系统消息")
public class SystemMessage {
  
  /**
   * 点击动作类型
   */
  public enum ActionTypeEnum {
    video,
    show,
    showbox,
    album,
    topic,
    /**
     * A name must be added here before Gson can read that action; any unmatched name leaves
     * actionType null.
     */
    url
  }

  @SerializedName("title")
  private String title = null;

  @SerializedName("desc")
  private String desc = null;

  @SerializedName("imgFile")
  private TakeFile imgFile = null;

  /**
   * The User object is parsed from the nested JSON object under this key; null if absent.
   */
  @SerializedName("user")
  private User user = null;

  /**
   * Long because millisecond counts outgrow int quickly: 3,000,000,000 ms, under 35 days, already
   * exceeds Integer.MAX_VALUE of 2,147,483,647.
   */
  @SerializedName("flag")
  private Long flag = null;

  @SerializedName("actionType")
  private ActionTypeEnum actionType = null;

  @SerializedName("actionTypeId")
  private Integer actionTypeId = null;

  @SerializedName("actionUrl")
  private String actionUrl = null;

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
   * 内容
   * @return desc
  **/
  @ApiModelProperty(value = "内容")
  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * 图片
   * @return imgFile
  **/
  @ApiModelProperty(value = "图片")
  public TakeFile getImgFile() {
    return imgFile;
  }

  public void setImgFile(TakeFile imgFile) {
    this.imgFile = imgFile;
  }

  /**
   * 发送的用户
   * @return user
  **/
  @ApiModelProperty(value = "发送的用户")
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * 发送时间，精确到毫秒的时间戳
   * @return flag
  **/
  @ApiModelProperty(value = "发送时间，精确到毫秒的时间戳")
  public Long getFlag() {
    return flag;
  }

  public void setFlag(Long flag) {
    // new java.util.Date(flag) takes the same millisecond count for display, but a null flag must
    // be checked first because unboxing it throws.
    this.flag = flag;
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
   * 动作网页地址
   * @return actionUrl
  **/
  @ApiModelProperty(value = "动作网页地址")
  public String getActionUrl() {
    return actionUrl;
  }

  public void setActionUrl(String actionUrl) {
    this.actionUrl = actionUrl;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemMessage {\n");
    
    sb.append("  title: ").append(title).append("\n");
    sb.append("  desc: ").append(desc).append("\n");
    sb.append("  imgFile: ").append(imgFile).append("\n");
    sb.append("  user: ").append(user).append("\n");
    // flag prints as the raw millisecond number, not as a formatted time.
    sb.append("  flag: ").append(flag).append("\n");
    sb.append("  actionType: ").append(actionType).append("\n");
    sb.append("  actionTypeId: ").append(actionTypeId).append("\n");
    sb.append("  actionUrl: ").append(actionUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
