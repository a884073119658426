/*
 * Empty request model whose toString prints only its class name and braces, with no fields.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * video 评论参数
 */
@ApiModel(description = "video 评论参数")
public class VideoCommentUpdate {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoCommentUpdate {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
