/*
 * Holds a user-creation result that serves two roles: Gson reads it from JSON through
 * @SerializedName, and xUtils persists it in the local table create_user_response through @Table
 * and @Column. Each field keeps the same name in JSON and as a database column. So the same object
 * can go from a network response straight into the local database and back out without conversion.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 创建用户结果
 */
@ApiModel(description = "创建用户结果")
@Table(name = "create_user_response")
public class CreateUserResponse {
  
  /**
   * Primary key of the table. With autoGen false, xUtils does not generate a value, so id must be
   * set before the object is saved. Saving an object whose id matches a stored row refers to that
   * same row.
   */
  @Column(name = "id", isId = true, autoGen = false)
  @SerializedName("id")
  private Integer id = null;

  /**
   * Stored both in JSON and as a column, so a token read from the response is kept locally as soon
   * as the object is saved.
   */
  @Column(name = "token")
  @SerializedName("token")
  private String token = null;

  /**
   * The class itself does no encryption. Whatever string is set here is written to the column
   * exactly as given.
   */
  @Column(name = "phoneNumber")
  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  @Column(name = "password")
  @SerializedName("password")
  private String password = null;

  /**
   * 用户 id
   * @return id
  **/
  @ApiModelProperty(value = "用户 id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * 访问 token
   * @return token
  **/
  @ApiModelProperty(value = "访问 token")
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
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
   * Prints every field, token and password included, in declaration order. Unset fields print as
   * null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateUserResponse {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  token: ").append(token).append("\n");
    sb.append("  phoneNumber: ").append(phoneNumber).append("\n");
    sb.append("  password: ").append(password).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
