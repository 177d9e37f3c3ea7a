package com.branelin.kaitu.ui.contribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branelin.common.utils.MMKVHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.R;
import com.branelin.kaitu.imagePicker.PhotoPickerActivity;
import com.branelin.kaitu.imagePicker.PickerTest;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.setting.accountSafe.BindingPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class ContributeTest extends AppTestSupport {

    /** The contribute tab as the main screen shows it. */
    static AppCompatActivity openTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ContributeFragment.newInstance()).commitNow();
        idle();
        return activity;
    }

    static RecyclerView list(AppCompatActivity activity, int page) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.view_pager2)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.recycler_view);
    }

    static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void storesAreSearchedAddedAndContributedTo() {
        User me = login();
        AppCompatActivity activity = openTab();
        assertEquals(5, count(list(activity, 0)));
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("Bund");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, count(list(activity, 0)));
        assertEquals("Bund Light Shop", name(list(activity, 0), 0));

        search.setText("Lamp Alley");
        activity.findViewById(R.id.btn_search).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_ll).getVisibility());
        activity.findViewById(R.id.btn_add).performClick();
        idle();
        Map<String, Object> added = server.stores().values().stream().filter(s -> "Lamp Alley".equals(s.get("name"))).findFirst().get();
        assertEquals(me.id, added.get("_addedBy"));
        RecyclerView stores = list(activity, 0);
        assertEquals("Lamp Alley", name(stores, 0));
        assertEquals("未审核", ((TextView) stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state)).getText().toString());

        search.setText("Bund");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        list(activity, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ctbt).performClick();
        assertNotNull(PickerTest.started(PhotoPickerActivity.class));
        assertEquals("st1", MMKVHelper.getInstance().getMMKV().decodeString("storeId", null));

        me.phoneNum = null;
        UserManager.saveUser(me);
        list(activity, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ctbt).performClick();
        assertNotNull(PickerTest.started(BindingPhoneActivity.class));
    }

    @Test
    public void brandTabListsTheBrands() {
        login();
        AppCompatActivity activity = openTab();
        ((ViewPager2) activity.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        idle();
        RecyclerView brands = list(activity, 1);
        assertEquals(3, count(brands));
        assertTrue(name(brands, 0).length() > 0);
    }
}
