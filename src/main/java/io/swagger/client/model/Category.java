/*
 * Holds one category record that Gson reads from JSON, including several nested TakeFile images
 * and a per-user selection flag. Fields start as null, so callers can tell an absent key from a
 * real value. Because the class implements Serializable, Java serialization of an instance works
 * only if every non-null TakeFile it holds is itself Serializable. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing fields makes
 * earlier serialized bytes unreadable.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 分类
 */
@ApiModel(description = "分类")
public class Category implements Serializable {
  
  /**
   * Boxed Integer, so a category without an id stays null. Unboxing it into an int throws
   * NullPointerException.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Boolean with three states. Null means the response carried no selection info, which differs
   * from false. Code that tests it directly in an if statement unboxes it and throws on null.
   */
  @SerializedName("isSelected")
  private Boolean isSelected = null;

  /**
   * This and the next three TakeFile fields are separate nested objects. Gson fills each one on
   * its own, so any of them can be null while the others are set.
   */
  @SerializedName("backgroundImgFile")
  private TakeFile backgroundImgFile = null;

  @SerializedName("logoImgFile")
  private TakeFile logoImgFile = null;

  @SerializedName("logoSelectedImgFile")
  private TakeFile logoSelectedImgFile = null;

  @SerializedName("newLogoImgFile")
  private TakeFile newLogoImgFile = null;

  /**
   * 分类 id
   * @return id
  **/
  @ApiModelProperty(value = "分类 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 分类名称
   * @return name
  **/
  @ApiModelProperty(value = "分类名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 用户是否已选择该分类
   * @return isSelected
  **/
  @ApiModelProperty(value = "用户是否已选择该分类")
  public Boolean getIsSelected() {
    return isSelected;
  }

  public void setIsSelected(Boolean isSelected) {
    this.isSelected = isSelected;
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
   * logo 图片
   * @return logoImgFile
  **/
  @ApiModelProperty(value = "logo 图片")
  public TakeFile getLogoImgFile() {
    return logoImgFile;
  }

  public void setLogoImgFile(TakeFile logoImgFile) {
    this.logoImgFile = logoImgFile;
  }

  /**
   * 选中状态的 logo 图片
   * @return logoSelectedImgFile
  **/
  @ApiModelProperty(value = "选中状态的 logo 图片")
  public TakeFile getLogoSelectedImgFile() {
    return logoSelectedImgFile;
  }

  public void setLogoSelectedImgFile(TakeFile logoSelectedImgFile) {
    this.logoSelectedImgFile = logoSelectedImgFile;
  }

  /**
   * 新版 logo 图片
   * @return newLogoImgFile
  **/
  @ApiModelProperty(value = "新版 logo 图片")
  public TakeFile getNewLogoImgFile() {
    return newLogoImgFile;
  }

  public void setNewLogoImgFile(TakeFile newLogoImgFile) {
    this.newLogoImgFile = newLogoImgFile;
  }


  /**
   * The nested TakeFile fields are printed through TakeFile's own toString, so their format
   * depends on that class. A null image prints as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Category {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  isSelected: ").append(isSelected).append("\n");
    sb.append("  backgroundImgFile: ").append(backgroundImgFile).append("\n");
    sb.append("  logoImgFile: ").append(logoImgFile).append("\n");
    sb.append("  logoSelectedImgFile: ").append(logoSelectedImgFile).append("\n");
    sb.append("  newLogoImgFile: ").append(newLogoImgFile).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
