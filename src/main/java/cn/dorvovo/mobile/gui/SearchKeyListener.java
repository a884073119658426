/*
 * Starts a search when Enter is released in the keyword field.
 */
package cn.dorvovo.mobile.gui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The keyword is trimmed first, so input of only spaces counts as empty and never
        // searches.
        String keyword = activity.keywordInput.getText().toString().trim();

        // Enter delivers both a down and an up event. Only ACTION_UP searches, so one key press
        // runs one search.
        if (!TextUtils.isEmpty(keyword) && (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
            return activity.search(keyword);
        }

        // Returning false leaves every other key, and Enter on an empty keyword, to the view's
        // default handling.
        return false;
    }
}
