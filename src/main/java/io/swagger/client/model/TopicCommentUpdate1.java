/*
 * Field-less model shaped like TopicCommentUpdate. It serializes to an empty JSON object and
 * prints only its header.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 话题评论参数
 */
@ApiModel(description = "话题评论参数")
public class TopicCommentUpdate1 {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicCommentUpdate1 {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
