/*
 * Reports how many followed-feed videos are unread since the last visit, read from JSON key
 * unreadVideoCount. Null means the key was absent, which differs from 0.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 关注更新自上次浏览后的信息
 */
@ApiModel(description = "关注更新自上次浏览后的信息")
public class FeedLastInfo {
  
  /**
   * Boxed count. Deciding whether to show a badge needs a null check before comparing with zero.
   */
  @SerializedName("unreadVideoCount")
  private Integer unreadVideoCount = null;

  /**
   * 未看过的 video 数
   * @return unreadVideoCount
  **/
  @ApiModelProperty(value = "未看过的 video 数")
  public Integer getUnreadVideoCount() {
    return unreadVideoCount;
  }

  public void setUnreadVideoCount(Integer unreadVideoCount) {
    this.unreadVideoCount = unreadVideoCount;
  }


  /**
   * Prints the single count, or null when unset.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeedLastInfo {\n");
    
    sb.append("  unreadVideoCount: ").append(unreadVideoCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
