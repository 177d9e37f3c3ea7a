/*
 * Shows a paged feed of media shows in a two-column staggered grid, fetched from MediaShowService
 * with swipe-to-refresh and automatic load-more. Every page request reads its number and size from
 * pageInfo. A first-page response replaces both the mediaShows list and the adapter data, later
 * pages are appended, and the page only advances when a full page came back. mediaShows mirrors
 * the adapter rows, so click positions index straight into it to open the detail screen or toggle
 * a like, whose server result is patched into the row and redrawn.
 */
package com.branelin.kaitu.ui.home.discovery;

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
import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.MediaShowService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.common.report.ReportPopup;
import com.branelin.kaitu.databinding.FragmentDiscoveryBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.home.MediaShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoveryFragment extends Fragment {
    private FragmentDiscoveryBinding mBinding;
    private DiscoveryAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    /**
     * Kept in step with the adapter's rows; handleLike, gotoMediaShow and the sheet actions all
     * look entries up here by adapter position.
     */
    private ArrayList<MediaShow> mediaShows = new ArrayList<>();
    /**
     * Read once when the fragment is constructed; its id goes into every request as myId.
     */
    private User my = UserManager.get().getUser();
    /**
     * Paging cursor shared by all loads: getMediaShowList reads it, refresh resets it, and
     * onDataLoadFinish advances it.
     */
    PageInfo pageInfo = new PageInfo(10, 1);

    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setList();
    }

    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        // Shows the spinner for the first load that initAdapter starts; every response and failure
        // path in getMediaShowList turns it off.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this::refresh);

        initAdapter();
        initLoadMore();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Keeps load-more from firing while the rows do not yet fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        getMediaShowList();
    }

    private void initAdapter() {
        mAdapter = new DiscoveryAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The call is asynchronous, so the listeners set next are in place before any response
        // arrives.
        getMediaShowList();
        setListener();
    }

    private void setListener() {
        mSwipeLayout.setOnRefreshListener(this::refresh);
        // Registering the id is what routes btn_like taps to the child-click listener instead of
        // the item click.
        mAdapter.addChildClickViewIds(R.id.btn_like);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                gotoMediaShow(i);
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
     * Asks the server to flip the like on this entry's media and takes its answer as the new
     * state. The returned Boolean becomes isLiked and the count moves by one in that direction, so
     * a count of 5 becomes 6 on true or 4 on false. notifyItemChanged reruns convert for that row
     * to redraw the icon, tint and count.
     */
    private void handleLike(int position) {
        MediaShow mediaShow = mediaShows.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("mediaId", mediaShow.mediaId);
        map.put("myId", my.id);

        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).toggleLikeMedia(map).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<Boolean>> call, @NonNull Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> res = response.body();
                if (res == null || res.getData() == null) {
                    // A missing body falls back to the HTTP status message, and a body without
                    // data falls back to the server's msg.
                    ToastUtil.showCenterOnlyText(res == null ? response.message() : res.getMsg(), Toast.LENGTH_LONG);
                    return;
                }
                Boolean isLiked = res.getData();
                mediaShow.media.isLiked = isLiked;
                int op = isLiked ? 1 : -1;
                mediaShow.media.likeNum += op;

                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<Boolean>> call, @NonNull Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Handles a choice from a per-entry action sheet: index 0 toggles following the entry's store,
     * and index 1 opens a draggable report popup for the entry's id; any other index does nothing.
     */
    private void sheetItemClick(int mediaShowIndex, int clickIndex) {
        if (clickIndex == 0) { // 关注店铺！
            toggleFollowStoreReq(mediaShowIndex);
        }
        if (clickIndex == 1) { // 举报此瞬间！
            new XPopup.Builder(requireContext())
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .asCustom(new ReportPopup(requireContext(), 4, mediaShows.get(mediaShowIndex).id))
                    .show();
        }
    }

    /**
     * Flips the follow state of an entry's store and copies the server's answer into
     * store.followed. A null body or data, or a failed call, leaves it unchanged, and nothing is
     * redrawn either way.
     */
    private void toggleFollowStoreReq(int index) {
        Store store = mediaShows.get(index).store;
        Map<String, String> map = new HashMap<>();
        map.put("storeId", store.id);
        map.put("myId", my.id);

        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).toggleFollowStore(map).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<Boolean>> call, @NonNull Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> res = response.body();
                if (res == null || res.getData() == null) {
                    return;
                }
                store.followed = res.getData();
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<Boolean>> call, @NonNull Throwable t) {

            }
        });
    }

    private void gotoMediaShow(int i) {
        Intent intent = new Intent(requireContext(), MediaShowActivity.class);
        // Passing the object as an extra requires MediaShow to be Serializable or Parcelable.
        intent.putExtra("mediaShow", mediaShows.get(i));
        startActivity(intent);
    }

    /**
     * Going back to the first page makes the next response replace the list rather than append to
     * it.
     */
    private void refresh() {
        pageInfo.reset();
        getMediaShowList();
    }

    /**
     * Requests the page that pageInfo points at and hands a successful result to onDataLoadFinish.
     * A null body, a non-zero code or a failed call marks the load-more as failed instead.
     */
    public void getMediaShowList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageInfo.page);
        params.put("pageSize", pageInfo.pageSize);
        params.put("myId", my.id);
        params.put("state", 1);

        RetrofitUtil.getInstance().getRetrofit().create(MediaShowService.class).queryPage(params).enqueue(new Callback<BaseResponse<Page<MediaShow>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<Page<MediaShow>>> call, @NonNull Response<BaseResponse<Page<MediaShow>>> response) {
                BaseResponse<Page<MediaShow>> pageInfoBaseResponse = response.body();
                // Stopped before any check so the spinner clears whatever the outcome.
                mSwipeLayout.setRefreshing(false);
                if (pageInfoBaseResponse == null) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                if (pageInfoBaseResponse.getCode() == 0) {
                    Page<MediaShow> data = pageInfoBaseResponse.getData();
                    ArrayList<MediaShow> list = data.getList();
                    // A zero total swaps in a view whose tap runs refresh again.
                    if (data.getTotal() == 0) {
                        mAdapter.setEmptyView(getEmptyDataView());
                    }
                    // a first page replaces the list, so drop the old entries too
                    if (pageInfo.isFirstPage()) {
                        mediaShows.clear();
                    }
                    mediaShows.addAll(list);
                    // pageInfo still points at the page just fetched, so onDataLoadFinish makes
                    // the same first-page decision as the clear above.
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

    private View getEmptyDataView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        return emptyView;
    }

    /**
     * Pushes a page into the adapter: setList replaces the rows for the first page, and addData
     * appends them otherwise.
     */
    private void onDataLoadFinish(ArrayList<MediaShow> list) {
        mSwipeLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }

        // A page as long as pageSize is taken to mean more may follow. With a page size of 10, 10
        // rows advance pageInfo for the next load-more, while 7 rows end paging. A last page of
        // exactly 10 rows costs one more request that returns 0 rows and then ends paging.
        boolean hasNext = list.size() >= pageInfo.pageSize;
        if (hasNext) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
