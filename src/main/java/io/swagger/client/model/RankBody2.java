/*
 * Defines a field-less model whose toString yields only its header line and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 权重
 */
@ApiModel(description = "权重")
public class RankBody2 {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RankBody2 {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
