/*
 * Declares a model without fields, so toString gives only its header and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 推荐流
 */
@ApiModel(description = "推荐流")
public class RecommendFlow {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendFlow {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
