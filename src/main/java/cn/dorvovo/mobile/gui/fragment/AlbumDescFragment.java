/*
 * Shows an album's name, editor and description. newInstance stores the album in the arguments
 * under "data", and onCreate reads it back. initData writes to the views found in initViews, so
 * initViews must run first.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseFragment;

import io.swagger.client.model.Album;

/**
 * 专辑信息界面
 */
public class AlbumDescFragment extends BaseFragment {
    private TextView descTitle;
    private TextView desc;
    private TextView editor;
    private ImageView cardIcon;

    private Album album;

    /**
     * Passing the album through arguments rather than a field lets it survive when the system
     * re-creates the fragment.
     */
    public static AlbumDescFragment newInstance(final Album album) {
        AlbumDescFragment fragment = new AlbumDescFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", album);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            album = (Album) getArguments().getSerializable("data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_album_videodesc;
    }

    @Override
    protected void initViews() {
        descTitle = (TextView) findView(R.id.desc_title);
        desc = (TextView) findView(R.id.desc);
        editor = (TextView) findView(R.id.editor);
        cardIcon = (ImageView) findView(R.id.card_icon);
    }

    @Override
    protected void initData() {
        // With no album argument, the text views keep their layout defaults.
        if (album != null) {
            descTitle.setText(album.getName());
            // String concatenation turns a null editor into the text "null 推荐".
            editor.setText(album.getEditor() + " 推荐");
            desc.setText(album.getDesc());
        }
    }

    @Override
    protected void initListeners() {
    }
}
