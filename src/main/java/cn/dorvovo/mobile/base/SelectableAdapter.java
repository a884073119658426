package cn.dorvovo.mobile.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Adapter that remembers one selected row and a slot inside it (for example the show just
 * subscribed in a showbox row), so the next bind of that row can animate it once.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    /**
     * Adapter position of the selected row, -1 for none.
     */
    protected int selectedPosition = -1;
    /**
     * Slot inside the selected row, -1 for none.
     */
    protected int selectedSubPosition = -1;

    public SelectableAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Selects the slot subPosition of the row at the adapter position; the caller then notifies
     * the row.
     */
    public void setSelection(int position, int subPosition) {
        // Passing -1 for both clears the selection.
        this.selectedPosition = position;
        this.selectedSubPosition = subPosition;
    }

    /**
     * True when the row at position, and its slot subPosition, are the selection; a subPosition of
     * -1 matches any slot. With consume set a match clears the selection, so it shows only once.
     */
    protected boolean consumeSelection(int position, int subPosition, boolean consume) {
        // Example: with the selection at (3, 1), consumeSelection(3, -1, true) is true and clears
        // it, while consumeSelection(3, 0, true) is false and keeps it.
        boolean selected = position == selectedPosition
                && (subPosition == -1 || subPosition == selectedSubPosition);
        if (selected && consume) {
            selectedPosition = -1;
            selectedSubPosition = -1;
        }
        return selected;
    }
}
