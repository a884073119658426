/*
 * Defines a parameter model with no fields, so toString yields just its header line and closing
 * brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 推荐标签参数
 */
@ApiModel(description = "推荐标签参数")
public class RecommendTagInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendTagInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
