/*
 * Runs the CreatePresenterBase flow with a repo that requests the SMS code for a reset.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.view.CreateTokenView;

public class SmsResetPresenter extends CreatePresenterBase {

    public SmsResetPresenter(CreateTokenView createTokenView) {
        super(createTokenView);
        repo = new SmsCodeResetModel();
    }
}
