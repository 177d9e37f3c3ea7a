/*
 * Covers the show detail, search, store, user and map screens plus the media viewer under
 * Robolectric, against the test backend. Tests seed state through api calls and contribute(),
 * which adds and approves a contribution, then start() builds the activity named by an intent and
 * runs pending work. Since HTTP answers arrive on the main looper, checks after a request go
 * through await, which idles until a condition holds. Views are found by text through find, over
 * the window and its popups, or by id; the viewer is reached through viewer() and
 * LanternFragment's binding.
 */
package com.branelin.kaitu.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.mapapi.map.MapView;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.R;
import com.branelin.kaitu.exoplayer.PageListPlayManager;
import com.branelin.kaitu.imagePicker.PhotoPickerActivity;
import com.branelin.kaitu.lantern.LanternFragment;
import com.branelin.kaitu.lantern.LanternVideoView;
import com.branelin.kaitu.model.Equipment;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.Store;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.home.discovery.DiscoveryAdapter;
import com.branelin.kaitu.ui.home.equipmentMap.EquipmentMapActivity;
import com.branelin.kaitu.ui.home.search.SearchActivity;
import com.branelin.kaitu.ui.home.searchMedia.SearchMediaActivity;
import com.branelin.kaitu.ui.home.selectPlace.SelectPlaceActivity;
import com.branelin.kaitu.ui.home.storeEquipmentMap.StoreEquipmentMapActivity;
import com.branelin.kaitu.ui.my.setting.accountSafe.BindingPhoneActivity;
import com.branelin.kaitu.ui.store.StoreActivity;
import com.branelin.kaitu.ui.store.StoreAdapter;
import com.branelin.kaitu.ui.user.UserActivity;
import com.branelin.kaitu.ui.user.UserAdapter;
import com.branelin.kaitu.utils.LngLonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** J13 to J20: show detail, search, the store and user pages, the viewer and the maps, against the backend replacement. */
@Config(application = Application.class)
public class ShowsTest extends AppTestSupport {
    /**
     * The Robolectric application, used for intents, the package manager and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The user logged in by setUp; its id is checked against likes, follows and reports on the
     * server.
     */
    private User me;

    @Before
    public void setUp() {
        // MMKV is initialized before login() and before the tests read stored values.
        MMKV.initialize(app);
        me = login();
    }

    @Test
    public void showDetailLikesFollowsReportsAndOpensTheViewer() {
        // The first show found for the keyword; its store is st3, as checked below.
        MediaShow show = show("Yu Garden");
        MediaShowActivity detail = start(new Intent(app, MediaShowActivity.class).putExtra("mediaShow", show));
        assertNotNull(find(detail, "Yu Garden"));
        assertNotNull(find(detail, "(景点)"));
        assertNotNull(find(detail, "lumen"));
        // The expected like text is the current count plus one, e.g. 12 becomes 13.
        String liked = String.valueOf(show.media.likeNum + 1);
        detail.findViewById(R.id.btn_like).performClick();
        // The count changes only when the answer arrives, so await idles until it does.
        await(() -> liked.equals(text(detail, R.id.btn_like)));
        assertTrue(server.likes(me.id).contains(show.media.id));

        detail.findViewById(R.id.btn_more).performClick();
        tap(detail, "关注");
        await(() -> server.follows(me.id).contains("st3"));
        detail.findViewById(R.id.btn_more).performClick();
        tap(detail, "举报");
        ((View) find(detail, "辱骂攻击").getParent()).performClick();
        // The report count is taken before confirming, so the new report sits at that index.
        int reports = server.reports().size();
        tap(detail, "确定");
        await(() -> server.reports().size() > reports);
        assertEquals(show.id, server.reports().get(reports).get("mediaShowId"));

        detail.findViewById(R.id.iv_media).performClick();
        idle();
        // Tapping the media opens the viewer on item 0.
        LanternFragment viewer = viewer(detail);
        assertEquals(0, viewer.mBinding.viewPager2.getCurrentItem());
        // closeOnImage taps the picture and waits for the viewer to be removed.
        closeOnImage(detail, viewer);

        detail.findViewById(R.id.tv_name).performClick();
        // The store name opens the store page with the show's store; the user name opens the
        // author's page.
        assertEquals("st3", ((Store) shadowOf(detail).getNextStartedActivity().getParcelableExtra("store")).id);
        detail.findViewById(R.id.tv_name_user).performClick();
        assertEquals(show.user.id, ((User) shadowOf(detail).getNextStartedActivity().getParcelableExtra("user")).id);
    }

