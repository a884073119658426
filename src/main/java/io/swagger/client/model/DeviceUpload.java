/*
 * Serves as a model with no fields. toString prints only the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 设备信息参数
 */
@ApiModel(description = "设备信息参数")
public class DeviceUpload {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceUpload {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
