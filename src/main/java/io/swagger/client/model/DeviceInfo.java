/*
 * Serves as a model with no fields. toString prints only the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 设备信息
 */
@ApiModel(description = "设备信息")
public class DeviceInfo {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceInfo {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
