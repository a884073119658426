// Stand-in of the UMeng share and sign-in SDK (com.umeng.socialize) for building and running the
// app on this machine; it is not the library itself. No network and no client apps: the sign-in
// answers with a local account per platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.g;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Sign-in side of the SDK. Settings (system properties):
 * <ul>
 * <li>{@code umeng.installed}: "false" makes every platform client count as not installed
 * (default true);</li>
 * <li>{@code umeng.account}: the name the local accounts are derived from (default "standin");
 * the same name gives the same openid / uid on every sign-in;</li>
 * <li>{@code umeng.avatar.base}: prefix of the avatar URLs (default "http://127.0.0.1/avatar/").</li>
 * </ul>
 * Results reach the listener on the main thread.
 */
public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    /** The one instance; the context is not needed by this stand-in. */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The platform is ignored here, and one switch covers every client; the UMeng SDK checks
     * whether the given platform's own app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isClientInstalled();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerWithAccount(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerWithAccount(platform, ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        synchronized (authorized) {
            authorized.remove(account(platform));
        }
        g.b("deleteOauth " + platform);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
                }
            }
        });
    }

    /** Client callbacks do not exist here, so there is nothing to forward. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ------------------------------------------------------------------------------------------

    static boolean isClientInstalled() {
        return !"false".equalsIgnoreCase(System.getProperty("umeng.installed", "true").trim());
    }

    /** Platforms that go through a client app on the phone. */
    static boolean needsClient(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE
                || platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** WeChat Moments signs in with the WeChat account, QZone with the QQ account. */
    private static SHARE_MEDIA account(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) return SHARE_MEDIA.WEIXIN;
        if (platform == SHARE_MEDIA.QZONE) return SHARE_MEDIA.QQ;
        return platform;
    }

    private void answerWithAccount(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final SHARE_MEDIA account = account(platform);
        Map<String, String> info = null;
        Throwable error = null;
        if (account != SHARE_MEDIA.WEIXIN && account != SHARE_MEDIA.SINA && account != SHARE_MEDIA.QQ) {
            error = new UnsupportedOperationException(platform + " has no sign-in");
        } else if (needsClient(platform) && !isClientInstalled()) {
            error = new IllegalStateException(platform + " client is not installed");
        } else {
            info = Collections.unmodifiableMap(accountInfo(account));
            synchronized (authorized) {
                authorized.add(account);
            }
        }
        g.b((action == ACTION_AUTHORIZE ? "doOauthVerify " : "getPlatformInfo ") + platform
                + " (app key " + PlatformConfig.getAppKey(account) + ")"
                + (error != null ? " failed: " + error.getMessage() : " uid=" + info.get("uid")));
        final Map<String, String> result = info;
        final Throwable failure = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (failure != null) listener.onError(platform, action, failure);
                else listener.onComplete(platform, action, result);
            }
        });
    }

    /** The account of this machine on the platform; the same values on every call. */
    private static Map<String, String> accountInfo(SHARE_MEDIA platform) {
        String seed = System.getProperty("umeng.account", "standin");
        String avatarBase = System.getProperty("umeng.avatar.base", "http://127.0.0.1/avatar/");
        String hash = hex(seed + "/" + platform.name());
        String token = hex(seed + "/" + platform.name() + "/token");
        Map<String, String> m = new HashMap<>();
        m.put("access_token", token);
        m.put("refresh_token", hex(seed + "/" + platform.name() + "/refresh"));
        m.put("expires_in", "7200");

        String id;
        String name;
        String avatar;
        if (platform == SHARE_MEDIA.WEIXIN) {
            id = "o" + hash.substring(0, 27);
            name = "WeChat user " + id.substring(id.length() - 6);
            avatar = avatarBase + "weixin/" + id + ".png";
            m.put("openid", id);
            m.put("unionid", "u" + hex(seed + "/unionid").substring(0, 27));
            m.put("nickname", name);
            m.put("headimgurl", avatar);
            m.put("sex", "1");
        } else if (platform == SHARE_MEDIA.SINA) {
            long n = Long.parseLong(hash.substring(0, 15), 16);
            id = String.valueOf(1000000000L + n % 9000000000L);
            name = "Weibo user " + id.substring(id.length() - 6);
            avatar = avatarBase + "weibo/" + id + ".png";
            JSONObject result = new JSONObject();
            try {
                result.put("id", Long.parseLong(id));
                result.put("idstr", id);
                result.put("name", name);
                result.put("screen_name", name);
                result.put("gender", "m");
                result.put("profile_image_url", avatar);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            m.put("result", result.toString());
        } else {
            id = hash.substring(0, 32).toUpperCase();
            name = "QQ user " + id.substring(id.length() - 6);
            avatar = avatarBase + "qq/" + id + ".png";
            m.put("openid", id);
        }
        m.put("uid", id);
        m.put("name", name);
        m.put("screen_name", name);
        m.put("iconurl", avatar);
        m.put("profile_image_url", avatar);
        m.put("gender", "男");
        return m;
    }

    private static String hex(String s) {
        UUID uuid = UUID.nameUUIDFromBytes(s.getBytes(Charset.forName("UTF-8")));
        return uuid.toString().replace("-", "");
    }
}
