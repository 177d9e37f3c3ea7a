/*
 * Shows a paged list of brands in a pull-to-refresh RecyclerView, loading pages from
 * BrandService.queryPage. If no user is stored, an error tip is shown and the list is never set
 * up. Pull-to-refresh resets paging and reloads, and reaching the end triggers loadMore for the
 * next page. Each response goes through onDataLoadFinish, which replaces the list on the first
 * page, appends otherwise, and advances pageInfo only after a full page.
 */
package com.branelin.kaitu.ui.contribute.brand;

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
import com.branelin.kaitu.api.BrandService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.FragmentContributeBrandBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Brand;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.TipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContributeBrandFragment extends Fragment {

    private FragmentContributeBrandBinding mBinding;
    private ArrayList<Brand> brandList = new ArrayList<>();

    private ContributeBrandAdapter mAdapter;

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    /**
     * Page size 10, starting at page 1. The page value is sent as pageNum.
     */
    PageInfo pageInfo = new PageInfo(10, 1);

    /**
     * Read at construction, so a user saved later is not seen by this instance.
     */
    private User my = UserManager.get().getUser();

    public static ContributeBrandFragment newInstance() {
        return new ContributeBrandFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribute_brand, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning early leaves the adapter unset, so no request is made without a user id.
        if (my == null) {
            TipUtil.showUnknownError();
            return;
        }
        setList();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Shows the spinner for the initial load; a response or failure clears it.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this::refresh);

        initAdapter();
        initLoadMore();
    }

    private void initAdapter() {
        mAdapter = new ContributeBrandAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The first request goes out here, before initLoadMore attaches the load-more listener.
        getBrandList();
        setListener();
    }

    /**
     * 初始化数据加载更多控件
     */
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        getBrandList();
    }

    private void setListener() {
        mBinding.refreshView.swipeLayout.setOnRefreshListener(this::refresh);
        // Only clicks on these two child view ids reach the listener below.
        mAdapter.addChildClickViewIds(R.id.btn_follow, R.id.btn_ctbt);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_follow) {
                    followReq();
                }
                if (view.getId() == R.id.btn_ctbt) {
                }

            }
        });
    }

    private void followReq() {
    }

    private void refresh() {
        pageInfo.reset();
        getBrandList();
    }

    /**
     * Each request uses the current pageInfo. refresh must reset it before calling, and loadMore
     * relies on onDataLoadFinish having advanced it. The keyword is always empty.
     */
    private void getBrandList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        map.put("myId", my.id);
        map.put("keyword", "");

        RetrofitUtil.getInstance().getRetrofit()
                .create(BrandService.class)
                .queryPage(map)
                .enqueue(new Callback<BaseResponse<Page<Brand>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Page<Brand>>> call, Response<BaseResponse<Page<Brand>>> response) {
                        // Retrofit's body() is null for non-2xx responses; the spinner is stopped
                        // before that check so it does not stay visible.
                        BaseResponse<Page<Brand>> baseResponse = response.body();
                        mBinding.refreshView.swipeLayout.setRefreshing(false);
                        if (baseResponse == null)
                            return;
                        // Only code 0 is handled; any other code just stops the spinner.
                        if (baseResponse.getCode() == 0) {
                            Page<Brand> data = baseResponse.getData();
                            ArrayList<Brand> list = data.getList();
                            // The empty view is set when the server reports a total of 0, and the
                            // adapter shows it while its list is empty.
                            if (data.getTotal() == 0) {
                                mAdapter.setEmptyView(getEmptyDataView());
                            }
                            brandList.addAll(list);
                            onDataLoadFinish(list);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Page<Brand>>> call, Throwable t) {
                        mBinding.refreshView.swipeLayout.setRefreshing(false);
                        // Puts the load-more footer into its failed state.
                        mAdapter.getLoadMoreModule().loadMoreFail();
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
                    }
                });
    }

    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reruns the first-page request.
                refresh();
            }
        });
        return emptyView;
    }

    private void onDataLoadFinish(ArrayList<Brand> list) {
        mSwipeLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // isFirstPage is checked before nextPage runs, so the first page replaces the list and
        // later pages append.
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
        // A page shorter than pageSize is taken as the last. With pageSize 10, a page of 10 items
        // calls nextPage, while a page of 7 ends loading and leaves the page unchanged.
        boolean hasMore = list.size() >= pageInfo.pageSize;
        if (hasMore) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
