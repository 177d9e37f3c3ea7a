/*
 * Shows a two-column staggered feed of media shows that loads page by page and reloads when the
 * user pulls to refresh or when a "resolve_location_ok" event carries true. getMediaShowList sends
 * one request per page, using the city stored in MMKV as its keyword. Its callback keeps
 * mediaShows in the same order as the adapter's items. The like, open and follow handlers look up
 * items in mediaShows by adapter position, and pageInfo is the paging cursor that refresh,
 * load-more and the response handler all share. The like and follow toggles update the item in
 * memory from the Boolean the server returns.
 */
package com.branelin.kaitu.ui.home.nearby;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.MediaShowService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.common.report.ReportPopup;
import com.branelin.kaitu.databinding.FragmentNearbyBinding;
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
import retrofit2.Retrofit;

public class NearbyFragment extends Fragment {
private FragmentNearbyBinding mBinding;
private DiscoveryAdapter mAdapter;
private RecyclerView mRecyclerView;
private SwipeRefreshLayout mSwipeLayout;
/**
 * Holds the same items in the same order as the adapter; every click handler reads it by adapter
 * position, so it must be cleared and appended exactly when the adapter's list is replaced or
 * extended.
 */
private ArrayList<MediaShow> mediaShows = new ArrayList<>();
/**
 * Read once, when the fragment object is constructed; its id goes out as myId with the list, like
 * and follow requests.
 */
private User my = UserManager.get().getUser();
    /**
     * Paging cursor shared by refresh and load-more: refresh resets it, and onDataLoadFinish moves
     * it forward only after a full page arrives.
     */
    PageInfo pageInfo = new PageInfo(10, 1);
    /**
     * Overwritten on every getMediaShowList call, so no earlier value carries into a request.
     */
    private String keyword = "";

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nearby, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because setList reads views from mBinding, which
        // onCreateView has just inflated.
        setList();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Shows the spinner before the first request goes out; every response and failure path in
        // getMediaShowList turns it off again.
        mSwipeLayout.setRefreshing(true);

        mSwipeLayout.setOnRefreshListener(this::refresh);

        // initAdapter has to come first: it creates mAdapter, whose load-more module initLoadMore
        // configures, and it also sends the first page request.
        initAdapter();
        initLoadMore();
        // 定位解析成功 刷新页面
        LiveEventBus.get("resolve_location_ok", Boolean.class).observe(this, (Boolean b) -> {
            if (b) {
                refresh();
            }
        });
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        // Auto load-more calls loadMore when the list is scrolled near its end; disabling it for
        // pages that are not full keeps a short first page from triggering a second request
        // straight away.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    /**
     * No page arithmetic happens here, because onDataLoadFinish has already advanced pageInfo
     * after the last full page, so this call fetches the following one.
     */
    private void loadMore() {
        getMediaShowList();
    }

    private void initAdapter() {
        mAdapter = new DiscoveryAdapter();
        mRecyclerView.setAdapter(mAdapter);

        getMediaShowList();

        setListener();
    }

