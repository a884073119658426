package com.dorvovo.common.constant;

/**
 * Handler message codes of the SMS-code screens.
 */
public final class MessageCodes {
    /** One tick of the resend countdown. */
    public static final int MSG_COUNTDOWN = 1;
    /** The SMS code has arrived; msg.obj holds it as a String. */
    public static final int MSG_SMS_CODE = 2;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private MessageCodes() {
    }
}
