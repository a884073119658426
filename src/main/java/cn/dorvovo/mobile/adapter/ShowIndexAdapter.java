/*
 * Shows a list of integer pairs as tags reading "first-second", with one tag marked as selected at
 * a time. The adapter keeps the selected position. A ShowIndexClickListener on each tag moves that
 * selection and reports the pair to the item click listener. setData replaces the list and puts
 * the selection back on the first item.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.bean.IntPair;
import cn.dorvovo.mobile.media.DisplayUtil;

import java.util.List;

public class ShowIndexAdapter extends BaseRecyclerAdapter<IntPair, ShowIndexAdapter.ShowIndexViewHolder> {


    /**
     * Position of the tag drawn as selected. ShowIndexClickListener reads and writes it, and
     * setData resets it to 0.
     */
    int selectedPosition = 0;

    public ShowIndexAdapter(Context context) {
        super(context, null);
        // Taps are handled by the ShowIndexClickListener set on each tag in the holder, not by the
        // base adapter.
        clickEnabled = false;
    }

    @Override
    public ShowIndexViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_index, parent, false);
        return  new ShowIndexViewHolder(view,0);
    }

    public class ShowIndexViewHolder extends BaseViewHolder {
        private TextView tagView;
        public ShowIndexViewHolder(View view,int viewType) {
            super(view, viewType);
            tagView = (TextView) view.findViewById(R.id.tag);
            tagView.setOnClickListener(new ShowIndexClickListener(this,ShowIndexAdapter.this));
        }

    }
    @Override
    public void bindItem(ShowIndexViewHolder holder,int position){
        IntPair showIndex = data.get(position);
        // The first number is formatted with the flag true and the second with false, and the two
        // are joined by a dash.
        String text = DisplayUtil.formatNumber(showIndex.getFirst(),true)
                +"-"+DisplayUtil.formatNumber(showIndex.getSecond(),false);
        holder.tagView.setText(text);
        // The selected state is set on every bind, because recycled holders would otherwise keep
        // the state of their previous row.
        holder.tagView.setSelected(position == selectedPosition);
    }

    @Override
    public void setData(List<IntPair> data) {
        selectedPosition = 0;
        // hasMore is true only for a non-empty list; calling size() means the list passed in must
        // not be null.
        hasMore = data.size() > 0;
        this.data = data;
        notifyDataSetChanged();
    }
}
