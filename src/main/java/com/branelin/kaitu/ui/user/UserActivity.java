/*
 * Shows one user's profile and a paged list of that user's media. setView reads the User from the
 * intent, draws the avatar in two places, asks the server for its copy of the user, then builds
 * the list before requesting the first page; both response callbacks write to the binding and the
 * adapter. pageInfo is shared by refresh, load-more and the page callback: refresh resets it and a
 * full page advances it. medias is kept in the same order as the adapter so that a tapped position
 * can be previewed.
 */
package com.branelin.kaitu.ui.user;

import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivityUserBinding;
import com.branelin.kaitu.lantern.Lantern;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserActivity extends BaseActivity<ActivityUserBinding> {
    private UserAdapter mAdapter;
    private User mUser;
    /**
     * Read once when the activity object is created; only its id is used, as the second argument
     * of the user request.
     */
    private User my=UserManager.get().getUser();
    /**
     * Mirror of the adapter's rows, indexed by the click position in handlePreview.
     */
    private ArrayList<Media> medias=new ArrayList<>();
    /**
     * Supplies pageNum and pageSize to every media request; refresh resets it, and
     * onDataLoadFinish advances it only after a full page.
     */
    PageInfo pageInfo=new PageInfo(10,1);
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;

    @Override
    protected void setLayout() {
        layoutId=R.layout.activity_user;
    }

    @Override
    protected void setView() {
        super.setView();
        // Without a "user" extra nothing below runs: no images, no list setup and no requests.
        mUser=getIntent().getParcelableExtra("user");
        if(mUser!=null){
            mBinding.setUser(mUser);
            RequestOptions options=new RequestOptions()
                    .transform(new CircleCrop());
            Glide.with(this).load(mUser.avatarUrl)
                    .placeholder(R.drawable.ring_gray)
                    .apply(options)
                    .into(mBinding.ivAvatar);
            Glide.with(this).load(mUser.avatarUrl)
                    .placeholder(R.drawable.ring_gray)
                    .apply(options)
                    .into(mBinding.myToolbar.ivAvatar);
            // When the reply carries data, it replaces the User bound from the intent.
            queryUserReq();
            // Must run before queryMediaShowReq, because that request's callbacks use the mAdapter
            // and mSwipeLayout this call sets up.
            setList();
            queryMediaShowReq();
        }

    }
    private void setList() {
        mSwipeLayout=mBinding.swipeLayout;
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the spinner for the first page; the response and failure callbacks turn it off.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setOnRefreshListener(this::refresh);
        initAdapter();
        initLoadMore();
    }
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        //自动加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多(默认为true)
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }
    /**
     * Load-more and refresh send the same request; refresh first goes back to the first page.
     */
    private void loadMore() {
        // onDataLoadFinish already moved pageInfo on after the last full page, so this asks for
        // the next one.
        queryMediaShowReq();
    }
    private void refresh() {
        // After the reset, isFirstPage holds in the callback, so medias is cleared and the
        // adapter's list is replaced instead of appended to.
        pageInfo.reset();
        queryMediaShowReq();
    }
    private void setListener() {
        mBinding.myToolbar.back.btnBack.setOnClickListener(view -> finish());
        mBinding.appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The vertical offset is zero or negative. Its magnitude reaches the
            // total scroll range only when the bar is fully collapsed, so expand is true
            // otherwise.
            boolean expand=Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange();
            // Binds only when the value is unset or has changed, so scroll offsets that keep the
            // same state do not re-bind.
            if(mBinding.getExpand()==null||(mBinding.getExpand()!=null&&mBinding.getExpand()!=expand))
                mBinding.setExpand(expand);
        });
        // Child clicks reach the listener below only for ids registered here.
        mAdapter.addChildClickViewIds(R.id.iv_cover);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.iv_cover) {
                    // The position indexes medias directly, which works because medias is filled
                    // in the same order as the adapter.
                    handlePreview(view,i);
                }
            }
        });
        mBinding.ivAvatar.setOnClickListener(view -> clickAvatar());
    }

    /**
     * Wraps the avatar URL in a one-item Media list so Lantern can show it the same way as a
     * cover. The avatar's on-screen bounds are the start rectangle, and the callback returns the
     * avatar view for the index.
     */
    private void clickAvatar() {
        List<Media> list=new ArrayList<>();
        Media media=new Media();
        media.url = mUser.avatarUrl;
        list.add(media);
        Rect rect = new Rect();
        mBinding.ivAvatar.getGlobalVisibleRect(rect);
        Lantern.with(this)
                .medias(list)
                .fromRect(rect)
                .cellIndex(0)
                .animDuration(350L)
                .build()
                .show(index -> mBinding.ivAvatar);

    }

    /**
     * Previews only the tapped item: a one-item list at cell index 0, starting from the tapped
     * view's visible bounds.
     */
    private void handlePreview(View view,int position) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        Media media=medias.get(position);
       List<Media> list=new ArrayList<>();
       list.add(media);
        Lantern.with(this)
                .medias(list)
                .fromRect(rect)
                .cellIndex(0)
                .animDuration(350L)
                .build()
                .show(index -> view);
    }

    private void initAdapter() {
        mAdapter=new UserAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // setListener reads mAdapter, so it has to come after the adapter is created here.
        setListener();
    }


    private void queryUserReq() {
        UserService userService = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        // Sends the shown user's id and the signed-in user's id; a reply without a body or without
        // data leaves the current binding as it is.
        userService.getUserFollowed(mUser.id,my.id).enqueue(new Callback<BaseResponse<User>>() {
            @Override
            public void onResponse(Call<BaseResponse<User>> call, Response<BaseResponse<User>> response) {
                BaseResponse<User> baseResponse=response.body();
                if (baseResponse!=null && baseResponse.getData()!=null){
                    mBinding.setUser(baseResponse.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<User>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
    private void queryMediaShowReq() {
        // pageNum is read from pageInfo when the request is built, so pageInfo's state at call
        // time picks the page.
        Map<String, Object> map=new HashMap<>();
        map.put("pageNum",pageInfo.page);
        map.put("pageSize",pageInfo.pageSize);
        map.put("userId",mUser.id);
        UserService userService = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        userService.queryCtbtOk(map).enqueue(new Callback<BaseResponse<Page<Media>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<Media>>> call, Response<BaseResponse<Page<Media>>> response) {
                mBinding.swipeLayout.setRefreshing(false);
                BaseResponse<Page<Media>> baseResponse=response.body();
                mBinding.swipeLayout.setRefreshing(false);
                // A missing body or a non-zero code stops here after the spinner is cleared, so
                // neither medias nor the adapter changes.
                if (baseResponse==null)
                    return;
                if (baseResponse.getCode()!=0)
                    return;
                Page<Media> mediaPage=baseResponse.getData();
                ArrayList<Media> mediaList=mediaPage.getList();
                // A total of zero swaps in an empty view; tapping it runs refresh.
                if (mediaPage.getTotal()==0){
                    mAdapter.setEmptyView(getEmptyDataView());
                }
                // Appended in the same order as the adapter, so handlePreview positions stay
                // aligned; a first page starts it again.
                if (pageInfo.isFirstPage()) {
                    medias.clear();
                }
                medias.addAll(mediaList);
                onDataLoadFinish(mediaList);
            }
            @Override
            public void onFailure(Call<BaseResponse<Page<Media>>> call, Throwable t) {
                mSwipeLayout.setRefreshing(false);
                // Marks the load-more footer as failed; pageInfo is untouched, so the next attempt
                // requests the same page.
                mAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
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
     * 数据加载回调处理
     */
    private void onDataLoadFinish(ArrayList<Media> data) {
        mSwipeLayout.setRefreshing(false);
        // 一定要调用 setEnableLoadMore(true)
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Checked before nextPage below, so it agrees with the isFirstPage check in the response
        // callback that updated medias.
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(data);
        } else {
            mAdapter.addData(data);
        }
        // If pageSize is 10, a page of 10 items completes loading and moves on to the next page. A
        // page of 7 ends load-more and keeps the page number; a later refresh starts again from
        // the first page.
        if (data.size() >= pageInfo.pageSize) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
