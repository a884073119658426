package cn.dorvovo.mobile.view;

/**
 * Notified with the new scroll offset; the interface sets no range.
 */
public interface BaseView {
    void onScrollChanged(int y);
}
