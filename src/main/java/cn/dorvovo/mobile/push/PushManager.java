package cn.dorvovo.mobile.push;

import android.content.Context;
import android.content.IntentFilter;

import cn.dorvovo.mobile.base.BaseApplication;

import com.dorvovo.presenter.presenter.LoginSession;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * Ties the Xiaomi push client to the account: messages for a user are pushed to the alias made
 * of the user id.
 */
public class PushManager {

    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    private static boolean receiverRegistered;

    /**
     * Binds the push alias to the logged-in user, or unbinds every alias when nobody is logged
     * in. Call it after each login, registration and logout.
     */
    public static void syncAccountBinding() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        // Registration comes first, so the alias calls below work against a registered client.
        register(context);
        LoginSession session = LoginSession.getInstance();
        String alias = String.valueOf(session.getUserId());
        for (String bound : MiPushClient.getAllAlias(context)) {
            // Logged out, every alias is removed; logged in, every alias except the user's own, so
            // the device keeps only the current account.
            if (!session.isLoggedIn() || !bound.equals(alias)) {
                MiPushClient.unsetAlias(context, bound, null);
            }
        }
        if (session.isLoggedIn()) {
            // Set again on every call; setting the same alias twice leaves one binding.
            MiPushClient.setAlias(context, alias, null);
        }
    }

    /**
     * Registers the app with the push client and starts receiving its messages, once per process.
     */
    private static synchronized void register(Context context) {
        // registerPush runs only while there is no registration id.
        if (MiPushClient.getRegId(context) == null) {
            MiPushClient.registerPush(context, APP_ID, APP_KEY);
        }
        // The flag, guarded by synchronized, keeps a single receiver per process; a second one
        // would post each message twice.
        if (!receiverRegistered) {
            context.registerReceiver(new PushReceiver(),
                    new IntentFilter(PushMessageReceiver.ACTION_RECEIVE_MESSAGE));
            receiverRegistered = true;
        }
    }
}
