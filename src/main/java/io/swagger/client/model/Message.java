/*
 * Serves as a model with no fields. toString prints only the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 消息
 */
@ApiModel(description = "消息")
public class Message {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Message {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
