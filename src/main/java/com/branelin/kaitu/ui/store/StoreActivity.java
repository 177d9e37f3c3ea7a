/*
 * Shows one store's page. The header is filled from the Store passed in the intent, then three
 * asynchronous requests are queued: the store details with its follow state, the store's equipment
 * list, and the first page of its media shows. Media shows fill a three-column grid that pages
 * through pageInfo; pull-to-refresh, load-more and the empty view all go through
 * queryMediaShowReq, and its replies go through onDataLoadFinish. Header taps open a map-app
 * chooser, the avatar or a cover in the Lantern viewer, the equipment map or the photo picker, or
 * toggle the follow state. mStore is set first in setView because every request reads its id.
 */
package com.branelin.kaitu.ui.store;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.EquipmentService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.StoreService;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.CustomLoadMoreView;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivityStoreBinding;
import com.branelin.kaitu.imagePicker.PhotoPickerActivity;
import com.branelin.kaitu.lantern.Lantern;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Equipment;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.home.storeEquipmentMap.StoreEquipmentMapActivity;
import com.branelin.kaitu.ui.my.setting.accountSafe.BindingPhoneActivity;
import com.branelin.kaitu.utils.LngLonUtil;
import com.branelin.kaitu.utils.MapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商户主页
 */
public class StoreActivity extends BaseActivity<ActivityStoreBinding> {
    private RecyclerView mRecyclerView;
    private StoreAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Read once when the activity is created. It supplies myId and userId to the requests, and
     * only the btnCtbt handler reads it again.
     */
    private User my = UserManager.get().getUser();
    private Store mStore;
    /**
     * Null until the equipment request returns code 0. It is then passed unchanged to the
     * equipment map screen.
     */
    private ArrayList<Equipment> mEquipment;
    private ArrayList<MediaShow> mediaShows = new ArrayList<>();

