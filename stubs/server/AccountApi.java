// Stand-in of the app's REST server, for running and testing the app on this machine.
// This file: login, SMS codes, registration, password reset, phone and SNS binding, the user
// profile and the image upload token.
package server;

import io.swagger.client.model.BindingMobilNumber;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.CreateUserResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.LoginResp;
import io.swagger.client.model.MobilePhoneNumber;
import io.swagger.client.model.MobilePhoneUserLogin;
import io.swagger.client.model.MobilePhoneUserReg;
import io.swagger.client.model.MobilePhoneUserReset;
import io.swagger.client.model.SnsUserRegLogin;
import io.swagger.client.model.UpdateResponse;
import io.swagger.client.model.UploadToken;
import io.swagger.client.model.UserUpdate;
import io.swagger.client.model.VerifySmsCode;

import server.StandInServer.ApiError;
import server.StandInServer.Auth;
import server.StandInServer.Req;
import server.Store.UserRow;

final class AccountApi {
  private AccountApi() {
  }

  static void register(StandInServer srv) {
    srv.route("POST", "/login", Auth.OPEN, AccountApi::login);
    srv.route("DELETE", "/login", Auth.LOGIN, r -> {
      r.s.tokens.remove(r.token);
      return new DeleteResponse();
    });
    srv.route("POST", "/smsCode/reg", Auth.OPEN, r -> {
      String phone = phone(r.body(MobilePhoneNumber.class).getMobilePhoneNumber());
      if (r.s.userByPhone(phone) != null) {
        throw ApiError.bad("该手机号已注册，请直接登录");
      }
      return created(r.s.sendSmsCode("reg", phone));
    });
    srv.route("POST", "/smsCode/reset", Auth.OPEN, r -> {
      String phone = phone(r.body(MobilePhoneNumber.class).getMobilePhoneNumber());
      if (r.s.userByPhone(phone) == null) {
        throw ApiError.bad("该手机号尚未注册");
      }
      return created(r.s.sendSmsCode("reset", phone));
    });
    srv.route("POST", "/smsCode/binding", Auth.LOGIN, r -> {
      String phone = phone(r.body(MobilePhoneNumber.class).getMobilePhoneNumber());
      UserRow owner = r.s.userByPhone(phone);
      if (owner != null && owner != r.viewer) {
        throw ApiError.bad("该手机号已绑定其他账号");
      }
      return created(r.s.sendSmsCode("binding", phone));
    });
    srv.route("POST", "/smsCode/verify", Auth.OPEN, r -> {
      VerifySmsCode body = r.body(VerifySmsCode.class);
      String phone = phone(body.getMobilePhoneNumber());
      if (!r.s.smsCodeMatches("reg", phone, body.getCode())) {
        throw ApiError.bad("验证码错误");
      }
      return created(0);
    });
    srv.route("POST", "/users/mobile", Auth.OPEN, AccountApi::registerUser);
    srv.route("PUT", "/users/mobile", Auth.OPEN, r -> {
      MobilePhoneUserReset body = r.body(MobilePhoneUserReset.class);
      String phone = phone(body.getMobilePhoneNumber());
      UserRow user = r.s.userByPhone(phone);
      if (user == null) {
        throw ApiError.bad("该手机号尚未注册");
      }
      if (!r.s.smsCodeMatches("reset", phone, body.getCode())) {
        throw ApiError.bad("验证码错误");
      }
      user.password = password(body.getPassword());
      r.s.useSmsCode("reset", phone);
      return new UpdateResponse();
    });
    srv.route("POST", "/users/sns", Auth.OPEN, AccountApi::snsLogin);
    srv.route("PUT", "/users/{userId}/sns", Auth.SELF, r -> {
      SnsUserRegLogin body = sns(r);
      UserRow owner = r.s.userBySns(body.getType().name(), body.getOpenid());
      if (owner != null && owner != r.viewer) {
        throw ApiError.bad(body.getType() == SnsUserRegLogin.TypeEnum.wechat ? "该微信已绑定其他账号" : "该微博已绑定其他账号");
      }
      setSns(r.viewer, body);
      return new UpdateResponse();
    });
    srv.route("PUT", "/users/{userId}/mobile", Auth.SELF, r -> {
      BindingMobilNumber body = r.body(BindingMobilNumber.class);
      String phone = phone(body.getMobilePhoneNumber());
      UserRow owner = r.s.userByPhone(phone);
      if (owner != null && owner != r.viewer) {
        throw ApiError.bad("该手机号已绑定其他账号");
      }
      if (!r.s.smsCodeMatches("binding", phone, body.getCode())) {
        throw ApiError.bad("验证码错误");
      }
      if (body.getPassword() != null && !body.getPassword().isEmpty()) {
        r.viewer.password = password(body.getPassword());
      } else if (r.viewer.password == null) {
        throw ApiError.bad("请设置登录密码");
      }
      r.viewer.phone = phone;
      r.s.useSmsCode("binding", phone);
      return new UpdateResponse();
    });
    srv.route("GET", "/users/{userId}", Auth.SELF, r -> r.v.user(r.viewer, true));
    srv.route("PUT", "/users/{userId}", Auth.SELF, r -> {
      UserUpdate body = r.body(UserUpdate.class);
      if (body.getNickname() != null) {
        r.viewer.nickname = nickname(body.getNickname());
      }
      if (body.getGender() != null) {
        r.viewer.gender = body.getGender();
      }
      if (body.getBirthday() != null) {
        r.viewer.birthday = body.getBirthday().getTime();
      }
      if (body.getAvatarId() != null && body.getAvatarId() > 0) {
        r.viewer.avatarImageId = avatar(r, body.getAvatarId());
      }
      return new UpdateResponse();
    });
    srv.route("GET", "/files/image/uploadToken", Auth.OPEN, r -> {
      UploadToken token = new UploadToken();
      token.setUploadToken(r.s.newUploadToken());
      return token;
    });
  }

