/*
 * Declares no fields, so toString returns only the class name and braces, each on its own line.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * ads 参数
 */
@ApiModel(description = "ads 参数")
public class AdsInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AdsInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
