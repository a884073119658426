package com.velnonex.baselibrary.utils;

/**
 * Another name for TimeUtils, whose formats it uses.
 */
public class TimeUtil extends TimeUtils {
}
