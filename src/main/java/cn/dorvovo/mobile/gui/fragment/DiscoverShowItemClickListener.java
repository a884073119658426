/*
 * Tap handler for DiscoverTestFragment's showbox list with two paths: a tap on a preview show
 * opens ShowDetailActivity by id, and a tap on a showbox opens ShowBoxActivity carrying the whole
 * Showbox.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.ShowboxAdapter;
import cn.dorvovo.mobile.gui.ShowBoxActivity;
import cn.dorvovo.mobile.gui.ShowDetailActivity;

import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;

class DiscoverShowItemClickListener implements ShowboxAdapter.ShowboxPreviewListener<Showbox> {
    final DiscoverTestFragment fragment;

    DiscoverShowItemClickListener(DiscoverTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreviewShowClick(Show entity, int i, int i1) {
        Intent intent = new Intent(fragment.getContext(), ShowDetailActivity.class);
        // Only the show's id is passed; both int position arguments are ignored.
        intent.putExtra("id", entity.getId());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(Showbox entity, int i) {
        Intent intent = new Intent(fragment.getContext(), ShowBoxActivity.class);
        // The Showbox goes in under the "data" key, so it must be a type an Intent extra can hold.
        intent.putExtra("data", entity);
        fragment.startActivity(intent);
    }
}
