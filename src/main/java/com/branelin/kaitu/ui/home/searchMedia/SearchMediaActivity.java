/*
 * Shows the media shows matching a keyword, passed in as the "keyword" extra, in a two-column
 * staggered grid. The screen has pull-to-refresh and automatic load-more, and the user can open an
 * item or toggle its like. setView reads the keyword, then setList builds the grid and adapter,
 * sends the first queryPage request and wires the listeners. Each response replaces or extends
 * both mediaShows and the adapter, depending on whether pageInfo was on its first page. A like tap
 * sends toggleLikeMedia and patches the tapped item in place from the server's answer.
 */
package com.branelin.kaitu.ui.home.searchMedia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.MediaShowService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivitySearchMediaBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.home.MediaShowActivity;
import com.branelin.kaitu.ui.home.discovery.DiscoveryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMediaActivity extends BaseActivity<ActivitySearchMediaBinding> {
    private DiscoveryAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    /**
     * Mirrors the adapter's items in the same order; click positions index into it both for
     * opening an item and for liking it.
     */
    private ArrayList<MediaShow> mediaShows = new ArrayList<>();
    /**
     * Read once when the activity object is created; its id goes with every list and like request.
     */
    private User my = UserManager.get().getUser();
    PageInfo pageInfo = new PageInfo(10, 1);
    private String keyword;

    @Override
    protected void setLayout() {
        this.layoutId = R.layout.activity_search_media;
    }

    @Override
    protected void setView() {
        super.setView();
        // The keyword stays fixed for the life of this screen: it is shown in the search field and
        // sent with every page request.
        keyword = getIntent().getStringExtra("keyword");
        mBinding.ivSearch.setText(keyword);
        setList();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        // Two spans in vertical orientation give the two-column grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this::refresh);
        initAdapter();
        initLoadMore();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        getMediaShowList();
    }

    private void initAdapter() {
        mAdapter = new DiscoveryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The first request is sent as soon as the adapter is attached. Its Retrofit callback is
        // delivered later on the main thread, after setListener and initLoadMore have run.
        getMediaShowList();
        setListener();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        // Any focus change on the search field, whether gained or lost, finishes this screen.
        mBinding.ivSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                finish();
            }
        });
        mSwipeLayout.setOnRefreshListener(this::refresh);
        // Only btn_like is registered as a child view. The child-click listener therefore handles
        // likes, and taps elsewhere on a cell go to the item click listener.
        mAdapter.addChildClickViewIds(R.id.btn_like);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                gotoMediaShow(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_like) {
                    handleLike(position);
                }
            }
        });
    }

    private void handleLike(int position) {
        // The item is captured before the request so the callback updates this same object when
        // the answer arrives.
        MediaShow mediaShow = mediaShows.get(position);
        Map<String, String> bodys = new HashMap<>();
        bodys.put("mediaId", mediaShow.mediaId);
        bodys.put("myId", my.id);
        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        service.toggleLikeMedia(bodys).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> res = response.body();
                // A missing body or missing data is reported in a toast: the HTTP message when
                // there is no body, otherwise the server's msg.
                if (res == null || res.getData() == null) {
                    ToastUtil.showCenterOnlyText(res == null ? response.message() : res.getMsg(), Toast.LENGTH_LONG);
                    return;
                }
                // The server returns the new like state, and the count moves one step in that
                // direction. A media with likeNum 5 becomes 6 when the answer is true and 4 when
                // it is false.
                Boolean isLiked = res.getData();
                mediaShow.media.isLiked = isLiked;
                int stepNum = isLiked ? 1 : -1;
                mediaShow.media.likeNum += stepNum;
                // Rebinds only this cell so the grid shows the new like state and count.
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    private void toggleFollowStoreReq(int position) {
        Store store = mediaShows.get(position).store;
        Map<String, String> bodys = new HashMap<>();
        bodys.put("storeId", store.id);
        bodys.put("myId", my.id);
        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        service.toggleFollowStore(bodys).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> body = response.body();
                if (body == null || body.getData() == null) {
                    return;
                }
                store.followed = body.getData();
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {

            }
        });
    }

    private void gotoMediaShow(int position) {
        Intent intent = new Intent(this, MediaShowActivity.class);
        intent.putExtra("mediaShow", mediaShows.get(position));
        startActivity(intent);
    }


    private void refresh() {
        pageInfo.reset();
        getMediaShowList();
    }


    /**
     * Requests the current page of matches for keyword together with myId; state is always sent as
     * 1.
     */
    public void getMediaShowList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);
        params.put("myId", my.id);
        params.put("keyword", keyword);
        params.put("state", 1);
        MediaShowService mediaShowService = RetrofitUtil.getInstance().getRetrofit().create(MediaShowService.class);
        mediaShowService.queryPage(params).enqueue(new Callback<BaseResponse<Page<MediaShow>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<MediaShow>>> call, Response<BaseResponse<Page<MediaShow>>> response) {
                BaseResponse<Page<MediaShow>> body = response.body();
                // The spinner is stopped before any check, so a missing body or an error code
                // cannot leave it running.
                mSwipeLayout.setRefreshing(false);
                if (body == null) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Only code 0 is handled. Any other code leaves the grid untouched and fails the
                // load-more.
                if (body.getCode() == 0) {
                    Page<MediaShow> data = body.getData();
                    ArrayList<MediaShow> mediaShowResponses = data.getList();
                    // a first page replaces the adapter's data, so the backing list starts over too
                    if (pageInfo.isFirstPage()) {
                        // Clearing here keeps mediaShows aligned with setList, which replaces the
                        // adapter data for a first page in onDataLoadFinish.
                        mediaShows.clear();
                    }
                    for (MediaShow mediaShow : mediaShowResponses) {
                        mediaShows.add(mediaShow);
                    }
                    onDataLoadFinish(mediaShowResponses);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<Page<MediaShow>>> call, Throwable t) {
                mSwipeLayout.setRefreshing(false);
                mAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Chooses between replacing and appending from pageInfo before nextPage() moves it on: the
     * first page goes through setList, later pages through addData.
     */
    private void onDataLoadFinish(ArrayList<MediaShow> mediaShowResponses) {
        mSwipeLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(mediaShowResponses);
        } else {
            mAdapter.addData(mediaShowResponses);
        }
        // A page shorter than pageSize is treated as the last one. If pageSize is 10, 10 results
        // complete the load-more and advance the page, while 4 results call loadMoreEnd and stop
        // further pages.
        boolean isFullPage = mediaShowResponses.size() >= pageInfo.pageSize;
        if (isFullPage) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }



}
