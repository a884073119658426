// Stand-in of the Xiaomi push client (com.xiaomi.mipush.sdk) for building and running the app on
// this machine; it is not the library itself. No push server: messages are handed in locally.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's push receiver. Declare the subclass in the manifest with an intent filter for
 * {@link #ACTION_RECEIVE_MESSAGE} (or register it at run time for that action); messages handed
 * to {@link MiPushClient#deliverMessage} then reach {@link #onReceivePassThroughMessage} on the
 * main thread.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_MESSAGE = "mipush_payload";

    /**
     * Only pass-through messages arrive; Xiaomi's receiver also gets command and notification
     * callbacks.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushMessage) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        }
    }

    /** A message pushed to this app (to its bound alias / account, or to all). */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
