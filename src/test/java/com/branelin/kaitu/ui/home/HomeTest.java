/*
 * Drives the home tab of the main activity under Robolectric, with its rank, follow, discovery and
 * nearby pages, against the test backend reached through api and server. Each test logs in during
 * setUp, may seed server state through api calls, then start() builds the main activity and
 * homeTab selects a page; fragment() walks the fragment tree breadth-first so nested pages are
 * found. Expected values are read back from the same endpoints the screens call. Location tests
 * feed a simulated location and the CityGeocoder shadow's city, then answer the permission request
 * by hand.
 */
package com.branelin.kaitu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.model.MediaShow;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.home.discovery.DiscoveryAdapter;
import com.branelin.kaitu.ui.home.discovery.DiscoveryFragment;
import com.branelin.kaitu.ui.home.follow.FollowCell;
import com.branelin.kaitu.ui.home.follow.FollowFragment;
import com.branelin.kaitu.ui.home.nearby.NearbyFragment;
import com.branelin.kaitu.ui.home.rank.RankFragment;
import com.branelin.kaitu.ui.home.rank.RankStoreFragment;
import com.branelin.kaitu.ui.home.rank.RankUserFragment;
import com.branelin.kaitu.ui.store.StoreActivity;
import com.branelin.kaitu.ui.user.UserActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** J9 to J12 and J21: the Home tab's four pages from the main screen, against the backend replacement. */
@Config(application = Application.class, shadows = HomeTest.CityGeocoder.class, qualifiers = "w360dp-h740dp")
public class HomeTest extends AppTestSupport {
    /**
     * The Robolectric application, used for system services, permission grants and MMKV.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private User me;
    /**
     * Set by start() or by a test that builds the screen itself; fragment(), tap() and the
     * permission helper read it.
     */
    private MainActivity main;

    /** Robolectric's Geocoder shadow keeps its answer per instance; this one answers every instance. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static so every Geocoder instance shares it; setUp resets it because tests change it and
         * static state outlives a test.
         */
        static String city = "北京市";

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            // A null city also leaves the country null, so the address names no city or country at
            // all.
            address.setCountryName(city == null ? null : "中国");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() {
        // MMKV is initialized before login() and before the tests read stored values.
        MMKV.initialize(app);
        CityGeocoder.city = "北京市";
        me = login();
    }

    @After
    public void tearDown() {
        // Privacy consent on the location client is static; clearing it keeps one test's consent
        // from carrying into the next.
        LocationClient.setAgreePrivacy(false);
    }

