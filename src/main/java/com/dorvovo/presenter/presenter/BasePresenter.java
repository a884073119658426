/*
 * Root presenter interface; each presenter interface in this package inherits its single destroy
 * method.
 */
package com.dorvovo.presenter.presenter;

public interface BasePresenter {
    void destroy();
}
