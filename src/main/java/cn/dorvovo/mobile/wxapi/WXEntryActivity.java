package cn.dorvovo.mobile.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @description 微信回调activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