    private void setListener() {
        // Installs the same refresh handler that setList already set, so pull-to-refresh still
        // calls refresh.
        mSwipeLayout.setOnRefreshListener(this::refresh);

        // Only the like button is registered, so it is the only child view that reaches the
        // child-click listener below.
        mAdapter.addChildClickViewIds(R.id.btn_like
        );
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                gotoMediaShow(position);
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_like) {
                    handleLike(position);
                }
            }
        });
    }

    /**
     * Sends the item's mediaId and the user's id to the like toggle. The server answers with the
     * new liked state, and the callback copies that into the item and shifts its count by one.
     */
    private void handleLike(int position) {
        MediaShow mediaShow = mediaShows.get(position);
        Map<String, String> params = new HashMap<>();
        params.put("mediaId", mediaShow.mediaId);
        params.put("myId", my.id);
        Retrofit retrofit = RetrofitUtil.getInstance().getRetrofit();
        retrofit.create(UserService.class).toggleLikeMedia(params).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> body = response.body();
                // A missing body shows the HTTP status message; a body without data shows the
                // server's msg, and the item is left unchanged in both cases.
                if (body == null || body.getData() == null) {
                    ToastUtil.showCenterOnlyText(body == null ? response.message() : body.getMsg(), Toast.LENGTH_LONG);
                    return;
                }
                boolean data = body.getData();

                mediaShow.media.isLiked = data;
                // The count moves with the returned state: likeNum 5 with true becomes 6, and with
                // false becomes 4.
                int num = data ? 1 : -1;
                mediaShow.media.likeNum += num;
                // Redraws only that row, so the heart and count update without rebinding the whole
                // list.
                mAdapter.notifyItemChanged(position);

            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Menu index 0 toggles following the item's store and index 1 opens a report popup for the
     * item's id; any other index does nothing.
     */
    private void sheetItemClick(int position,int itemPosition){
        if(itemPosition==0){
            toggleFollowStoreReq(position);
        }

        if(itemPosition==1){
            new XPopup.Builder(requireContext()).moveUpToKeyboard(false).enableDrag(true)
                    .asCustom(new ReportPopup(requireContext(), 4, mediaShows.get(position).id))
                    .show();
        }
    }

    /**
     * Sends the item's store id and the user's id. On a body with data, the returned Boolean is
     * written to store.followed; nothing is redrawn here. A null body or null data, and onFailure,
     * leave the flag as it was.
     */
    private void toggleFollowStoreReq(int position) {
        Store store = mediaShows.get(position).store;
        Map<String, String> params = new HashMap<>();
        params.put("storeId", store.id);
        params.put("myId", my.id);
        Retrofit retrofit = RetrofitUtil.getInstance().getRetrofit();
        Call<BaseResponse<Boolean>> call = retrofit.create(UserService.class).toggleFollowStore(params);
        call.enqueue(new Callback<BaseResponse<Boolean>>() {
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

    private void gotoMediaShow(int index) {
        Intent intent = new Intent(requireContext(), MediaShowActivity.class);
        // Passes the tapped item itself under the "mediaShow" key, so index must be a position in
        // mediaShows.
        intent.putExtra("mediaShow", mediaShows.get(index));
        startActivity(intent);
    }

    /**
     * Resetting before fetching makes the response count as the first page, which replaces both
     * the adapter's list and mediaShows instead of appending.
     */
    private void refresh() {
        pageInfo.reset();
        getMediaShowList();
    }

    /**
     * Builds the query from pageInfo, the user's id, the city keyword and a fixed state of 1, then
     * sends it asynchronously. On success code 0 it folds the page into mediaShows and the
     * adapter; a null body or any other code marks load-more as failed, and a network failure also
     * shows its message.
     */
    public void getMediaShowList() {
        // A stored curCity other than the default 全国 becomes the keyword; with 全国 the keyword
        // is empty, so the feed is not filtered by city.
        String curCity = MMKVHelper.getInstance().getMMKV()
                .decodeString("curCity", "全国");
        if (!curCity.equals("全国")) {
            keyword = curCity;
        } else {
            keyword = "";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);
        params.put("myId", my.id);
        params.put("keyword", keyword);
        params.put("state", 1);

        Retrofit retrofit = RetrofitUtil.getInstance().getRetrofit();
        retrofit.create(MediaShowService.class).queryPage(params).enqueue(new Callback<BaseResponse<Page<MediaShow>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<MediaShow>>> call, Response<BaseResponse<Page<MediaShow>>> response) {
                BaseResponse<Page<MediaShow>> body = response.body();

                // Done before any check so that every outcome, including a null body, ends the
                // pull-to-refresh spinner.
                mSwipeLayout.setRefreshing(false);
                if (body == null) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (body.getCode() == 0) {
                    Page<MediaShow> data = body.getData();
                    ArrayList<MediaShow> list = data.getList();

                    // A total of zero installs a tappable empty view, which the adapter shows
                    // while its list is empty.
                    if (data.getTotal() == 0) {
                        mAdapter.setEmptyView(getEmptyDataView());
                    }
                    // the first page replaces the adapter's items, so start over here too
                    if (pageInfo.isFirstPage()) {
                        mediaShows.clear();
                    }
                    mediaShows.addAll(list);
                    onDataLoadFinish(list);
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
     * Inflated against the RecyclerView for layout params without attaching it; tapping it runs
     * refresh, so the user can retry an empty feed.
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
     * Replaces the adapter's list on the first page and appends on later pages. A page that is at
     * least pageSize long is treated as possibly followed by more, so load-more is completed and
     * the page number advances. A shorter page ends load-more.
     */
    private void onDataLoadFinish(ArrayList<MediaShow> list) {
        mSwipeLayout.setRefreshing(false);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(list);

        } else {
            mAdapter.addData(list);
        }
        // With a pageSize of 10, a reply of 10 items advances to the next page, while 7 items
        // calls loadMoreEnd and leaves the page unchanged.
        if (list.size() >= pageInfo.pageSize) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            //页码自增
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
