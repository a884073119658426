package cn.dorvovo.mobile.push;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.swagger.client.JsonUtil;
import io.swagger.client.model.PushMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns a pushed message, whose content is a PushMessage in JSON, into a PushMessage posted on the
 * bus for the screens and the unread counter. Messages without a typed count are dropped.
 */
public class PushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        PushMessage pushMessage;
        try {
            // Malformed JSON throws and drops the message; empty content makes Gson return null,
            // which the check below drops.
            pushMessage = JsonUtil.getGson().fromJson(message.getContent(), PushMessage.class);
        } catch (JsonParseException e) {
            return;
        }
        // Only messages with both a type and a count are posted, so subscribers can read both
        // without null checks.
        if (pushMessage != null && pushMessage.getAction() != null
                && pushMessage.getAction().getType() != null && pushMessage.getAction().getTypeValue() != null) {
            EventBus.getDefault().post(pushMessage);
        }
    }
}
