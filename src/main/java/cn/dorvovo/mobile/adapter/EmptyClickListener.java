package cn.dorvovo.mobile.adapter;

import android.view.View;

/**
 * Placeholder handler whose only effect is to make the view it is set on take the click.
 */
class EmptyClickListener implements View.OnClickListener {

    final RecommendAdapter2.RecommendViewHolder viewHolder;
    final RecommendAdapter2 adapter;

    EmptyClickListener(RecommendAdapter2.RecommendViewHolder viewHolder, RecommendAdapter2 adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Consumes the click on the info bar without any action.
    }
}
