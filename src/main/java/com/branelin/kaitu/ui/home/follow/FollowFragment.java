/*
 * Shows a paged feed of media posts from followed stores, with pull-to-refresh, automatic
 * load-more and per-item actions. onCreateView inflates the binding, and onViewCreated checks the
 * current user before building the list. The first page is requested when the adapter is attached,
 * and later pages come from the load-more listener; both go through getStoreList, whose callback
 * passes each page to onDataLoadFinish to replace or append rows and advance pageInfo. Taps on
 * child views are routed by view id to the store or user screens, a follow/report sheet, a like
 * toggle or an image preview. Like and follow replies change the item in place and redraw only its
 * row.
 */
package com.branelin.kaitu.ui.home.follow;

import android.content.Intent;
import android.graphics.Rect;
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

import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.common.report.ReportPopup;
import com.branelin.kaitu.databinding.FragmentFollowBinding;
import com.branelin.kaitu.lantern.Lantern;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.store.StoreActivity;
import com.branelin.kaitu.ui.user.UserActivity;
import com.branelin.kaitu.utils.TipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowFragment extends Fragment {
    private FragmentFollowBinding mBinding;
    /**
     * Sent as "myId" with every request; it is read again in onViewCreated, and the list is built
     * only when that read is non-null.
     */
    private User my = UserManager.get().getUser();
    private FollowCell mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    private ArrayList<MediaShow> mediaShowList = new ArrayList<MediaShow>();
    /**
     * Shared paging cursor: getStoreList reads page and pageSize, refresh resets it, and
     * onDataLoadFinish advances it only after a full page arrives.
     */
    PageInfo pageInfo = new PageInfo();

    public FollowFragment() {
    }

    public static FollowFragment newInstance() {
        FollowFragment fragment = new FollowFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow,
                container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-read when the view is built so later requests use the user current at that time. A
        // null user only shows a tip, and the list is not set up.
        my = UserManager.get().getUser();

        if (my == null) {
            TipUtil.showUnknownError();
            return;
        }

        setList();
    }

    /**
     * Needs mBinding from onCreateView. The views are fetched here because the later setup steps
     * use them.
     */
    private void setList() {
        mSwipeLayout = mBinding.refreshView.swipeLayout;
        mRecyclerView = mBinding.refreshView.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Spinner starts before initAdapter triggers the first fetch. It is cleared in the
        // response and failure callbacks.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(() -> {
            refresh();
        });

        // initAdapter must come before initLoadMore, because it creates the mAdapter whose
        // load-more module is configured next.
        initAdapter();
        initLoadMore();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });

        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, load-more is not triggered while the first page does not fill the
        // screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        getStoreList();
    }

    private void initAdapter() {
        mAdapter = new FollowCell();

        mRecyclerView.setAdapter(mAdapter);
        getStoreList();
        setListener();
    }

    private void setListener() {
        mSwipeLayout.setOnRefreshListener(() -> {
            refresh();
        });

        mAdapter.addChildClickViewIds(R.id.iv_avatar, R.id.tv_name, R.id.iv_avatar_user, R.id.tv_name_user, R.id.btn_more, R.id.btn_like,
                R.id.iv_media);

        // The ids are checked independently, so a view matching more than one branch would run
        // each of them; i is the adapter position of the tapped row.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_name) {
                gotoStore(i);
            }

            if (view.getId() == R.id.iv_avatar_user || view.getId() == R.id.tv_name_user) {
                gotoUser(i);
            }

            if (view.getId() == R.id.btn_more) {
                handleMore(i);
            }

            if (view.getId() == R.id.btn_like) {
                handleLike(i);
            }

            if (view.getId() == R.id.iv_media) {
                handlePreview(view, i);
            }
        });
    }

    private void handlePreview(View view, int position) {
        // The tapped image's on-screen bounds are passed to the viewer as its starting rectangle.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        Media media = mAdapter.getData().get(position).media;
        // The viewer gets a one-item list, so cellIndex 0 and a lookup that returns the tapped
        // view for any index both point to this image.
        List<Media> list = new ArrayList<>();
        list.add(media);

        Lantern.with(getActivity())
                .medias(list)
                .fromRect(rect)
                .cellIndex(0)
                .animDuration(350L)
                .build()
                .show(index -> view);
    }

    private void gotoStore(int index) {
        MediaShow mediaShow = mAdapter.getData().get(index);
        Intent intent = new Intent(requireContext(), StoreActivity.class);
        intent.putExtra("store", mediaShow.store);
        startActivity(intent);
    }

    private void gotoUser(int index) {
        MediaShow mediaShow = mAdapter.getData().get(index);
        Intent intent = new Intent(requireContext(), UserActivity.class);
        intent.putExtra("user", mediaShow.user);
        startActivity(intent);
    }

    private void handleMore(int index) {
        Store store = mAdapter.getData().get(index).store;

        // Items without a store get no sheet, so sheetItemClick and toggleFollowStoreReq only run
        // for rows whose store was non-null when the sheet opened.
        if (store == null) {
            return;
        }

        // Sheet order matters: position 0 is the follow toggle, labelled from the current followed
        // flag, and position 1 is report, matching the checks in sheetItemClick.
        String[] sheet = new String[]{
                getString(store.followed ? R.string.followed : R.string.following),
                getString(R.string.report)
        };

        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asBottomList("", sheet, (position, text) -> {
                    sheetItemClick(position, index);
                })
                .show();


    }

    private void sheetItemClick(int position, int index) {
        MediaShow mediaShow = mAdapter.getData().get(index);
        if (position == 0) {
            toggleFollowStoreReq(index);
        }

        if (position == 1) {
            new XPopup.Builder(requireContext())
                    .moveUpToKeyboard(false) //是否移动到软键盘上面
                    .enableDrag(true)
                    .asCustom(new ReportPopup(requireContext(), 4, mediaShow.id))
                    .show();
        }
    }

    private void handleLike(int index) {
        MediaShow mediaShow = mAdapter.getData().get(index);

        Map<String, String> map = new HashMap<>();
        map.put("mediaId", mediaShow.mediaId);
        // The server toggles the like and returns the new state, which is applied locally below.
        map.put("myId", my.id);

        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        Call<BaseResponse<Boolean>> responseCall = service.toggleLikeMedia(map);
        responseCall.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> res = response.body();
                // A null body shows the HTTP status message. A body with null data shows the
                // server's message instead.
                if (res == null || res.getData() == null) {
                    ToastUtil.showCenterOnlyText(res == null ? response.message() : res.getMsg(), Toast.LENGTH_LONG);
                    return;
                }
                boolean state = res.getData();
                mediaShow.media.isLiked = state;
                // The count is adjusted locally instead of refetched: a reply of true on a post
                // with 5 likes makes it 6, and false makes it 4.
                mediaShow.media.likeNum += state ? 1 : -1;
                mAdapter.notifyItemChanged(index);
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    private void toggleFollowStoreReq(int index) {
        Store store = mAdapter.getData().get(index).store;

        Map<String, String> map = new HashMap<>();
        map.put("storeId", store.id);
        map.put("myId", my.id);
        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        Call<BaseResponse<Boolean>> responseCall = service.toggleFollowStore(map);
        responseCall.enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> res = response.body();
                if (res == null || res.getData() == null) {
                    return;
                }
                // The reply is the new follow state. A null body, null data or a network failure
                // leaves the row unchanged and shows nothing.
                store.followed = res.getData();
                mAdapter.notifyItemChanged(index);
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
            }
        });
    }

    private void refresh() {
        // After reset the same fetch path is reused; onDataLoadFinish then decides from
        // pageInfo.isFirstPage() whether rows are replaced or appended.
        pageInfo.reset();
        getStoreList();
    }

    private void getStoreList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        map.put("keyword", "");
        map.put("myId", my.id);

        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        Call<BaseResponse<Page<MediaShow>>> responseCall = service.queryFollowStore(map);
        responseCall.enqueue(new Callback<BaseResponse<Page<MediaShow>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<MediaShow>>> call, Response<BaseResponse<Page<MediaShow>>> response) {
                mSwipeLayout.setRefreshing(false);
                BaseResponse<Page<MediaShow>> res = response.body();
                mSwipeLayout.setRefreshing(false);

                // A missing body and a non-zero code both mark the load-more attempt as failed, so
                // the footer can offer a retry. The existing rows stay.
                if (res == null) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                // Code 0 is treated as success.
                if (res.getCode() == 0) {
                    Page<MediaShow> page = res.getData();
                    ArrayList<MediaShow> storeList = page.getList();

                    // The empty view is set only when the server's total is zero. An empty later
                    // page just ends paging in onDataLoadFinish.
                    if (page.getTotal() == 0) {
                        mAdapter.setEmptyView(getEmptyDataView());
                    }

                    mediaShowList.addAll(storeList);
                    onDataLoadFinish(storeList);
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
        // mRecyclerView is given only for layout parameters and the view is not attached here;
        // tapping it reruns the first-page fetch through refresh.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        return emptyView;
    }

    private void onDataLoadFinish(ArrayList<MediaShow> stores) {
        mSwipeLayout.setRefreshing(false);
        // Re-enables load-more after each successful page, including after a refresh.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);

        if (pageInfo.isFirstPage()) {
            mAdapter.setList(stores);
        } else {
            mAdapter.addData(stores);
        }

        // A short page is taken as the last one. For example, with a pageSize of 10, a page of 10
        // rows completes the load and moves the cursor on, while 7 rows end paging and leave the
        // cursor where it is.
        boolean nextPageExist = stores.size() >= pageInfo.pageSize;
        if (nextPageExist) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
