/*
 * Shows the current user's followed stores as a paged, pull-to-refresh list and lets the user
 * unfollow one after a confirm dialog. Each page request goes through getStoreList, whose callback
 * updates storeList and then hands the page to onDataLoadFinish, which replaces or appends adapter
 * rows and advances pageInfo when a full page arrived. storeList mirrors the adapter's rows by
 * index, so unfollowing removes the same position from both. Swipe refresh and a tap on the empty
 * view both go through refresh, and reaching the list end goes through loadMore.
 */
package com.branelin.kaitu.ui.my.follow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.StoreService;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivityFollowBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowActivity extends BaseActivity<ActivityFollowBinding> {

    private ContributionStoreAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Copy of the rows shown, kept index-aligned with the adapter so a click position can look up
     * the store id.
     */
    private ArrayList<Store> storeList = new ArrayList<>();
    /**
     * Paging state shared by every request; its page moves on only in onDataLoadFinish and goes
     * back in refresh.
     */
    PageInfo pageInfo = new PageInfo(10, 1);
    /**
     * Read once when the activity is built; its id is sent as myId in both the list and the
     * unfollow requests.
     */
    private final User my = UserManager.get().getUser();

    public static void start(Context context) {
        context.startActivity(new Intent(context, FollowActivity.class));
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_follow;
    }

    @Override
    protected void setView() {
        super.setView();
        setList();
        setListener();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the spinner for the first fetch, which initAdapter starts; each response or
        // failure turns it off.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this::refresh);
        initAdapter();
        initLoadMore();
    }

    private void initAdapter() {
        mAdapter = new ContributionStoreAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getStoreList();
        setListener();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        // Loads the next page automatically near the end, but not while the first page fails to
        // fill the screen, so a list that fits on screen stays at one request.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        getStoreList();
    }

    private void getStoreList() {
        Map<String, Object> map = new HashMap<>();
        // The page sent is whatever pageInfo holds now, so a load-more request asks for the page
        // advanced by the previous full response.
        map.put("pageNum", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        map.put("myId", my.id);
        map.put("keyword", "");
        RetrofitUtil.getInstance().getRetrofit().create(StoreService.class).queryFollowPage(map)
                .enqueue(new Callback<BaseResponse<Page<Store>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Page<Store>>> call, Response<BaseResponse<Page<Store>>> response) {

                        BaseResponse<Page<Store>> result = response.body();
                        // The spinner is stopped before any check, so a null body or an error code
                        // still ends the refresh, while the load-more footer is left as it was.
                        mBinding.refreshView.swipeLayout.setRefreshing(false);
                        if (result == null) {
                            return;
                        }
                        // Only code 0 is handled; any other code drops the page without a message.
                        if (result.getCode() == 0) {
                            Page<Store> data = result.getData();
                            ArrayList<Store> list = data.getList();
                            // A total of 0 installs the empty view, whose tap calls refresh again.
                            if (data.getTotal() == 0) {
                                mAdapter.setEmptyView(getEmptyDataView());
                            }
                            // a refresh starts the list again, so positions keep matching the rows
                            if (pageInfo.isFirstPage()) {
                                storeList.clear();
                            }
                            // storeList must be updated before onDataLoadFinish, because that call
                            // may advance the page, and isFirstPage would then give a different
                            // answer.
                            storeList.addAll(list);
                            onDataLoadFinish(list);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Page<Store>>> call, Throwable t) {
                        mBinding.refreshView.swipeLayout.setRefreshing(false);
                        // Marks the footer as failed while pageInfo stays unchanged, so the next
                        // load asks for the same page.
                        mAdapter.getLoadMoreModule().loadMoreFail();
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
                    }
                });
    }

    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        return view;
    }

    /**
     * reset must run before the request, since both the response handler and onDataLoadFinish use
     * isFirstPage to choose clearing over appending.
     */
    private void refresh() {
        pageInfo.reset();
        getStoreList();
    }


    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        // Only btn_follow has a handler below; clicks on the other registered id do nothing.
        mAdapter.addChildClickViewIds(R.id.btn_follow, R.id.btn_ctbt);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_follow) {
                    // Unfollowing happens only on confirm; the position is captured here and used
                    // again when the response returns.
                    new XPopup.Builder(FollowActivity.this)
                            .asConfirm("", "确定要取消关注？", getResources().getString(R.string.cancel),
                            getResources().getString(R.string.confirm), () -> toggleFollowStoreReq(position),
                            null, false)
                            .show();
                }
            }
        });
    }

    private void toggleFollowStoreReq(int position) {

        Map<String, String> map = new HashMap<>();
        map.put("myId", my.id);
        // Looks up the store through the index-aligned storeList rather than the adapter data.
        map.put("storeId", storeList.get(position).id);

        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).toggleFollowStore(map)
                .enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                        BaseResponse<Boolean> result = response.body();

                        // A null body leaves the row in place; a failed call is ignored too, so
                        // the row stays with no message.
                        if (result == null) {
                            return;
                        }
                        storeList.get(position).followed = result.getData();
                        // Removes the same index from the adapter and storeList so they stay
                        // aligned; e.g. unfollowing row 2 of 5 shifts rows 3 and 4 down in both.
                        mAdapter.removeAt(position);
                        storeList.remove(position);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                    }
                });
    }

    private void onDataLoadFinish(ArrayList<Store> list) {
        mSwipeLayout.setRefreshing(false);
        // Load more is re-enabled on every finished page, including after a refresh.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // The first page replaces the rows; later pages are appended.
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
        // A page is full when it holds at least pageSize rows: with size 10, a page of 10
        // completes the footer and moves to the next page, while a page of 7 ends loading and
        // leaves the page number where it is.
        boolean hasNextPage = list.size() >= pageInfo.pageSize;
        if (hasNextPage) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
