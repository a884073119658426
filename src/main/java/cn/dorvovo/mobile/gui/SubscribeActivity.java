/*
 * Lets a user pick shows from a three-column grid that offers up to nine random shows at a time
 * from a pool passed in the "list_data" extra. Tapping a show toggles its select flag.
 * Subscriptions run one at a time through FollowPresenter: each success records the id in
 * createdResults and sends the next id from pendingShows. Once the queue is empty,
 * finishOnComplete decides between opening HomeActivity and loading a fresh batch.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.SubscribeAdapter;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.model.ShowListBean;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.view.ActionResultView;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscribeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener<Show>, ActionResultView {
    /**
     * Pool of shows not yet offered; loadRandomShows removes each show it picks, so no show is
     * offered twice.
     */
    List<Show> shows;
    private HashMap<Integer, Boolean> createdResults;
    List<Show> pendingShows;
    private RecyclerView recyclerView;
    private TextView refreshButton;
    private TextView completeButton;
    SubscribeAdapter adapter;
    FollowPresenter presenter;
    /**
     * When true, the success that finds the queue empty opens HomeActivity and closes this screen;
     * when false, it loads another batch instead.
     */
    boolean finishOnComplete = false;

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.subscribe_list);
        refreshButton = (TextView) findViewById(R.id.refresh);
        completeButton = (TextView) findViewById(R.id.complete);
    }

    @Override
    protected void initListeners() {
        final ShowListBean temp = (ShowListBean) getIntent().getSerializableExtra("list_data");
        // A missing extra leaves an empty pool, so loadRandomShows shows nothing.
        if (temp == null) {
            shows = new ArrayList<>();
        } else {
            shows = temp.getShowList();
        }
        createdResults = new HashMap<>();
        pendingShows = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new SubscribeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        presenter = PresenterFactory.getInstance().createPresenter((ActionResultView) this);
        loadRandomShows();
    }

    @Override
    protected void initData() {
        refreshButton.setOnClickListener(new SubscribeSubmitListener(this));
        completeButton.setOnClickListener(new SubscribeSkipListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    public void onItemClick(Show show, int position) {
        show.setSelect(!show.isSelect());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFollowResult(CreateResponse response, int showId) {
        createdResults.put(showId, true);

        // The queue is checked before anything is sent. Example: with pending [x, y], one success
        // sends x, the next sends y, and the third success finds the queue empty and takes this
        // branch.
        if (pendingShows.size() <= 0) {
            if (finishOnComplete) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                loadRandomShows();
            }
        } else {
            // Subscribe to the next pending show
            presenter.onDownloadStarted(pendingShows.get(0).getId());
            pendingShows.remove(0);
        }
    }

    @Override
    public void onDeleted(DeleteResponse response, int position) {
    }

    // Moves up to 9 randomly picked shows from the pool into the adapter
    final void loadRandomShows() {
        // Nine fills three rows of the three-column grid. Example: a pool of 12 gives a batch of 9
        // and then one of 3; after that the count is 0 and the grid keeps its last batch.
        int count = shows.size() > 9 ? 9 : shows.size();
        if (count > 0) {
            List<Show> temp = new ArrayList<>();
            for (int i = 0; i < count && shows.size() > 0; i++) {
                // Math.random() is below 1, so pos is always a valid index from 0 to size - 1.
                int pos = (int) (Math.random() * shows.size());
                temp.add(shows.get(pos));
                shows.remove(pos);
            }
            adapter.setData(temp);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyView() {
    }
}
