/*
 * Lists six profile fields built from the cached User and opens EditNameActivity for a tapped row
 * through an activity-result launcher. The row position is stored in itemIndex before launch, and
 * the returned model's content is copied back into that row. A new avatar arrives as an
 * "update_head" event. A loading popup is shown, the image is uploaded on a background thread, and
 * the resulting URL is sent to UserService.update. "refresh_user" events re-read the user and
 * redraw the avatar.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.branelin.common.utils.FileUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.common.OssService;
import com.branelin.kaitu.databinding.ActivityEditProfileBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding> {
    /**
     * Rows in the fixed order name, intro, gender, birthday, city, school, filled by initAdapter.
     */
    ArrayList<EditProfileModel> mModels = new ArrayList<>();
    /**
     * Row last sent to the editor. The launcher callback updates this row, so it must be set
     * before each launch.
     */
    int itemIndex = 0;
    private EditProfileAdaptor mAdaptor;
    User my = UserManager.get().getUser();
    /**
     * Registered in a field initializer, before the activity starts, as registerForActivityResult
     * requires.
     */
    ActivityResultLauncher<EditProfileModel> nameLauncher = registerForActivityResult(new ResultContract(EditNameActivity.class), new ActivityResultCallback<EditProfileModel>() {
        @Override
        public void onActivityResult(EditProfileModel result) {
            // Null when the editor closed without a result intent, for example by its back button.
            // In that case the row is left unchanged.
            if (result != null) {
                mModels.get(itemIndex).content = result.content;
                mAdaptor.notifyItemChanged(itemIndex);
            }
        }
    });
    private LoadingPopupView loadingPopup;

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_edit_profile;
    }

    @Override
    protected void setView() {
        super.setView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no cached user, the avatar is not loaded.
        if (my != null) {
            setAvatar(my.avatarUrl);
        }
        initAdapter();
        setListener();
    }

    void setAvatar(String avatarUrl) {
        // Draws the avatar cropped to a circle, with the gray ring placeholder shown while
        // loading.
        RequestOptions options = new RequestOptions().transform(new CircleCrop());
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.ring_gray).apply(options).into(mBinding.ivAvatar);
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(v -> {
            finish();
        });
        mAdaptor.setOnItemClickListener((adapter, view, position) -> {
            EditProfileModel data = (EditProfileModel) adapter.getData().get(position);
            // Recorded before launching so the result lands on this row.
            itemIndex = position;
            nameLauncher.launch(data);
        });
        mBinding.ivAvatar.setOnClickListener(v -> {
            startActivity(new Intent(this, SelectAvatarActivity.class));
        });
        // Also fires after this activity's own parseJson posts "refresh_user". The user is re-read
        // so that a later avatar change keeps what EditNameActivity saved.
        LiveEventBus.get("refresh_user", String.class).observe(this, result -> {
            my = UserManager.get().getUser();
            setAvatar(my.avatarUrl);
        });
        // The event map carries "cropUrl" and "format", which uploadHead reads.
        LiveEventBus.get("update_head", Map.class).observe(this, result -> {
            updateHead(result);
        });
    }

    private void updateHead(Map<String, String> result) {
        showLoading();
        // the upload blocks until it ends, so it runs off the main thread
        new Thread(() -> uploadHead(result)).start();
    }

    private void uploadHead(Map<String, String> result) {
        String localUrl = result.get("cropUrl");
        String format = result.get("format");
        OssService ossService = new OssService();
        // A random name keeps the original format, such as a UUID followed by ".png" when format
        // is "png".
        String fileName = UUID.randomUUID().toString() + "." + format;
        // The returned remote URL is what gets sent to the server below.
        String url = ossService.upload(fileName, localUrl);
        // The crop directory is emptied once the upload call returns.
        FileUtil.deleteFileOfCustomDir("/RenJianHuaXu/image/crop/");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", my.id);
        paramsMap.put("avatarUrl", url);
        // Retrofit on Android delivers these callbacks on the main thread, so the popup and views
        // can be touched there.
        RetrofitUtil.getInstance().getRetrofit().create(UserService.class).update(paramsMap).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                // The new avatar is kept only once the server has taken it.
                if (response.body() == null || response.body().getCode() != 0) {
                    loadingPopup.delayDismiss(0);
                    return;
                }
                // my.avatarUrl changes only on this success path.
                my.avatarUrl = url;
                parseJson("");
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                // the loading popup cannot be dismissed by the user, so close it here
                loadingPopup.delayDismiss(0);
            }
        });
    }

    private void parseJson(String s) {
        // Dismisses the popup, redraws and saves the avatar, then posts "refresh_user". This
        // activity's own observer then re-reads the saved user.
        loadingPopup.delayDismiss(0);
        setAvatar(my.avatarUrl);
        UserManager.saveUser(my);
        LiveEventBus.get("refresh_user").post("");
    }

    /**
     * Sends the row model as "profileModel" and reads the edited model back from "result", the two
     * keys EditNameActivity uses.
     */
    class ResultContract extends ActivityResultContract<EditProfileModel, EditProfileModel> {
        private final Class activity;

        public ResultContract(Class activity) {
            this.activity = activity;
        }

        @Override
        public Intent createIntent(@NonNull Context context, EditProfileModel type) {
            // Uses this activity as the context, not the one passed in.
            Intent intent = new Intent(EditProfileActivity.this, activity);
            intent.putExtra("profileModel", type);
            return intent;
        }

        @Override
        public EditProfileModel parseResult(int resultCode, @Nullable Intent intent) {
            // The result code is not checked; only a present intent yields a model.
            if (intent != null) {
                EditProfileModel result = intent.getParcelableExtra("result");
                return result;
            } else {
                return null;
            }
        }
    }

    private void showLoading() {
        // The popup is built once and cannot be closed by the back key or an outside tap. Later
        // calls reshow the same instance.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("处理中")
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    private void initAdapter() {
        mAdaptor = new EditProfileAdaptor();
        // Labels are matched by text below to pick the user field. types is parallel, so index i
        // pairs each label with its type.
        String[] names = new String[]{"名字", "简介", "性别", "生日", "城市", "学校"};
        int[] types = new int[]{ProfileType.NAME, ProfileType.DESCRIPTION, ProfileType.GENDER, ProfileType.BIRTHDAY, ProfileType.CITY, ProfileType.SCHOOL};
        User user = UserManager.get().getUser();
        for (int i = 0; i < names.length; i++) {
            String s = "";
            // Without a user every row keeps empty content.
            if (user != null) {
                if (names[i].equals("名字")) {
                    s = user.nickName;
                }
                if (names[i].equals("简介")) {
                    s = user.bio;
                }
                if (names[i].equals("性别")) {
                    // 0 and 1 show the localized male and female text, and 2 shows the custom
                    // description. Any other value stays empty.
                    switch (user.gender) {
                        case 0:
                            s = getResources().getString(R.string.male);
                            break;
                        case 1:
                            s = getResources().getString(R.string.female);
                            break;
                        case 2:
                            s = user.genderDesc;
                    }
                }
                if (names[i].equals("学校")) {
                    s = user.school;
                }
                if (names[i].equals("城市")) {
                    s = user.city;
                }
                if (names[i].equals("生日")) {
                    // A birthday of 0 or less stays empty, which EditNameActivity treats as no
                    // saved birthday.
                    if (user.birthday > 0) {
                        s = DateUtil.getDate(user.birthday);
                    }
                }
            }
            mModels.add(new EditProfileModel(names[i], s, types[i]));
        }
        mAdaptor.setList(mModels);
        mBinding.recyclerView.setAdapter(mAdaptor);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditProfileActivity.class));
    }
}
