/*
 * Runs the CreatePresenterBase flow with a repo that requests the SMS code for registration.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.view.CreateTokenView;

public class SmsRegPresenter extends CreatePresenterBase {

    public SmsRegPresenter(CreateTokenView createTokenView) {
        super(createTokenView);
        repo = new SmsCodeRegModel();
    }
}
