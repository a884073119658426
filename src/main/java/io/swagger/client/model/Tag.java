/*
 * Field-less tag model. JSON maps to nothing here, and toString yields only the class name with
 * braces.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 标签
 */
@ApiModel(description = "标签")
public class Tag {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Tag {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
