/*
 * Binds a Showbox to a row with a title, a blurred backdrop and up to three preview shows, each in
 * its own ShowItemHolder slot. bind sets the title and shows without animation. bindSelected also
 * loads the backdrop and plays the subscribe animation on the one slot whose index equals
 * position, when selected is true. Slots beyond the number of preview shows are made invisible.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;

import java.util.List;

public class ShowBoxHolder extends TitledHolder<Showbox> {
    public SimpleDraweeView backdrop;
    public ShowItemHolder show1;
    public ShowItemHolder show2;
    public ShowItemHolder show3;

    public ShowBoxHolder(Context context, View view) {
        super(context, view);
        backdrop = (SimpleDraweeView) view.findViewById(R.id.backdrop);
        show1 = new ShowItemHolder(view.findViewById(R.id.show1));
        show2 = new ShowItemHolder(view.findViewById(R.id.show2));
        show3 = new ShowItemHolder(view.findViewById(R.id.show3));
    }

    public void bindSelected(Showbox value, String title, int position, boolean selected) {
        super.bind(value, title);

        // A showbox without an upload file passes an empty string to mediumBlurUrl rather than
        // null.
        backdrop.setImageURI(ImageUrlBuilder.getInstance().mediumBlurUrl(value.getUploadImgFile() != null ? value.getUploadImgFile().getUrl() : ""));

        // The preview list must be non-null, since size() is called on it below without a check.
        List<Show> shows = value.getPreviewShows();

        // Fewer than three shows hide the unused slots as INVISIBLE, which keeps the row layout
        // stable. bindShow makes a bound slot visible again.
        if (shows.size() > 0) {
            // Only the slot at position animates, and only when selected is true: position 1 with
            // selected true animates show2, while show1 and show3 get the static icon.
            show1.bindShow(shows.get(0), position == 0 && selected);
        } else {
            show1.setItemVisibility(View.INVISIBLE);
        }

        if (shows.size() > 1) {
            show2.bindShow(shows.get(1), position == 1 && selected);
        } else {
            show2.setItemVisibility(View.INVISIBLE);
        }

        if (shows.size() > 2) {
            show3.bindShow(shows.get(2), position == 2 && selected);
        } else {
            show3.setItemVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void bind(Showbox value, String title) {
        // Unlike bindSelected, this leaves the backdrop untouched.
        super.bind(value, title);

        List<Show> shows = value.getPreviewShows();

        if (shows.size() > 0) {
            show1.bindShow(shows.get(0), false);
        } else {
            show1.setItemVisibility(View.INVISIBLE);
        }

        if (shows.size() > 1) {
            show2.bindShow(shows.get(1), false);
        } else {
            show2.setItemVisibility(View.INVISIBLE);
        }

        if (shows.size() > 2) {
            show3.bindShow(shows.get(2), false);
        } else {
            show3.setItemVisibility(View.INVISIBLE);
        }

    }

}
