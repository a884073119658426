package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Sends a verification code with its related info.
 */
public interface SmsVerifySource {

    void load(String code,
              String info,
              Callback onLoadFinish);
}
