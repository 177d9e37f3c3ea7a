/*
 * Shows the signed-in user's contributions as a paged list with pull-to-refresh and load-more.
 * setView enqueues the first request and then builds the list, and the Retrofit callback arrives
 * later, after the swipe layout and adapter exist. Each successful response is merged into both
 * mediaList and the adapter. pageInfo advances only after a full page, so load-more asks for the
 * next page while refresh restarts from the first. Tapping a row opens a detail screen with the
 * Media at that position in mediaList.
 */
package com.branelin.kaitu.ui.my.contribution;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivityContributionBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContributionActivity extends BaseActivity<ActivityContributionBinding> {
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    private ContributionAdapter mAdapter;
    /**
     * The user is read once when the activity is created, and its id scopes every request.
     */
    private User my = UserManager.get().getUser();
    private ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Shared paging state: queryMediaReq reads page and pageSize from it, onDataLoadFinish
     * advances it, and refresh resets it.
     */
    PageInfo pageInfo = new PageInfo(10, 1);


    public static void start(Context context) {
        Intent intent = new Intent(context, ContributionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_contribution;
    }

    @Override
    protected void setView() {
        super.setView();
        // The request is only enqueued here. Its callback runs on a later main-thread pass, after
        // setList below has assigned the mSwipeLayout and mAdapter it uses.
        queryMediaReq();
        setList();
    }

    private void queryMediaReq() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);
        params.put("userId", my.id);

        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).queryContribution(params)
                .enqueue(new Callback<BaseResponse<Page<Media>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Page<Media>>> call, Response<BaseResponse<Page<Media>>> response) {
                        mSwipeLayout.setRefreshing(false);
                        BaseResponse<Page<Media>> baseResponse = response.body();
                        // A missing body, as Retrofit gives for a non-2xx response, ends handling
                        // with the spinner already stopped; a nonzero code is likewise left
                        // unhandled.
                        if (baseResponse == null) return;
                        if (baseResponse.getCode() == 0) {
                            Page<Media> data = baseResponse.getData();
                            ArrayList<Media> list = data.getList();
                            if (data.getTotal() == 0) {
                                mAdapter.setEmptyView(getEmptyDataView());
                            }
                            // 刷新时清空旧数据，使其与列表位置保持一致
                            if (pageInfo.isFirstPage()) {
                                mediaList.clear();
                            }
                            // Rows are appended in the same order the adapter receives them, so
                            // index i here is row i in the adapter, which gotoDetail relies on.
                            mediaList.addAll(list);
                            onDataLoadFinish(list);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Page<Media>>> call, Throwable t) {
                        mSwipeLayout.setRefreshing(false);
                        // The load-more footer switches to its failed state. The page number is
                        // left unchanged, so a retry requests the same page.
                        mAdapter.getLoadMoreModule().loadMoreFail();
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    private View getEmptyDataView() {
        // Inflated against the RecyclerView for its layout params but not attached. Tapping it
        // starts a full refresh from the first page.
        View inflate = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        return inflate;
    }

    private void setList() {

        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The spinner is shown at once because the first request is already in flight.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(() -> refresh());
        initAdapter();
        initLoadMore();
    }

    private void initLoadMore() {
        // Load-more fires automatically as the list nears its end, but not when the loaded rows do
        // not fill the screen.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        /* 进行下一页数据请求 */
        queryMediaReq();
    }

    private void refresh() {
        // Resetting before the query makes isFirstPage hold in the callback, so the results
        // replace the list instead of being appended.
        pageInfo.reset();
        queryMediaReq();
    }

    private void initAdapter() {
        mAdapter = new ContributionAdapter();
        mRecyclerView.setAdapter(mAdapter);
        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        // Clicks are taken on the child view with id root inside each row, through the item-child
        // listener, not the plain item listener.
        mAdapter.addChildClickViewIds(R.id.root);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                gotoDetail(position);
            }
        });
    }

    private void gotoDetail(int position) {
        Intent intent = new Intent(this, ContributionDetailActivity.class);
        // The position comes from the adapter but indexes mediaList, which works only while both
        // hold the same rows in the same order.
        intent.putExtra("media", mediaList.get(position));
        startActivity(intent);
    }

    private void onDataLoadFinish(ArrayList<Media> list) {
        mSwipeLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        //完成界面刷新
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
        //判断是否要加载下一页
        boolean isLoadNext = list.size() >= pageInfo.pageSize;
        if (isLoadNext) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            //没有更多数据，结束加载下一页
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
