/*
 * Defines a field-less parameter model whose toString yields only its header and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 节目参数
 */
@ApiModel(description = "节目参数")
public class ShowUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShowUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
