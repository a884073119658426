/*
 * Opens the search screen from Discover's search icon. It starts SearchActivity from the owner's
 * activity with no extras, so the fragment must be attached when the icon is tapped.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.SearchActivity;

/**
 * 搜索
 */

class SearchClickListener2 implements View.OnClickListener {

    final DiscoverFragment owner;

    SearchClickListener2(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), SearchActivity.class);
        owner.getActivity().startActivity(intent);
    }
}
