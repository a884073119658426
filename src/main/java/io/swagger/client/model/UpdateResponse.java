/*
 * Update result model without fields. Gson ignores every key of the response body, and toString
 * prints only the class header.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 更新结果
 */
@ApiModel(description = "更新结果")
public class UpdateResponse {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateResponse {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
