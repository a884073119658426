package cn.dorvovo.mobile.gui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velnonex.baselibrary.utils.TimeUtils;

import io.swagger.client.model.Video;

/**
 * 专辑视频卡片
 * One video of an album as a card: cover, name, duration and the album's editor. A tap plays it.
 */
public class VideoItemFragment extends BaseFragment {

    private SimpleDraweeView coverView;
    private TextView nameView;
    private TextView durationView;
    private TextView editorView;

    Video video;
    private boolean showEditor;
    private String editor;

    /**
     * The video, the editor flag and the editor's name travel in the arguments, so the card can be
     * rebuilt from them.
     */
    public static VideoItemFragment newInstance(final Video video, final boolean showEditor, final String editor) {
        VideoItemFragment fragment = new VideoItemFragment();
        Bundle args = new Bundle();
        // onCreate reads these same three keys back, so a key changed here must change there too.
        args.putSerializable("data", video);
        args.putBoolean("show_editor", showEditor);
        args.putString("editor", editor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the video stays null and the card stays empty.
        if (getArguments() != null) {
            video = (Video) getArguments().getSerializable("data");
            // A missing flag reads as false, which hides the editor line.
            showEditor = getArguments().getBoolean("show_editor");
            editor = getArguments().getString("editor");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_album_video;
    }

    @Override
    protected void initViews() {
        coverView = (SimpleDraweeView) findView(R.id.image);
        nameView = (TextView) findView(R.id.title);
        durationView = (TextView) findView(R.id.duration);
        editorView = (TextView) findView(R.id.editor);
    }

    @Override
    protected void initData() {
        if (video != null) {
            nameView.setText(video.getName());
            durationView.setText(TimeUtils.formatDuration(video.getTimeLength()));
            // Without an upload image the cover keeps whatever the layout shows.
            if (video.getUploadImgFile() != null) {
                coverView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().coverUrl(video.getUploadImgFile().getUrl())));
            }
        }
        // The editor name gets the same recommendation suffix as the album description page.
        if (showEditor && editor != null) {
            // Both the flag and a non-null name are needed for the line to show.
            editorView.setText(editor + " 推荐");
        } else {
            // GONE rather than INVISIBLE, so the hidden editor line takes no space in the card.
            editorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // The whole card is the tap target, not just the cover.
        rootView.setOnClickListener(new VideoCardClickListener(this));
    }
}
