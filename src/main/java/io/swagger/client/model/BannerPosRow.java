/*
 * Serves as a Swagger-described model with no fields. toString prints only the class header line
 * and a closing brace, whatever the instance.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * banner 位置行
 */
@ApiModel(description = "banner 位置行")
public class BannerPosRow {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BannerPosRow {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
