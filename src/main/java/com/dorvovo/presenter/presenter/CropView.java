/*
 * Presenter interface told of a new crop state and of crop coordinates x1, y1, x2, y2.
 */
package com.dorvovo.presenter.presenter;

public interface CropView extends BasePresenter {

    void onCropChanged(int cropState);

    void onCropRectChanged(int x1, int y1, int x2, int y2);
}
