/*
 * Declares a parameter model with no fields; toString returns only the class header and closing
 * brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 推荐流参数
 */
@ApiModel(description = "推荐流参数")
public class RecommendFlowInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendFlowInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
