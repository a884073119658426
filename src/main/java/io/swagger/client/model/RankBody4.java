/*
 * Carries a single integer weight, mapped to the JSON key "rank" by Gson, with a getter, a setter
 * and a multi-line toString for logging.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 权重
 */
@ApiModel(description = "权重")
public class RankBody4 {
  
  /**
   * Stays null until set or parsed, so callers must handle a missing weight before unboxing.
   */
  @SerializedName("rank")
  private Integer rank = null;

  /**
   * @return rank
  **/
  @ApiModelProperty(required = true, value = "权重")
  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer rank) {
    this.rank = rank;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RankBody4 {\n");
    
    sb.append("  rank: ").append(rank).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
