/*
 * Closes the search screen when the back view is clicked, by finishing SearchActivity.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
