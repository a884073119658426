/*
 * Wraps the list of recommend tag ids sent under the JSON key recommendTagIds. The setter stores
 * the caller's list reference, so later changes to that list show up in this body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * recommend_tag 参数列表
 */
@ApiModel(description = "recommend_tag 参数列表")
public class RecommendTagUserInsert {
  
  @SerializedName("recommendTagIds")
  private List<Integer> recommendTagIds = null;

  /**
   * 推荐标签 id 列表
   * @return recommendTagIds
  **/
  @ApiModelProperty(value = "")
  public List<Integer> getRecommendTagIds() {
    return recommendTagIds;
  }

  public void setRecommendTagIds(List<Integer> recommendTagIds) {
    this.recommendTagIds = recommendTagIds;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendTagUserInsert {\n");
    
    // A null list prints as "null" and an empty one as "[]".
    sb.append("  recommendTagIds: ").append(recommendTagIds).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
