package com.velnonex.baselibrary.encoding;

/**
 * Checks phone number input.
 */
public final class PhoneChecker {
    private PhoneChecker() {
    }

    /**
     * True for a Chinese mobile number: 11 digits starting with 1, e.g. "13800138000".
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string, so spaces or a country prefix fail.
        return phone != null && phone.matches("1[0-9]{10}");
    }
}