    @Test
    public void showDetailOpensAShowWithoutMedia() {
        MediaShow show = show("Yu Garden");
        // A null media must not stop the page from showing the store name.
        show.media = null;
        MediaShowActivity detail = start(new Intent(app, MediaShowActivity.class).putExtra("mediaShow", show));
        assertNotNull(find(detail, "Yu Garden"));
    }

    @Test
    public void viewerHidesTheSpinnerOverAnImageItShowedBefore() {
        // addStore answers with the new store's id in data.
        String store = api("POST", "user/addStore", map("name", "Four Lights")).get("data").getAsString();
        // Four approved image contributions give the store grid four items.
        for (int i = 0; i < 4; i++) {
            contribute(store, 0);
        }
        StoreActivity page = start(new Intent(app, StoreActivity.class).putExtra("store", store(store)));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter().getItemCount() >= 4);
        row(grid, 0).findViewById(R.id.iv_cover).performClick();
        idle();
        ViewPager2 pager = viewer(page).mBinding.viewPager2;
        // to the last picture and back: the first page's holder is bound again, its picture in memory
        for (int item : new int[]{1, 2, 3, 2, 1, 0}) {
            // false jumps without animation so each page binds at once.
            pager.setCurrentItem(item, false);
            idle();
        }
        // Page 0 is read from the viewer's inner RecyclerView after returning to it; its spinner
        // must end hidden.
        View shown = row((RecyclerView) pager.getChildAt(0), 0);
        await(() -> shown.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void searchListsTheShowsOfAKeywordLikesAndOpensOne() {
        SearchActivity search = start(new Intent(app, SearchActivity.class));
        ((EditText) search.findViewById(R.id.iv_search)).setText(" neon ");
        // The keyword was typed with spaces around it.
        search.findViewById(R.id.btn_search).performClick();
        Intent found = shadowOf(search).getNextStartedActivity();
        // The search trims the keyword: " neon " is sent as neon.
        assertEquals("neon", found.getStringExtra("keyword"));

        // The captured intent is started for real to get the results page.
        SearchMediaActivity results = start(found);
        RecyclerView grid = results.findViewById(R.id.recycler_view);
        List<MediaShow> shows = ((DiscoveryAdapter) grid.getAdapter()).getData();
        JsonArray expected = api("POST", "mediaShow/queryPage", map("pageNum", 1, "pageSize", 10, "state", 1, "keyword", "neon")).getAsJsonArray("list");
        // Two shows match neon; the first is compared with the server's first.
        await(() -> shows.size() == 2);
        assertEquals(expected.get(0).getAsJsonObject().get("id").getAsString(), shows.get(0).id);
        row(grid, 0).findViewById(R.id.btn_like).performClick();
        await(() -> server.likes(me.id).contains(shows.get(0).media.id));
        row(grid, 1).performClick();
        assertEquals(shows.get(1).id, ((MediaShow) shadowOf(results).getNextStartedActivity().getParcelableExtra("mediaShow")).id);
    }

    @Test
    public void equipmentMapClustersTheServersEquipmentAndHandsOneToBaiduMap() {
        // Registers that package so the chooser offers its app.
        install("com.baidu.BaiduMap");
        Activity map = start(new Intent(app, EquipmentMapActivity.class));
        MapView mapView = map.findViewById(R.id.map_view);
        // at zoom 10 the five devices in Shanghai make one cluster; the one in Beijing stands alone
        await(() -> find(map, "5") != null);
        // Two children: the cluster marker and the lone Beijing marker.
        assertEquals(2, mapView.getChildCount());
        // The lone marker is the ImageView; the cluster is the other child.
        View beijing = mapView.getChildAt(0) instanceof ImageView ? mapView.getChildAt(0) : mapView.getChildAt(1);
        beijing.performClick();
        idle();
        // Only installed apps are offered, so the other app's option is absent.
        assertNull(find(map, "高德"));
        tap(map, "百度");
        // The expected URI carries the two values gps84_To_bd09 returns for the marker's point, in
        // that order.
        double[] bd09 = LngLonUtil.gps84_To_bd09(39.9326, 116.4555);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString()
                .startsWith("baidumap://map/marker?location=" + bd09[0] + "," + bd09[1]));
    }

