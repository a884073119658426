package cn.dorvovo.mobile.push;

import io.swagger.client.model.PushMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an unread count on the bus as a "badge" push message, for the tab dots and counters.
 */
public class BadgeSender {

    public static void sendBadge(int count, PushMessage.TypeEnum type) {
        PushMessage message = new PushMessage();
        PushMessage.Action action = new PushMessage.Action();
        action.setType(type);
        // The count goes in typeValue, which PushReceiver also requires before it posts a message.
        action.setTypeValue(count);
        message.setAction(action);
        // The action type "badge" tells subscribers this message carries a count.
        message.setAction_type("badge");
        EventBus.getDefault().post(message);
    }
}
