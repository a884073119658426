/*
 * Tag group model without fields. It serializes to an empty object, and its text form is the
 * header and closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 标签组
 */
@ApiModel(description = "标签组")
public class TagGroup {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TagGroup {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
