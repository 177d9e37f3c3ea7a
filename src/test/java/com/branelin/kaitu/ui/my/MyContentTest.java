/*
 * Runs the My area's content screens against the base class's test server. Each test logs in,
 * seeds data through the server maps, the api(...) calls or TestMediaStore, drives activities with
 * Robolectric by tapping visible labels, and then checks both the screens and what the server
 * recorded. Each screen a tap starts is taken with open(...) right after that tap, so taps and
 * opens stay paired in order. pickFirst is shared by the avatar and attachment flows, which both
 * reach a photo grid behind a storage permission.
 */
package com.branelin.kaitu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branelin.kaitu.MainActivity;
import com.branelin.kaitu.R;
import stub.device.TestMediaStore;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.ui.my.contribution.ContributionActivity;
import com.branelin.kaitu.ui.my.contribution.ContributionDetailActivity;
import com.branelin.kaitu.ui.my.follow.FollowActivity;
import com.branelin.kaitu.ui.my.setting.SettingActivity;
import com.branelin.kaitu.ui.my.setting.attachment.AttachmentActivity;
import com.branelin.kaitu.ui.my.setting.attachment.UploadAttachmentActivity;
import com.branelin.kaitu.ui.my.setting.attachmentUpload.AttachmentUploadActivity;
import com.branelin.kaitu.ui.my.setting.contact.ContactUsActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.AvatarCropActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.EditProfileActivity;
import com.branelin.kaitu.ui.my.setting.editProfile.SelectAvatarActivity;
import com.branelin.kaitu.ui.my.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** J32, J38 to J42: avatar, attachments, contact, wallet, my contributions and followed stores. */
public class MyContentTest extends MyAreaTest {

