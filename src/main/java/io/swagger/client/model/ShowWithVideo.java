/*
 * Extends Show with a list of preview videos under the JSON key previewVideos. Gson also fills the
 * inherited Show fields from the same JSON object, so one payload populates both levels.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 带预览 video 的节目
 */
@ApiModel(description = "带预览 video 的节目")
public class ShowWithVideo extends Show {
  
  /**
   * Null when the key is missing, which is not the same as an empty list.
   */
  @SerializedName("previewVideos")
  private List<Video> previewVideos = null;

  /**
   * 预览 video 列表
   * @return previewVideos
  **/
  @ApiModelProperty(value = "预览 video 列表")
  public List<Video> getPreviewVideos() {
    return previewVideos;
  }

  public void setPreviewVideos(List<Video> previewVideos) {
    this.previewVideos = previewVideos;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShowWithVideo {\n");
    
    // Embeds Show's full dump, so the output nests one class block inside another, select flag
    // included.
    sb.append("  super: ").append(super.toString()).append("\n");
    sb.append("  previewVideos: ").append(previewVideos).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
