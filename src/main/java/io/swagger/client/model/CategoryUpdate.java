/*
 * Acts as a model with no fields. toString gives only the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 分类参数
 */
@ApiModel(description = "分类参数")
public class CategoryUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CategoryUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