    @Test
    public void rankShowsAuthorsAndStoresByShowCount() {
        start();
        // Queries the same ranking for page 1 of 10, so the first row is compared with whatever
        // the server ranks first.
        JsonArray users = api("POST", "mediaShow/rankByMediaShowCount", page()).getAsJsonArray("list");
        RecyclerView list = list(RankUserFragment.class);
        // The order column is 1-based.
        assertEquals("1", text(row(list, 0), R.id.tv_order));
        assertEquals(users.get(0).getAsJsonObject().get("nickName").getAsString(), text(row(list, 0), R.id.tv_name_user));
        row(list, 0).performClick();
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        // The started intent carries the tapped user as the Parcelable extra user.
        assertEquals(users.get(0).getAsJsonObject().get("id").getAsString(), ((User) user.getParcelableExtra("user")).id);

        ((TabLayout) fragment(RankFragment.class).requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        // After switching the rank page to its second tab, store rows are compared with
        // store/rankByMediaShowCount.
        JsonArray stores = api("POST", "store/rankByMediaShowCount", page()).getAsJsonArray("list");
        View first = row(list(RankStoreFragment.class), 0);
        assertEquals(stores.get(0).getAsJsonObject().get("name").getAsString(), text(first, R.id.tv_name_store));
        // The count label is the prefix followed by showCount read as a long, e.g. a showCount of
        // 7 gives the prefix then 7.
        assertEquals("在秀作品：" + stores.get(0).getAsJsonObject().get("showCount").getAsLong(), text(first, R.id.tv_count));
        first.performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followFeedLikesUnfollowsAndReportsWithTypedText() {
        // Following store st4 first gives the follow feed exactly one show.
        api("POST", "user/toggleFollowStore", body("storeId", "st4", "myId", me.id));
        start();
        homeTab(1);
        RecyclerView list = list(FollowFragment.class);
        assertEquals(1, ((FollowCell) list.getAdapter()).getData().size());
        View row = row(list, 0);
        assertEquals("Lamp Studio Xuhui", text(row, R.id.tv_name));
        // The like button's text is the count; a like must add one, e.g. 3 becomes 4.
        int likes = Integer.parseInt(text(row, R.id.btn_like));
        row.findViewById(R.id.btn_like).performClick();
        idle();
        assertTrue(server.likes(me.id).contains(5L));
        // The row is fetched again since the adapter may have rebound it after the change.
        assertEquals(String.valueOf(likes + 1), text(row(list, 0), R.id.btn_like));

        row(list, 0).findViewById(R.id.btn_more).performClick();
        // Choosing this menu item unfollows st4 on the server.
        tap("已关注");
        assertFalse(server.follows(me.id).contains("st4"));
        row(list, 0).findViewById(R.id.btn_more).performClick();
        tap("举报");
        tap("其他");
        // The free-text reason needs typed text; input() finds the first EditText in the window,
        // children before the view itself.
        input(main.getWindow().getDecorView()).setText("画面模糊");
        tap("确定");
        idle();
        // Reports are appended, so the newest is the last one.
        Map<String, Object> report = server.reports().get(server.reports().size() - 1);
        assertEquals("s5", report.get("mediaShowId"));
        assertEquals("画面模糊", report.get("content"));
        assertEquals(me.id, report.get("userId"));
    }

    @Test
    public void aReportTheServerRefusesIsNotShownAsAccepted() {
        api("POST", "user/toggleFollowStore", body("storeId", "st4", "myId", me.id));
        start();
        homeTab(1);
        row(list(FollowFragment.class), 0).findViewById(R.id.btn_more).performClick();
        tap("举报");
        tap("辱骂攻击");
        // Replacing the stored access token makes the server refuse the report, as the token error
        // toast shows.
        MMKVHelper.getInstance().getMMKV().encode("accessToken", "ended-elsewhere");
        tap("确定");
        assertEquals("token校验失败", ShadowToast.getTextOfLatestToast());
        // On refusal the report popup must stay visible rather than close as if accepted.
        assertTrue("the popup stays open", main.getWindow().getDecorView().findViewById(R.id.title_report).isShown());
    }

    @Test
    public void discoveryLikesAndOpensAShow() {
        start();
        homeTab(2);
        RecyclerView list = list(DiscoveryFragment.class);
        // Page 1 of size 10 in state 1 with myId, so the server's list and the page's list are
        // expected to match in length.
        JsonArray shows = api("POST", "mediaShow/queryPage", body("pageNum", 1, "pageSize", 10, "myId", me.id, "state", 1)).getAsJsonArray("list");
        assertEquals(shows.size(), shows(list).size());
        long mediaId = shows.get(0).getAsJsonObject().get("media").getAsJsonObject().get("id").getAsLong();
        row(list, 0).findViewById(R.id.btn_like).performClick();
        idle();
        assertTrue(server.likes(me.id).contains(mediaId));
        row(list, 0).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(shows.get(0).getAsJsonObject().get("id").getAsString(), ((MediaShow) show.getParcelableExtra("mediaShow")).id);
    }

    @Test
    public void discoveryLoadsTheNextPageWhenScrolledToTheEnd() {
        // One media item as JSON; four copies go in one contribution and each returned id is
        // approved, so more than ten shows exist and a second page can load.
        String image = "{\"type\":0,\"url\":\"" + server.url() + "/example-bucket/seed/m3-800x800.png\",\"width\":800,\"height\":800}";
        JsonArray ids = api("POST", "user/addCtbt", body("storeId", "st2", "mediasStr", "[" + String.join(",", Collections.nCopies(4, image)) + "]")).getAsJsonArray("data");
        ids.forEach(id -> server.approveContribution(id.getAsString()));
        // total caps what a second page can add.
        int total = api("POST", "mediaShow/queryPage", body("pageNum", 1, "pageSize", 10, "state", 1)).get("total").getAsInt();
        start();
        homeTab(2);
        RecyclerView list = list(DiscoveryFragment.class);
        assertEquals(10, shows(list).size());
        scrollToEnd(list);
        // Waits for the second page: e.g. total 13 gives 13 shows, total 25 gives 20.
        idleUntil(() -> shows(list).size() == Math.min(total, 20));
        assertEquals(Math.min(total, 20), shows(list).size());
    }

    @Test
    public void nearbyListsTheShowsOfTheCityFoundOnceLocationIsAllowed() {
        // Location consent is given up front; tearDown clears it.
        LocationClient.setAgreePrivacy(true);
        // The simulated location is set before start so it is there when the nearby page locates.
        locateAt(39.93, 116.45);
        start();
        homeTab(3);
        // without the permission the fix has no address: the tab keeps 全国 and the list is unfiltered
        assertEquals("全国", cityTab().getText().toString());
        RecyclerView list = list(NearbyFragment.class);
        int all = api("POST", "mediaShow/queryPage", body("pageNum", 1, "pageSize", 10, "myId", me.id, "state", 1)).getAsJsonArray("list").size();
        assertEquals(all, shows(list).size());

        // The grant lets the location resolve to the geocoder's 北京市, shown and stored without its
        // final 市.
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals("北京", cityTab().getText().toString());
        assertEquals("北京", MMKVHelper.getInstance().getMMKV().decodeString("curCity", ""));
        // the reload starts again from the first page instead of appending to the unfiltered list
        assertEquals(1, shows(list).size());
        // The one show left is expected to be Sanlitun Glow.
        assertEquals("Sanlitun Glow", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void deniedLocationChangesNothingAndLongCityNamesAreShortened() {
        LocationClient.setAgreePrivacy(true);
        locateAt(43.8, 87.6);
        // 乌鲁木齐市 has five characters, more than three, so once located it should read as its first
        // character plus 市, giving 乌市.
        CityGeocoder.city = "乌鲁木齐市";
        start();
        homeTab(3);
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("全国", cityTab().getText().toString());
        // A denial writes no curCity; the default none shows the key is still absent.
        assertEquals("none", MMKVHelper.getInstance().getMMKV().decodeString("curCity", "none"));
        // once granted, the button locates at once: a name longer than three characters becomes its first one plus 市
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission now held, the button locates without asking again.
        fragment(HomeFragment.class).requireView().findViewById(R.id.btn_gps).performClick();
        idle();
        assertEquals("乌市", cityTab().getText().toString());
    }

    @Test
    public void homePagesComeBackWhenTheScreenIsRebuilt() {
        // Keeps the controller to recreate the screen; main is re-read after recreate since it is
        // then a new activity.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        idle();
        homeTab(1);
        // e.g. the phone is turned: the pages are rebuilt in the home and rank pages' own managers
        screen.recreate();
        main = screen.get();
        idle();
        // The rank user page is found in the new fragment tree and its first row is bound again.
        assertEquals("1", text(row(list(RankUserFragment.class), 0), R.id.tv_order));
    }

    @Test
    public void followPageWithoutAUserLoadsNothing() {
        // With no user logged in, the follow page is hosted alone in a plain FragmentActivity.
        UserManager.get().logout();
        FollowFragment follow = FollowFragment.newInstance();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, follow).commitNow();
        idle();
        // No adapter is set when there is no user.
        assertNull(((RecyclerView) follow.requireView().findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void nearbyListsAllCitiesAgainWhenAFixFindsNoCity() {
        LocationClient.setAgreePrivacy(true);
        locateAt(39.93, 116.45);
        start();
        homeTab(3);
        // The grant narrows the nearby list to one show.
        answerPermission(PackageManager.PERMISSION_GRANTED);
        RecyclerView list = list(NearbyFragment.class);
        assertEquals(1, shows(list).size());
        // a fix whose address names no city, province or country: the tab goes back to 全国
        CityGeocoder.city = null;
        // The shadow now answers the next location with an address that names no city or country.
        fragment(HomeFragment.class).requireView().findViewById(R.id.btn_gps).performClick();
        idle();
        assertEquals("全国", cityTab().getText().toString());
        int all = api("POST", "mediaShow/queryPage", body("pageNum", 1, "pageSize", 10, "myId", me.id, "state", 1)).getAsJsonArray("list").size();
        // Back on 全国, the list reloads unfiltered with as many shows as the plain first page.
        assertEquals(all, shows(list).size());
    }

    /** Taps the GPS button, checks the main screen asks for the permission and answers it. */
    private void answerPermission(int result) {
        // The GPS button must be visible before it is tapped.
        View gps = fragment(HomeFragment.class).requireView().findViewById(R.id.btn_gps);
        assertEquals(View.VISIBLE, gps.getVisibility());
        gps.performClick();
        // Robolectric records the request instead of showing a dialog; its code and permissions
        // are passed back with the chosen result.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Only a grant changes the app's permission state, so a later permission check agrees
            // with the result passed in.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle();
    }

    private List<MediaShow> shows(RecyclerView list) {
        // Returns the adapter's data list itself, so a later read sees items appended since.
        return ((DiscoveryAdapter) list.getAdapter()).getData();
    }

    private void locateAt(double latitude, double longitude) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location(latitude, longitude));
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The location is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Tab 1 is follow, 2 discovery and 3 nearby; the rank page shows without selecting a tab.
     */
    private void homeTab(int index) {
        ((TabLayout) fragment(HomeFragment.class).requireView().findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
    }

    private TextView cityTab() {
        TabLayout tabs = fragment(HomeFragment.class).requireView().findViewById(R.id.tab_layout);
        // The nearby tab uses a custom view whose tab_text shows the city.
        return tabs.getTabAt(3).getCustomView().findViewById(R.id.tab_text);
    }

    private <F extends Fragment> F fragment(Class<F> type) {
        // Breadth-first: each visited fragment's children are appended to all, and the loop bound
        // is re-read so they are visited too.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // Fails the test when no fragment of that type is attached.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        return fragment(type).requireView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Throws when the position has no bound holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text, or its clickable row. */
    private void tap(String text) {
        tapText(main.getWindow().getDecorView(), text);
    }

    private static EditText input(View view) {
        // Depth-first: a child's EditText is returned before the view itself is checked; null when
        // there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    private static Map<String, Object> page() {
        return body("pageNum", 1, "pageSize", 10);
    }

    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        // Even positions are keys and odd ones values; an odd count throws.
        for (int i = 0; i < pairs.length; i += 2) body.put((String) pairs[i], pairs[i + 1]);
        return body;
    }
}
