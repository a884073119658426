/*
 * Declares a parameter model with no fields, so toString gives only its header line and closing
 * brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * showbox 参数
 */
@ApiModel(description = "showbox 参数")
public class ShowboxInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShowboxInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
