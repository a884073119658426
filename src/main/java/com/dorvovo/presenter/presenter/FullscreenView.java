/*
 * Play toggle view that also gets a fullscreen rectangle as position and size, and re-declares
 * setPageIndex for video indexes.
 */
package com.dorvovo.presenter.presenter;

public interface FullscreenView extends PlayToggleView {

    void onFullscreenRectChanged(int x, int y, int width, int height);

    /**
     * @param videoIndex video index
     */
    @Override
    void setPageIndex(int videoIndex);
}
