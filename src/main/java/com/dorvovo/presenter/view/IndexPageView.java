/*
 * Receives IndexPageSeg lists. IndexPagePresenter calls showIndexPage, and showMoreIndexPage takes
 * further segments.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.IndexPageSeg;

import java.util.List;

public interface IndexPageView extends BaseView{
    void showIndexPage(List<IndexPageSeg> segs);
    void showMoreIndexPage(List<IndexPageSeg> segs);
}
