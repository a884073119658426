/*
 * Holds a login result that Gson reads from JSON and xUtils stores in the local table login_resp.
 * Each field uses the same name as its JSON key and its column. userId is the primary key and is
 * never generated by the database, so a saved row is identified by the id the server returned.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 登录结果
 */
@ApiModel(description = "登录结果")
@Table(name = "login_resp")
public class LoginResp {
  
  /**
   * With autoGen false, xUtils expects userId to be set before saving. Saving again with the same
   * userId refers to that same stored row.
   */
  @Column(name = "userId", isId = true, autoGen = false)
  @SerializedName("userId")
  private Integer userId = null;

  /**
   * Access token from the response, kept as a column so it can be read back from the database
   * later.
   */
  @Column(name = "accessToken")
  @SerializedName("accessToken")
  private String accessToken = null;

  /**
   * Nothing here transforms the value. The string is stored and returned exactly as set.
   */
  @Column(name = "phoneNumber")
  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  @Column(name = "password")
  @SerializedName("password")
  private String password = null;

  /**
   * 用户 id
   * @return userId
  **/
  @ApiModelProperty(value = "用户 id")
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  /**
   * 访问 token
   * @return accessToken
  **/
  @ApiModelProperty(value = "访问 token")
  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  /**
   * 手机号（本地加密保存）
   * @return phoneNumber
  **/
  @ApiModelProperty(value = "手机号（本地加密保存）")
  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  /**
   * 密码（本地加密保存）
   * @return password
  **/
  @ApiModelProperty(value = "密码（本地加密保存）")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }


  /**
   * Prints userId, accessToken, phoneNumber and password in declaration order. Unset fields print
   * as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginResp {\n");
    
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  accessToken: ").append(accessToken).append("\n");
    sb.append("  phoneNumber: ").append(phoneNumber).append("\n");
    sb.append("  password: ").append(password).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
