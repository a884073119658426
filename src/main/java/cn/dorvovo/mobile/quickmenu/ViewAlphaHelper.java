package cn.dorvovo.mobile.quickmenu;

import android.support.v4.view.ViewCompat;

public class ViewAlphaHelper {
    public void setTransparent(QuickMenuViewbark view, int expect, int show ) {
        ViewCompat.c(view, 0f);
    }
}
