/*
 * Declares a field-less model whose toString returns just the class header line and a closing
 * brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 预推荐流参数
 */
@ApiModel(description = "预推荐流参数")
public class PreRecommendFlowUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PreRecommendFlowUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
