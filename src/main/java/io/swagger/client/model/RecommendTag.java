/*
 * Describes one recommendation tag by its id and name, and records whether the user has picked it.
 * Gson binds each field to its JSON key. All three fields are boxed types left null until they are
 * set or read from JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 推荐标签
 */
@ApiModel(description = "推荐标签")
public class RecommendTag {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * A Boolean rather than a boolean, so callers must treat null apart from false before unboxing;
   * an unchecked unboxing of null throws NullPointerException.
   */
  @SerializedName("isSelected")
  private Boolean isSelected = null;

  /**
   * 推荐标签 id
   * @return id
  **/
  @ApiModelProperty(value = "推荐标签 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 标签名称
   * @return name
  **/
  @ApiModelProperty(value = "标签名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 用户是否已选择该标签
   * @return isSelected
  **/
  @ApiModelProperty(value = "用户是否已选择该标签")
  public Boolean getIsSelected() {
    return isSelected;
  }

  public void setIsSelected(Boolean isSelected) {
    this.isSelected = isSelected;
  }


  @Override
  public String toString()  {
    // Lists id, name and isSelected in field order, printing null for any that are unset.
    StringBuilder sb = new StringBuilder();
    sb.append("class RecommendTag {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  isSelected: ").append(isSelected).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
