/*
 * Declares a data model with no fields, so toString gives only its header line and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 视频切片数据
 */
@ApiModel(description = "视频切片数据")
public class SegmentDataBean {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SegmentDataBean {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
