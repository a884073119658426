/*
 * Receives the UploadToken to use through showUploadToken.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.UploadToken;

public interface UploadTokenView extends BaseView{
    void showUploadToken(UploadToken uploadToken);
}
