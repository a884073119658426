/*
 * Holds one advertisement as a plain data record: an image, the kind of action a click triggers,
 * and the id or web address that action targets. Every field starts null and changes only through
 * its setter. Nothing checks that the action type matches whichever of the id or URL is filled.
 * The SerializedName keys fix the JSON property names, and toString renders all four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 广告
 */
@ApiModel(description = "广告")
public class Ads {
  
  /**
   * 点击动作类型
   */
  public enum ActionTypeEnum {
    /**
     * JSON values must match these lowercase constant names exactly, since Gson maps enums by
     * their names by default.
     */
    video,
    show,
    showbox,
    album,
    topic,
    url
  }

  @SerializedName("imgFile")
  private TakeFile imgFile = null;

  @SerializedName("actionType")
  private ActionTypeEnum actionType = null;

  @SerializedName("actionTypeId")
  private Integer actionTypeId = null;

  @SerializedName("actionUrl")
  private String actionUrl = null;

  /**
   * 广告图片
   * @return imgFile
  **/
  @ApiModelProperty(value = "广告图片")
  public TakeFile getImgFile() {
    return imgFile;
  }

  public void setImgFile(TakeFile imgFile) {
    this.imgFile = imgFile;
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


  /**
   * A null field prints as the word null, and imgFile prints through TakeFile's own toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Ads {\n");
    
    sb.append("  imgFile: ").append(imgFile).append("\n");
    sb.append("  actionType: ").append(actionType).append("\n");
    sb.append("  actionTypeId: ").append(actionTypeId).append("\n");
    sb.append("  actionUrl: ").append(actionUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