    /** Grants storage to a picker screen and taps the first picture of its grid. */
    private static void pickFirst(Activity picker) {
        // Hands the picker a granted result for both storage permissions directly, so no
        // permission dialog has to be answered before the grid loads.
        picker.onRequestPermissionsResult(1000, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        RecyclerView grid = picker.findViewById(R.id.photoRv);
        // The grid is filled later, not during the permission call, so the helper waits until
        // position 0 has a bound holder; clicking at once could dereference a null holder.
        assertTrue(idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the work queued by the click run before the caller opens the next screen.
        idle();
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndShown() throws Exception {
        User me = login();
        // One 800x600 picture in the Camera bucket with the position arguments left null, which is
        // all the avatar picker needs to show a first cell.
        TestMediaStore.install().addImage("Camera", 800, 600, null, null, null);
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        profile.findViewById(R.id.iv_avatar).performClick();
        pickFirst(open(SelectAvatarActivity.class));
        AvatarCropActivity crop = open(AvatarCropActivity.class);
        // The crop screen's confirm button is found by its label, as in the other taps of this
        // file.
        tap(crop, "完成");
        // The logged-in user's avatarUrl only changes once the upload round trip has finished, so
        // the old value from login() serves as the "not done yet" marker.
        assertTrue(idleUntil(() -> !me.avatarUrl.equals(com.branelin.kaitu.others.UserManager.get().getUser().avatarUrl)));
        String url = (String) server.users().get(me.id).get("avatarUrl");
        // Strips everything up to and including "example-bucket/", whose length is 15, so a url
        // ending ".../example-bucket/a/b.png" gives the object key "a/b.png".
        assertNotNull("the avatar is stored", server.object(url.substring(url.indexOf("example-bucket/") + 15)));
        assertEquals(url, com.branelin.kaitu.others.UserManager.get().getUser().avatarUrl);
        // Crop finishing is checked last, after the upload, because the screen stays open until
        // the new avatar has been stored.
        assertTrue(crop.isFinishing());
    }

    @Test
    public void attachmentIsUploadedAndTheListAndContactFollow() throws Exception {
        User me = login();
        TestMediaStore.install().addImage("Camera", 800, 600, null, null, null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, "附件管理");
        AttachmentActivity list = open(AttachmentActivity.class);
        // All four attachment kinds must be listed by their labels before one is chosen.
        for (String kind : new String[]{"收款码", "身份证", "手持身份证", "半生自拍照"}) {
            assertNotNull(kind, findText(list.getWindow().getDecorView(), kind));
        }
        tap(list, "身份证");
        AttachmentUploadActivity detail = open(AttachmentUploadActivity.class);
        assertEquals("请上传身份证正面照片", text(detail, R.id.tv_tip));
        tap(detail, "上传");
        UploadAttachmentActivity upload = open(UploadAttachmentActivity.class);
        // The upload button stays disabled until a picture has been picked.
        assertFalse(upload.findViewById(R.id.btn_right).isEnabled());
        pickFirst(upload);
        tap(upload, "上传");
        assertTrue(idleUntil(() -> upload.isFinishing()));
        Map<String, Object> stored = server.attachments().values().stream()
                .filter(a -> me.id.equals(a.get("userId"))).findFirst().get();
        // The ID card kind is stored as type 1, while the payment code that the wallet tests post
        // directly uses type 0; the server keeps numbers as Long.
        assertEquals(1L, stored.get("type"));
        // The detail screen opened earlier is still alive and must now show its state line for the
        // uploaded attachment.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_state).getVisibility());

        tap(list, "资料有疑问？联系我们");
        tap(open(ContactUsActivity.class), "点击复制微信号");
        // The copy button's effect is read back from the system clipboard of the Robolectric
        // application.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("contact_demo_id", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void walletAppliesForCashOnceThereIsAPaymentCode() {
        User me = login();
        // Income is kept in hundredths: 12800 becomes the 128.0 shown in the balance below.
        server.users().get(me.id).put("_income", 12800L);
        MainActivity main = openMyTab();
        tap(main.findViewById(R.id.rv_my), "钱包");
        WalletActivity wallet = open(WalletActivity.class);
        assertEquals("128.0", text(wallet, R.id.tv_money));
        tap(wallet, "申请提现");
        tap(wallet, "确定");
        // With no payment code on file, confirming the apply dialog sends the user to the
        // attachment list instead of applying.
        started(AttachmentActivity.class);

        Map<String, Object> code = new HashMap<>();
        code.put("userId", me.id);
        code.put("url", server.url() + "/example-bucket/seed/code-100x100.png");
        code.put("type", 0);
        // Posts a type 0 attachment straight to the API, the same type the wallet needs as a
        // payment code.
        api("POST", "attachment/uploadAttachment", code);
        // A new WalletActivity is built because the one above loaded its data before the payment
        // code existed.
        wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle();
        tap(wallet, "申请提现");
        assertTrue(server.cashApplies().stream().anyMatch(c -> me.id.equals(c.get("userId"))));
        // A second tap while the first application is pending must be refused with a toast instead
        // of creating another record.
        tap(wallet, "申请提现");
        assertEquals("已提交过，后台处理中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletWithoutIncomeDoesNotOfferCashOut() {
        login();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle();
        // With no income seeded, the apply button is disabled.
        assertFalse(wallet.findViewById(R.id.btn_apply).isEnabled());
    }

    @Test
    public void rejectedCashApplicationShowsWhy() {
        User me = login();
        server.users().get(me.id).put("_income", 12800L);
        Map<String, Object> code = new HashMap<>();
        code.put("userId", me.id);
        code.put("url", server.url() + "/example-bucket/seed/code-100x100.png");
        code.put("type", 0);
        api("POST", "attachment/uploadAttachment", code);
        // This wallet loads the first payment code, which the second post below replaces.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle();
        // the payment code is replaced meanwhile, so the server no longer knows the one shown
        api("POST", "attachment/uploadAttachment", code);
        tap(wallet, "申请提现");
        // The apply request carries the payment code loaded when the wallet opened, so the server
        // rejects it with this message.
        assertEquals("收款码不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myContributionPriceIsEditedWithinTheQuotaAndItsOriginalUploaded() throws Exception {
        User me = login();
        Map<String, Object> media = new HashMap<>();
        media.put("url", server.url() + "/example-bucket/seed/ctbt-400x300.png");
        // Prices are stored in hundredths: 20000 shows as 200元 in the list, and the 300 typed
        // later is stored as 30000.
        media.put("price", 20000);
        Map<String, String> ctbt = new HashMap<>();
        ctbt.put("userId", me.id);
        ctbt.put("storeId", "st2");
        ctbt.put("byManager", "0");
        // The contribution's medias go to the API as a JSON array string with one entry.
        ctbt.put("mediasStr", new com.google.gson.Gson().toJson(Collections.singletonList(media)));
        api("POST", "user/addCtbt", ctbt);
        MainActivity main = openMyTab();
        tap(main.findViewById(R.id.rv_my), "投稿");
        ContributionActivity list = open(ContributionActivity.class);
        assertNotNull(findText(list.getWindow().getDecorView(), "200元"));
        // The row is opened by text it shows, not by position.
        tap(list, "Nanjing Road");
        ContributionDetailActivity detail = open(ContributionDetailActivity.class);
        tap(detail, "编辑");
        ((EditText) detail.findViewById(R.id.et_price)).setText("600");
        // 600 is over the 500 quota, so saving stays disabled; an empty field is checked next
        // because it must disable saving too.
        assertFalse("above the quota of 500", detail.findViewById(R.id.btn_save).isEnabled());
        ((EditText) detail.findViewById(R.id.et_price)).setText("");
        assertFalse("no price", detail.findViewById(R.id.btn_save).isEnabled());
        ((EditText) detail.findViewById(R.id.et_price)).setText("300");
        tap(detail, "保存");
        // Saving asks for confirmation, and the server is only checked after that answer.
        tap(detail, "确定");
        assertTrue(server.contributions().values().stream()
                .anyMatch(c -> me.id.equals(c.get("userId")) && Long.valueOf(30000).equals(c.get("price"))));
        assertEquals("300", text(detail, R.id.tv_price));

        // This picture carries a latitude and longitude, unlike the ones in the earlier tests,
        // which is what lets it be chosen as an original.
        TestMediaStore.install().addImage("Camera", 800, 600, 31.23, 121.47, null);
        tap(detail, "上传原稿");
        // The original-matching sheet is a DialogFragment under the tag image_match, and its views
        // are reached through its dialog.
        android.app.Dialog match = ((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("image_match")).getDialog();
        RecyclerView grid = match.findViewById(R.id.mRecyclerView);
        assertTrue(idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("a picture with a GPS position may prove the original", match.findViewById(R.id.btn_finish).isEnabled());
        long id = detail.getIntent().<Media>getParcelableExtra("media").id;
        // Removing the media from the server makes the next upload fail; the removed map is kept
        // so it can be put back for the retry.
        Map<String, Object> gone = server.medias().remove(id);
        match.findViewById(R.id.btn_finish).performClick();
        assertTrue(idleUntil(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the button keeps its first label instead of moving to the in-review
        // state.
        assertEquals("a refused upload is not in review", "上传原稿", text(detail, R.id.btn_origin));
        server.medias().put(id, gone);
        // The same sheet is still open, so the retry reuses its finish button once the media has
        // been restored.
        match.findViewById(R.id.btn_finish).performClick();
        assertTrue(idleUntil(() -> "鉴定中".equals(text(detail, R.id.btn_origin))));
        assertTrue(server.medias().values().stream().anyMatch(m -> Long.valueOf(2).equals(m.get("origin"))
                && me.id.equals(m.get("_originBy")) && server.object(String.valueOf(m.get("_originUrl")).replaceAll(".*example-bucket/", "")) != null));
    }

    @Test
    public void originSheetIsShownAgainWhenTheDetailIsRecreated() {
        login();
        // Only the url is set, which is enough for the detail screen to open and show its upload
        // button.
        Media media = new Media();
        media.url = server.url() + "/example-bucket/seed/ctbt-400x300.png";
        ActivityController<ContributionDetailActivity> detail = Robolectric.buildActivity(ContributionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContributionDetailActivity.class).putExtra("media", media)).setup();
        tap(detail.get(), "上传原稿");
        // Recreating the activity must bring the image_match sheet back with its dialog and grid,
        // not just the fragment entry.
        detail.recreate();
        idle();
        assertNotNull(((androidx.fragment.app.DialogFragment) detail.get().getSupportFragmentManager()
                .findFragmentByTag("image_match")).getDialog().findViewById(R.id.mRecyclerView));
    }

    @Test
    public void followedStoreIsUnfollowedAfterConfirming() {
        User me = login();
        Map<String, String> follow = new HashMap<>();
        follow.put("myId", me.id);
        follow.put("storeId", "st1");
        // Following st1 through the API makes the follow list non-empty before the screen opens.
        api("POST", "user/toggleFollowStore", follow);
        MainActivity main = openMyTab();
        tap(main.findViewById(R.id.rv_my), "关注");
        FollowActivity list = open(FollowActivity.class);
        assertNotNull(findText(list.getWindow().getDecorView(), "Bund Light Shop"));
        // The row's follow button asks for confirmation; only after 确定 is the follow removed.
        list.findViewById(R.id.btn_follow).performClick();
        tap(list, "确定");
        assertTrue(server.follows(me.id).isEmpty());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list on screen must be emptied too, not only the server's follows for this user.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
