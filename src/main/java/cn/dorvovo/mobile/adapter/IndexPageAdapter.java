/*
 * Lays out an index page as one flat list. Row 0 shows banner ads, each segment then gets a header
 * row and one row per pair of its videos, and a footer ends the list. getItemCount rebuilds
 * segmentItemCount, and getItemViewType, bindItem and getSegmentIndex read that field, so they
 * depend on a count having run first. Every lookup walks the segments with a running offset to
 * turn a position into a segment and a video index. The click listeners in this package call
 * getSegmentIndex or getSegmentAndOffset and pass the results to an IndexPageListener.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.holder.BannerHolder;
import cn.dorvovo.mobile.adapter.holder.SegmentHolder;
import cn.dorvovo.mobile.adapter.holder.VideoPairHolder;
import cn.dorvovo.mobile.base.SelectableAdapter;

import io.swagger.client.model.Ads;
import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

public class IndexPageAdapter extends SelectableAdapter<IndexPageSeg, IndexPageAdapter.IndexViewHolder> {

    private final static int TYPE_HEADER = 2; //添加一个特殊的Type
    private final static int TYPE_VIDEO_UNION = 3;
    /**
     * createItemHolder and IndexViewHolder compare this value for equality, so it must differ from
     * TYPE_HEADER, TYPE_VIDEO_UNION and the inherited TYPE_FOOTER.
     */
    private final static int TYPE_BANNERS = 1212 * 100 + 32; //广告
    private List<Ads> banners = new ArrayList<Ads>();
    /**
     * Holds the rows for all segments: one header each plus ceil(videos / 2) pair rows, leaving
     * out the banner and footer rows.
     */
    private int segmentItemCount; //索引列表的Item个数
    private RelativeLayout bannerLayout;

    public IndexPageAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        clickEnabled = false; //不使用默认点击监听器，使用独立按钮监听器
        headerCount = 1;
        touchTrackingDisabled = false;
    }


    public void setBanners(List<Ads> banners) {
        this.banners = banners;
        // Only row 0 shows the banners, so only that row is rebound, and bindItem hands the new
        // list to BannerHolder.
        notifyItemChanged(0);
    }

    /**
     * Calling getItemCount here also refreshes segmentItemCount for the range check below.
     * Example: segment A has 3 videos, segment B has none, and hasMore is false. The count is 6:
     * row 0 banners, 1 A header, 2 and 3 A pairs, 4 B header, 5 footer.
     */
    @Override
    public int getItemViewType(int position) {
        //TYPE_FOOTER为尾部类型，TYPE_ITEM为普通Item类型
        int type = position >= getItemCount() - 1 ?  TYPE_FOOTER : TYPE_ITEM;
        // Row 0 is the banner row even when it is the only row (no segments yet).
        if(type == TYPE_FOOTER && position != 0) {
            return type;
        }
        if (position == 0) {
            return TYPE_BANNERS;
        } else {
            // A position past the segment rows, or missing data, falls back to the footer type.
            if (position - 1 < 0 || position - 1 >= segmentItemCount
                    || data == null || data.size() <= 0) {
                return TYPE_FOOTER;
            }
            int offset = 0; //Item类型寻找光标
            for (IndexPageSeg seg : data) {
                // When the running offset lands exactly on a segment's first row, that row is its
                // header.
                if(offset == position - 1){
                    return TYPE_HEADER;
                }
                // Odd counts round up, so 3 videos need 2 pair rows and the last row holds one
                // video.
                int segItemCount = seg.getVideoList() == null ? 0 : (int)Math.ceil(seg.getVideoList().size() / 2.0);
                segItemCount += 1; //加入Header的数目
                offset += segItemCount;
                // The offset now points just past this segment, so a position below it falls in
                // this segment's pair rows.
                if(offset > position -1){
                    return TYPE_VIDEO_UNION;
                }
            }
        }
        return TYPE_FOOTER;
    }

    @Override
    public void setData(List<IndexPageSeg> data) {
        super.setData(data);
        // Cleared after super.setData, so right after this call getItemCount includes the footer
        // row.
        this.hasMore = false;
    }

    @Override
    public int getItemCount() {
        // The field is reset and rebuilt on every count, because the position lookups read it
        // rather than recomputing it.
        segmentItemCount = 0;
        if (data != null){
            for (IndexPageSeg seg : data) {
                int segItemCount = seg.getVideoList() == null ? 0 : (int)Math.ceil(seg.getVideoList().size() / 2.0);
                segmentItemCount += segItemCount + 1; //加入Header的数目
            }
        }
        // With no segments only the banner row exists. Otherwise the count is the banner row plus
        // the segment rows, plus one footer row when hasMore is false; with the example above that
        // is 1 + 4 + 1 = 6.
        if (data == null || data.size() == 0) {
            return 1; //默认显示Banner位置
        }
        //确定是否有尾部缺省项
        return hasMore ? segmentItemCount + 1 : segmentItemCount + 2;
    }

    @Override
    public IndexViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A null result from createFooterView means a regular row. A footer view is hidden and
        // wrapped without any type-specific holder.
        View view = createFooterView(parent, viewType);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            return new IndexViewHolder(view, viewType);
        }
        if (viewType == TYPE_BANNERS) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_indexpage_banners, parent, false);
        } else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_indexpage_header, parent, false);
        } else if (viewType == TYPE_VIDEO_UNION) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_indexpage_videounion, parent, false);
        }
        return new IndexViewHolder(view, viewType);
    }

    @Override
    public void bindItem(IndexViewHolder holder, int position) {
        // With null data, rows past 1 return before super.bindItem. Row 1 goes on to the range
        // check below, which returns.
        if (data == null && position > 1) {
            return;
        }
        super.bindItem(holder, position);
        // Row 0 always binds the banner list, even before any segment data arrives.
        if (position == 0) {
            if (holder.bannerView != null) {
                holder.bannerView.bindRecommend(banners, 0, 0);
            }
        } else if (position - 1 < 0 || position - 1 >= segmentItemCount || data == null || data.size() <= 0) {
            return;
        } else {
            int offset = 0; //解析Segment和Offset寻找光标
            for (IndexPageSeg seg : data) {
                if (offset == position - 1) {
                    if (holder.headerView != null) {
                        holder.headerView.bind(seg);
                    }
                    return; //如果是Header则不进入
                }
                int segItemCount = seg.getVideoList() == null ? 0 : (int) Math.ceil(seg.getVideoList().size() / 2.0);
                segItemCount += 1;
                offset += segItemCount;
                if (offset > position - 1 && seg.getVideoList() != null) {
                    // Turns the position into the index of the pair's first video. In the example,
                    // position 3 gives offset 3, segItemCount 3 and originPosition -1, so
                    // originOffset = (2 - 1) * 2 = 2. Position 2 gives originPosition -2, so
                    // originOffset is 0.
                    int originPosition = position - 1 - offset; //原始Position
                    int segIndex = segItemCount - 1;
                    int originOffset = (segIndex + originPosition) * 2;
                    if (holder.videoUnionView != null){
                        // A full pair binds two videos; the last row of an odd-count segment, such
                        // as video 2 of 3, binds one.
                        if (originOffset + 1 < seg.getVideoList().size()) {
                            holder.videoUnionView.bind(
                                    seg.getVideoList().get(originOffset),
                                    seg.getVideoList().get(originOffset + 1)
                            );
                        } else if (originOffset < seg.getVideoList().size()) {
                            holder.videoUnionView.bind(seg.getVideoList().get(originOffset));
                        }
                    }
                    return;
                }
            }
        }
    }

    //如果上层传入的Position是Header则返回值，如果不是则返回-1
    int getSegmentIndex(int position) {
        // Uses segmentItemCount from the latest getItemCount. The offset walk matches only header
        // rows, so in the example position 4 gives 1, while positions 2 and 3 give -1.
        if (position - 1 < 0 || position - 1 >= segmentItemCount || data == null || data.size() <= 0) {
            return -1;
        }
        int offset = 0; //Item类型寻找光标
        for (int i = 0; i < data.size(); ++i) {
            if (offset == position - 1) {
                return i;
            }
            IndexPageSeg seg = data.get(i);
            int segItemCount = seg.getVideoList() == null ? 0 : (int) Math.ceil(seg.getVideoList().size() / 2.0);
            segItemCount += 1; //加入Header的数目
            offset += segItemCount;
        }
        return -1;
    }

    //获取Segment和Offset，如果!=null才说明该位置是Video位置
    int[] getSegmentAndOffset(int position) {
        // Walks the segments the same way bindItem does. A header row yields null; a pair row
        // yields the segment index and the index of its first video, so position 3 in the example
        // gives {0, 2}.
        if (data == null || data.size() <= 0) {
            return null;
        }
        int offset = 0;
        for (int i = 0; i < data.size(); ++i) {
            if (offset == position - 1) {
                return null;
            }
            IndexPageSeg seg = data.get(i);
            int segItemCount = seg.getVideoList() == null ? 0 : (int) Math.ceil(seg.getVideoList().size() / 2.0);
            segItemCount += 1; //加入Header的数目
            offset += segItemCount;
            if (offset > position - 1 && seg.getVideoList() != null) {
                int originPosition = position - 1 - offset; //原始Position
                int segIndex = segItemCount - 1;
                int originOffset = (segIndex + originPosition) * 2;
                return new int[]{i, originOffset};
            }
        }
        return null;
    }

    /** 点击和长按监听器 */
    public interface IndexPageListener extends OnItemLongClickListener<IndexPageSeg> {
        /**
         * These callbacks are reached through the listener classes attached in IndexViewHolder,
         * each reading the adapter's itemClickListener.
         */
        void onBannersClick();
        void onSegmentClick(IndexPageSeg seg, int position, int segmentIndex);
        void onVideoClick(Video video, int position, int videoIndex);
    }

    /**
     * 索引对象
     */
    public class IndexViewHolder extends BaseViewHolder {

        private BannerHolder bannerView; //Banner视图控制器
        private SegmentHolder headerView; //Header视图控制器
        private VideoPairHolder videoUnionView; //Video联合视图控制器

        public IndexViewHolder(View itemView, int type) {
            super(itemView, type);
            // The whole-row listeners do nothing, so clicks reach IndexPageListener only through
            // the sub-view listeners added below for each type. Footer rows get only these two.
            itemView.setOnClickListener(new ItemClickListener2(this, IndexPageAdapter.this));
            itemView.setOnLongClickListener(new ItemLongClickListener2(this, IndexPageAdapter.this));
            if (type == TYPE_BANNERS) {
                bannerView = new BannerHolder(itemView, context);
                if(bannerView.getRecommendEnterLayout() != null){
                    bannerView.getRecommendEnterLayout().setOnClickListener(new BannersClickListener(this, IndexPageAdapter.this));
                }
            }
            if (type == TYPE_HEADER) {
                headerView = new SegmentHolder(context, itemView);
                headerView.view.setOnClickListener(new SegmentClickListener(this, IndexPageAdapter.this));
            }
            if (type == TYPE_VIDEO_UNION) {
                videoUnionView = new VideoPairHolder(context, itemView);
                videoUnionView.video1Layout.setOnClickListener(new FirstVideoClickListener(this, IndexPageAdapter.this));
                videoUnionView.video2Layout.setOnClickListener(new SecondVideoClickListener(this, IndexPageAdapter.this));
            }
        }
    }
}
