/*
 * Declares a model with no fields; toString prints only its header and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 权重
 */
@ApiModel(description = "权重")
public class RankBody {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RankBody {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