    @Test
    public void storePageFollowsListsItsShowsOpensItsEquipmentMapAndContributes() {
        StoreActivity page = start(new Intent(app, StoreActivity.class).putExtra("store", show("Bund").store));
        assertNotNull(find(page, "Bund Light Shop"));
        assertNotNull(find(page, "上海市黄浦区中山东一路18号"));
        // The equipment button shows the device count, 2 for this store, once the store's data
        // arrives.
        await(() -> "2".equals(text(page, R.id.btn_screen)));
        assertEquals("关注", text(page, R.id.btn_follow));
        page.findViewById(R.id.btn_follow).performClick();
        await(() -> "已关注".equals(text(page, R.id.btn_follow)));
        assertTrue(server.follows(me.id).contains("st1"));
        // pageSize 18 is the store grid's page size; total is how many shows the grid must reach.
        long shows = api("POST", "store/queryShowMedias", map("pageNum", 1, "pageSize", 18, "state", "1", "storeId", "st1")).get("total").getAsLong();
        List<MediaShow> grid = ((StoreAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getData();
        await(() -> grid.size() == shows);

        page.findViewById(R.id.btn_screen).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(StoreEquipmentMapActivity.class.getName(), map.getComponent().getClassName());
        // The store's two devices go to the map screen as a Parcelable list.
        assertEquals(2, map.getParcelableArrayListExtra("equipments").size());
        // Installs the other map app before the GPS button offers a chooser.
        install("com.autonavi.minimap");
        page.findViewById(R.id.btn_gps).performClick();
        tap(page, "高德");
        // The navigation URI ends with the store's name as poiname.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("&poiname=Bund Light Shop"));

        // no phone: bind one first; once bound, the picker opens for this store
        User my = UserManager.get().getUser();
        // Kept to restore the phone after the binding check.
        String phone = my.phoneNum;
        // An empty phone number sends the contribute button to phone binding.
        my.phoneNum = "";
        UserManager.saveUser(my);
        page.findViewById(R.id.btn_ctbt).performClick();
        assertEquals(BindingPhoneActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        my.phoneNum = phone;
        UserManager.saveUser(my);
        page.findViewById(R.id.btn_ctbt).performClick();
        assertEquals(PhotoPickerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The store id is left in MMKV under storeId as the picker opens.
        assertEquals("st1", MMKVHelper.getInstance().getMMKV().decodeString("storeId", null));
    }

    @Test
    public void storePageKeepsAStoreTheServerNoLongerKnows() {
        Store gone = show("Bund").store;
        // An id the server does not know; the page must keep the name it was given.
        gone.id = "st-gone";
        StoreActivity page = start(new Intent(app, StoreActivity.class).putExtra("store", gone));
        assertEquals("Bund Light Shop", text(page, R.id.tv_name_store));
    }

    @Test
    public void storeGridPagesByEighteenAndRefreshStartsAgain() throws ReflectiveOperationException {
        String store = api("POST", "user/addStore", map("name", "Paging Lights")).get("data").getAsString();
        // Nineteen shows, one more than a page of 18, so scrolling loads a second page of one.
        for (int i = 0; i < 19; i++) {
            contribute(store, 0);
        }
        StoreActivity page = start(new Intent(app, StoreActivity.class).putExtra("store", store(store)));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        StoreAdapter adapter = (StoreAdapter) grid.getAdapter();
        await(() -> adapter.getData().size() == 18);
        scrollToEnd(grid);
        // 18 plus the 1 loaded by the scroll.
        await(() -> adapter.getData().size() == 19);
        // Refresh replaces rather than appends, so the size drops back to 18.
        pullToRefresh(page.findViewById(R.id.swipe_layout));
        await(() -> adapter.getData().size() == 18);
    }

    @Test
    public void userPageShowsTheViewedUserFromTheServerAndTheirContributions() {
        MediaShowActivity detail = start(new Intent(app, MediaShowActivity.class).putExtra("mediaShow", show("Yu Garden")));
        detail.findViewById(R.id.tv_name_user).performClick();
        Intent toUser = shadowOf(detail).getNextStartedActivity();
        // The server's user is changed after the intent was made, so the bio appears only if the
        // page reloads the user from the server.
        server.users().get("u1").put("bio", "Lamps at night");
        UserActivity page = start(toUser);
        // the header and toolbar show the viewed user as the server has it now
        await(() -> find(page, "Lamps at night") != null);
        assertNotNull(find(page, "lumen"));
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Three rows of the user's contributions, one of them Yu Garden.
        await(() -> ((UserAdapter) rows.getAdapter()).getData().size() == 3);
        assertNotNull(findText(rows, "Yu Garden"));

        row(rows, 0).findViewById(R.id.iv_cover).performClick();
        idle();
        LanternFragment viewer = viewer(page);
        // The viewer opened from that row holds a single item.
        assertEquals(1, viewer.mBinding.viewPager2.getAdapter().getItemCount());
        closeOnImage(page, viewer);
    }

    @Test
    public void viewerOpensOnTheTappedVideoAndClosesOnADragDown() {
        String store = api("POST", "user/addStore", map("name", "Video Lights")).get("data").getAsString();
        // One image then one video; the first row opens the viewer at item 0 with two dots.
        contribute(store, 0);
        contribute(store, 1);
        StoreActivity page = start(new Intent(app, StoreActivity.class).putExtra("store", store(store)));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter().getItemCount() >= 2);
        row(grid, 0).findViewById(R.id.iv_cover).performClick();
        idle();
        LanternFragment viewer = viewer(page);
        ViewPager2 pager = viewer.mBinding.viewPager2;
        assertEquals(0, pager.getCurrentItem());
        assertEquals(2, viewer.mBinding.llDotIndicatorPhotoPreview.getChildCount());
        // The shared player for key test is attached to the page's video view.
        LanternVideoView video = pager.findViewById(R.id.player_view);
        assertEquals(video, PageListPlayManager.get("test").playerView.getParent());

        // a finger pulls the video down 320 px: it shrinks below 0.7 and the viewer closes
        long t = SystemClock.uptimeMillis();
        // Moves run from y 100 to 380 in steps of 40, eight events, then up at 380: 320 px below
        // the down at 60.
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 60, 0));
        for (int y = 100; y <= 380; y += 40) {
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, 380, 0));
        // The viewer is gone once the close completes.
        await(() -> !viewer.isAdded());
    }

