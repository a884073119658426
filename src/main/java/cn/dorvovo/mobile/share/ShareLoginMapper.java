/*
 * Turns the profile map from a WeChat or Sina login into an SnsUserRegLogin, reading gender,
 * avatar, nickname and extra info from platform-specific keys.
 */
package cn.dorvovo.mobile.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.swagger.client.model.SnsUserRegLogin;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareLoginMapper {

    public static SnsUserRegLogin buildSnsLogin(String key,
                                                SHARE_MEDIA share_media,
                                                Map<String, String> info) {
        SnsUserRegLogin ret = new SnsUserRegLogin();

        ret.setOpenid(key);
        // Only WEIXIN maps to wechat; every other medium, SINA included, is typed weibo.
        ret.setType(share_media == SHARE_MEDIA.WEIXIN ? SnsUserRegLogin.TypeEnum.wechat :
                SnsUserRegLogin.TypeEnum.weibo);

        if (share_media == SHARE_MEDIA.WEIXIN) {
            try {
                int gender = Integer.valueOf(info.get("sex"));
                // A WeChat sex of 2 becomes 0 and 1 stays 1; a missing or non-numeric value throws
                // NumberFormatException, which leaves gender unset while the fields below still
                // fill.
                ret.setGender(gender == 2? 0: gender);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ret.setAvatar(info.get("headimgurl"));
            ret.setNickname(info.get("nickname"));
            ret.setExtInfo(info.get("unionid"));

        } else if (share_media == SHARE_MEDIA.SINA) {
            try {
                // Sina data is a JSON string under result, and optString yields an empty string
                // for absent keys. Gender is 1 only for "m", and the id found here replaces key as
                // the openid.
                JSONObject rsp = new JSONObject(info.get("result"));
                String sex = rsp.optString("gender");
                ret.setGender("m".equals(sex) ? 1 : 0);
                ret.setAvatar(rsp.optString("profile_image_url"));
                ret.setOpenid(rsp.optString("id"));
                ret.setNickname(rsp.optString("name"));
                ret.setExtInfo("");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return ret;
    }

}
