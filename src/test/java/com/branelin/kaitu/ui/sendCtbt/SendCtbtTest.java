/*
 * Tests the contribution sending screen, which gets the picked photos as the medias extra and asks
 * for a price for each one. photo(...) writes a real JPEG to the cache dir so the upload has bytes
 * to send, and open(...) lays the screen out so the price rows exist. Tests then type prices, tap
 * send and check the server's contributions and media, or how the screen reacts when the upload or
 * the contribution fails.
 */
package com.branelin.kaitu.ui.sendCtbt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.R;
import com.branelin.kaitu.imagePicker.PickerTest;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.ui.pricing.PricingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SendCtbtTest extends AppTestSupport {

    /** A compressed photo as the picker hands it on. */
    static Media photo(String name) throws IOException {
        // A fixed 120x90 green picture is written as a JPEG at quality 90, and width and height
        // are set to match it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Media m = new Media();
        // path and hdUrl both point at the same file; the first test reads hdUrl to compare the
        // uploaded bytes.
        m.path = m.hdUrl = file.getAbsolutePath();
        m.width = 120;
        m.height = 90;
        return m;
    }

    static SendCtbtActivity open(Media... medias) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendCtbtActivity.class)
                .putParcelableArrayListExtra("medias", new ArrayList<>(java.util.Arrays.asList(medias)));
        SendCtbtActivity activity = Robolectric.buildActivity(SendCtbtActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at 1080x1920 so the RecyclerView binds its rows;
        // without this, price(...) finds no view holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity;
    }

    static EditText price(SendCtbtActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Returns the price field of the given row; a row that is not bound gives a null holder
        // and the call throws.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_price);
    }

    @Test
    public void pricedPhotosAreUploadedAndContributed() throws Exception {
        User me = login();
        // The store the contribution goes to is read from MMKV under storeId, so each test sets it
        // first.
        MMKVHelper.getInstance().getMMKV().encode("storeId", "st2");
        Media a = photo("a.jpg"), b = photo("b.jpg");
        SendCtbtActivity activity = open(a, b);
        price(activity, 0).setText("600");
        idle();
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        // A price of 600 disables sending and shows the ll_mup section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mup).getVisibility());
        price(activity, 0).setText("12");
        price(activity, 1).setText("30");
        idle();
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());
        // The file's bytes are read before sending so they can be compared with what the server
        // stores.
        byte[] bytesA = Files.readAllBytes(new File(a.hdUrl).toPath());

        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(idleUntil(activity::isFinishing));
        List<Map<String, Object>> mine = server.contributions().values().stream()
                .filter(c -> me.id.equals(c.get("userId"))).collect(Collectors.toList());
        assertEquals(2, mine.size());
        assertEquals("st2", mine.get(0).get("storeId"));
        assertEquals(1200L, ((Number) mine.get(0).get("price")).longValue());
        // Typed prices are stored in hundredths: 12 becomes 1200 and 30 becomes 3000.
        assertEquals(3000L, ((Number) mine.get(1).get("price")).longValue());
        String url = (String) server.medias().get(((Number) mine.get(0).get("mediaId")).longValue()).get("url");
        // The stored media url is opened over HTTP and must serve exactly the bytes of the first
        // photo.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytesA, readAll(in));
        }
    }

    @Test
    public void failedUploadClosesTheSendingPopup() throws Exception {
        login();
        MMKVHelper.getInstance().getMMKV().encode("storeId", "st2");
        Media gone = photo("gone.jpg");
        // Deleting the file makes the upload fail when send is tapped.
        new File(gone.hdUrl).delete();
        SendCtbtActivity activity = open(gone);
        price(activity, 0).setText("12");
        idle();
        activity.findViewById(R.id.btn_send).performClick();
        // The 发布中 popup must go away after the failure, while the screen stays open.
        assertTrue(idleUntil(() -> findText(activity.getWindow().getDecorView(), "发布中") == null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rejectedContributionIsNotReportedAsSent() throws Exception {
        login();
        // st-gone is a store the server does not know, so the contribution is rejected with 店铺不存在.
        MMKVHelper.getInstance().getMMKV().encode("storeId", "st-gone");
        SendCtbtActivity activity = open(photo("d.jpg"));
        price(activity, 0).setText("12");
        idle();
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(idleUntil(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pricingRefreshesTheMaxUnitPrice() throws Exception {
        User me = login();
        SendCtbtActivity send = open(photo("c.jpg"));
        send.findViewById(R.id.tv_update).performClick();
        // The pricing screen is built from the intent the send screen started.
        PricingActivity pricing = Robolectric.buildActivity(PricingActivity.class, PickerTest.started(PricingActivity.class)).setup().get();
        assertEquals("500", ((TextView) pricing.findViewById(R.id.tv_max_num)).getText().toString());
        server.users().get(me.id).put("maxUnitPrice", 800L);
        // After the server's maxUnitPrice changes to 800, refresh must show the new value instead
        // of the 500 loaded at first.
        pricing.findViewById(R.id.btn_refresh).performClick();
        idle();
        assertEquals("800", ((TextView) pricing.findViewById(R.id.tv_max_num)).getText().toString());
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies 8 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
