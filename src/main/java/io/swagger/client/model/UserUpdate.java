/*
 * Request body for editing a user profile. Compared with User it has fewer fields, and the avatar
 * is referred to by an integer id rather than a TakeFile. Gson writes each field under its
 * @SerializedName key and, under default settings, omits null fields. A caller can therefore set
 * only the fields that should change, provided the client's Gson keeps that default.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 用户参数
 */
@ApiModel(description = "用户参数")
public class UserUpdate {
  
  @SerializedName("nickname")
  private String nickname = null;

  /**
   * Id of an image the client already has, not the TakeFile that User.getAvatarFile returns.
   */
  @SerializedName("avatarId")
  private Integer avatarId = null;

  /**
   * Integer code handled exactly as in User.gender, with no interpretation here.
   */
  @SerializedName("gender")
  private Integer gender = null;

  /**
   * Serialized in whatever format the client's Gson uses for Date, and the instance is shared with
   * callers without copying.
   */
  @SerializedName("birthday")
  private Date birthday = null;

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


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserUpdate {\n");
    
    sb.append("  nickname: ").append(nickname).append("\n");
    sb.append("  avatarId: ").append(avatarId).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  birthday: ").append(birthday).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
