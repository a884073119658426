/*
 * Models a showbox: an id, a name, a list of preview Show objects, and two TakeFile images, one
 * uploaded and one for sharing, all bound to JSON keys by Gson. Because the class is Serializable,
 * writing one with Java serialization also writes every Show in previewShows. The transient select
 * flags of those shows are dropped and come back false.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 节目盒子
 */
@ApiModel(description = "节目盒子")
public class Showbox implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * The getter and setter hand over this list itself with no copy, so changes made through either
   * are seen by every holder of the reference.
   */
  @SerializedName("previewShows")
  private List<Show> previewShows = null;

  @SerializedName("uploadImgFile")
  private TakeFile uploadImgFile = null;

  /**
   * Independent of uploadImgFile; setting one never fills the other, and either may be null.
   */
  @SerializedName("shareImgFile")
  private TakeFile shareImgFile = null;

  /**
   * showbox id
   * @return id
  **/
  @ApiModelProperty(value = "showbox id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * showbox 名称
   * @return name
  **/
  @ApiModelProperty(value = "showbox 名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 预览节目列表
   * @return previewShows
  **/
  @ApiModelProperty(value = "预览节目列表")
  public List<Show> getPreviewShows() {
    return previewShows;
  }

  public void setPreviewShows(List<Show> previewShows) {
    this.previewShows = previewShows;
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
   * 分享用的图片
   * @return shareImgFile
  **/
  @ApiModelProperty(value = "分享用的图片")
  public TakeFile getShareImgFile() {
    return shareImgFile;
  }

  public void setShareImgFile(TakeFile shareImgFile) {
    this.shareImgFile = shareImgFile;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Showbox {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    // Each Show in the list prints its own multi-line block, including its select flag.
    sb.append("  previewShows: ").append(previewShows).append("\n");
    sb.append("  uploadImgFile: ").append(uploadImgFile).append("\n");
    sb.append("  shareImgFile: ").append(shareImgFile).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
