/*
 * Declares no fields, so toString returns only the class name and braces, each on its own line.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * banner 位置
 */
@ApiModel(description = "banner 位置")
public class BannerPos {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BannerPos {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
