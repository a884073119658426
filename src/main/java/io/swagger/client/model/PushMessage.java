/*
 * Models a locally raised push event: an Action that pairs a TypeEnum value with an integer
 * payload, plus a free-form action_type string. Gson fills each field from its SerializedName key
 * and matches enum values by constant name. JSON must therefore spell the type exactly as
 * unreadVideo, systemMessage or replyMessage. toString nests Action's own dump inside the outer
 * one.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 推送消息（本地事件）
 */
@ApiModel(description = "推送消息（本地事件）")
public class PushMessage {
  
  /**
   * 消息类型
   */
  public enum TypeEnum {
    /**
     * Renaming a constant changes the JSON text Gson reads and writes for it; an unmatched name
     * leaves type null.
     */
    unreadVideo,
    systemMessage,
    replyMessage
  }

  /**
   * 消息动作
   */
  public static class Action {
    
    @SerializedName("type")
    private TypeEnum type = null;

    /**
     * Integer rather than int, so an absent key stays null instead of becoming 0.
     */
    @SerializedName("typeValue")
    private Integer typeValue = null;

    /**
     * 消息类型
     * @return type
    **/
    @ApiModelProperty(value = "消息类型")
    public TypeEnum getType() {
      return type;
    }

    public void setType(TypeEnum type) {
      this.type = type;
    }

    /**
     * 类型对应的值
     * @return typeValue
    **/
    @ApiModelProperty(value = "类型对应的值")
    public Integer getTypeValue() {
      return typeValue;
    }

    public void setTypeValue(Integer typeValue) {
      this.typeValue = typeValue;
    }


    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class Action {\n");
      
      sb.append("  type: ").append(type).append("\n");
      sb.append("  typeValue: ").append(typeValue).append("\n");
      sb.append("}\n");
      return sb.toString();
    }
  }

  @SerializedName("action")
  private Action action = null;

  /**
   * Plain string kept beside action.type; nothing in this class ties the two values together.
   */
  @SerializedName("action_type")
  private String action_type = null;

  /**
   * 消息动作
   * @return action
  **/
  @ApiModelProperty(value = "消息动作")
  public Action getAction() {
    return action;
  }

  public void setAction(Action action) {
    this.action = action;
  }

  /**
   * 动作类型
   * @return action_type
  **/
  @ApiModelProperty(value = "动作类型")
  public String getAction_type() {
    return action_type;
  }

  public void setAction_type(String action_type) {
    this.action_type = action_type;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PushMessage {\n");
    
    // Appends action.toString(), whose own newlines make the nested block span several lines; a
    // null action prints as null.
    sb.append("  action: ").append(action).append("\n");
    sb.append("  action_type: ").append(action_type).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
