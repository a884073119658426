/*
 * Interest setup screen where the user picks recommended tags shown as floating bubbles. initData
 * creates three presenters, fetches the user only when no avatar is at hand, and requests the tag
 * list with the ids already chosen. showTags stores the pool and refreshTags draws the bubbles.
 * TagSelectListener marks toggled tags, and the complete button is enabled while any shown tag is
 * selected. showInsertResult starts the bubble animation and writes true under a per-user
 * preference key.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.media.PrefKeys;
import cn.dorvovo.mobile.quickmenu.FloatBubbleView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.presenter.BannerView;
import com.dorvovo.presenter.presenter.LoginSession;
import com.dorvovo.presenter.presenter.RecommendTagView;
import com.dorvovo.presenter.presenter.VideoIdListView;
import com.dorvovo.presenter.view.RecommendTagInsertView;
import com.dorvovo.presenter.view.RecommendTagListView;
import com.dorvovo.presenter.view.UserView;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.velnonex.baselibrary.encoding.PrefsConstants;
import com.velnonex.baselibrary.encoding.PrefsStore;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.RecommendTag;
import io.swagger.client.model.RecommendTagForInsert;
import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣设置界面
 */
public class InterestKeywordFragment extends BaseFragment implements RecommendTagInsertView, UserView, RecommendTagListView {
    public static final String TAG = "InterestKeywordFragment";

    private SimpleDraweeView avatar;
    private TextView completeButton;

    private TextView title;
    private ImageView refreshButton;

    private FloatBubbleView floatBall;

    /**
     * Read from the arguments, then replaced by showUser when the user is fetched.
     */
    private User user;
    private VideoIdListView tagPresenter;
    /**
     * Package-private so CompleteClickListener can submit the selection.
     */
    RecommendTagView insertPresenter;
    private BannerView userPresenter;
    /**
     * Handed in by newInstance as a plain field, not through the bundle. After the system
     * re-creates the fragment it is null, and initData falls back to an empty list.
     */
    private List<Integer> selectedIds;
    /**
     * Pool of tags not on screen. refreshTags draws from it and returns unselected bubbles to it.
     */
    private List<RecommendTag> allTags;
    /**
     * Tags currently on the bubble view. Selection state lives on these objects through
     * setIsSelected.
     */
    private List<RecommendTag> shownTags;
    private PrefsStore prefsStore;
    /**
     * Last tag toggled by TagSelectListener, matched against insert results in showInsertResult.
     */
    RecommendTag pendingTag;

