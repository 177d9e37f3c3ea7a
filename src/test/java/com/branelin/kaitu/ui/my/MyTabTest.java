/*
 * Checks the My tab and the profile and settings screens it leads to, using the login, server, tap
 * and open helpers of MyAreaTest. Most tests follow one pattern: build or open an activity, act on
 * visible labels, then assert on the server's stored user or records and on what the screen shows.
 * The profile editor is a single EditNameActivity that switches between name, gender and birthday
 * by the EditProfileModel it is started with. Results between activities built separately are
 * passed by hand through Robolectric shadows.
 */
package com.branelin.kaitu.ui.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.login.LoginNavActivity;
import com.branelin.kaitu.ui.my.contribution.ContributionActivity;
import com.branelin.kaitu.ui.my.copyright.CopyrightActivity;
import com.branelin.kaitu.ui.my.follow.FollowActivity;
import com.branelin.kaitu.ui.my.setting.FeedbackActivity;
import com.branelin.kaitu.ui.my.setting.PrivacySettingsActivity;
import com.branelin.kaitu.ui.my.setting.SettingActivity;
import com.branelin.kaitu.ui.my.setting.account.AccountManagementActivity;
import com.branelin.kaitu.ui.my.setting.ctbtQuotaMng.CtbtQuotaMngActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.EditNameActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.EditProfileActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.EditProfileModel;
import com.branelin.kaitu.utils.DateUtil;
import com.branelin.kaitu.ui.my.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J30, J31, J33 to J36, J43, J44, J46: the My tab, the profile, the settings and what they open. */
public class MyTabTest extends MyAreaTest {

