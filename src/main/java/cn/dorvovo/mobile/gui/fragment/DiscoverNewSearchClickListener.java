/*
 * Opens SearchActivity when the search button on DiscoverNewFragment is tapped, building and
 * starting the intent through the fragment's host activity, so the fragment must be attached.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.SearchActivity;

class DiscoverNewSearchClickListener implements View.OnClickListener {
    final DiscoverNewFragment fragment;

    DiscoverNewSearchClickListener(DiscoverNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
