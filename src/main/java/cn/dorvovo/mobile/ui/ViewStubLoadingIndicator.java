/*
 * Page loading indicator inflated lazily from a ViewStub on the first show. Each show starts
 * PageLoadingAnimation on its image again, and hide only sets the view to GONE.
 */
package cn.dorvovo.mobile.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import cn.dorvovo.mobile.R;

public class ViewStubLoadingIndicator implements LoadingIndicator {

    private ViewStub stub;
    private View loadingView;
    private ImageView loadingImage;

    public ViewStubLoadingIndicator(ViewStub viewStub) {
        this.stub = viewStub;
    }

    @Override
    public void show() {
        if (loadingView == null) {
            loadingView = stub.inflate();
            loadingImage = (ImageView) loadingView.findViewById(R.id.loading);
            // The first frame is set so the flip starts from page_loading1, the same drawable the
            // animation returns to at the end of each pass.
            loadingImage.setImageResource(R.drawable.page_loading1);
        }
        PageLoadingAnimation.animate(loadingImage);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
