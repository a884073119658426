/*
 * Defines a field-less parameter model whose toString yields only its header and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 角色参数
 */
@ApiModel(description = "角色参数")
public class RoleUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoleUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
