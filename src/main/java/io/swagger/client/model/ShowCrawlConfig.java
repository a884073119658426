/*
 * Declares a configuration model with no fields; toString prints only its header and closing
 * brace.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 节目抓取配置
 */
@ApiModel(description = "节目抓取配置")
public class ShowCrawlConfig {

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShowCrawlConfig {\n");
    sb.append("}\n");
    return sb.toString();
  }
}
