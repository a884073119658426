/*
 * Declares a model with no fields; toString prints only its header and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 角色
 */
@ApiModel(description = "角色")
public class Role {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Role {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
