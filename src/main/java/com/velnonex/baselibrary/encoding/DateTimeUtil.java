package com.velnonex.baselibrary.encoding;

import com.velnonex.baselibrary.utils.TimeUtils;

/**
 * Another name for TimeUtils, whose formats it uses.
 */
public class DateTimeUtil extends TimeUtils {
}
