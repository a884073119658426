package cn.dorvovo.mobile.listener;

/**
 * Told by a child list that its load finished, so the host stops its refresh indicator; the
 * interface gives no arguments.
 */
public interface Refreshable {

    void finishRefreshing();

}
