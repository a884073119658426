package cn.dorvovo.mobile.f;

/**
 * Single hook for a refresh; the interface gives no arguments.
 */
public interface Refreshable {

    void onRefresh();

}
