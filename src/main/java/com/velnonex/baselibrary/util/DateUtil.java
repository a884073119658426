package com.velnonex.baselibrary.util;

import com.velnonex.baselibrary.utils.TimeUtils;

/**
 * Another name for TimeUtils, whose formats it uses.
 */
public class DateUtil extends TimeUtils {
}
