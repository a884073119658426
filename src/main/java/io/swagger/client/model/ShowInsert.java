/*
 * Has no fields, so toString returns just the class-name line and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 节目参数
 */
@ApiModel(description = "节目参数")
public class ShowInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShowInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