  private static Object login(Req r) {
    MobilePhoneUserLogin body = r.body(MobilePhoneUserLogin.class);
    if (isEmpty(body.getMobilePhoneNumber()) || isEmpty(body.getPassword())) {
      throw ApiError.bad("请输入手机号和密码");
    }
    UserRow user = r.s.userByPhone(body.getMobilePhoneNumber().trim());
    if (user == null || !body.getPassword().equals(user.password)) {
      throw ApiError.bad("手机号或密码错误");
    }
    return loginResp(r, user);
  }

  private static Object registerUser(Req r) {
    MobilePhoneUserReg body = r.body(MobilePhoneUserReg.class);
    String phone = phone(body.getMobilePhoneNumber());
    if (r.s.userByPhone(phone) != null) {
      throw ApiError.bad("该手机号已注册，请直接登录");
    }
    if (!r.s.smsCodeMatches("reg", phone, body.getCode())) {
      throw ApiError.bad("验证码错误");
    }
    String password = password(body.getPassword());
    Integer avatar = body.getAvatarId() != null && body.getAvatarId() > 0 ? avatar(r, body.getAvatarId()) : null;
    String nickname = isEmpty(body.getNickname()) ? "用户" + phone.substring(phone.length() - 4) : nickname(body.getNickname());
    UserRow user = r.s.newUser();
    user.phone = phone;
    user.password = password;
    user.nickname = nickname;
    user.gender = body.getGender() == null ? 0 : body.getGender();
    user.birthday = body.getBirthday() == null ? null : body.getBirthday().getTime();
    user.avatarImageId = avatar;
    r.s.useSmsCode("reg", phone);
    CreateUserResponse response = new CreateUserResponse();
    response.setId(user.id);
    response.setToken(r.s.issueToken(user));
    return response;
  }

  /** Logs the SNS account in, registering it first when it is new. */
  private static Object snsLogin(Req r) {
    SnsUserRegLogin body = sns(r);
    UserRow user = r.s.userBySns(body.getType().name(), body.getOpenid());
    if (user == null) {
      user = r.s.newUser();
      user.nickname = isEmpty(body.getNickname()) ? "用户" + user.id : nickname(body.getNickname());
      user.gender = body.getGender() == null ? 0 : body.getGender();
      setSns(user, body);
    }
    return loginResp(r, user);
  }

  private static LoginResp loginResp(Req r, UserRow user) {
    LoginResp resp = new LoginResp();
    resp.setUserId(user.id);
    resp.setAccessToken(r.s.issueToken(user));
    return resp;
  }

  private static SnsUserRegLogin sns(Req r) {
    SnsUserRegLogin body = r.body(SnsUserRegLogin.class);
    if (body.getType() == null || isEmpty(body.getOpenid())) {
      throw ApiError.bad("第三方账号信息不完整");
    }
    return body;
  }

  private static void setSns(UserRow user, SnsUserRegLogin body) {
    if (body.getType() == SnsUserRegLogin.TypeEnum.wechat) {
      user.wechat = body.getOpenid();
    } else {
      user.weibo = body.getOpenid();
    }
  }

  private static int avatar(Req r, int imageId) {
    if (!r.s.imagesById.containsKey(imageId)) {
      throw ApiError.bad("头像图片不存在，请重新上传");
    }
    return imageId;
  }

  private static CreateResponse created(int id) {
    CreateResponse response = new CreateResponse();
    response.setId(id);
    return response;
  }

  private static String phone(String phone) {
    String trimmed = phone == null ? "" : phone.trim();
    if (!trimmed.matches("1\\d{10}")) {
      throw ApiError.bad("请输入正确的手机号");
    }
    return trimmed;
  }

  private static String password(String password) {
    if (password == null || password.length() < 6) {
      throw ApiError.bad("密码至少6位");
    }
    return password;
  }

  private static String nickname(String nickname) {
    String trimmed = nickname.trim();
    if (trimmed.isEmpty() || trimmed.length() > 20) {
      throw ApiError.bad("昵称长度应为1到20个字");
    }
    return trimmed;
  }

  private static boolean isEmpty(String text) {
    return text == null || text.trim().isEmpty();
  }
}
