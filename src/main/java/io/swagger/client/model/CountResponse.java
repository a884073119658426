/*
 * Wraps a single count returned as JSON under the key count. The value stays null if the key is
 * absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 计数结果
 */
@ApiModel(description = "计数结果")
public class CountResponse {
  
  /**
   * Boxed Integer, so callers must check for null before unboxing.
   */
  @SerializedName("count")
  private Integer count = null;

  /**
   * 数量
   * @return count
  **/
  @ApiModelProperty(value = "数量")
  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CountResponse {\n");
    
    sb.append("  count: ").append(count).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
