/*
 * Drives the launcher activity under Robolectric through its first-run consent dialog and its
 * later-launch routing, checking which activity it starts next and what it persists. Each test
 * builds the splash screen from the package's launch intent through launch(), so the manifest's
 * launcher entry is checked as well. The consent flag and login state set before launch decide
 * which path the screen takes.
 */
package com.branelin.kaitu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.ui.login.LoginNavActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestSupport {

    /**
     * Resolves the launch intent the way a home screen would and fails unless it names
     * SplashActivity, then creates, starts and resumes the activity with that same intent.
     */
    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeRoutesToLogin() {
        SplashActivity splash = launch();
        View window = splash.getWindow().getDecorView();
        assertNotNull(findText(window, "用户协议和隐私政策"));
        // Until consent is given nothing may be started; the screen waits on the dialog.
        assertNull(shadowOf(splash).getNextStartedActivity());

        findText(window, "同意").performClick();

        // Agreeing persists 1 under isAgreeFirst, the value the later-launch test seeds to skip
        // the dialog.
        assertEquals(1, MMKVHelper.getInstance().getMMKV().getInt("isAgreeFirst", 0));
        assertTrue(SDKInitializer.isInitialized());
        assertTrue(LocationClient.isAgreePrivacy());
        assertEquals(LoginNavActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOfLoggedInUserGoesStraightToMain() {
        // Seeding the consent flag before launch is what suppresses the dialog; without it the
        // first-launch path would run instead.
        MMKVHelper.getInstance().getMMKV().putInt("isAgreeFirst", 1);
        login();
        SplashActivity splash = launch();

        assertNull(findText(splash.getWindow().getDecorView(), "用户协议和隐私政策"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeAsksToConfirm() {
        SplashActivity splash = launch();
        findText(splash.getWindow().getDecorView(), "不同意").performClick();

        assertNotNull(findText(splash.getWindow().getDecorView(), "是否放弃使用？"));
        // Declining only opens a confirmation; the activity stays alive.
        assertTrue(!splash.isFinishing());
    }
}
