/*
 * Serves as a model with no fields. toString prints only the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 首页分段参数
 */
@ApiModel(description = "首页分段参数")
public class IndexPageInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class IndexPageInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
