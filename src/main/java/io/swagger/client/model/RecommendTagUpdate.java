/*
 * Update body holding a single rank weight as an optional boxed Integer under the JSON key "rank".
 * It has the same shape as RankBody4, except that rank is not marked required here.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 推荐标签修改参数
 */
@ApiModel(description = "推荐标签修改参数")
public class RecommendTagUpdate {
  
  @SerializedName("rank")
  private Integer rank = null;

  /**
   * 排名权重
   * @return rank
  **/
  @ApiModelProperty(value = "排名权重")
  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer rank) {
    this.rank = rank;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendTagUpdate {\n");
    
    sb.append("  rank: ").append(rank).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
