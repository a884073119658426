/*
 * Activity that adds nothing, taking all its behaviour from WBShareCallBackActivity.
 */
package cn.dorvovo.mobile;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
