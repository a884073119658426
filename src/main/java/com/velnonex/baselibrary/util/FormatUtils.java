package com.velnonex.baselibrary.util;

import com.velnonex.baselibrary.utils.TimeUtils;

/**
 * The date and time formats of TimeUtils, plus the phone number shown in the profile.
 */
public class FormatUtils extends TimeUtils {

    /**
     * An 11-digit mobile number with its middle four digits hidden, "138****5678"; other text is
     * shown as it is, null as empty.
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }
}
