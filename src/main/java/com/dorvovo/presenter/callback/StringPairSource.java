package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Both the id and the page index are passed as strings.
 */
public interface StringPairSource {

    void load(String id, String pageIndex, Callback onCompleteListener);
}
