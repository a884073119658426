/*
 * Serves as a model with no fields. toString prints only the class header and a closing brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 混合推荐流
 */
@ApiModel(description = "混合推荐流")
public class MixedRecommendFlow {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MixedRecommendFlow {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
