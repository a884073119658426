/*
 * Carries the paging state for the next page: a long cursor (flag), the page size (limit), the
 * number of items to skip and the total count. Gson maps each of these from JSON by its
 * SerializedName key. Any of them is null when its key is absent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 下一页的分页信息
 */
@ApiModel(description = "下一页的分页信息")
public class ResponseNext {
  
  /**
   * A Long, unlike the three Integer fields below, so cursor values beyond the int range still
   * fit.
   */
  @SerializedName("flag")
  private Long flag = null;

  @SerializedName("limit")
  private Integer limit = null;

  @SerializedName("skip")
  private Integer skip = null;

  /**
   * All four fields are boxed, so a missing key yields null, and unboxing one without a check
   * throws NullPointerException.
   */
  @SerializedName("total")
  private Integer total = null;

  /**
   * 分页游标
   * @return flag
  **/
  @ApiModelProperty(value = "分页游标")
  public Long getFlag() {
    return flag;
  }

  public void setFlag(Long flag) {
    this.flag = flag;
  }

  /**
   * 每页数量
   * @return limit
  **/
  @ApiModelProperty(value = "每页数量")
  public Integer getLimit() {
    return limit;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  /**
   * 跳过数量
   * @return skip
  **/
  @ApiModelProperty(value = "跳过数量")
  public Integer getSkip() {
    return skip;
  }

  public void setSkip(Integer skip) {
    this.skip = skip;
  }

  /**
   * 总数
   * @return total
  **/
  @ApiModelProperty(value = "总数")
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseNext {\n");
    
    sb.append("  flag: ").append(flag).append("\n");
    sb.append("  limit: ").append(limit).append("\n");
    sb.append("  skip: ").append(skip).append("\n");
    sb.append("  total: ").append(total).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
