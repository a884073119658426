/*
 * Holds one boxed flag, read from JSON under the key isTags, that tells whether the user has
 * chosen recommended tags.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 用户推荐标签状态
 */
@ApiModel(description = "用户推荐标签状态")
public class UserRecommendTagStatus {
  
  /**
   * Null when the key is absent. Test it with Boolean.TRUE.equals(getIsTags()) to avoid an
   * unboxing NullPointerException.
   */
  @SerializedName("isTags")
  private Boolean isTags = null;

  /**
   * 用户是否已选择推荐标签
   * @return isTags
  **/
  @ApiModelProperty(value = "用户是否已选择推荐标签")
  public Boolean getIsTags() {
    return isTags;
  }

  public void setIsTags(Boolean isTags) {
    this.isTags = isTags;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserRecommendTagStatus {\n");
    
    sb.append("  isTags: ").append(isTags).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
