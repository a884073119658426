/*
 * Callback interface whose single method receives the new index as an int.
 */
package cn.dorvovo.mobile.f;

public interface IndexCallback {
    void onIndexChanged(int index);
}
