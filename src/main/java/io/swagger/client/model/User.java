/*
 * User profile model that Gson fills from JSON, with every field bound to its @SerializedName key
 * and left null when the key is absent. The avatar is a nested TakeFile, so its address takes two
 * steps to reach. It implements Serializable, and its TakeFile field is Serializable too, while
 * Date already is. Topic, comment and video models embed this class, so changes to its fields
 * reach all of them. toString prints every field, phone number included.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户
 */
@ApiModel(description = "用户")
public class User implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("nickname")
  private String nickname = null;

  /**
   * Nested TakeFile. Reading the avatar address needs a null check on both avatarFile and its url.
   */
  @SerializedName("avatarFile")
  private TakeFile avatarFile = null;

  /**
   * Integer code passed through as received. This code assigns no meaning to particular values,
   * and null means the key was absent.
   */
  @SerializedName("gender")
  private Integer gender = null;

  /**
   * Mutable Date shared with callers through the getter and setter without copying.
   */
  @SerializedName("birthday")
  private Date birthday = null;

  /**
   * Free text as sent by the server. Nothing here derives it from birthday.
   */
  @SerializedName("zodiac")
  private String zodiac = null;

  /**
   * Kept as a String, so a leading plus sign or zeros are preserved. Numeric parsing would drop
   * them.
   */
  @SerializedName("mobilePhoneNumber")
  private String mobilePhoneNumber = null;

  /**
   * Boxed Booleans for account binding. Null means unknown, and unboxing it throws
   * NullPointerException.
   */
  @SerializedName("isWechat")
  private Boolean isWechat = null;

  @SerializedName("isWeibo")
  private Boolean isWeibo = null;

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
   * 头像
   * @return avatarFile
  **/
  @ApiModelProperty(value = "头像")
  public TakeFile getAvatarFile() {
    return avatarFile;
  }

  public void setAvatarFile(TakeFile avatarFile) {
    this.avatarFile = avatarFile;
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
   * 星座
   * @return zodiac
  **/
  @ApiModelProperty(value = "星座")
  public String getZodiac() {
    return zodiac;
  }

  public void setZodiac(String zodiac) {
    this.zodiac = zodiac;
  }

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
   * 是否绑定微信
   * @return isWechat
  **/
  @ApiModelProperty(value = "是否绑定微信")
  public Boolean getIsWechat() {
    return isWechat;
  }

  public void setIsWechat(Boolean isWechat) {
    this.isWechat = isWechat;
  }

  /**
   * 是否绑定微博
   * @return isWeibo
  **/
  @ApiModelProperty(value = "是否绑定微博")
  public Boolean getIsWeibo() {
    return isWeibo;
  }

  public void setIsWeibo(Boolean isWeibo) {
    this.isWeibo = isWeibo;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class User {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  nickname: ").append(nickname).append("\n");
    sb.append("  avatarFile: ").append(avatarFile).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  birthday: ").append(birthday).append("\n");
    sb.append("  zodiac: ").append(zodiac).append("\n");
    // The phone number goes into the text output, so logging a User logs it too.
    sb.append("  mobilePhoneNumber: ").append(mobilePhoneNumber).append("\n");
    sb.append("  isWechat: ").append(isWechat).append("\n");
    sb.append("  isWeibo: ").append(isWeibo).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
