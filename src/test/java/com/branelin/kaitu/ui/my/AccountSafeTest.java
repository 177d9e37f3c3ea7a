/*
 * Exercises the account-safety screens: changing the bound phone by SMS code, and changing or
 * first setting the password. Each test logs in, opens AccountSafeActivity, then follows each
 * screen it starts through the inherited open, tap and text helpers, which wait for the started
 * intent. Outcomes are checked on three sides: the server's user record, the locally saved user
 * and the labels on the account screen.
 */
package com.branelin.kaitu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.branelin.common.PickCountryActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.accountSafe.AccountSafeActivity;
import com.branelin.kaitu.ui.my.setting.accountSafe.BindingPhoneActivity;
import com.branelin.kaitu.ui.my.setting.accountSafe.IdentityVerificationActivity;
import com.branelin.kaitu.ui.my.setting.accountSafe.SetPwdActivity;
import com.branelin.kaitu.ui.my.setting.accountSafe.VerificationPhoneActivity;
import com.branelin.kaitu.utils.Md5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J37: account safety; change the phone by SMS, set or change the password. */
public class AccountSafeTest extends MyAreaTest {

    /**
     * Idling after setText lets the screen react to the new text, such as enabling the code
     * button.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        idle();
    }

    @Test
    public void changesThePhoneWithTheSmsCodeAndThePickedAreaCode() {
        User me = login();
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // The phone is masked as its first three digits, four stars, then the digits from index 7
        // on; 13812345678 shows as "138****5678".
        assertEquals(me.phoneNum.substring(0, 3) + "****" + me.phoneNum.substring(7), text(safe, R.id.tv_phone));
        safe.findViewById(R.id.item_phone).performClick();
        // Confirms the popup opened by the phone item, which leads to the binding screen.
        tap(safe, "确定");
        BindingPhoneActivity bind = open(BindingPhoneActivity.class);
        tap(bind, "+86");
        // The picker is not driven here; its result is faked with "852" straight into the binding
        // screen.
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(PickCountryActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("areaCode", "852"));
        String phone = newPhone();
        type(bind, R.id.et_phone, phone);
        assertTrue("a free number may get a code", bind.findViewById(R.id.btn_get_check_code).isEnabled());
        tap(bind, "获取验证码");
        type(bind, R.id.et_check_code, server.lastSmsCode(phone));
        tap(bind, "确定");
        // Both the server record and the local user must carry the new number and area code.
        assertEquals(phone, server.users().get(me.id).get("phoneNum"));
        assertEquals("852", server.users().get(me.id).get("areaCode"));
        assertEquals(phone, UserManager.get().getUser().phoneNum);
        assertTrue(bind.isFinishing());
        // The account screen, still alive, refreshes its area code once binding finishes.
        assertEquals("+852", text(safe, R.id.tv_area_code));
    }

    @Test
    public void changesThePasswordByTheOldOneOrBySms() {
        User me = login();
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals("***", text(safe, R.id.tv_pwd_tip));
        safe.findViewById(R.id.item_pwd).performClick();
        IdentityVerificationActivity identity = open(IdentityVerificationActivity.class);
        tap(identity, "通过原密码验证");
        SetPwdActivity change = open(SetPwdActivity.class);
        type(change, R.id.et_old_pwd, "wrong123");
        // "abc" fails the format rule, so it is refused before the old password is checked.
        type(change, R.id.et_pwd, "abc");
        type(change, R.id.et_pwd_confirm, "abc");
        tap(change, "完成");
        assertEquals("密码格式不正确！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_pwd, "night2024");
        type(change, R.id.et_pwd_confirm, "night2024");
        // With a valid new password, the wrong old one is now refused by the server.
        tap(change, "完成");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse("a refused change stays open", change.isFinishing());
        type(change, R.id.et_old_pwd, "abc12345");
        tap(change, "完成");
        assertEquals(Md5Util.getMD5Str("night2024"), server.users().get(me.id).get("_pwd"));
        assertTrue(change.isFinishing());
        // A successful change closes the password screen and the identity screen that led to it.
        assertTrue(identity.isFinishing());

        identity = Robolectric.buildActivity(IdentityVerificationActivity.class).setup().get();
        tap(identity, "通过短信验证码验证");
        VerificationPhoneActivity sms = open(VerificationPhoneActivity.class);
        tap(sms, "获取验证码");
        String code = server.lastSmsCode(me.phoneNum);
        // Picks a code that cannot match: "111111" if the real one is "000000", otherwise
        // "000000".
        type(sms, R.id.et_checkCode, code.equals("000000") ? "111111" : "000000");
        tap(sms, "下一步");
        assertEquals("a wrong code stops here", "验证码错误！", ShadowToast.getTextOfLatestToast());
        // open has already drained the queue, so null here means the wrong code started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(sms, R.id.et_checkCode, code);
        tap(sms, "下一步");
        // The SMS path passes updatePwdType 2; -1 would mean the extra was missing.
        assertEquals(2, open(SetPwdActivity.class).getIntent().getIntExtra("updatePwdType", -1));
    }

    @Test
    public void setsAFirstPasswordAndTellsTheAccountScreen() {
        User me = login();
        // Removes the password on both server and device, so the account screen treats the account
        // as having none.
        server.users().get(me.id).remove("_pwd");
        me.password = "";
        UserManager.saveUser(me);
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals("未设置", text(safe, R.id.tv_pwd_tip));
        safe.findViewById(R.id.item_pwd).performClick();
        // With no password, the item starts SetPwdActivity for a result, and the account screen
        // needs that result to update its label.
        Intent asked = shadowOf(safe).getNextStartedActivityForResult().intent;
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, asked).setup().get();
        assertEquals("设置密码", text(set, R.id.tv_title));
        type(set, R.id.et_pwd, "first2024");
        type(set, R.id.et_pwd_confirm, "first2024");
        tap(set, "完成");
        assertEquals(Md5Util.getMD5Str("first2024"), server.users().get(me.id).get("_pwd"));
        shadowOf(safe).receiveResult(asked, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        // Once the result arrives, the tip that read "未设置" is hidden.
        assertEquals(View.GONE, safe.findViewById(R.id.tv_pwd_tip).getVisibility());
    }
}
