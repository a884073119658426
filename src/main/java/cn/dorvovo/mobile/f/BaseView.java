package cn.dorvovo.mobile.f;

/**
 * Notified with the new position; the interface sets no range.
 */
public interface BaseView {
    void onPositionChanged(int index);
}
