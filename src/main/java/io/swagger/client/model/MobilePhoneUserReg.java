/*
 * Carries the registration request: phone number, password, SMS code and profile details
 * (nickname, avatar id, gender, birthday), which Gson writes to JSON under their @SerializedName
 * keys. Every field is optional at the type level and nothing here validates it. Fields left null
 * are dropped from Gson's output by default.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 手机号注册参数
 */
@ApiModel(description = "手机号注册参数")
public class MobilePhoneUserReg {
  
  @SerializedName("mobilePhoneNumber")
  private String mobilePhoneNumber = null;

  @SerializedName("password")
  private String password = null;

  /**
   * SMS verification code, kept as a String so leading zeros survive.
   */
  @SerializedName("code")
  private String code = null;

  @SerializedName("nickname")
  private String nickname = null;

  /**
   * Refers to an image by numeric id rather than carrying the image itself. It stays null unless
   * set.
   */
  @SerializedName("avatarId")
  private Integer avatarId = null;

  /**
   * Boxed Integer whose numeric meaning is not defined in this class. Null is sent as an absent
   * key, not as 0.
   */
  @SerializedName("gender")
  private Integer gender = null;

  /**
   * Serialized with the Gson instance's configured date format, so the text that is sent depends
   * on that setup.
   */
  @SerializedName("birthday")
  private Date birthday = null;

  /**
   * 手机号
   * @return mobilePhoneNumber
  **/
  @ApiModelProperty(value = "手机号")
  public String getMobilePhoneNumber() {
    return mobilePhoneNumber;
  }

  public void setMobilePhoneNumber(String mobilePhoneNumber) {
    this.mobilePhoneNumber = mobilePhoneNumber;
  }

  /**
   * 密码
   * @return password
  **/
  @ApiModelProperty(value = "密码")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * 短信验证码
   * @return code
  **/
  @ApiModelProperty(value = "短信验证码")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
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
   * 头像图片 id
   * @return avatarId
  **/
  @ApiModelProperty(value = "头像图片 id")
  public Integer getAvatarId() {
    return avatarId;
  }

  public void setAvatarId(Integer avatarId) {
    this.avatarId = avatarId;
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
   * 生日
   * @return birthday
  **/
  @ApiModelProperty(value = "生日")
  public Date getBirthday() {
    return birthday;
  }

  public void setBirthday(Date birthday) {
    this.birthday = birthday;
  }


  /**
   * Prints all seven fields in declaration order. The birthday uses Date.toString, which depends
   * on the JVM's default time zone.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobilePhoneUserReg {\n");
    
    sb.append("  mobilePhoneNumber: ").append(mobilePhoneNumber).append("\n");
    sb.append("  password: ").append(password).append("\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  nickname: ").append(nickname).append("\n");
    sb.append("  avatarId: ").append(avatarId).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  birthday: ").append(birthday).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
