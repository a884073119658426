/*
 * Wraps the id of a newly created object, read from JSON key id. The value stays null when the
 * response does not carry it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 创建结果
 */
@ApiModel(description = "创建结果")
public class CreateResponse {
  
  /**
   * Boxed, so a missing id stays null instead of silently becoming 0.
   */
  @SerializedName("id")
  private Integer id = null;

  /**
   * 新建对象的 id
   * @return id
  **/
  @ApiModelProperty(value = "新建对象的 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateResponse {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
