/*
 * Identifies a sub-category by id and name, both bound by Gson. Show holds a list of these, and
 * Show is Serializable. This class must therefore stay Serializable, or writing a Show that has
 * sub-categories fails.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 子分类
 */
@ApiModel(description = "子分类")
public class SubCategory implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * 子分类 id
   * @return id
  **/
  @ApiModelProperty(value = "子分类 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 子分类名称
   * @return name
  **/
  @ApiModelProperty(value = "子分类名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubCategory {\n");
    
    // Prints id then name; List.toString in Show embeds one such block per element.
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
