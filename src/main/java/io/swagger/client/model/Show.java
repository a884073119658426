/*
 * Models a program as received from JSON: id, name, description, subscription flag, latest video
 * name, sub-categories, two TakeFile images and an update time, all mapped by Gson through
 * SerializedName. A separate transient select flag holds local selection state. Because the flag
 * is transient, Gson and Java serialization both skip it, so it comes back false after either
 * round trip. Writing a Show with Java serialization also writes subCategory, both TakeFile fields
 * and updatedAt, so each value stored there must be serializable or writing fails with
 * NotSerializableException.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 节目
 */
@ApiModel(description = "节目")
public class Show implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("desc")
  private String desc = null;

  /**
   * A boxed Boolean, so null, meaning the key was not sent, is distinct from false.
   */
  @SerializedName("isSubscribe")
  private Boolean isSubscribe = null;

  @SerializedName("lastestVideoName")
  private String lastestVideoName = null;

  /**
   * A null list and an empty list differ here: null means the key was absent or null in the JSON,
   * and callers iterating it must check first.
   */
  @SerializedName("subCategory")
  private List<SubCategory> subCategory = null;

  @SerializedName("uploadImgFile")
  private TakeFile uploadImgFile = null;

  @SerializedName("backgroundImgFile")
  private TakeFile backgroundImgFile = null;

  @SerializedName("updatedAt")
  private Date updatedAt = null;

  /**
   * 本地的选中状态，不来自也不写入 JSON
   */
  private transient boolean select;

  /**
   * 节目 id
   * @return id
  **/
  @ApiModelProperty(value = "节目 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 节目名称
   * @return name
  **/
  @ApiModelProperty(value = "节目名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 节目介绍
   * @return desc
  **/
  @ApiModelProperty(value = "节目介绍")
  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * 当前用户是否已订阅
   * @return isSubscribe
  **/
  @ApiModelProperty(value = "当前用户是否已订阅")
  public Boolean getIsSubscribe() {
    return isSubscribe;
  }

  public void setIsSubscribe(Boolean isSubscribe) {
    this.isSubscribe = isSubscribe;
  }

  /**
   * 最新 video 名称
   * @return lastestVideoName
  **/
  @ApiModelProperty(value = "最新 video 名称")
  public String getLastestVideoName() {
    return lastestVideoName;
  }

  public void setLastestVideoName(String lastestVideoName) {
    this.lastestVideoName = lastestVideoName;
  }

  /**
   * 所属子分类
   * @return subCategory
  **/
  @ApiModelProperty(value = "所属子分类")
  public List<SubCategory> getSubCategory() {
    // Returns the stored list itself, so changes made to it are seen through this Show as well.
    return subCategory;
  }

  public void setSubCategory(List<SubCategory> subCategory) {
    this.subCategory = subCategory;
  }

  /**
   * 上传的图片
   * @return uploadImgFile
  **/
  @ApiModelProperty(value = "上传的图片")
  public TakeFile getUploadImgFile() {
    return uploadImgFile;
  }

  public void setUploadImgFile(TakeFile uploadImgFile) {
    this.uploadImgFile = uploadImgFile;
  }

  /**
   * 背景图片
   * @return backgroundImgFile
  **/
  @ApiModelProperty(value = "背景图片")
  public TakeFile getBackgroundImgFile() {
    return backgroundImgFile;
  }

  public void setBackgroundImgFile(TakeFile backgroundImgFile) {
    this.backgroundImgFile = backgroundImgFile;
  }

  /**
   * 更新时间
   * @return updatedAt
  **/
  @ApiModelProperty(value = "更新时间")
  public Date getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  /**
   * 本地的选中状态
   */
  public boolean isSelect() {
    return select;
  }

  /**
   * Touches only this instance's flag and no other field; a copy made by deserialization starts at
   * false whatever this was set to.
   */
  public void setSelect(boolean select) {
    this.select = select;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Show {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  desc: ").append(desc).append("\n");
    sb.append("  isSubscribe: ").append(isSubscribe).append("\n");
    sb.append("  lastestVideoName: ").append(lastestVideoName).append("\n");
    // List.toString calls each SubCategory's toString, which places nested multi-line blocks
    // inside square brackets.
    sb.append("  subCategory: ").append(subCategory).append("\n");
    sb.append("  uploadImgFile: ").append(uploadImgFile).append("\n");
    sb.append("  backgroundImgFile: ").append(backgroundImgFile).append("\n");
    sb.append("  updatedAt: ").append(updatedAt).append("\n");
    // select is printed even though it never appears in JSON, so this dump and the serialized form
    // differ.
    sb.append("  select: ").append(select).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