    @Test
    public void storeEquipmentMapOffersTheInstalledMapAppsForAMarker() {
        install("com.autonavi.minimap");
        // st2's equipment is fetched from the server and passed in as the screen's extra.
        ArrayList<Equipment> equipments = new Gson().fromJson(api("POST", "equipment/queryByStoreId",
                new Gson().fromJson("{pageNum:1,pageSize:0,state:0,storeId:'st2'}", Object.class)).get("list"),
                new TypeToken<ArrayList<Equipment>>() {}.getType());
        Activity map = start(new Intent(app, StoreEquipmentMapActivity.class).putParcelableArrayListExtra("equipments", equipments));
        MapView mapView = map.findViewById(R.id.map_view);
        // One device gives one marker child.
        assertEquals(1, mapView.getChildCount());

        mapView.getChildAt(0).performClick();
        idle();
        // Only the installed app's option appears.
        assertNull(find(map, "百度"));
        find(map, "高德").performClick();
        // That option opens a viewMap URI in its app's scheme.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("androidamap://viewMap?"));
    }

    @Test
    public void selectPlaceKeepsItsNoticeUntilLocationIsGranted() {
        // The screen asks for fine location as it opens and shows the notice meanwhile.
        Activity place = start(new Intent(app, SelectPlaceActivity.class));
        assertNotNull(find(place, "用于获取当前城市"));
        ShadowActivity.PermissionsRequest request = shadowOf(place).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // A denial keeps the notice; only a grant removes it.
        place.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNotNull(find(place, "用于获取当前城市"));
        place.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertNull(find(place, "用于获取当前城市"));
    }

