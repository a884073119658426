/*
 * Runs the CreatePresenterBase flow with a repo that requests the SMS code for binding a phone.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.view.CreateTokenView;

public class SmsBindingPresenter extends CreatePresenterBase {

    public SmsBindingPresenter(CreateTokenView createTokenView) {
        super(createTokenView);
        repo = new SmsCodeBindingModel();
    }
}
