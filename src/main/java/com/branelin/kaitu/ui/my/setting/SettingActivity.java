/*
 * Builds the settings list, routes each row tap by its title, and checks for an app update in the
 * background. setListener fills the adapter with rows separated by section heads, and
 * checkAppUpdate later marks the check-update row when the server reports a newer version, storing
 * it in mVersion. A tap on that row then starts the download through showAppUpdate, or shows a
 * no-new-version toast if the mark was never set. The logout row, after a confirm, calls logout,
 * drops the stored city and restarts at the login screen.
 */
package com.branelin.kaitu.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.VersionService;
import com.branelin.kaitu.databinding.ActivitySettingBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Version;
import com.branelin.kaitu.model.VersionModel;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.login.LoginNavActivity;
import com.branelin.kaitu.ui.my.MySection;
import com.branelin.kaitu.ui.my.setting.account.AccountManagementActivity;
import com.branelin.kaitu.ui.my.setting.accountSafe.AccountSafeActivity;
import com.branelin.kaitu.ui.my.setting.attachment.AttachmentActivity;
import com.branelin.kaitu.ui.my.setting.contact.ContactUsActivity;
import com.branelin.kaitu.ui.my.setting.ctbtQuotaMng.CtbtQuotaMngActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.EditProfileActivity;
import com.branelin.kaitu.utils.APKVersionUtil;
import com.branelin.libupdate.config.UpdateConfiguration;
import com.branelin.libupdate.manager.DownloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    private SettingAdapter mAdapter;
    /**
     * Set only when the update check reports a new version; stays null otherwise, and
     * showAppUpdate reads it.
     */
    private Version mVersion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_setting;
    }

    @Override
    protected void setView() {
        super.setView();
        setListener();
        checkAppUpdate();
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(view -> finish());
        mBinding.rvSetting.setHasFixedSize(true);
        mBinding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        // Entries built with true and null are section heads that group the rows; the titles here
        // must match the strings compared in the click handler exactly, or a tap does nothing.
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(false, new SettingItem("编辑资料", "left")));
        list.add(new MySection(false, new SettingItem("账号安全", "left")));
        list.add(new MySection(true, null));
        list.add(new MySection(false, new SettingItem("附件管理", "left")));
        list.add(new MySection(false, new SettingItem("投稿额度", "left")));
        list.add(new MySection(false, new SettingItem("联系我们", "left")));
        list.add(new MySection(true, null));
        list.add(new MySection(false, new SettingItem("用户协议", "left")));
        list.add(new MySection(false, new SettingItem("隐私条款", "left")));
        list.add(new MySection(true, null));
        list.add(new MySection(false, new SettingItem("检查更新", "left")));
        list.add(new MySection(false, new SettingItem("账号管理", "left")));
        list.add(new MySection(false, new SettingItem("反馈", "left")));
        list.add(new MySection(true, null));
        list.add(new MySection(false, new SettingItem("退出", "center")));

        mAdapter = new SettingAdapter(R.layout.setting_section_head, R.layout.item_setting, list);
        mBinding.rvSetting.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MySection section = (MySection) adapter.getData().get(position);
            SettingItem item = (SettingItem) section.getObject();
            // section heads carry no item
            if (item == null) {
                return;
            }
            if (item.getTitle().equals("编辑资料")) {
                EditProfileActivity.start(this);
            }
            if (item.getTitle().equals("账号安全")) {
                AccountSafeActivity.start(this);
            }
            if (item.getTitle().equals("附件管理")) {
                AttachmentActivity.start(this);
            }
            if (item.getTitle().equals("投稿额度")) {
                CtbtQuotaMngActivity.start(this);
            }
            if (item.getTitle().equals("联系我们")) {
                ContactUsActivity.start(this);
            }
            if (item.getTitle().equals("用户协议")) {
                // Type 0 and 1 pick which document PrivacySettingsActivity loads.
                startActivity(new Intent(this, PrivacySettingsActivity.class).putExtra("type", 0));
            }
            if (item.getTitle().equals("隐私条款")) {
                startActivity(new Intent(this, PrivacySettingsActivity.class).putExtra("type", 1));
            }
            if (item.getTitle().equals("检查更新")) {
                // The tip flag doubles as the has-update signal: only checkAppUpdate sets it, and
                // only after it has set mVersion, so showAppUpdate is reached with mVersion
                // filled.
                if (item.isHasRightTip()) {
                    showAppUpdate();
                } else {
                    ToastUtil.showCenterOnlyText("目前没有新版本", Toast.LENGTH_SHORT);
                }
            }
            if (item.getTitle().equals("账号管理")) {
                AccountManagementActivity.start(this);
            }
            if (item.getTitle().equals("反馈")) {
                FeedbackActivity.start(this);
            }
            if (item.getTitle().equals("退出")) {
                new XPopup.Builder(this)
                        .asConfirm("", "确定要退出登录吗？", getResources().getString(R.string.cancel),
                        getResources().getString(R.string.confirm), () -> {
                            UserManager.get().logout();
                            // Removes the stored current city so the next session starts without
                            // it.
                            MMKVHelper.getInstance().getMMKV().remove("curCity");
                            Intent intent = new Intent(SettingActivity.this, LoginNavActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the existing task, so this screen
                            // and the rest of the back stack are gone and back cannot return to a
                            // logged-in page.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }, null, false)
                        .show();
            }
        });
    }

    private void checkAppUpdate() {
        int code = APKVersionUtil.getVersionCode(this);
        String name = APKVersionUtil.getVersionName(this);

        Map<String, String> map = new HashMap<>();
        // The version code is sent as a string, e.g. 12 becomes "12".
        map.put("code", "" + code);
        map.put("name", name);
        RetrofitUtil.getInstance().getRetrofit().create(VersionService.class).checkUpdate(map).enqueue(new Callback<BaseResponse<VersionModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<VersionModel>> call, Response<BaseResponse<VersionModel>> response) {
                BaseResponse<VersionModel> body = response.body();
                // A missing body or data, or a failed call below, leaves the row unmarked, so a
                // tap reports no new version.
                if (body == null || body.getData() == null) {
                    return;
                }
                VersionModel versionModel = body.getData();
                // Only hasNew equal to 1 counts as an update; any other value changes nothing.
                if (versionModel.hasNew == 1) {
                    mVersion = versionModel.version;
                    // Heads carry no item and are skipped; the adapter is redrawn when the
                    // matching row is updated.
                    for (MySection info : mAdapter.getData()) {
                        SettingItem item = (SettingItem) info.getObject();
                        if (item != null) {
                            if (item.getTitle().equals("检查更新")) {
                                item.setHasRightTip(true);
                                item.setRightTip("新");
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VersionModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Expects mVersion to be set; the click handler calls it only after checkAppUpdate marked the
     * row.
     */
    private void showAppUpdate() {
        String url = mVersion.url;
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置按钮的颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(false);
        DownloadManager manager = DownloadManager.getInstance(this);
        // Joins code and name with a dot: code 12 and name 1.3 give 12.1.3, used both as the shown
        // version and in the saved file name.
        String apkVersionName = mVersion.code + "." + mVersion.name;
        manager.setApkName("huaxu-" + apkVersionName + ".apk")
                .setApkUrl(url)
                .setSmallIcon(R.drawable.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(mVersion.code)
                .setApkVersionName(apkVersionName)
                .setApkSize("")
                .setApkDescription("")
                .download();
    }

}
