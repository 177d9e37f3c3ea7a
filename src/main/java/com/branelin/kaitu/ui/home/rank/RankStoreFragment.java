/*
 * Shows stores ranked by media show count in a vertical list that loads page by page and reloads
 * on pull-to-refresh. getStoreList requests the page pageInfo points at, and its callback keeps
 * storeList in the same order as the adapter's items. Tapping a row's root view opens that store's
 * screen, which reads from storeList by adapter position.
 */
package com.branelin.kaitu.ui.home.rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.StoreService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.FragmentRankStoreBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.ui.store.StoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RankStoreFragment extends Fragment {

    private FragmentRankStoreBinding mBinding;
    /**
     * Kept in the same order as the adapter's items so that gotoStore can use an adapter position
     * as its index.
     */
    private ArrayList<Store> storeList = new ArrayList<>();

    public static RankStoreFragment newInstance() {
        return new RankStoreFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank_store, container, false);
        return mBinding.getRoot();
    }

    /**
     * Paging cursor shared by refresh and load-more; onDataLoadFinish advances it only after a
     * full page.
     */
    PageInfo pageInfo = new PageInfo(10, 1);
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    private RankStoreAdapter mAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setList();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Shows the spinner before the first request, which initAdapter sends; every response path
        // turns it off.
        mSwipeLayout.setRefreshing(true);

        mSwipeLayout.setOnRefreshListener(this::refresh);

        // initAdapter creates mAdapter and fires the first request, so it must come before
        // initLoadMore, which configures that adapter's load-more module.
        initAdapter();
        initLoadMore();

    }

    private void initAdapter() {
        mAdapter = new RankStoreAdapter();
        mRecyclerView.setAdapter(mAdapter);

        getStoreList();

        setListener();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        // Auto load-more calls loadMore near the end of the list; disabling it for pages that are
        // not full stops a short first page from asking for more at once.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        getStoreList();
    }

    private void setListener() {
        mBinding.refreshView.swipeLayout.setOnRefreshListener(this::refresh);
        // Registering the row's root view as a child-click target lets a tap anywhere on the row
        // arrive as a child click with its position.
        mAdapter.addChildClickViewIds(
                R.id.root
        );
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                gotoStore(position);
            }
        });
    }

    /**
     * Passes the tapped Store under the "store" key; index must be a valid position in storeList.
     */
    private void gotoStore(int index) {
        Intent intent = new Intent(requireContext(), StoreActivity.class);
        intent.putExtra("store", storeList.get(index));
        startActivity(intent);
    }

    /**
     * Resetting first makes the reply count as the first page, so it replaces the list instead of
     * appending.
     */
    private void refresh() {
        pageInfo.reset();
        getStoreList();
    }

    /**
     * Sends only pageNum and pageSize to the ranking endpoint, asynchronously. Success code 0
     * merges the page into storeList and the adapter; a null body or another code marks load-more
     * as failed, and a network failure also shows its message.
     */
    public void getStoreList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);
        Retrofit retrofit = RetrofitUtil.getInstance().getRetrofit();
        retrofit.create(StoreService.class).rankByMediaShowCount(params).enqueue(new Callback<BaseResponse<Page<Store>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<Store>>> call, Response<BaseResponse<Page<Store>>> response) {
                BaseResponse<Page<Store>> body = response.body();
                // This is the same view as mSwipeLayout; turning it off before the checks means
                // every outcome ends the spinner.
                mBinding.refreshView.swipeLayout.setRefreshing(false);
                if (body == null) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (body.getCode() == 0) {
                    Page<Store> data = body.getData();
                    ArrayList<Store> list = data.getList();

                    // A total of zero sets a tappable empty view, which appears while the adapter
                    // holds no items.
                    if (data.getTotal() == 0) {
                        mAdapter.setEmptyView(getEmptyDataView());
                    }
                    // the first page replaces the adapter's items, so start over here too
                    if (pageInfo.isFirstPage()) {
                        storeList.clear();
                    }
                    storeList.addAll(list);
                    onDataLoadFinish(list);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Page<Store>>> call, Throwable t) {
                mBinding.refreshView.swipeLayout.setRefreshing(false);
                mAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Inflated with the RecyclerView as parent for layout params but not attached; a tap re-runs
     * refresh.
     */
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
     * The first page replaces the adapter's list and later pages are appended. A reply at least
     * pageSize long completes load-more and moves pageInfo on; a shorter reply ends load-more. For
     * example, with pageSize 10, 10 stores lead to a request for the next page when scrolling,
     * while 4 stores end the list.
     */
    private void onDataLoadFinish(ArrayList<Store> list) {
        mSwipeLayout.setRefreshing(false);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
        if (list.size() >= pageInfo.pageSize) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            //页码自增
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
