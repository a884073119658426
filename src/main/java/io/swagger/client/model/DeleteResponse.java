/*
 * Serves as a model with no fields. toString prints only the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 删除结果
 */
@ApiModel(description = "删除结果")
public class DeleteResponse {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeleteResponse {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
