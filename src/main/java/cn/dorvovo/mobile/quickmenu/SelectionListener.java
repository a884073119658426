/*
 * Callback taking a position, its bound data and a cancel flag.
 */
package cn.dorvovo.mobile.quickmenu;

public interface SelectionListener<T> {
    void onSelected(int position, T data, boolean cancel);
}
