/*
 * Contract for a loading view that can be shown and hidden.
 */
package cn.dorvovo.mobile.ui;

public interface LoadingIndicator {

    void show();

    void hide();

}
