/*
 * Collects the profile data for registering or logging in through a third-party account: the
 * platform (wechat or weibo), its openid, the nickname, an avatar address, a gender code and extra
 * info text. Gson binds each field to its SerializedName key. It fills type only when the JSON
 * text equals one of the constant names. No setter validates its argument, and toString prints all
 * six fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 第三方账号注册登录参数
 */
@ApiModel(description = "第三方账号注册登录参数")
public class SnsUserRegLogin {
  
  /**
   * 第三方平台
   */
  public enum TypeEnum {
    /**
     * A platform string matching neither constant is not mapped, and Gson then leaves type null.
     */
    wechat,
    weibo
  }

  @SerializedName("type")
  private TypeEnum type = null;

  /**
   * Stored exactly as given; this class neither trims nor checks it for null or empty.
   */
  @SerializedName("openid")
  private String openid = null;

  @SerializedName("nickname")
  private String nickname = null;

  @SerializedName("avatar")
  private String avatar = null;

  /**
   * An Integer code with no mapping in this class; null means it was not supplied.
   */
  @SerializedName("gender")
  private Integer gender = null;

  /**
   * One opaque string; any structure inside it is not parsed here.
   */
  @SerializedName("extInfo")
  private String extInfo = null;

  /**
   * 第三方平台
   * @return type
  **/
  @ApiModelProperty(value = "第三方平台")
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  /**
   * 第三方 openid
   * @return openid
  **/
  @ApiModelProperty(value = "第三方 openid")
  public String getOpenid() {
    return openid;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  /**
   * 昵称
   * @return nickname
  **/
  @ApiModelProperty(value = "昵称")
  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  /**
   * 头像地址
   * @return avatar
  **/
  @ApiModelProperty(value = "头像地址")
  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  /**
   * 性别
   * @return gender
  **/
  @ApiModelProperty(value = "性别")
  public Integer getGender() {
    return gender;
  }

  public void setGender(Integer gender) {
    this.gender = gender;
  }

  /**
   * 附加信息
   * @return extInfo
  **/
  @ApiModelProperty(value = "附加信息")
  public String getExtInfo() {
    return extInfo;
  }

  public void setExtInfo(String extInfo) {
    this.extInfo = extInfo;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SnsUserRegLogin {\n");
    
    sb.append("  type: ").append(type).append("\n");
    sb.append("  openid: ").append(openid).append("\n");
    sb.append("  nickname: ").append(nickname).append("\n");
    sb.append("  avatar: ").append(avatar).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  extInfo: ").append(extInfo).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
