/*
 * Topic update model with no fields. It serializes to an empty object, and toString shows just the
 * class header.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 话题参数
 */
@ApiModel(description = "话题参数")
public class TopicUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
