package com.dorvovo.presenter.presenter;

public interface QualityView extends PlayerPresenter{

    void onQualityChanged(int quality);
}
