package cn.dorvovo.mobile.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvovo.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a data list, with optional header rows before the data and an end row
 * ("no more") after it once a load brings nothing more. Subclasses create their rows in
 * createItemHolder and fill them in bindItem. Row type 10001 is the end row, 10002 a data row.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_FOOTER = 10001;
    public static final int TYPE_ITEM = 10002;

    protected Context context;
    /**
     * May be null when the list is not known.
     */
    public RecyclerView recyclerView;
    public List<T> data;
    public OnItemClickListener<T> itemClickListener;
    /**
     * True while more pages may come: no end row is shown. Set by setData and appendData.
     */
    protected boolean hasMore;
    protected boolean hideFooter;
    /**
     * Rows shown before the data; the data index is the adapter position minus this.
     */
    protected int headerCount = 0;
    /**
     * When true every data row reports taps to itemClickListener.
     */
    protected boolean clickEnabled = true;
    protected boolean touchTrackingDisabled;
    protected int footerLayoutRes = R.layout.item_no_more;

    public BaseRecyclerAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * The end-row view for the end-row type; null for every other type.
     */
    public View createFooterView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return LayoutInflater.from(context).inflate(footerLayoutRes, parent, false);
        }
        return null;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Creates the row of the given type, the end row included.
     */
    public VH createItemHolder(ViewGroup parent, int viewType) {
        // Subclasses override this; the default gives no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Fills the row at the given adapter position; also called for header and end rows.
     */
    public void bindItem(VH holder, int position) {
    }

    /**
     * 0 while there is no data; otherwise the headers, the data and the end row when nothing more
     * will come.
     */
    @Override
    public int getItemCount() {
        // With no data, no headers or end row show either.
        if (data == null || data.size() == 0) {
            return 0;
        }
        // For example, 2 headers, 10 items and no more pages give 13 rows.
        return headerCount + data.size() + (hasMore ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int size = data == null ? 0 : data.size();
        // Headers also report TYPE_ITEM; every position past the headers and data is the end row.
        return position >= headerCount + size ? TYPE_FOOTER : TYPE_ITEM;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the data. An empty list means there is nothing more to load.
     */
    public void setData(List<T> list) {
        // The list must not be null. It is kept, not copied, so later appendData and addItems
        // calls add to the caller's list.
        hasMore = list.size() > 0;
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Adds a page at the end. An empty page means there is nothing more to load, and the end row
     * shows.
     */
    public void appendData(List<T> list) {
        // Only an empty page ends loading; a short page still counts as possibly more.
        hasMore = list.size() > 0;
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Adds items before the current data.
     */
    public void addItems(List<T> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Inserted at index 0 before the current data; hasMore stays as it was.
        data.addAll(0, list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Row holder. Unless the adapter turned clickEnabled off, a data row reports taps and long
     * presses to itemClickListener; the end row reports nothing.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView, int viewType) {
            super(itemView);
            // clickEnabled is read when the holder is made; changing it later affects only new
            // holders.
            if (clickEnabled && viewType != TYPE_FOOTER) {
                itemView.setOnClickListener(new HolderClickListener(this, BaseRecyclerAdapter.this));
                itemView.setOnLongClickListener(new HolderLongClickListener(this, BaseRecyclerAdapter.this));
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /**
     * A click listener that also takes long presses.
     */
    public interface OnItemLongClickListener<T> extends OnItemClickListener<T> {
        void onItemLongClick(T item, int position);
    }
}
