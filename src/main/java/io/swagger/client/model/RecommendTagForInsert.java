/*
 * Request body that pairs a recommend tag id with a first-level category id, both boxed Integers.
 * With Gson's default settings, a field still null at serialization is left out of the JSON rather
 * than sent as null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 推荐使用的标签
 */
@ApiModel(description = "推荐使用的标签")
public class RecommendTagForInsert {
  
  @SerializedName("recommendTagId")
  private Integer recommendTagId = null;

  /**
   * Names the first-level category the tag belongs to, as the property description states. It is
   * independent of recommendTagId, and either one can be null.
   */
  @SerializedName("categoryId")
  private Integer categoryId = null;

  /**
   * 推荐标签 id
   * @return recommendTagId
  **/
  @ApiModelProperty(value = "推荐标签 id")
  public Integer getRecommendTagId() {
    return recommendTagId;
  }

  public void setRecommendTagId(Integer recommendTagId) {
    this.recommendTagId = recommendTagId;
  }

  /**
   * 一级分类 id
   * @return categoryId
  **/
  @ApiModelProperty(value = "一级分类 id")
  public Integer getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(Integer categoryId) {
    this.categoryId = categoryId;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendTagForInsert {\n");
    
    sb.append("  recommendTagId: ").append(recommendTagId).append("\n");
    sb.append("  categoryId: ").append(categoryId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
