/*
 * Field-less model with the same shape as SystemMessageUpdate. It serializes to an empty JSON
 * object and prints only its name and braces.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 系统消息参数
 */
@ApiModel(description = "系统消息参数")
public class SystemMessageUpdate1 {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemMessageUpdate1 {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
