/*
 * Holds what the recommend flow reports since earlier visits: two millisecond Unix timestamps for
 * the latest visit and the one before it, plus an unread count. Gson fills each field from the
 * JSON key named in its annotation, and an absent key leaves the field null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 推荐流自上次浏览后的信息
 */
@ApiModel(description = "推荐流自上次浏览后的信息")
public class RecommendFlowLastInfo {
  
  @SerializedName("lastFlag")
  private Long lastFlag = null;

  /**
   * Uses the same millisecond unit as lastFlag, so the two can be compared or subtracted without
   * scaling.
   */
  @SerializedName("preLastFlag")
  private Long preLastFlag = null;

  /**
   * This is a boxed Integer, so null means no count was sent, which is not the same as zero.
   */
  @SerializedName("unreadVideoCount")
  private Integer unreadVideoCount = null;

  /**
   * 上次访问 推荐流 时间最大的 unix 时间戳，单位 ms。
   * @return lastFlag
  **/
  @ApiModelProperty(value = "上次访问 推荐流 时间最大的 unix 时间戳，单位 ms。")
  public Long getLastFlag() {
    return lastFlag;
  }

  public void setLastFlag(Long lastFlag) {
    this.lastFlag = lastFlag;
  }

  /**
   * 上上次访问 推荐流 时间最大的 unix 时间戳，单位 ms。
   * @return preLastFlag
  **/
  @ApiModelProperty(value = "上上次访问 推荐流 时间最大的 unix 时间戳，单位 ms。")
  public Long getPreLastFlag() {
    return preLastFlag;
  }

  public void setPreLastFlag(Long preLastFlag) {
    this.preLastFlag = preLastFlag;
  }

  /**
   * 未看过的消息数
   * @return unreadVideoCount
  **/
  @ApiModelProperty(value = "未看过的消息数")
  public Integer getUnreadVideoCount() {
    return unreadVideoCount;
  }

  public void setUnreadVideoCount(Integer unreadVideoCount) {
    this.unreadVideoCount = unreadVideoCount;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendFlowLastInfo {\n");
    
    sb.append("  lastFlag: ").append(lastFlag).append("\n");
    sb.append("  preLastFlag: ").append(preLastFlag).append("\n");
    sb.append("  unreadVideoCount: ").append(unreadVideoCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
