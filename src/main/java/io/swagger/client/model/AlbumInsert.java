/*
 * Declares no fields, so toString returns only the class name and braces, each on its own line.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 专辑参数
 */
@ApiModel(description = "专辑参数")
public class AlbumInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlbumInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
