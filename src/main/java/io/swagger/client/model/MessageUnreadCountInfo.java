/*
 * Carries three separate unread counts, for likes, replies and system messages, read from JSON by
 * Gson. Each count is a boxed Integer that stays null when its key is missing. Adding them up as
 * ints without null checks throws NullPointerException on unboxing. For example, with counts of 2,
 * 3 and null, a total needs the null treated as 0 to give 5.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 未读消息数
 */
@ApiModel(description = "未读消息数")
public class MessageUnreadCountInfo {
  
  /**
   * Unread likes. Null means the key was absent, which differs from 0.
   */
  @SerializedName("likeMessageCount")
  private Integer likeMessageCount = null;

  /**
   * Unread replies. Null when the key was absent.
   */
  @SerializedName("replyMessageCount")
  private Integer replyMessageCount = null;

  /**
   * Unread system messages. Null when the key was absent.
   */
  @SerializedName("systemMessageCount")
  private Integer systemMessageCount = null;

  /**
   * 未读点赞消息数
   * @return likeMessageCount
  **/
  @ApiModelProperty(value = "未读点赞消息数")
  public Integer getLikeMessageCount() {
    return likeMessageCount;
  }

  public void setLikeMessageCount(Integer likeMessageCount) {
    this.likeMessageCount = likeMessageCount;
  }

  /**
   * 未读回复消息数
   * @return replyMessageCount
  **/
  @ApiModelProperty(value = "未读回复消息数")
  public Integer getReplyMessageCount() {
    return replyMessageCount;
  }

  public void setReplyMessageCount(Integer replyMessageCount) {
    this.replyMessageCount = replyMessageCount;
  }

  /**
   * 未读系统消息数
   * @return systemMessageCount
  **/
  @ApiModelProperty(value = "未读系统消息数")
  public Integer getSystemMessageCount() {
    return systemMessageCount;
  }

  public void setSystemMessageCount(Integer systemMessageCount) {
    this.systemMessageCount = systemMessageCount;
  }


  /**
   * Prints the three counts in declaration order. A missing count shows as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MessageUnreadCountInfo {\n");
    
    sb.append("  likeMessageCount: ").append(likeMessageCount).append("\n");
    sb.append("  replyMessageCount: ").append(replyMessageCount).append("\n");
    sb.append("  systemMessageCount: ").append(systemMessageCount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
