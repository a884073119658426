/*
 * Binds an index-page segment by loading the segment's background image into the cover view.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.dorvovo.mobile.R;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.IndexPageSeg;

public class SegmentHolder extends BaseHolder<IndexPageSeg> {

    public SimpleDraweeView cover;

    public SegmentHolder(Context context, View itemView) {
        super(context, itemView);
        cover = (SimpleDraweeView) itemView.findViewById(R.id.cover);
    }

    @Override
    public void bind(IndexPageSeg obj) {
        super.bind(obj);
        // A missing file and an empty URL take the same branch, so setImageURI is always given a
        // non-null string.
        if (obj.getBackgroundImgFile() == null || TextUtils.isEmpty(obj.getBackgroundImgFile().getUrl())) {
            cover.setImageURI("");
        } else {
            cover.setImageURI(obj.getBackgroundImgFile().getUrl());
        }
    }
}
