/*
 * Drives the login, registration and country-picker screens end to end under Robolectric against
 * the test server from AppTestSupport. The small helpers share one rhythm: each UI action is
 * followed by idling the main looper, so posted callbacks and server answers land before the next
 * assertion. Started screens are read from the shadow queue; opened consumes one queued start per
 * call, so its checks follow the order of clicks. pickCountry walks the real picker and hands its
 * result back to the caller, as the system would.
 */
package com.branelin.kaitu.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelin.common.PickCountryActivity;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.Md5Util;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class LoginTest extends AppTestSupport {

    /**
     * setup() runs create, start and resume, so the returned screen is laid out and ready for
     * clicks.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Idling after setText lets text watchers and any request they post run before the caller
     * checks anything.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so a second call checks the next
     * start, not the same one; it is false when nothing was started.
     */
    private static boolean opened(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null && cls.getName().equals(next.getComponent().getClassName());
    }

    /** Picks the first country under the letter as a user does; returns its digits. */
    private static String pickCountry(Activity caller, char letter) {
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PickCountryActivity pick = Robolectric.buildActivity(PickCountryActivity.class, intent).setup().get();
        View side = pick.findViewById(R.id.side);
        // Touches the side index at the middle of the letter's band, assuming 26 equal bands from
        // top to bottom; for 'X' the index is 23, so y = height × 23.5 / 26.
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, side.getHeight() * (letter - 'A' + 0.5f) / 26, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(letter), text(pick, R.id.tv_letter));
        RecyclerView rv = pick.findViewById(R.id.rv_pick);
        rv.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        // Delivers the picker's result code and data to the caller, which is how the caller's
        // result handler gets the picked area code.
        shadowOf(caller).receiveResult(intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        return shadowOf(pick).getResultIntent().getStringExtra("areaCode");
    }

    // J2
    @Test
    public void hubOpensLoginAndRegisterShowsReasonAndExitsOnSecondBack() {
        // start is given the application context, so the started intent is read from the
        // application's shadow rather than an activity's.
        LoginNavActivity.start(RuntimeEnvironment.getApplication(), "登录被踢出，请重新登录！");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginNavActivity nav = Robolectric.buildActivity(LoginNavActivity.class, intent).setup().get();
        assertEquals("登录被踢出，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, nav.findViewById(R.id.btn_wechat).getVisibility());
        click(nav, R.id.btn_phone);
        assertTrue(opened(nav, LoginActivity.class));
        click(nav, R.id.btn_register);
        assertTrue(opened(nav, RegisterActivity.class));
        // The first back press only warns with a toast; only a second press finishes the hub.
        nav.onBackPressed();
        assertFalse(nav.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        nav.onBackPressed();
        assertTrue(nav.isFinishing());
    }

    // J5 (with J6: the picked area code goes to the server), with a cropped avatar uploaded first
    @Test
    public void registerByPhoneWithSmsCodeAvatarAndPickedAreaCode() throws Exception {
        String phone = newPhone();
        File crop = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        // Three known bytes, so the uploaded object's length can be checked later.
        Files.write(crop.toPath(), new byte[]{1, 2, 3});
        Map<String, String> cropInfo = new HashMap<>();
        cropInfo.put("cropUrl", crop.getPath());
        cropInfo.put("format", "PNG");
        // Posted before RegisterActivity exists; the avatar assertions below pass only if the
        // screen picks up this earlier post when it opens.
        LiveEventBus.get("update_head").post(cropInfo);
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.et_nickname, "小明");
        click(a, R.id.btn_area_code);
        assertEquals("34", pickCountry(a, 'X'));
        type(a, R.id.et_phone, phone);
        // The phone field groups the digits 3-4-4 with spaces; 13812345678 shows as "138 1234
        // 5678".
        assertEquals(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7), text(a, R.id.et_phone));
        click(a, R.id.btn_getCheckCode);
        type(a, R.id.et_checkCode, server.lastSmsCode(phone));
        type(a, R.id.et_password, "abc12345");
        click(a, R.id.btn_agree_box);
        click(a, R.id.btn_commit);
        // Registration finishes asynchronously, so this polls the server until the user record
        // appears.
        assertTrue(idleUntil(() -> server.userByPhone(phone) != null));
        Map<String, Object> user = server.userByPhone(phone);
        assertEquals("小明", user.get("nickName"));
        String avatar = (String) user.get("avatarUrl");
        assertTrue(avatar, avatar.endsWith(".PNG"));
        // The object name is the part after the last '/'; its stored size must equal the three
        // bytes written above.
        assertEquals(3, server.object(avatar.substring(avatar.lastIndexOf('/') + 1)).length);
        assertEquals("34", user.get("areaCode"));
        // The server holds the MD5 of the password, never the typed text.
        assertEquals(Md5Util.getMD5Str("abc12345"), user.get("_pwd"));
        idleUntil(() -> UserManager.get().isLogin());
        assertTrue(opened(a, MainActivity.class));
        // The register screen closes only when this event arrives, not when MainActivity starts.
        LiveEventBus.get("login_finish").post("");
        idle();
        assertTrue(a.isFinishing());
    }

    // J3, with a wrong password refused first
    @Test
    public void passwordLogin() {
        String phone = newPhone();
        // Registers the number with "abc12345", the password that later succeeds, then logs out so
        // the login screen starts signed out.
        login(phone);
        UserManager.get().logout();
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, "abc99999");
        click(a, R.id.btn_commit);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());
        // A second screen sends a request and is destroyed before the answer; idling afterwards
        // delivers that late answer to a dead screen, and the first screen must still log in.
        ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class).setup();
        type(left.get(), R.id.et_phone, phone);
        type(left.get(), R.id.et_password, "abc99999");
        left.get().findViewById(R.id.btn_commit).performClick();
        left.pause().stop().destroy();
        idle(); // the answer comes after the screen is gone
        type(a, R.id.et_password, "abc12345");
        click(a, R.id.btn_commit);
        assertTrue(UserManager.get().isLogin());
        assertTrue(opened(a, MainActivity.class));
    }

    // J4
    @Test
    public void smsLogin() {
        String phone = newPhone();
        login(phone);
        UserManager.get().logout();
        LoginActivity a = open(LoginActivity.class);
        // Switching the login type shows the code box used instead of the password.
        click(a, R.id.switch_login_type);
        assertEquals(View.VISIBLE, a.findViewById(R.id.box_checkCode).getVisibility());
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_getCheckCode);
        type(a, R.id.et_checkCode, server.lastSmsCode(phone));
        click(a, R.id.btn_commit);
        assertTrue(UserManager.get().isLogin());
        assertTrue(opened(a, MainActivity.class));
    }

    // J6
    @Test
    public void pickCountryReturnsDigitsToLogin() {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.btn_area_code);
        assertEquals("375", pickCountry(a, 'B'));
        // The area-code button shows the picked digits with a leading "+".
        assertEquals("+375", text(a, R.id.btn_area_code));
    }

    @Test
    public void unregisteredNumberGetsNoCode() {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.switch_login_type);
        // Typing alone triggers the registration check; no click is needed for the refusal toast.
        type(a, R.id.et_phone, newPhone());
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.btn_getCheckCode).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_register).getVisibility());
    }

    @Test
    public void passwordRuleRefusesBeforeAnyRequest() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_phone, "13800000001");
        // The hyphen breaks the letters-or-digits rule, so the screen refuses it locally.
        type(a, R.id.et_password, "abc-12345");
        click(a, R.id.btn_commit);
        assertEquals("密码需为6-16位字母或数字", ShadowToast.getTextOfLatestToast());
        // The commit button keeps its idle label, showing no request was started.
        assertEquals("确定", text(a, R.id.btn_commit));
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() {
        String phone = newPhone();
        login(phone);
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.switch_login_type);
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_getCheckCode);
        assertEquals("60s", text(a, R.id.btn_getCheckCode));
        assertFalse(a.findViewById(R.id.btn_getCheckCode).isEnabled());
        // After 30 of 60 seconds the label reads "30s"; 31 more seconds (61 in all) pass the end,
        // so the label resets and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", text(a, R.id.btn_getCheckCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", text(a, R.id.btn_getCheckCode));
        assertTrue(a.findViewById(R.id.btn_getCheckCode).isEnabled());
    }

    @Test
    public void failedRegisterGivesTheButtonBack() {
        String phone = newPhone();
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.et_nickname, "小红");
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_getCheckCode);
        // Picks a code that cannot match: "111111" if the real one is "000000", otherwise
        // "000000".
        type(a, R.id.et_checkCode, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        type(a, R.id.et_password, "abc12345");
        click(a, R.id.btn_agree_box);
        click(a, R.id.btn_commit);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());
        assertEquals("确定", text(a, R.id.btn_commit));
        // A refused registration must leave no user on the server.
        assertEquals(null, server.userByPhone(phone));
    }
}
