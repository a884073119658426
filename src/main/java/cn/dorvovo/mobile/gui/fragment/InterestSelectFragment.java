/*
 * Shows the interest categories as floating bubbles and passes each selection change to a
 * presenter. initData creates two presenters from PresenterFactory: one with this fragment as its
 * CategoryView, whose list is shown through showCategories, and one with it as its
 * DeleteCreateView. CategorySelectListener reaches the second presenter through the
 * package-visible interestPresenter field. The creation, deletion, progress and empty callbacks do
 * nothing, so the bubble state is the only feedback. Both presenters are destroyed together with
 * the view.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.quickmenu.FloatBubbleView;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.EmptyView;
import com.dorvovo.presenter.presenter.FilterView;
import com.dorvovo.presenter.view.CategoryView;
import com.dorvovo.presenter.view.DeleteCreateView;

import io.swagger.client.model.Category;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

import java.util.List;

/**
 * 兴趣分类选择界面: the categories float as bubbles; a tap adds or removes the category for the
 * user, next opens the keyword page.
 */
public class InterestSelectFragment extends BaseFragment implements CategoryView, DeleteCreateView {
    public static final String TAG = "InterestSelectFragment";

    private TextView nextButton;
    private FloatBubbleView floatBall;

    private EmptyView categoryPresenter;
    /**
     * Package-visible, not private, so CategorySelectListener can apply or clear a category filter
     * on it.
     */
    FilterView interestPresenter;

    /**
     * openFlag is kept in the arguments under the key "data", so it survives a recreation of the
     * fragment.
     */
    public static InterestSelectFragment newInstance(boolean openFlag) {
        InterestSelectFragment fragment = new InterestSelectFragment();
        Bundle args = new Bundle();
        args.putBoolean("data", openFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interest_select;
    }

    @Override
    protected void initViews() {
        nextButton = (TextView) findView(R.id.next);
        floatBall = (FloatBubbleView) findView(R.id.float_ball);
    }

    @Override
    protected void initData() {
        // This fragment implements both CategoryView and DeleteCreateView, so the casts choose
        // which createPresenter overload runs and which kind of presenter comes back.
        categoryPresenter = PresenterFactory.getInstance().createPresenter((CategoryView) this);
        interestPresenter = PresenterFactory.getInstance().createPresenter((DeleteCreateView) this);
        floatBall.setAlwaysText(true);
        // Starts the category request once both presenters and the bubble view are set up; the
        // list arrives through showCategories.
        categoryPresenter.onEmptyShown();
    }

    @Override
    protected void initListeners() {
        floatBall.setFloatBallListener(new CategorySelectListener(this));
        nextButton.setOnClickListener(new SelectNextClickListener(this));
    }

    @Override
    public void showCategories(List<Category> categories) {
        floatBall.setFloatBallListByCategory(categories);
    }

    @Override
    public void showCreated(CreateResponse response, int categoryId) {
    }

    @Override
    public void showDeleted(DeleteResponse response, int categoryId) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // floatBall is null until initViews has run, so the check keeps onResume from failing
        // before the views exist; otherwise the bubble view's stop flag is cleared on every
        // resume.
        if (floatBall != null) {
            floatBall.setStop(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters created in initData are released when the view goes.
        categoryPresenter.destroy();
        interestPresenter.destroy();
    }
}