    @Test
    public void myTabOpensEachEntryAndShowsTheNameSavedInTheProfile() {
        User me = login();
        MainActivity main = openMyTab();
        assertNotNull(findText(main.getWindow().getDecorView(), me.nickName));
        // Labels and target screens are parallel arrays: tapping titles[i] in the My list must
        // start screens[i], so both arrays have to keep the same order.
        String[] titles = {"钱包", "关注", "投稿", "版权", "设置"};
        Class<?>[] screens = {WalletActivity.class, FollowActivity.class, ContributionActivity.class,
                CopyrightActivity.class, SettingActivity.class};
        for (int i = 0; i < titles.length; i++) {
            tap(main.findViewById(R.id.rv_my), titles[i]);
            started(screens[i]);
        }

        tap(main, me.nickName);
        EditProfileActivity profile = open(EditProfileActivity.class);
        tap(profile, "名字");
        // The name editor is started for a result; its intent is kept both to build the editor
        // with the same extras and to deliver the result back below.
        Intent asked = shadowOf(profile).getNextStartedActivityForResult().intent;
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, asked).setup().get();
        assertEquals("昵称", text(edit, R.id.tv_title));
        // Saving is disabled until the name has been changed.
        assertFalse(edit.findViewById(R.id.btn_right).isEnabled());
        ((EditText) edit.findViewById(R.id.et_name)).setText("晚风");
        tap(edit, "保存");
        assertEquals("晚风", server.users().get(me.id).get("nickName"));
        assertTrue(edit.isFinishing());
        // The editor's result code and intent are passed to the profile by hand, since the two
        // activities were built separately.
        shadowOf(profile).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
        assertNotNull(findText(profile.getWindow().getDecorView(), "晚风"));
        // The My tab built at the start must also show the new name, so the change reaches screens
        // other than the profile.
        assertNotNull("the My tab shows the new name", findText(main.getWindow().getDecorView(), "晚风"));
    }

    @Test
    public void aNameSelectedAndTypedOverKeepsTheNewText() {
        login();
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class, new Intent()
                .putExtra("profileModel", new EditProfileModel("昵称", "一二三四五六七八九十甲乙丙丁戊己", 0))).setup().get();
        android.text.Editable name = ((EditText) edit.findViewById(R.id.et_name)).getText();
        // Replacing the whole text in one edit is what selecting everything and typing does; the
        // field must end up holding just the new text.
        name.replace(0, name.length(), "晚风");
        assertEquals("晚风", name.toString());
    }

    @Test
    public void genderAndBirthdayAreSavedFromTheirEditors() {
        User me = login();
        EditNameActivity gender = Robolectric.buildActivity(EditNameActivity.class, new Intent()
                .putExtra("profileModel", new EditProfileModel("性别", "男", 2))).setup().get();
        tap(gender, "女");
        tap(gender, "保存");
        // Choosing 女 is stored on the server as gender 1.
        assertEquals(1L, server.users().get(me.id).get("gender"));
        EditNameActivity birthday = Robolectric.buildActivity(EditNameActivity.class, new Intent()
                .putExtra("profileModel", new EditProfileModel("生日", "", 3))).setup().get();
        android.widget.Spinner years = birthday.findViewById(R.id.spinner);
        // The expected value below is the year thirty before the current one, so with the last
        // position being the current year Y, position count - 31 is Y - 30.
        years.setSelection(years.getCount() - 31);
        idle();
        tap(birthday, "保存");
        // Parsing only a year with the pattern "yyyy" gives the start of that year, which is why
        // the editor's result content below ends in -01-01.
        assertEquals(DateUtil.date2TimeStamp((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 30) + "", "yyyy"),
                server.users().get(me.id).get("birthday"));
        assertTrue(((EditProfileModel) shadowOf(birthday).getResultIntent().getParcelableExtra("result")).content.endsWith("-01-01"));

        me.gender = 2;
        me.genderDesc = "星辰";
        me.birthday = DateUtil.date2TimeStamp("1990-05-20", "yyyy-MM-dd");
        // The custom gender and a full birthday are saved locally so the editors opened next start
        // from them.
        UserManager.saveUser(me);
        EditNameActivity custom = Robolectric.buildActivity(EditNameActivity.class, new Intent()
                .putExtra("profileModel", new EditProfileModel("性别", "星辰", 2))).setup().get();
        ((EditText) custom.findViewById(R.id.et_gender_custom)).setText("月光");
        tap(custom, "保存");
        // Gender stays 2 because only the custom description field was edited.
        assertEquals("only the description was edited", 2L, server.users().get(me.id).get("gender"));
        assertEquals("月光", server.users().get(me.id).get("genderDesc"));
        EditNameActivity again = Robolectric.buildActivity(EditNameActivity.class, new Intent()
                .putExtra("profileModel", new EditProfileModel("生日", "1990-05-20", 3))).setup().get();
        years = again.findViewById(R.id.spinner);
        int saved = years.getSelectedItemPosition();
        // Moving the year away and back must not reset the saved day: the stored birthday has to
        // stay 1990-05-20 rather than become the first of January.
        years.setSelection(saved - 1);
        idle();
        years.setSelection(saved);
        idle();
        tap(again, "保存");
        assertEquals("the saved year picked again keeps its date", me.birthday, server.users().get(me.id).get("birthday"));
    }

    @Test
    public void settingsDownloadTheNewVersionAndOpenTheInstallPage() throws Exception {
        login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        // The settings screen marks its update row with 新 once it knows a newer version exists.
        assertNotNull("the update row is marked", findText(settings.getWindow().getDecorView(), "新"));
        tap(settings, "检查更新");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1000.2.0.0", shadowOf(offer).getTitle().toString());
        // The positive button starts the download; the install page only appears after it
        // finishes, hence the polling below.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // The lambda keeps the last intent it read in a one-element array, since it can't assign a
        // local variable; each poll reads the next started activity, so only one that has the VIEW
        // action stops the wait.
        assertTrue("install page opened", idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction())));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "huaxu-1000.2.0.0.apk");
        // The file in the cache dir, named after the offered version, must hold exactly the bytes
        // the server serves for the APK.
        assertArrayEquals(server.object("seed/kaitu-2.0.0.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void logoutAndDeleteAccountGoBackToTheLoginHub() {
        login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, "退出");
        tap(settings, "确定");
        Intent hub = started(LoginNavActivity.class);
        // Logging out must clear the task so the login hub is not stacked over old screens.
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserManager.get().isLogin());

        // A second login is needed because the logout above cleared the session.
        User me = login();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, "账号管理");
        AccountManagementActivity account = open(AccountManagementActivity.class);
        tap(account, "注销账号");
        tap(account, "确定");
        // Deleting the account removes the user from the server and ends the local login.
        assertFalse(server.users().containsKey(me.id));
        assertFalse(UserManager.get().isLogin());
        open(LoginNavActivity.class);
    }

    @Test
    public void termsPagesFeedbackCopyrightAndQuota() {
        User me = login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, "用户协议");
        PrivacySettingsActivity terms = open(PrivacySettingsActivity.class);
        assertEquals("用户协议", text(terms, R.id.tv_title));
        assertTrue(shadowOf(terms.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("https://docs.example/privacy/document/user_agreement.html?v="));
        tap(settings, "隐私条款");
        assertEquals("隐私政策", text(open(PrivacySettingsActivity.class), R.id.tv_title));
        // The third-party list has no row in settings here, so it is opened with the type 2 extra
        // directly.
        PrivacySettingsActivity sdks = Robolectric.buildActivity(PrivacySettingsActivity.class,
                new Intent(settings, PrivacySettingsActivity.class).putExtra("type", 2)).setup().get();
        assertEquals("第三方共享清单", text(sdks, R.id.tv_title));

        tap(settings, "反馈");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Submitting is disabled while the description is empty.
        assertFalse("an empty feedback can't be sent", feedback.findViewById(R.id.right_btn).isEnabled());
        ((EditText) feedback.findViewById(R.id.et_desc)).setText("夜景能再多些");
        tap(feedback, "提交");
        assertTrue(server.feedback().stream().anyMatch(f -> me.id.equals(f.get("userId")) && "夜景能再多些".equals(f.get("content"))));
        assertEquals("反馈成功，感谢您的意见！", ShadowToast.getTextOfLatestToast());
        // A successful submission shows a toast and closes the feedback screen.
        assertTrue(feedback.isFinishing());

        tap(settings, "投稿额度");
        CtbtQuotaMngActivity quota = open(CtbtQuotaMngActivity.class);
        assertNotNull(findText(quota.getWindow().getDecorView(), "投稿额度"));
        CopyrightActivity copyright = Robolectric.buildActivity(CopyrightActivity.class).setup().get();
        tap(copyright, "返回");
        assertTrue(copyright.isFinishing());
    }
}
