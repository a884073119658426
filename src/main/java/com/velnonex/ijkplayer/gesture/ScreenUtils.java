package com.velnonex.ijkplayer.gesture;

import com.velnonex.baselibrary.encoding.ScreenUtil;

/**
 * Another name for ScreenUtil, whose screen helpers it uses.
 */
public class ScreenUtils extends ScreenUtil {
}
