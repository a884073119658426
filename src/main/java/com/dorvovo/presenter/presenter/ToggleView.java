package com.dorvovo.presenter.presenter;

public interface ToggleView extends BasePresenter {

    /**
     * Status changed to be on
     * @param onState on
     */
    void onToggledOn(int onState);

    /**
     * Status change to be off
     * @param offState off
     */
    void onToggledOff(int offState);
}
