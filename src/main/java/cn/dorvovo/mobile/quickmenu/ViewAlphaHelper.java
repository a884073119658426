/*
 * Sets the given view's alpha to zero through ViewCompat, making it fully transparent.
 */
package cn.dorvovo.mobile.quickmenu;

import android.support.v4.view.ViewCompat;

public class ViewAlphaHelper {
    public void setTransparent(QuickMenuView view, int expect, int show ) {
        ViewCompat.setAlpha(view, 0f);
    }
}
