/*
 * Lets the user toggle categories in a four-column grid and subscribes to them one at a time
 * before moving on to SubscribeActivity. The category presenter starts as soon as it is built and
 * fills the grid through showCategories. Tapping a category flips its selection and, if its shows
 * are not cached, asks the show presenter, whose showShows reply fills showsByCategory. Each
 * showCreated reply takes the next category from pendingCategories and hands it to the subscribe
 * presenter. Once that queue is empty, selectedShows go to SubscribeActivity and this screen
 * finishes; all three presenters are destroyed in onDestroy.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.InterestAdapter;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.model.ShowListBean;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.EmptyView;
import com.dorvovo.presenter.presenter.FilterView;
import com.dorvovo.presenter.presenter.ShareView;
import com.dorvovo.presenter.view.CategoryView;
import com.dorvovo.presenter.view.DeleteCreateView;
import com.dorvovo.presenter.view.ShowPageView;

import io.swagger.client.model.Category;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user pick categories, then opens {@link SubscribeActivity}.
 */
@Deprecated
public class InterestActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener<Category>
        , ShowPageView, CategoryView, DeleteCreateView {
    private RecyclerView interestList;
    private TextView nextButton;

    private EmptyView categoryPresenter;
    private ShareView showPresenter;
    FilterView subscribePresenter;

    InterestAdapter interestAdapter;
    /**
     * Shows per category id. A missing entry means not fetched yet, so a category is requested
     * again only while its reply is still outstanding.
     */
    HashMap<Integer, List<Show>> showsByCategory;
    /**
     * Drained from the front by showCreated, one category per reply.
     */
    List<Category> pendingCategories;
    List<Show> selectedShows;

    @Override
    protected void initViews() {
        nextButton = (TextView) findViewById(R.id.next);
        interestList = (RecyclerView) findViewById(R.id.interest_list);
    }

    @Override
    protected void initListeners() {
        interestAdapter = new InterestAdapter(this);
        interestAdapter.setOnItemClickListener(this);
        interestList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        interestList.setAdapter(interestAdapter);
        // The cast chooses the factory overload and so which presenter is built. Loading starts at
        // once; showCategories needs only interestAdapter, which is already set.
        categoryPresenter = PresenterFactory.getInstance().createPresenter((CategoryView) this);
        categoryPresenter.onEmptyShown();
        showsByCategory = new HashMap<>();
        pendingCategories = new ArrayList<>();
        selectedShows = new ArrayList<>();
        showPresenter = PresenterFactory.getInstance().createPresenter((ShowPageView) this);
        subscribePresenter = PresenterFactory.getInstance().createPresenter((DeleteCreateView) this);
    }


    @Override
    protected void initData() {
        nextButton.setOnClickListener(new InterestConfirmClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    public void showCategories(List<Category> categories) {
        interestAdapter.setData(categories);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        categoryPresenter.destroy();
        showPresenter.destroy();
        subscribePresenter.destroy();
    }

    @Override
    public void onItemClick(Category data, int position) {
        // A null flag counts as unselected, so the first tap sets true and later taps alternate.
        data.setIsSelected(data.getIsSelected() == null ? true : !data.getIsSelected());
        interestAdapter.notifyItemChanged(position);
        if (showsByCategory.get(data.getId()) == null) {
            showPresenter.onShared(data.getId());
        }
    }

    @Override
    public void showShows(List<Show> shows, int id) {
        showsByCategory.put(id, shows);
    }

    @Override
    public void showCreated(CreateResponse response, int showId) {
        if (pendingCategories.size() <= 0) {
            Intent intent = new Intent(this, SubscribeActivity.class);
            intent.putExtra("list_data", new ShowListBean(selectedShows));
            startActivity(intent);
            finish();
        } else {
            // The head is removed before the request, so each reply moves the queue on by one:
            // with [A, B] queued, three replies apply A, then B, then open SubscribeActivity.
            Category category = pendingCategories.get(0);
            pendingCategories.remove(0);
            subscribePresenter.onFilterApplied(category.getId());
        }
    }

    @Override
    public void showDeleted(DeleteResponse response, int showId) {

    }
}
