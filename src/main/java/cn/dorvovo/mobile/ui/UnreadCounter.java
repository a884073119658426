package cn.dorvovo.mobile.ui;

import io.swagger.client.model.PushMessage;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the latest unread count of each push type (unread videos, system messages, replies), as
 * carried by the pushed message's action type value.
 */
public class UnreadCounter {

    private static final UnreadCounter INSTANCE = new UnreadCounter();

    private final Map<PushMessage.TypeEnum, Integer> counts = new EnumMap<>(PushMessage.TypeEnum.class);

    public static UnreadCounter getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the count of the message's type; a message without action or type changes nothing.
     */
    public void handlePush(PushMessage message) {
        if (message == null || message.getAction() == null || message.getAction().getType() == null) {
            return;
        }
        Integer value = message.getAction().getTypeValue();
        counts.put(message.getAction().getType(), value == null ? 0 : value);
    }

    /**
     * Unread messages shown in the profile's message row: system messages plus replies.
     */
    public int getUnreadCount() {
        return getSystemCount() + getReplyCount();
    }

    public int getSystemCount() {
        return get(PushMessage.TypeEnum.systemMessage);
    }

    public int getReplyCount() {
        return get(PushMessage.TypeEnum.replyMessage);
    }

    /**
     * Everything that marks the profile tab: the unread messages. Unread videos mark the subscribe
     * tab instead.
     */
    public int getTotalCount() {
        return getUnreadCount();
    }

    private int get(PushMessage.TypeEnum type) {
        Integer value = counts.get(type);
        return value == null ? 0 : value;
    }
}
