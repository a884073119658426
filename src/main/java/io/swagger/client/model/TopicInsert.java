/*
 * Topic creation model without fields. It becomes an empty JSON object, and toString prints only
 * the class header.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 话题参数
 */
@ApiModel(description = "话题参数")
public class TopicInsert {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicInsert {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
