/*
 * Checks the hand-off from the login hub to the main screen. LoginNavActivity starts MainActivity,
 * and the test builds MainActivity from that same captured intent. It then checks that the hub is
 * finishing and that each tab selection changes which fragment is visible. assertShown reads the
 * activity's fragment manager, so idle() runs before every check to let pending fragment
 * transactions take effect.
 */
package com.branelin.kaitu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.branelin.kaitu.ui.contribute.ContributeFragment;
import com.branelin.kaitu.ui.home.HomeFragment;
import com.branelin.kaitu.ui.login.LoginNavActivity;
import com.branelin.kaitu.ui.my.MyFragment;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J8: the main screen after login, with its three tabs, closing the login screens under it. */
@Config(application = Application.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void opensOnHomeSwitchesTabsAndClosesTheLoginScreens() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LoginNavActivity nav = Robolectric.buildActivity(LoginNavActivity.class).setup().get();
        login();
        MainActivity.start(nav);
        // The intent is taken from the hub's shadow rather than built here, so MainActivity gets
        // whatever extras and flags start() put on it.
        Intent intent = shadowOf(nav).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // isFinishing is checked only after idle(), so work queued on the main looper during
        // MainActivity's setup has already run.
        assertTrue(nav.isFinishing());

        TabLayout tabs = main.findViewById(R.id.tab_bar);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertShown(main, HomeFragment.class, ContributeFragment.class, MyFragment.class);
        // Tabs are picked out of order, 2 and then 1, so each switch hides a different fragment
        // than the one that came before it.
        tabs.getTabAt(2).select();
        idle();
        assertShown(main, MyFragment.class, HomeFragment.class, ContributeFragment.class);
        tabs.getTabAt(1).select();
        idle();
        assertShown(main, ContributeFragment.class, HomeFragment.class, MyFragment.class);
    }

    /** The first fragment type is shown and the others are added but hidden. */
    @SafeVarargs
    private static void assertShown(MainActivity main, Class<? extends Fragment>... types) {
        // For each type, the last matching fragment in the manager wins. If none matches, the
        // added assertion fails before isHidden could be called on null.
        for (int i = 0; i < types.length; i++) {
            Fragment found = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (types[i].isInstance(f)) found = f;
            }
            assertTrue(types[i].getSimpleName() + " added", found != null && found.isAdded());
            // The expected visibility is i == 0, so only the first type may be shown and every
            // later type must be hidden.
            assertEquals(types[i].getSimpleName(), i == 0, !found.isHidden());
        }
    }
}