    /**
     * The store travels as the parcelable extra "store", which setView reads back into mStore.
     */
    public static void start(Context context, Store store) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("store", store);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_store;
    }

    @Override
    protected void setView() {
        super.setView();
        // This comes before every request, because each one puts mStore.id into its parameters.
        mStore = getIntent().getParcelableExtra("store");
        mBinding.tvAddress.setText(mStore.address);
        mBinding.tvNameStore.setText(mStore.name);
        RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop());
        Glide.with(this).load(mStore.avatarUrl).placeholder(R.drawable.ring_gray).apply(requestOptions).into(mBinding.ivAvatar);
        Glide.with(this).load(mStore.avatarUrl).placeholder(R.drawable.ring_gray).apply(requestOptions).into(mBinding.ivAvatar);
        // setList must run before the requests. It creates mAdapter, which the media callback
        // uses, and it starts the refresh spinner that the callbacks stop.
        setList();
        queryStoreReq();
        queryMediaShowReq();
        queryByStoreIdReq();
    }

    private void setStoreUI() {
        // Text and tint both follow mStore.followed. This runs after the store query and after
        // each follow toggle, so the button matches the server's state.
        mBinding.btnFollow.setText(mStore.followed ? "已关注" : "关注");
        mBinding.btnFollow.setBackgroundTintList(mStore.followed ? ColorStateList.valueOf(getResources().getColor(R.color.font_sub_x)) : ColorStateList.valueOf(getResources().getColor(R.color.theme)));
    }

    private void queryStoreReq() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", mStore.id);
        map.put("myId", my.id);
        // The server copy replaces the intent copy, and later requests use its id. A null body or
        // one without a store keeps the intent copy and leaves the follow button unstyled.
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).queryStoreById(map).enqueue(new Callback<BaseResponse<Store>>() {
            @Override
            public void onResponse(Call<BaseResponse<Store>> call, Response<BaseResponse<Store>> response) {
                // The spinner is stopped here as well as in the media callback, so whichever reply
                // arrives first clears it.
                mBinding.swipeLayout.setRefreshing(false);
                BaseResponse<Store> storeBaseResponse = response.body();
                if (storeBaseResponse == null || storeBaseResponse.getData() == null) return;
                mStore = storeBaseResponse.getData();
                setStoreUI();
            }

            @Override
            public void onFailure(Call<BaseResponse<Store>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private void setList() {
        mSwipeLayout = mBinding.swipeLayout;
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setHasFixedSize(true);
        // Three columns. StoreAdapter sizes each cover to one third of the screen width to match.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mSwipeLayout.setRefreshing(true);
        // A pull goes back to the first page; see refresh.
        mSwipeLayout.setOnRefreshListener(() -> refresh());
        initAdapter();
        initLoadMore();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the first page does not fill the screen, so a short
        // list never asks for a second page.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    /**
     * This paging state is shared by the first load, pull-to-refresh, load-more and the empty
     * view. Only onDataLoadFinish advances it, and refresh goes back to the first page.
     */
    PageInfo pageInfo = new PageInfo(18, 1);

    /**
     * Requests whatever page pageInfo holds now. onDataLoadFinish advanced it after the last full
     * page, so nothing changes here.
     */
    private void loadMore() {
        queryMediaShowReq();
    }

    private void refresh() {
        // Going back to the first page makes the reply replace the adapter list and mediaShows
        // instead of appending to them.
        pageInfo.reset();
        queryMediaShowReq();
    }

    /**
     * 初始化RecyclerView Item
     */
    private void initAdapter() {
        mAdapter = new StoreAdapter();
        mRecyclerView.setAdapter(mAdapter);
        setListener();
    }

    /**
     * Fetches the store's equipment in one request. With code 0, the list size becomes the text of
     * btnScreen, which is shown only when the list is non-empty. For example, 5 items give a
     * visible button reading "5", and 0 items hide it. A failed call only shows a long toast.
     */
    private void queryByStoreIdReq() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 0);
        map.put("state", 0);
        map.put("storeId", mStore.id);
        RetrofitUtil.getInstance().getRetrofit().create(EquipmentService.class)
                .queryByStoreId(map)
                .enqueue(new Callback<BaseResponse<Page<Equipment>>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<Page<Equipment>>> call, Response<BaseResponse<Page<Equipment>>> response) {
                        BaseResponse<Page<Equipment>> baseResponse = response.body();
                        if (baseResponse == null) return;

                        if (baseResponse.getCode() == 0) {
                            mEquipment = baseResponse.getData().getList();
                            mBinding.btnScreen.setVisibility(mEquipment.size() > 0 ? View.VISIBLE : View.GONE);
                            if (mEquipment.size() > 0) {
                                mBinding.btnScreen.setText(mEquipment.size() + "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Page<Equipment>>> call, Throwable t) {
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
                    }
                });
    }

    /**
     * The page number comes from pageInfo, so one method serves the first load, refresh, load-more
     * and the empty view. Whether the reply replaces or appends is decided only in the callback,
     * through pageInfo.isFirstPage.
     */
    private void queryMediaShowReq() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        map.put("state", "1");
        map.put("storeId", mStore.id);
        map.put("userId", my.id);
        RetrofitUtil.getInstance().getRetrofit().create(StoreService.class).queryShowMedias(map).enqueue(new Callback<BaseResponse<Page<MediaShow>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<MediaShow>>> call, Response<BaseResponse<Page<MediaShow>>> response) {
                mBinding.swipeLayout.setRefreshing(false);
                BaseResponse<Page<MediaShow>> baseResponse = response.body();
                mBinding.swipeLayout.setRefreshing(false);
                // With a null body or a non-zero code, only the spinner changes; the list,
                // mediaShows and paging stay as they were.
                if (baseResponse == null) return;

                if (baseResponse.getCode() == 0) {
                    Page<MediaShow> page = baseResponse.getData();
                    ArrayList<MediaShow> medias = page.getList();
                    // A total of 0 installs the empty view, whose tap calls refresh.
                    // onDataLoadFinish still runs afterwards with the empty list.
                    if (page.getTotal() == 0) {
                        mAdapter.setEmptyView(getEmptyDataView());
                    }
                    // mediaShows is the list handed to the viewer on a cover tap, so it receives
                    // every loaded page; a first page starts it again.
                    if (pageInfo.isFirstPage()) {
                        mediaShows.clear();
                    }
                    mediaShows.addAll(medias);
                    onDataLoadFinish(medias);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Page<MediaShow>>> call, Throwable t) {
                mSwipeLayout.setRefreshing(false);
                // The load-more footer is marked as failed. pageInfo has not moved, so the next
                // load-more asks for the same page again.
                mAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    private View getEmptyDataView() {
        // The RecyclerView is passed only for layout parameters. The view is not attached here;
        // setEmptyView places it.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        return notDataView;
    }


    /**
     * //获取列表数据成功后的统一操作,是新的刷新还是添加更多;结束刷新动画
     *
     * @param datas 数据列
     */
    private void onDataLoadFinish(ArrayList<MediaShow> datas) {
        // The spinner stops and load-more is enabled again on every successful reply, whichever
        // path started it.
        mSwipeLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        //新刷新或页面初始化刚加载数据
        if (pageInfo.isFirstPage()) {
            // A first page replaces the whole list, so a refresh drops earlier pages.
            mAdapter.setList(datas);
        } else {//加载更多
            mAdapter.addData(datas);
        }
        //true表有数据，否则没数据
        if (datas.size() >= pageInfo.pageSize) {
            //调用加载更多完成，页码 +1
            mAdapter.getLoadMoreModule().loadMoreComplete();
            pageInfo.nextPage();
        } else {
            //没数据了
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.btnScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoreActivity.this, StoreEquipmentMapActivity.class);
                // mEquipment is passed as it stands from the latest successful equipment reply.
                intent.putParcelableArrayListExtra("equipments", mEquipment);
                startActivity(intent);
            }
        });
        mBinding.appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Expanded until the app bar has scrolled its whole range. For example, with a range
            // of 300, offset -120 gives true and offset -300 gives false.
            boolean isExpand = Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange();
            // The binding is written only when the value is still unset or has changed, so the
            // many offset callbacks during a scroll do not rebind each time.
            if (mBinding.getExpand() == null || mBinding.getExpand() != null && mBinding.getExpand() != isExpand) {
                mBinding.setExpand(isExpand);
            }
        });
        mBinding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollowStoreReq();
            }
        });
        // Only taps on the cover image reach the listener below.
        mAdapter.addChildClickViewIds(R.id.iv_cover);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_cover) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    // Built from mediaShows in the order it was loaded. Because mediaShows is
                    // cleared on first pages exactly as the adapter list is replaced, the tapped
                    // position indexes the same item in both.
                    List<Media> medias = new ArrayList<>();
                    for (MediaShow mediaShow : mediaShows) {
                        medias.add(mediaShow.media);
                    }
                    // The callback returns the tapped cover for every index, so the viewer
                    // animates from and back to that cover.
                    Lantern.with(StoreActivity.this).medias(medias).fromRect(rect).cellIndex(position).animDuration(350).build().show(index -> view);
                }
            }
        });
        mBinding.btnCtbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound phone number is required. Without one, the user is sent to the phone
                // binding screen and the picker is not opened. The user is read again, since
                // binding a phone saves a new copy.
                my = UserManager.get().getUser();
                if (my.phoneNum == null || my.phoneNum.trim().isEmpty()) {
                    Intent intent = new Intent(StoreActivity.this, BindingPhoneActivity.class);
                    startActivity(intent);
                    return;
                }
                // The store id is saved to MMKV under "storeId" before the picker starts, because
                // the picker call itself receives only this activity.
                MMKVHelper.getInstance().getMMKV().encode("storeId", mStore.id);
                PhotoPickerActivity.intent(StoreActivity.this);
            }
        });

        mBinding.ivAvatar.setOnClickListener(view -> clickAvatar());
        mBinding.btnGps.setOnClickListener(view -> mapNav());
        mBinding.tvAddress.setOnClickListener(view -> mapNav());
    }

    private void mapNav() {
        chooseMap();
    }

    private void chooseMap() {
        ArrayList<String> maps = new MapUtil().getMaps();
        // The store's coordinates are converted by LngLonUtil. ell[0] then goes into LatLng as
        // latitude and ell[1] as longitude.
        double[] ell = LngLonUtil.bd09_To_Gcj02(mStore.latitude, mStore.longitude);
        LatLng ll = new LatLng(ell[0], ell[1]);

        new XPopup.Builder(StoreActivity.this)
                .isDestroyOnDismiss(true)
                .asBottomList("", maps.toArray(new String[maps.size()]),
                        (position, text) -> {
                            sheetItemClick(position, maps, ll);
                        })
                .show();
    }

    private void sheetItemClick(int position, ArrayList<String> maps, LatLng ll) {
        // Only two labels lead to a navigation call; any other entry does nothing.
        if ("百度".equals(maps.get(position))) {
            new MapUtil().gotoBaiDuMap(ll, mStore.name);
        }
        if ("高德".equals(maps.get(position))) {
            new MapUtil().gotoGaoDeMap(ll, mStore.name);
        }
    }

    /**
     * The avatar opens in the viewer as a one-item list holding only its url, animated from the
     * avatar's on-screen rectangle.
     */
    private void clickAvatar() {
        List<Media> medias = new ArrayList<>();
        Media media = new Media();
        media.url = mStore.avatarUrl;
        medias.add(media);
        Rect rect = new Rect();
        mBinding.ivAvatar.getGlobalVisibleRect(rect);

        Lantern.with(this).medias(medias).fromRect(rect).cellIndex(0).animDuration(350).build().show(index -> mBinding.ivAvatar);
    }

    /**
     * The local follow flag is not changed before the reply. The server returns the new state,
     * which replaces mStore.followed, and the button is restyled from it.
     */
    private void toggleFollowStoreReq() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", mStore.id);
        map.put("myId", my.id);
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).toggleFollowStore(map).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                mBinding.swipeLayout.setRefreshing(false);
                BaseResponse<Boolean> booleanBaseResponse = response.body();
                if (booleanBaseResponse == null) return;
                mStore.followed = booleanBaseResponse.getData();
                setStoreUI();
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
