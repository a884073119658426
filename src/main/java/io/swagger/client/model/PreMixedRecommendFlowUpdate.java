/*
 * Has no fields, so an instance carries no data and toString prints just its header line and
 * closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 预混合推荐流参数
 */
@ApiModel(description = "预混合推荐流参数")
public class PreMixedRecommendFlowUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PreMixedRecommendFlowUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
