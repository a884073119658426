/*
 * Describes one album as a plain data record: its id, name, description, editor, the number of
 * videos it holds, and two images, one uploaded and one for sharing. Every field starts null and
 * changes only through its setter, and no setter checks its input. Because the counts and ids are
 * boxed, a null videoCount stays distinct from a count of zero. The SerializedName keys fix the
 * JSON property names, and the class is marked Serializable for Java serialization.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 专辑
 */
@ApiModel(description = "专辑")
public class Album implements Serializable {
  
  /**
   * Boxed Integer rather than int, so an album without an id stays null instead of defaulting to
   * 0.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("desc")
  private String desc = null;

  @SerializedName("editor")
  private String editor = null;

  @SerializedName("videoCount")
  private Integer videoCount = null;

  @SerializedName("uploadImgFile")
  private TakeFile uploadImgFile = null;

  @SerializedName("shareImgFile")
  private TakeFile shareImgFile = null;

  /**
   * 专辑 id
   * @return id
  **/
  @ApiModelProperty(value = "专辑 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 专辑名称
   * @return name
  **/
  @ApiModelProperty(value = "专辑名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 专辑介绍
   * @return desc
  **/
  @ApiModelProperty(value = "专辑介绍")
  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * 编辑
   * @return editor
  **/
  @ApiModelProperty(value = "编辑")
  public String getEditor() {
    return editor;
  }

  public void setEditor(String editor) {
    this.editor = editor;
  }

  /**
   * 专辑内 video 数
   * @return videoCount
  **/
  @ApiModelProperty(value = "专辑内 video 数")
  public Integer getVideoCount() {
    return videoCount;
  }

  public void setVideoCount(Integer videoCount) {
    this.videoCount = videoCount;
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


  /**
   * Writes one line per field in declaration order. For example, an id of 3 and a null name print
   * as "  id: 3" followed by "  name: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Album {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  desc: ").append(desc).append("\n");
    sb.append("  editor: ").append(editor).append("\n");
    sb.append("  videoCount: ").append(videoCount).append("\n");
    sb.append("  uploadImgFile: ").append(uploadImgFile).append("\n");
    sb.append("  shareImgFile: ").append(shareImgFile).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
