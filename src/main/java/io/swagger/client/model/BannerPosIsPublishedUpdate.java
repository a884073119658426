/*
 * Serves as a Swagger-described model with no fields. Its toString always returns the same two
 * lines: the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * banner 位置发布状态参数
 */
@ApiModel(description = "banner 位置发布状态参数")
public class BannerPosIsPublishedUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BannerPosIsPublishedUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
