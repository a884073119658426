/*
 * Defines a model without fields; toString yields only the class-name header and the closing
 * brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 预推荐流参数
 */
@ApiModel(description = "预推荐流参数")
public class PreRecommendFlowInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PreRecommendFlowInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