    public static InterestKeywordFragment newInstance(final User user, List<Integer> selectedIds) {
        InterestKeywordFragment fragment = new InterestKeywordFragment();
        Bundle args = new Bundle();
        args.putSerializable("user_data", user);
        fragment.selectedIds = selectedIds;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable("user_data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interest_keyword;
    }

    @Override
    protected void initViews() {
        avatar = (SimpleDraweeView) findView(R.id.icon);
        completeButton = (TextView) findView(R.id.complete);
        refreshButton = (ImageView) findView(R.id.refresh);
        title = (TextView) findView(R.id.title);
        floatBall = (FloatBubbleView) findView(R.id.float_ball);
    }

    @Override
    protected void initData() {
        prefsStore = new PrefsStore(getContext(), PrefsConstants.PREFS_NAME);
        userPresenter = PresenterFactory.getInstance().createPresenter((UserView) this);
        tagPresenter = PresenterFactory.getInstance().createPresenter((RecommendTagListView) this);
        insertPresenter = PresenterFactory.getInstance().createPresenter((RecommendTagInsertView) this);

        // With no avatar on hand, the user is fetched and showUser sets the image.
        if (user == null || user.getAvatarFile() == null) {
            userPresenter.onBannerClicked(LoginSession.getInstance().getUserId());
        } else {
            avatar.setImageURI(Uri.parse(user.getAvatarFile().getUrl()));
        }
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        // selectedIds is never null here, because the block above replaces null with an empty
        // list.
        tagPresenter.onItemsDeleted(selectedIds);
        floatBall.setAlwaysText(true);
    }

    @Override
    protected void initListeners() {
        title.setOnClickListener(new BackClickListener(this));
        refreshButton.setOnClickListener(new RefreshTagsClickListener(this));
        floatBall.setDismissListener(new FloatBubbleDismissListener(this));
        completeButton.setOnClickListener(new CompleteClickListener(this));
        floatBall.setFloatBallListener(new TagSelectListener(this));
    }

    @Override
    public void showUser(final User value) {
        user = value;
        if (user != null && user.getAvatarFile() != null)
            avatar.setImageURI(Uri.parse(user.getAvatarFile().getUrl()));
    }

    @Override
    public void showProgress() {
        //not implement.
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showTags(List<RecommendTag> values, int status) {
        // The list becomes the pool and is changed in place by refreshTags, which also moves any
        // unselected bubbles from an earlier draw into it.
        allTags = values;
        refreshTags();
    }

    @Override
    public void showInsertResult(CreateResponse result) {
        // A null result skips the animation, but the per-user preference flag is written either
        // way.
        if (result != null) {
            floatBall.beginAnimation();
        }
        prefsStore.putBoolean(PrefKeys.TAG_PREFIX + LoginSession.getInstance().getUserId(), true);
    }

    @Override
    public void showInsertResult(CreateResponse value, RecommendTagForInsert param) {
        // Marks the pending tag selected only when the insert was for that same tag id. param is
        // dereferenced without a check, so it must not be null.
        if (pendingTag != null && param.getRecommendTagId() != null
                && param.getRecommendTagId().equals(pendingTag.getId())) {
            pendingTag.setIsSelected(true);
        }
    }

    /**
     * Reads only shownTags, and a null isSelected counts as unselected. For example, three shown
     * tags flagged true, null and false give a one-element list.
     */
    final List<Integer> getSelectedIds() {
        final List<Integer> ids = new ArrayList<>();
        if (shownTags == null || shownTags.size() <= 0) return ids;

        for (RecommendTag tag : shownTags) {
            if (tag.getIsSelected() == null || !tag.getIsSelected()) continue;
            ids.add(tag.getId());
        }
        return ids;
    }

    /**
     * Stays disabled before any tags are drawn; otherwise it is enabled once any shown tag has
     * isSelected true.
     */
    final void updateCompleteState() {
        if (shownTags == null) {
            completeButton.setEnabled(false);
            return;
        }

        boolean selected = false;
        for (RecommendTag shownTag : shownTags) {
            if (shownTag.getIsSelected() == null || !shownTag.getIsSelected()) continue;
            selected = true;
            break;
        }
        completeButton.setEnabled(selected);
    }

    /**
     * Keeps the selected tags, then adds up to 20 random picks from the pool. Tags shown but not
     * selected go back into the pool only after drawing, so the same tags are not drawn again
     * straight away. Before the tags have loaded there is nothing to draw from.
     */
    final void refreshTags() {
        if (allTags == null) {
            return;
        }
        List<RecommendTag> others = new ArrayList<>();
        List<RecommendTag> selects = new ArrayList<>();
        // Splits the current bubbles: selected ones stay on screen, unselected ones wait in
        // others.
        if (shownTags != null && shownTags.size() > 0) {
            for (RecommendTag shownTag : shownTags) {
                if (shownTag.getIsSelected() == null || !shownTag.getIsSelected()) {
                    others.add(shownTag);
                    continue;
                }
                selects.add(shownTag);
            }
        }
        shownTags = new ArrayList<>();
        shownTags.addAll(selects);
        // Pool tags already marked selected are shown too, after the kept ones.
        for (RecommendTag tag : allTags) {
            if (tag.getIsSelected() != null && tag.getIsSelected()) {
                shownTags.add(tag);
            }
        }
        // Removing the kept tags, matched by RecommendTag.equals, means the draw cannot pick them
        // a second time.
        allTags.removeAll(shownTags);
        // Each pass takes one random index and removes that tag, so the passes yield 20 distinct
        // tags, or the whole pool if it is smaller. For example, a pool of 5 gives 5 picks and 15
        // skipped passes.
        for (int i = 0; i < 20; i++) {
            int index = (int) (Math.random() * allTags.size());
            // Catches the empty pool, where index is 0 and equals the size.
            if (index >= allTags.size() || index < 0) continue;
            shownTags.add(allTags.get(index));
            allTags.remove(index);
        }
        allTags.addAll(others);
        // The bubble view gets kept tags first, then the random picks.
        floatBall.setFloatBallListByTag(shownTags);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running before initViews found floatBall or while the fragment
        // has no context.
        if (getContext() != null && floatBall != null) {
            floatBall.setStop(false);
        }
    }
}
