/*
 * Shows one media item from the "mediaShow" intent extra, together with the store and user that
 * posted it, a like button and a more-actions sheet. setView reads the extra, fills the views and
 * wires the clicks. Like and follow requests go through UserService with Retrofit callbacks that
 * update the mMediaShow model in place. A like result is redrawn through setLikeUI, while a follow
 * result only changes the store's followed flag, which the next opening of the sheet reads for its
 * first label. Tapping the image opens a Lantern viewer over just that media.
 */
package com.branelin.kaitu.ui.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.report.ReportPopup;
import com.branelin.kaitu.databinding.ActivityMediaShowBinding;
import com.branelin.kaitu.lantern.Lantern;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.store.StoreActivity;
import com.branelin.kaitu.ui.user.UserActivity;
import com.branelin.kaitu.utils.PixUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaShowActivity extends BaseActivity<ActivityMediaShowBinding> {
    MediaShow mMediaShow;
    /**
     * Read once when the activity object is created; its id goes with every like and follow
     * request.
     */
    private User my = UserManager.get().getUser();

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_media_show;
    }

    @Override
    protected void setView() {
        super.setView();

        // Every later method reads this field.
        mMediaShow = getIntent().getParcelableExtra("mediaShow");
        setUI();
        setListener();
    }

    // 设置界面
    private void setUI() {
        // Store type codes 0, 1 and 2 map to the three suffix labels; any other code, or no store,
        // gives an empty suffix.
        String type = mMediaShow.store == null ? "" : (mMediaShow.store.type == 0 ? "(店)" : (mMediaShow.store.type == 1 ? "(街)" : (mMediaShow.store.type==2?"(景点)":"")));
        mBinding.tvType.setText(type);
        mBinding.tvName.setText(mMediaShow.store == null ? "" : mMediaShow.store.name);
        // One circle-crop option is shared by the store avatar and the user avatar.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        if(mMediaShow.store!=null) {
            Glide.with(mBinding.ivAvatar).load(mMediaShow.store.avatarUrl).apply(options).into(mBinding.ivAvatar);
        }

        Media media = mMediaShow.media;
        int w = PixUtil.getScreenWidth();
        if(media != null) {
            // Height keeps the media's aspect ratio at full screen width; for example a 1080 px
            // screen and a 1200x800 media give 1080*800/1200 = 720, truncated by integer division.
            int h = w * media.height / media.width;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.ivMedia.getLayoutParams();
            lp.width = w;
            lp.height = h;
            mBinding.ivMedia.setLayoutParams(lp);

            Glide.with(mBinding.ivMedia).load(media.url).into(mBinding.ivMedia);
        }

        if(mMediaShow.user != null){
            Glide.with(mBinding.ivAvatarUser).load(mMediaShow.user.avatarUrl).apply(options).into(mBinding.ivAvatarUser);
            mBinding.tvNameUser.setText(mMediaShow.user.nickName);
        }

        // setLikeUI reads mMediaShow.media directly, so it runs only when there is a media.
        if(media != null) {
            setLikeUI();
        }
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.ivAvatar.setOnClickListener(view -> gotoStore());
        mBinding.tvName.setOnClickListener(view -> gotoStore());
        mBinding.ivAvatarUser.setOnClickListener(view -> gotoUser());
        mBinding.tvNameUser.setOnClickListener(view -> gotoUser());
        mBinding.btnMore.setOnClickListener(view -> handleMore());
        mBinding.btnLike.setOnClickListener(view -> handleLike());
        // The on-screen rectangle lets the viewer animate from the image; show(i -> view) returns
        // this same view for index 0, the only item.
        mBinding.ivMedia.setOnClickListener(view -> {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);

            List<Media> datas = new ArrayList<>();
            datas.add(mMediaShow.media);
            Lantern.with(this)
                    .medias(datas)
                    .fromRect(rect)
                    .cellIndex(0)
                    .animDuration(350)
                    .build()
                    .show(i -> view)
            ;
        });
    }

    private void handleLike() {
        Map<String, String> params = new HashMap<>();
        // The request carries no desired state; the response's data holds the resulting like
        // state.
        params.put("mediaId", mMediaShow.mediaId);
        params.put("myId", my.id);
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class)
                .toggleLikeMedia(params)
                .enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                        BaseResponse<Boolean> body = response.body();
                        // With no body, the HTTP message is shown; with a body but no data, the
                        // server's msg is shown.
                        if (body == null || body.getData() == null) {
                            ToastUtil.showCenterOnlyText(body == null ? response.message() : body.getMsg(), Toast.LENGTH_LONG);
                            return;
                        }
                        boolean isLiked = body.getData();
                        mMediaShow.media.isLiked = isLiked;
                        // The count is adjusted locally by one rather than refetched; for example
                        // liking at 5 gives 6, and unliking then goes back to 5.
                        int likeNum = isLiked ? 1 : -1;
                        mMediaShow.media.likeNum += likeNum;
                        setLikeUI();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                        ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
                    }
                });
    }

    private void setLikeUI(){
        if(mMediaShow.media.isLiked){
            mBinding.btnLike.setIcon(getDrawable(R.drawable.ic_heart_fill));
            mBinding.btnLike.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.theme)));
        }else{
            mBinding.btnLike.setIcon(getDrawable(R.drawable.ic_heart_outline));
            mBinding.btnLike.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.font_sub)));
        }
        // String concatenation turns the int count into the button label.
        mBinding.btnLike.setText(""+mMediaShow.media.likeNum);
    }

    private void handleMore() {
        Store store = mMediaShow.store;
        // Without a store there is nothing to follow or report, so no sheet is shown.
        if(store==null){
            return;
        }
        // The first label reflects the current followed flag; the item order, follow then report,
        // must match the positions checked in sheetItemClick.
        String[] sheetItems = {
                getString(store.followed ? R.string.followed : R.string.following),
                getString(R.string.report)
        };
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("", sheetItems, (position, text) -> sheetItemClick(position))
                .show();
    }

    private void sheetItemClick(int position){
        if(position==0) {
            toggleFollowStoreReq();
        }

        if(position==1) {
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .asCustom(new ReportPopup(this, 4, mMediaShow.id))
                    .show();
        }
    }

    private void gotoStore() {
        Intent intent = new Intent(this, StoreActivity.class);
        intent.putExtra("store", mMediaShow.store);
        startActivity(intent);
    }

    /**
     * 点击了用户标签
     */
    private void gotoUser() {
        Intent intent = new Intent(this, UserActivity.class);
        intent.putExtra("user", mMediaShow.user);
        startActivity(intent);
    }

    /**
     * 请求关注store
     */
    private void toggleFollowStoreReq() {
        Store store = mMediaShow.store;
        Map<String, String> map = new HashMap<>();
        map.put("storeId", store.id);
        map.put("myId", my.id);

        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).toggleFollowStore(map).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                BaseResponse<Boolean> data = response.body();
                // Errors and failures show nothing here; the flag changes only when a non-null
                // result arrives.
                if (data == null || data.getData() == null) {
                    return;
                }
                // Only the model changes; the sheet label picks it up the next time handleMore
                // builds the list.
                store.followed = data.getData();
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
            }
        });
    }
}
