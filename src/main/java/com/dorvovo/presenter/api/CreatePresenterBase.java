/*
 * Shared presenter for screens that request a code for a phone number. It validates the number
 * taken from the view, asks the subclass-supplied repo to send the code, and shows either the
 * CreateResponse or the error message on the view. destroy() clears the view, and each callback
 * checks it first.
 */
package com.dorvovo.presenter.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorvovo.presenter.callback.CreateResponseCallback;
import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.view.CreateTokenView;
import com.velnonex.baselibrary.encoding.PhoneChecker;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.ErrorInfo;

/**
 * Subclasses must set repo. It is never assigned here, and sendCode would fail on null.
 */
public abstract class CreatePresenterBase implements Callback<CreateResponse>, com.dorvovo.presenter.presenter.MessageView {
    protected CreateResponseCallback repo;
    private CreateTokenView view;
    public CreatePresenterBase(CreateTokenView view){
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
    }
    /**
     * Left empty, so unlike the other presenters here, completion does not call showEmptyView.
     */
    @Override
    public void onFinished() {
    }
    @Override
    public void onSuccess(CreateResponse response) {
        if(view != null){
            view.showCreate(response);
        }
    }


    @Override
    public void onError(ErrorInfo error){
        if(view != null){
            Toast.makeText(view.getContext(), error.getErrorMsg(),
                    Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    @Override
    public void onMessagesRead() {
        if(view != null){
            String phone = view.getPhone();
            // An empty phone field returns silently with no toast, while a non-empty but invalid
            // number shows the invalid-phone message.
            if(TextUtils.isEmpty(phone)){
                return;
            }
            if(!PhoneChecker.isPhoneNumber(phone)){
                Toast.makeText(view.getContext(), com.dorvovo.app.R.string.invalid_phone,
                        Toast.LENGTH_SHORT).show();
            }else {
                // The phone is read from the view again here rather than reusing the value that
                // was just checked.
                repo.sendCode(view.getPhone(), this);
            }
        }
    }
}