    private static MediaShow show(String keyword) {
        // The first approved show matching the keyword.
        JsonArray list = api("POST", "mediaShow/queryPage", map("pageNum", 1, "pageSize", 10, "state", 1, "keyword", keyword)).getAsJsonArray("list");
        return new Gson().fromJson(list.get(0), MediaShow.class);
    }

    private Store store(String id) {
        // Reads the store back from queryStoreById for the logged-in user.
        return new Gson().fromJson(api("POST", "user/queryStoreById", map("storeId", id, "myId", me.id)), Store.class);
    }

    /** An accepted contribution of the logged-in user to the store: an image (0) or a video (1). */
    private static void contribute(String store, int type) {
        // The same image serves as the url of an image and as the poster of a video.
        String image = server.url() + "/example-bucket/seed/m1-800x600.png";
        String media = String.format("[{\"type\":%d,\"url\":\"%s\",\"poster\":\"%s\",\"width\":640,\"height\":360,\"price\":100}]",
                type, type == 1 ? server.url() + "/example-bucket/seed/v.mp4" : image, image);
        // The first id returned by addCtbt is approved so the contribution is listed.
        server.approveContribution(api("POST", "user/addCtbt", map("storeId", store, "mediasStr", media)).getAsJsonArray("data").get(0).getAsString());
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Keys at even positions, values at odd ones.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static LanternFragment viewer(FragmentActivity activity) {
        // Only top-level fragments are searched; the viewer is added to the activity's own
        // manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LanternFragment) {
                return (LanternFragment) f;
            }
        }
        throw new AssertionError("viewer not open");
    }

    /** Taps the image page on show, and waits for the viewer to shrink back and close. */
    private static void closeOnImage(FragmentActivity activity, LanternFragment viewer) {
        RecyclerView pages = (RecyclerView) viewer.mBinding.viewPager2.getChildAt(0);
        // Tapping the image on the current page closes the viewer.
        row(pages, viewer.mBinding.viewPager2.getCurrentItem()).findViewById(R.id.photo_view).performClick();
        assertTrue(idleUntil(() -> !viewer.isAdded()));
        // No viewer may remain in the manager after closing.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LanternFragment));
    }

    /** What a pull on the list ends in: the refresh listener is called (the spinner's animation, which calls it, does not run here). */
    private static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // Reads the private listener by reflection, which ties the test to the field name
        // mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on it), failing after 10 s. */
    private static void await(BooleanSupplier condition) {
        assertTrue(idleUntil(condition));
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, String text) {
        find(activity, text).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A start(Intent intent) {
        // Builds the activity class named in the intent, so a captured intent can be started as
        // is.
        A activity = (A) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            // The intent must name an explicit component, or getComponent() returns null and this
            // throws.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void install(String packageName) {
        // A minimal package entry is enough for the package manager to report the app as
        // installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The view on the activity's window (popups included) showing exactly this text, or null. */
    private static View find(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
