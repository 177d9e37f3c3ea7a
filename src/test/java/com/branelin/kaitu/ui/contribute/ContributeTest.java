/*
 * Exercises the main screen's contribute tab under Robolectric: searching and adding stores
 * against the test server, starting a contribution, and the tab's pages surviving activity
 * recreation. The static helpers are used in sequence: openTab builds the main activity and
 * selects tab 1, tab finds the ContributeFragment's view, and list lays the window out at a fixed
 * 1080x1920 so the ViewPager2 binds its pages and a page's inner RecyclerView can be read. count
 * reads adapter data, while name needs the row to be bound.
 */
package com.branelin.kaitu.ui.contribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branelin.common.utils.MMKVHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.imagePicker.PhotoPickerActivity;
import com.branelin.kaitu.imagePicker.PickerTest;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.accountSafe.BindingPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class ContributeTest extends AppTestSupport {

    /** The main screen's Contribute tab; returns the tab's view. */
    static View openTab() {
        // Tab index 1 is the contribute tab; queued work is run before the fragment is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bar)).getTabAt(1).select();
        idle();
        return tab(main);
    }

    static View tab(MainActivity main) {
        // Takes the first ContributeFragment among the activity's top-level fragments; get()
        // throws if the tab was never created and requireView() throws if its view is gone.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContributeFragment).findFirst().get().requireView();
    }

    static RecyclerView list(View tab, int page) {
        View root = tab.getRootView();
        // A measure and layout pass at 1080x1920 makes ViewPager2's inner RecyclerView create
        // holders; without it findViewHolderForAdapterPosition returns null and the lookup throws.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // ViewPager2 holds its pages in a RecyclerView at child 0, and each page item carries its
        // own recycler_view.
        RecyclerView pages = (RecyclerView) ((ViewPager2) tab.findViewById(R.id.view_pager2)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.recycler_view);
    }

    static int count(RecyclerView list) {
        // Counts the adapter's data rather than bound rows, so items off screen count too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void storesAreSearchedAddedAndContributedTo() {
        User me = login();
        View tab = openTab();
        // The unfiltered first page is expected to hold five stores.
        assertEquals(5, count(list(tab, 0)));
        EditText search = tab.findViewById(R.id.et_search);
        search.setText("Bund");
        // Submits with the keyboard's search action; the second search goes through the button
        // instead.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, count(list(tab, 0)));
        assertEquals("Bund Light Shop", name(list(tab, 0), 0));

        search.setText("Lamp Alley");
        tab.findViewById(R.id.btn_search).performClick();
        idle();
        // An unknown name shows the empty view, which offers to add it.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_ll).getVisibility());
        tab.findViewById(R.id.btn_add).performClick();
        idle();
        // Finds the new store in the server's map by its name and checks it is tied to the
        // logged-in user's id.
        Map<String, Object> added = server.stores().values().stream().filter(s -> "Lamp Alley".equals(s.get("name"))).findFirst().get();
        assertEquals(me.id, added.get("_addedBy"));
        RecyclerView stores = list(tab, 0);
        assertEquals("Lamp Alley", name(stores, 0));
        // The freshly added store is listed first with its unreviewed-state label.
        assertEquals("未审核", ((TextView) stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state)).getText().toString());

        search.setText("Bund");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        list(tab, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ctbt).performClick();
        assertNotNull(PickerTest.started(PhotoPickerActivity.class));
        // The chosen store's id st1 is left in MMKV under storeId as the picker opens.
        assertEquals("st1", MMKVHelper.getInstance().getMMKV().decodeString("storeId", null));

        // With the phone number cleared and saved, the same contribute button opens phone binding
        // instead of the picker.
        me.phoneNum = null;
        UserManager.saveUser(me);
        list(tab, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ctbt).performClick();
        assertNotNull(PickerTest.started(BindingPhoneActivity.class));
    }

    @Test
    public void pagesComeBackWhenTheScreenIsRebuilt() {
        login();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) screen.get().findViewById(R.id.tab_bar)).getTabAt(1).select();
        idle();
        // Lays out and binds the first page once so it exists before recreation.
        list(tab(screen.get()), 0);
        // e.g. the phone is turned: the pages come back in the tab's own manager
        screen.recreate();
        idle();
        // After recreate the fragment and its pages are new instances, so tab and list are looked
        // up again and the five stores must have loaded anew.
        assertEquals(5, count(list(tab(screen.get()), 0)));
    }

    @Test
    public void brandTabListsTheBrands() {
        login();
        View tab = openTab();
        ((ViewPager2) tab.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        idle();
        RecyclerView brands = list(tab, 1);
        // Page 1 lists three brands; for the first only a non-empty name is checked.
        assertEquals(3, count(brands));
        assertTrue(name(brands, 0).length() > 0);
    }
}
