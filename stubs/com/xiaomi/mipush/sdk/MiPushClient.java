// Stand-in of the Xiaomi push client (com.xiaomi.mipush.sdk) for building and running the app on
// this machine; it is not the library itself. No push server: messages are handed in locally.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The push client: registration, and the aliases / user accounts bound to this device, kept in
 * memory for the life of the process. {@link #deliverMessage} plays the push server's part.
 */
public class MiPushClient {
    private static final String TAG = "MiPushClient";

    private static String regId;
    private static final Set<String> aliases = new LinkedHashSet<>();
    private static final Set<String> accounts = new LinkedHashSet<>();

    private MiPushClient() {
    }

    /** Registers the app; the registration id is the same for the same app and app id. */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        // The regId here is derived locally and set at once; the Xiaomi client gets it from the
        // push server later and reports it to the receiver.
        regId = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appId)
                .getBytes(Charset.forName("UTF-8"))).toString();
        Log.d(TAG, "registered " + context.getPackageName() + " regId=" + regId);
    }

    /** Unregisters the app and drops its bindings. */
    public static synchronized void unregisterPush(Context context) {
        regId = null;
        aliases.clear();
        accounts.clear();
    }

    /** The registration id, or null while not registered. */
    public static synchronized String getRegId(Context context) {
        return regId;
    }

    /**
     * No command result reaches the receiver here, unlike the Xiaomi client.
     */
    public static synchronized void setAlias(Context context, String alias, String category) {
        if (alias != null && !alias.isEmpty()) aliases.add(alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        if (userAccount != null && !userAccount.isEmpty()) accounts.add(userAccount);
    }

    public static synchronized void unsetUserAccount(Context context, String userAccount, String category) {
        accounts.remove(userAccount);
    }

    public static synchronized List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(accounts);
    }

    /**
     * Pushes a message to this app: broadcast to the app's {@link PushMessageReceiver}s, which get
     * it on the main thread. Returns false, delivering nothing, while the app is not registered or
     * when the message names an alias / user account that is not bound.
     */
    public static boolean deliverMessage(Context context, MiPushMessage message) {
        synchronized (MiPushClient.class) {
            if (regId == null) return false;
            if (message.getAlias() != null && !aliases.contains(message.getAlias())) return false;
            if (message.getUserAccount() != null && !accounts.contains(message.getUserAccount())) return false;
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
        return true;
    }
}
