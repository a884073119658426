/*
 * Empty request model whose toString prints just the class name and braces, with no fields.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * video 参数
 */
@ApiModel(description = "video 参数")
public class VideoInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
