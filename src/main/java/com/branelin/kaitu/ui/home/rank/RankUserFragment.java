/*
 * Shows a paged ranking of users fetched from MediaShowService.rankByMediaShowCount, with
 * pull-to-refresh, automatic load-more and a tap on a row to open that user. onViewCreated wires
 * the list and adapter and sends the first request; refresh resets pageInfo and requests again,
 * while load-more requests the current page. Each successful response extends userList, which taps
 * index into, and hands the page to onDataLoadFinish. That method replaces or extends the adapter
 * data and advances pageInfo only after a full page. Because pageInfo is shared by every path, its
 * page number decides both what is requested and whether results replace or append.
 */
package com.branelin.kaitu.ui.home.rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.MediaShowService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.FragmentRankUserBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.ui.user.UserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankUserFragment extends Fragment {

    private FragmentRankUserBinding mBinding;
    private RankUserAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    /**
     * Holds the same users in the same order as the adapter, so a clicked position can be looked
     * up here; it is cleared only when a first page arrives.
     */
    private ArrayList<User> userList = new ArrayList<>();

    public static RankUserFragment newInstance() {
        return new RankUserFragment();
    }

    /**
     * Holds the page to request and the page size. refresh() calls reset() before requesting, and
     * onDataLoadFinish calls nextPage() only after a full page.
     */
    PageInfo pageInfo = new PageInfo(10, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank_user, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setList();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The spinner is shown at once because initAdapter sends the first request; both
        // onResponse and onFailure turn it off.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this::refresh);
        initAdapter();
        // Runs after initAdapter because getLoadMoreModule needs mAdapter to exist.
        initLoadMore();
    }

    private void initAdapter() {
        mAdapter = new RankUserAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getUserList();
        setListener();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page that does not fill the screen does not start load-more by
        // itself.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        getUserList();
    }


    private void setListener() {
        mBinding.refreshView.swipeLayout.setOnRefreshListener(this::refresh);
        mAdapter.addChildClickViewIds(R.id.root);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                gotoUser(position);
            }
        });
    }

    private void gotoUser(int position) {
        Intent intent = new Intent(requireContext(), UserActivity.class);
        // position indexes userList, which mirrors the adapter's items in the same order.
        intent.putExtra("user", userList.get(position));
        startActivity(intent);
    }

    private void refresh() {
        pageInfo.reset();
        getUserList();
    }


    /**
     * Sends the page held in pageInfo. The response is handled in a callback that reads pageInfo
     * again when it arrives, not as it was when the request was sent.
     */
    public void getUserList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);
        MediaShowService mediaShowService = RetrofitUtil.getInstance().getRetrofit().create(MediaShowService.class);
        mediaShowService.rankByMediaShowCount(params).enqueue(new Callback<BaseResponse<Page<User>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<User>>> call, Response<BaseResponse<Page<User>>> response) {
                BaseResponse<Page<User>> body = response.body();
                mBinding.refreshView.swipeLayout.setRefreshing(false);
                // When Retrofit parsed no body, for example on an HTTP error, the load-more is
                // marked failed and the list is left as it was.
                if (body == null) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Only code 0 is handled. Any other code leaves the list untouched and fails the
                // load-more.
                if (body.getCode() == 0) {
                    Page<User> data = body.getData();
                    ArrayList<User> userListRes = data.getList();
                    // A total of zero installs the empty view, and a click on that view runs
                    // refresh().
                    if (data.getTotal() == 0) {
                        mAdapter.setEmptyView(getEmptyDataView());
                    }
                    // a first page replaces the adapter's data, so the backing list starts over too
                    if (pageInfo.isFirstPage()) {
                        userList.clear();
                    }
                    userList.addAll(userListRes);
                    onDataLoadFinish(userListRes);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<Page<User>>> call, Throwable t) {
                mBinding.refreshView.swipeLayout.setRefreshing(false);
                mAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        return emptyView;
    }

    /**
     * Chooses between replacing and appending from pageInfo before nextPage() moves it on: the
     * first page goes through setList, later pages through addData.
     */
    private void onDataLoadFinish(ArrayList<User> userListRes) {
        mSwipeLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(userListRes);
        } else {
            mAdapter.addData(userListRes);
        }
        // A page shorter than pageSize is treated as the last one. If pageSize is 10, a response
        // of 10 users completes the load-more and advances the page, while 7 users calls
        // loadMoreEnd and stops further pages.
        boolean isFullPage = userListRes.size() >= pageInfo.pageSize;
        if (isFullPage) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
