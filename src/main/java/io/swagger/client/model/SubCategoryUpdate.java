/*
 * Has no fields; toString therefore prints only the class-name header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 子分类参数
 */
@ApiModel(description = "子分类参数")
public class SubCategoryUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubCategoryUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
