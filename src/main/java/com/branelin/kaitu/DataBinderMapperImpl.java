/*
 * Builds Android data-binding objects for this module's layouts: an inflated root view and its
 * layout resource id go in, and a concrete ViewDataBinding comes out. Both getDataBinder overloads
 * turn the resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. They then
 * switch on that number and construct the matching binding only when the root view's tag equals
 * the expected "layout/<name>_0" string. getLayoutId goes the other way, from such a tag string
 * back to the resource id, and convertBrIdToString turns a numeric bindable-property id into its
 * name. collectDependencies returns the mappers of other packages, which cover layouts this one
 * does not know, and all tables here are static, filled once in static initializers and only read
 * afterwards.
 */
package com.branelin.kaitu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.databinding.ActivityAccountManagementBindingImpl;
import com.branelin.kaitu.databinding.ActivityAccountSafeBindingImpl;
import com.branelin.kaitu.databinding.ActivityAttachmentBindingImpl;
import com.branelin.kaitu.databinding.ActivityAttachmentUploadBindingImpl;
import com.branelin.kaitu.databinding.ActivityAvatarCropBindingImpl;
import com.branelin.kaitu.databinding.ActivityBindingPhoneBindingImpl;
import com.branelin.kaitu.databinding.ActivityBrowserPhotoBindingImpl;
import com.branelin.kaitu.databinding.ActivityContactUsBindingImpl;
import com.branelin.kaitu.databinding.ActivityContributionBindingImpl;
import com.branelin.kaitu.databinding.ActivityContributionDetailBindingImpl;
import com.branelin.kaitu.databinding.ActivityCopyrightBindingImpl;
import com.branelin.kaitu.databinding.ActivityCtbtQuotaMngBindingImpl;
import com.branelin.kaitu.databinding.ActivityEditNameBindingImpl;
import com.branelin.kaitu.databinding.ActivityEditProfileBindingImpl;
import com.branelin.kaitu.databinding.ActivityEquipmentMapBindingImpl;
import com.branelin.kaitu.databinding.ActivityFeedbackBindingImpl;
import com.branelin.kaitu.databinding.ActivityFollowBindingImpl;
import com.branelin.kaitu.databinding.ActivityIdentityVerificationBindingImpl;
import com.branelin.kaitu.databinding.ActivityLoginBindingImpl;
import com.branelin.kaitu.databinding.ActivityLoginNavBindingImpl;
import com.branelin.kaitu.databinding.ActivityMainBindingImpl;
import com.branelin.kaitu.databinding.ActivityMediaShowBindingImpl;
import com.branelin.kaitu.databinding.ActivityPhotoPickerBindingImpl;
import com.branelin.kaitu.databinding.ActivityPricingBindingImpl;
import com.branelin.kaitu.databinding.ActivityPrivacySettingsBindingImpl;
import com.branelin.kaitu.databinding.ActivityRegisterBindingImpl;
import com.branelin.kaitu.databinding.ActivitySearchBindingImpl;
import com.branelin.kaitu.databinding.ActivitySearchMediaBindingImpl;
import com.branelin.kaitu.databinding.ActivitySelectAvatarBindingImpl;
import com.branelin.kaitu.databinding.ActivitySelectPlaceBindingImpl;
import com.branelin.kaitu.databinding.ActivitySendCtbtBindingImpl;
import com.branelin.kaitu.databinding.ActivitySetPwdBindingImpl;
import com.branelin.kaitu.databinding.ActivitySettingBindingImpl;
import com.branelin.kaitu.databinding.ActivitySplashBindingImpl;
import com.branelin.kaitu.databinding.ActivityStoreBindingImpl;
import com.branelin.kaitu.databinding.ActivityStoreEquipmentMapBindingImpl;
import com.branelin.kaitu.databinding.ActivityUserBindingImpl;
import com.branelin.kaitu.databinding.ActivityVerificationPhoneBindingImpl;
import com.branelin.kaitu.databinding.ActivityVideoEditBindingImpl;
import com.branelin.kaitu.databinding.ActivityWalletBindingImpl;
import com.branelin.kaitu.databinding.BackBtnDarkBindingImpl;
import com.branelin.kaitu.databinding.CellFollowBindingImpl;
import com.branelin.kaitu.databinding.FragmentCameraBindingImpl;
import com.branelin.kaitu.databinding.FragmentContributeBindingImpl;
import com.branelin.kaitu.databinding.FragmentContributeBrandBindingImpl;
import com.branelin.kaitu.databinding.FragmentContributeStoreBindingImpl;
import com.branelin.kaitu.databinding.FragmentDiscoveryBindingImpl;
import com.branelin.kaitu.databinding.FragmentFollowBindingImpl;
import com.branelin.kaitu.databinding.FragmentGalleryBindingImpl;
import com.branelin.kaitu.databinding.FragmentHomeBindingImpl;
import com.branelin.kaitu.databinding.FragmentMyBindingImpl;
import com.branelin.kaitu.databinding.FragmentNearbyBindingImpl;
import com.branelin.kaitu.databinding.FragmentRankBindingImpl;
import com.branelin.kaitu.databinding.FragmentRankStoreBindingImpl;
import com.branelin.kaitu.databinding.FragmentRankUserBindingImpl;
import com.branelin.kaitu.databinding.ImageMatchBottomDialogBindingImpl;
import com.branelin.kaitu.databinding.ItemAttachmentBindingImpl;
import com.branelin.kaitu.databinding.ItemContributeBrandBindingImpl;
import com.branelin.kaitu.databinding.ItemContributeStoreBindingImpl;
import com.branelin.kaitu.databinding.ItemContributionBindingImpl;
import com.branelin.kaitu.databinding.ItemDiscoveryBindingImpl;
import com.branelin.kaitu.databinding.ItemFollowStoreBindingImpl;
import com.branelin.kaitu.databinding.ItemFollowStoreGridBindingImpl;
import com.branelin.kaitu.databinding.ItemLanternImageBindingImpl;
import com.branelin.kaitu.databinding.ItemLanternVideoBindingImpl;
import com.branelin.kaitu.databinding.ItemRankStoreBindingImpl;
import com.branelin.kaitu.databinding.ItemRankUserBindingImpl;
import com.branelin.kaitu.databinding.ItemSendCtbtBindingImpl;
import com.branelin.kaitu.databinding.ItemSettingBindingImpl;
import com.branelin.kaitu.databinding.ItemStoreBindingImpl;
import com.branelin.kaitu.databinding.ItemUserBindingImpl;
import com.branelin.kaitu.databinding.LanternFragmentBindingImpl;
import com.branelin.kaitu.databinding.MyToolbarBindingImpl;
import com.branelin.kaitu.databinding.MyTopBindingImpl;
import com.branelin.kaitu.databinding.ReportPopupBindingImpl;
import com.branelin.kaitu.databinding.SettingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance reads the same static tables and creating several
 * mappers costs only the objects themselves. To add a layout, a maintainer must keep four places
 * in step: a local number constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view switch (and in the View[] switch if its binding takes an array), and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 76 with no gaps and no zero. Zero stays free because
   * SparseIntArray.get returns 0 for a key it does not hold, and both getDataBinder methods read 0
   * as "not one of this module's layouts". A new layout needs a new positive number that no other
   * constant uses.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 2;

  private static final int LAYOUT_ACTIVITYATTACHMENT = 3;

  private static final int LAYOUT_ACTIVITYATTACHMENTUPLOAD = 4;

  private static final int LAYOUT_ACTIVITYAVATARCROP = 5;

  private static final int LAYOUT_ACTIVITYBINDINGPHONE = 6;

  private static final int LAYOUT_ACTIVITYBROWSERPHOTO = 7;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 8;

  private static final int LAYOUT_ACTIVITYCONTRIBUTION = 9;

  private static final int LAYOUT_ACTIVITYCONTRIBUTIONDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOPYRIGHT = 11;

  private static final int LAYOUT_ACTIVITYCTBTQUOTAMNG = 12;

  private static final int LAYOUT_ACTIVITYEDITNAME = 13;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 14;

  private static final int LAYOUT_ACTIVITYEQUIPMENTMAP = 15;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 16;

  private static final int LAYOUT_ACTIVITYFOLLOW = 17;

  private static final int LAYOUT_ACTIVITYIDENTITYVERIFICATION = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGINNAV = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMEDIASHOW = 22;

  private static final int LAYOUT_ACTIVITYPHOTOPICKER = 23;

  private static final int LAYOUT_ACTIVITYPRICING = 24;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTINGS = 25;

  private static final int LAYOUT_ACTIVITYREGISTER = 26;

  private static final int LAYOUT_ACTIVITYSEARCH = 27;

  private static final int LAYOUT_ACTIVITYSEARCHMEDIA = 28;

  private static final int LAYOUT_ACTIVITYSELECTAVATAR = 29;

  private static final int LAYOUT_ACTIVITYSELECTPLACE = 30;

  private static final int LAYOUT_ACTIVITYSENDCTBT = 31;

  private static final int LAYOUT_ACTIVITYSETPWD = 32;

  private static final int LAYOUT_ACTIVITYSETTING = 33;

  private static final int LAYOUT_ACTIVITYSPLASH = 34;

  private static final int LAYOUT_ACTIVITYSTORE = 35;

  private static final int LAYOUT_ACTIVITYSTOREEQUIPMENTMAP = 36;

  private static final int LAYOUT_ACTIVITYUSER = 37;

  private static final int LAYOUT_ACTIVITYVERIFICATIONPHONE = 38;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 39;

  private static final int LAYOUT_ACTIVITYWALLET = 40;

  /**
   * back_btn_dark, my_toolbar and my_top (local numbers 41, 73 and 74) are the only layouts whose
   * binding constructors take a View array; they are also the only cases handled by the View[]
   * overload of getDataBinder.
   */
  private static final int LAYOUT_BACKBTNDARK = 41;

  private static final int LAYOUT_CELLFOLLOW = 42;

  private static final int LAYOUT_FRAGMENTCAMERA = 43;

  private static final int LAYOUT_FRAGMENTCONTRIBUTE = 44;

  private static final int LAYOUT_FRAGMENTCONTRIBUTEBRAND = 45;

  private static final int LAYOUT_FRAGMENTCONTRIBUTESTORE = 46;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 47;

  private static final int LAYOUT_FRAGMENTFOLLOW = 48;

  private static final int LAYOUT_FRAGMENTGALLERY = 49;

  private static final int LAYOUT_FRAGMENTHOME = 50;

  private static final int LAYOUT_FRAGMENTMY = 51;

  private static final int LAYOUT_FRAGMENTNEARBY = 52;

  private static final int LAYOUT_FRAGMENTRANK = 53;

  private static final int LAYOUT_FRAGMENTRANKSTORE = 54;

  private static final int LAYOUT_FRAGMENTRANKUSER = 55;

  private static final int LAYOUT_IMAGEMATCHBOTTOMDIALOG = 56;

  private static final int LAYOUT_ITEMATTACHMENT = 57;

  private static final int LAYOUT_ITEMCONTRIBUTEBRAND = 58;

  private static final int LAYOUT_ITEMCONTRIBUTESTORE = 59;

  private static final int LAYOUT_ITEMCONTRIBUTION = 60;

  private static final int LAYOUT_ITEMDISCOVERY = 61;

  private static final int LAYOUT_ITEMFOLLOWSTORE = 62;

  private static final int LAYOUT_ITEMFOLLOWSTOREGRID = 63;

  private static final int LAYOUT_ITEMLANTERNIMAGE = 64;

  private static final int LAYOUT_ITEMLANTERNVIDEO = 65;

  private static final int LAYOUT_ITEMRANKSTORE = 66;

  private static final int LAYOUT_ITEMRANKUSER = 67;

  private static final int LAYOUT_ITEMSENDCTBT = 68;

  private static final int LAYOUT_ITEMSETTING = 69;

  private static final int LAYOUT_ITEMSTORE = 70;

  private static final int LAYOUT_ITEMUSER = 71;

  private static final int LAYOUT_LANTERNFRAGMENT = 72;

  private static final int LAYOUT_MYTOOLBAR = 73;

  private static final int LAYOUT_MYTOP = 74;

  private static final int LAYOUT_REPORTPOPUP = 75;

  /**
   * 76 is both the highest local number and the count of layouts, which is why
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are both sized 76.
   */
  private static final int LAYOUT_SETTINGITEM = 76;

  /**
   * Maps each R.layout resource id to its local number. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so the order of the puts in the static block below does not
   * affect lookups. The constructor argument is only a starting capacity; with exactly 76 entries
   * the table is filled without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Runs once when the outer class is initialized, before any getDataBinder call can read the
    // table. Each local constant appears exactly once as a value here. If a layout were left out,
    // get would return 0 for its id and getDataBinder would return null for it even though a
    // switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_management, LAYOUT_ACTIVITYACCOUNTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment, LAYOUT_ACTIVITYATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_upload, LAYOUT_ACTIVITYATTACHMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_crop, LAYOUT_ACTIVITYAVATARCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_phone, LAYOUT_ACTIVITYBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser_photo, LAYOUT_ACTIVITYBROWSERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contribution, LAYOUT_ACTIVITYCONTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contribution_detail, LAYOUT_ACTIVITYCONTRIBUTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copyright, LAYOUT_ACTIVITYCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ctbt_quota_mng, LAYOUT_ACTIVITYCTBTQUOTAMNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_name, LAYOUT_ACTIVITYEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment_map, LAYOUT_ACTIVITYEQUIPMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_verification, LAYOUT_ACTIVITYIDENTITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_nav, LAYOUT_ACTIVITYLOGINNAV);
    // activity_main maps to 21; this pair is the one the worked example in the single-view switch
    // follows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_show, LAYOUT_ACTIVITYMEDIASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_picker, LAYOUT_ACTIVITYPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pricing, LAYOUT_ACTIVITYPRICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_settings, LAYOUT_ACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_media, LAYOUT_ACTIVITYSEARCHMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_avatar, LAYOUT_ACTIVITYSELECTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_place, LAYOUT_ACTIVITYSELECTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_ctbt, LAYOUT_ACTIVITYSENDCTBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pwd, LAYOUT_ACTIVITYSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_equipment_map, LAYOUT_ACTIVITYSTOREEQUIPMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_phone, LAYOUT_ACTIVITYVERIFICATIONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_btn_dark, LAYOUT_BACKBTNDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_follow, LAYOUT_CELLFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute, LAYOUT_FRAGMENTCONTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute_brand, LAYOUT_FRAGMENTCONTRIBUTEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute_store, LAYOUT_FRAGMENTCONTRIBUTESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_store, LAYOUT_FRAGMENTRANKSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_user, LAYOUT_FRAGMENTRANKUSER);
    // Dialog, popup and toolbar layouts sit in the same table as activity and fragment layouts;
    // nothing in the lookup treats them differently, only the binding class chosen in the switch
    // differs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_match_bottom_dialog, LAYOUT_IMAGEMATCHBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contribute_brand, LAYOUT_ITEMCONTRIBUTEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contribute_store, LAYOUT_ITEMCONTRIBUTESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contribution, LAYOUT_ITEMCONTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discovery, LAYOUT_ITEMDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_store, LAYOUT_ITEMFOLLOWSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_store_grid, LAYOUT_ITEMFOLLOWSTOREGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lantern_image, LAYOUT_ITEMLANTERNIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lantern_video, LAYOUT_ITEMLANTERNVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_store, LAYOUT_ITEMRANKSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_user, LAYOUT_ITEMRANKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_ctbt, LAYOUT_ITEMSENDCTBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lantern_fragment, LAYOUT_LANTERNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_toolbar, LAYOUT_MYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_top, LAYOUT_MYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_popup, LAYOUT_REPORTPOPUP);
    // Last of the 76 puts; the value 76 here matches the highest constant and the table's starting
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
  }

  /**
   * Single-root path. With a layoutId that is not in the table, get returns 0, the guard fails and
   * the method returns null without touching the view or its tag. For a known id it throws instead
   * of returning null when the root carries no tag or the wrong tag, so a view inflated from one
   * layout but passed with another layout's id is reported rather than bound to the wrong binding
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login yields 19 (LAYOUT_ACTIVITYLOGIN); an id held by another
    // module's R class, or 0, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every real local number is at least 1, so this test separates known layouts from misses
    // without a separate contains check.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check, so views from unknown layouts never need a tag.
      // For a known id, view must not be null, because getTag is called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException, unlike the IllegalArgumentException thrown for a wrong tag, so
        // callers can tell an untagged root from a mistagged one by the exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with one exact string, construct that
      // layout's binding from the component and the view, or throw IllegalArgumentException naming
      // the layout and the tag received. Because equals is called on the string literal, a tag of
      // another type, such as an Integer, just fails the match and reaches the throw. A positive
      // local number with no case here falls out of the switch and the method returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTMANAGEMENT: {
          // The expected tag is the layout name between the prefix "layout/" and the suffix "_0".
          // The same string is this layout's key in InnerLayoutIdLookup, so the two must change
          // together or getLayoutId and getDataBinder will disagree about the layout.
          if ("layout/activity_account_management_0".equals(tag)) {
            return new ActivityAccountManagementBindingImpl(component, view);
          }
          // The message includes the received tag. For example, a root tagged
          // "layout/activity_main_0" but passed with R.layout.activity_account_management fails
          // here and the message shows activity_main's tag, which points to the mismatched id.
          throw new IllegalArgumentException("The tag for activity_account_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTACHMENT: {
          if ("layout/activity_attachment_0".equals(tag)) {
            return new ActivityAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTACHMENTUPLOAD: {
          if ("layout/activity_attachment_upload_0".equals(tag)) {
            return new ActivityAttachmentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attachment_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARCROP: {
          if ("layout/activity_avatar_crop_0".equals(tag)) {
            return new ActivityAvatarCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGPHONE: {
          if ("layout/activity_binding_phone_0".equals(tag)) {
            return new ActivityBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSERPHOTO: {
          if ("layout/activity_browser_photo_0".equals(tag)) {
            return new ActivityBrowserPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRIBUTION: {
          if ("layout/activity_contribution_0".equals(tag)) {
            return new ActivityContributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contribution is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRIBUTIONDETAIL: {
          if ("layout/activity_contribution_detail_0".equals(tag)) {
            return new ActivityContributionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contribution_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOPYRIGHT: {
          if ("layout/activity_copyright_0".equals(tag)) {
            return new ActivityCopyrightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_copyright is invalid. Received: " + tag);
        }
        // Layout and class names are used exactly as the resource names spell them; the tag
        // string, the table constant and the binding class must all follow the same spelling.
        case  LAYOUT_ACTIVITYCTBTQUOTAMNG: {
          if ("layout/activity_ctbt_quota_mng_0".equals(tag)) {
            return new ActivityCtbtQuotaMngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ctbt_quota_mng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNAME: {
          if ("layout/activity_edit_name_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUIPMENTMAP: {
          if ("layout/activity_equipment_map_0".equals(tag)) {
            return new ActivityEquipmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equipment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOW: {
          if ("layout/activity_follow_0".equals(tag)) {
            return new ActivityFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITYVERIFICATION: {
          if ("layout/activity_identity_verification_0".equals(tag)) {
            return new ActivityIdentityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNAV: {
          if ("layout/activity_login_nav_0".equals(tag)) {
            return new ActivityLoginNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_nav is invalid. Received: " + tag);
        }
        // Worked trace: layoutId R.layout.activity_main maps to 21, the tag
        // "layout/activity_main_0" matches, and an ActivityMainBindingImpl built on this view is
        // returned. Any other tag, including the valid tag of a different layout, throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIASHOW: {
          if ("layout/activity_media_show_0".equals(tag)) {
            return new ActivityMediaShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOPICKER: {
          if ("layout/activity_photo_picker_0".equals(tag)) {
            return new ActivityPhotoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICING: {
          if ("layout/activity_pricing_0".equals(tag)) {
            return new ActivityPricingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTINGS: {
          if ("layout/activity_privacy_settings_0".equals(tag)) {
            return new ActivityPrivacySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMEDIA: {
          if ("layout/activity_search_media_0".equals(tag)) {
            return new ActivitySearchMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAVATAR: {
          if ("layout/activity_select_avatar_0".equals(tag)) {
            return new ActivitySelectAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPLACE: {
          if ("layout/activity_select_place_0".equals(tag)) {
            return new ActivitySelectPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDCTBT: {
          if ("layout/activity_send_ctbt_0".equals(tag)) {
            return new ActivitySendCtbtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_ctbt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPWD: {
          if ("layout/activity_set_pwd_0".equals(tag)) {
            return new ActivitySetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORE: {
          if ("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREEQUIPMENTMAP: {
          if ("layout/activity_store_equipment_map_0".equals(tag)) {
            return new ActivityStoreEquipmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_equipment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONPHONE: {
          if ("layout/activity_verification_phone_0".equals(tag)) {
            return new ActivityVerificationPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDIT: {
          if ("layout/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        // back_btn_dark's binding constructor takes View[], so the single root is wrapped in a
        // one-element array. Element 0 of that array is the view whose tag was just checked, the
        // same position the View[] overload checks.
        case  LAYOUT_BACKBTNDARK: {
          if ("layout/back_btn_dark_0".equals(tag)) {
            return new BackBtnDarkBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for back_btn_dark is invalid. Received: " + tag);
        }
        // cell_follow goes back to the plain View constructor; in this switch only local numbers
        // 41, 73 and 74 wrap the view in an array.
        case  LAYOUT_CELLFOLLOW: {
          if ("layout/cell_follow_0".equals(tag)) {
            return new CellFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRIBUTE: {
          if ("layout/fragment_contribute_0".equals(tag)) {
            return new FragmentContributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contribute is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRIBUTEBRAND: {
          if ("layout/fragment_contribute_brand_0".equals(tag)) {
            return new FragmentContributeBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contribute_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRIBUTESTORE: {
          if ("layout/fragment_contribute_store_0".equals(tag)) {
            return new FragmentContributeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contribute_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERY: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new FragmentDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBY: {
          if ("layout/fragment_nearby_0".equals(tag)) {
            return new FragmentNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKSTORE: {
          if ("layout/fragment_rank_store_0".equals(tag)) {
            return new FragmentRankStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKUSER: {
          if ("layout/fragment_rank_user_0".equals(tag)) {
            return new FragmentRankUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_user is invalid. Received: " + tag);
        }
        // The bottom-dialog layout follows the same single-view pattern; the switch does not treat
        // dialog, item, fragment or activity layouts differently apart from the tag and the
        // binding class.
        case  LAYOUT_IMAGEMATCHBOTTOMDIALOG: {
          if ("layout/image_match_bottom_dialog_0".equals(tag)) {
            return new ImageMatchBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_match_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENT: {
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRIBUTEBRAND: {
          if ("layout/item_contribute_brand_0".equals(tag)) {
            return new ItemContributeBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contribute_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRIBUTESTORE: {
          if ("layout/item_contribute_store_0".equals(tag)) {
            return new ItemContributeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contribute_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRIBUTION: {
          if ("layout/item_contribution_0".equals(tag)) {
            return new ItemContributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contribution is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERY: {
          if ("layout/item_discovery_0".equals(tag)) {
            return new ItemDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWSTORE: {
          if ("layout/item_follow_store_0".equals(tag)) {
            return new ItemFollowStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWSTOREGRID: {
          if ("layout/item_follow_store_grid_0".equals(tag)) {
            return new ItemFollowStoreGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_store_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANTERNIMAGE: {
          if ("layout/item_lantern_image_0".equals(tag)) {
            return new ItemLanternImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lantern_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANTERNVIDEO: {
          if ("layout/item_lantern_video_0".equals(tag)) {
            return new ItemLanternVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lantern_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKSTORE: {
          if ("layout/item_rank_store_0".equals(tag)) {
            return new ItemRankStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKUSER: {
          if ("layout/item_rank_user_0".equals(tag)) {
            return new ItemRankUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_user is invalid. Received: " + tag);
        }
        // The send_ctbt activity layout and this item layout have separate local numbers (31 and
        // 68), separate tags and separate binding classes, so each needs its own case.
        case  LAYOUT_ITEMSENDCTBT: {
          if ("layout/item_send_ctbt_0".equals(tag)) {
            return new ItemSendCtbtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_ctbt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORE: {
          if ("layout/item_store_0".equals(tag)) {
            return new ItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LANTERNFRAGMENT: {
          if ("layout/lantern_fragment_0".equals(tag)) {
            return new LanternFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lantern_fragment is invalid. Received: " + tag);
        }
        // my_toolbar, like back_btn_dark, is wrapped in a one-element array to match its View[]
        // constructor.
        case  LAYOUT_MYTOOLBAR: {
          if ("layout/my_toolbar_0".equals(tag)) {
            return new MyToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for my_toolbar is invalid. Received: " + tag);
        }
        // my_top is the third and last layout wrapped into an array in this overload.
        case  LAYOUT_MYTOP: {
          if ("layout/my_top_0".equals(tag)) {
            return new MyTopBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for my_top is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTPOPUP: {
          if ("layout/report_popup_0".equals(tag)) {
            return new ReportPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_popup is invalid. Received: " + tag);
        }
        // setting_item has the highest local number, 76. A layout added after it needs a case
        // here, a case in the View[] overload as well if its binding takes an array, and entries
        // in both lookup tables.
        case  LAYOUT_SETTINGITEM: {
          if ("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is not in the table (local number 0) or when a positive number has no
    // case in the switch. Returning null instead of throwing tells the caller this mapper does not
    // cover the layout.
    return null;
  }

  /**
   * Multi-root path. Only back_btn_dark, my_toolbar and my_top have cases here. A known id of any
   * other layout passes the id guard and the tag check, then falls out of the switch and returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is in range whenever
    // it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: 0 means the id belongs to no layout of this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views in the array go to the binding
      // constructor without a tag check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The tag check comes before the switch, so a known id without a case here, for example
        // activity_main, still throws when views[0] has no tag instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BACKBTNDARK: {
          if ("layout/back_btn_dark_0".equals(tag)) {
            // The caller's array itself is passed on, so the binding receives every root in the
            // order the caller supplied, with at least one element guaranteed by the check above.
            return new BackBtnDarkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for back_btn_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOOLBAR: {
          if ("layout/my_toolbar_0".equals(tag)) {
            return new MyToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for my_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTOP: {
          if ("layout/my_top_0".equals(tag)) {
            return new MyTopBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for my_top is invalid. Received: " + tag);
        }
      }
    }
    // Also returned for known single-root layouts. For example, activity_main passed through this
    // overload with the correct tag gives null, not an exception.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, answered from InnerLayoutIdLookup. It
   * returns 0 both for a null tag and for an unknown string, so 0 is the only "not found" value a
   * caller sees, the same sentinel the getDataBinder methods use for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for null does not touch InnerLayoutIdLookup, so a null query never triggers
    // building its table.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its map;
    // later calls read the filled map. The result is a boxed Integer that is null for an unknown
    // tag such as "layout/unknown_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a non-null value, so a miss becomes 0 rather than a
    // NullPointerException. Example: "layout/activity_login_0" returns R.layout.activity_login.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "expand" and 2 gives "user".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id other than 0, 1 or 2
    // yields null, not an empty string; callers must handle that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with five new mapper instances on each call; nothing is cached, so repeated
   * calls return distinct lists and distinct mapper objects. The starting capacity 5 equals the
   * number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's own base-adapters mapper; the remaining four
    // are mapper classes from other packages, each covering its own layouts, which this module's
    // tables do not contain.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.branelin.common.DataBinderMapperImpl());
    result.add(new com.branelin.libupdate.DataBinderMapperImpl());
    result.add(new com.branelin.photopicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the property-name table is built only when convertBrIdToString first reads
   * it. Java initializes a nested static class on its first use, not when the outer class is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Starting capacity 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These ids are dense and start at 0, unlike the local layout numbers, which start at 1 so
      // that 0 can mean a miss.
      sKeys.put(0, "_all");
      sKeys.put(1, "expand");
      sKeys.put(2, "user");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId and built on first access. Its keys
   * are the exact tag strings the getDataBinder switches compare against, and its values are the
   * same R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so the two tables describe the
   * same 76 layouts from opposite directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 76 up to 128 buckets, giving a resize threshold of 96
     * at the default 0.75 load factor, so the 76 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each key ends in "_0" exactly as in the switch. A mismatch in either place breaks the
      // round trip: getLayoutId would return 0 for a tag that getDataBinder accepts, or the
      // reverse.
      sKeys.put("layout/activity_account_management_0", com.branelin.kaitu.R.layout.activity_account_management);
      sKeys.put("layout/activity_account_safe_0", com.branelin.kaitu.R.layout.activity_account_safe);
      sKeys.put("layout/activity_attachment_0", com.branelin.kaitu.R.layout.activity_attachment);
      sKeys.put("layout/activity_attachment_upload_0", com.branelin.kaitu.R.layout.activity_attachment_upload);
      sKeys.put("layout/activity_avatar_crop_0", com.branelin.kaitu.R.layout.activity_avatar_crop);
      sKeys.put("layout/activity_binding_phone_0", com.branelin.kaitu.R.layout.activity_binding_phone);
      sKeys.put("layout/activity_browser_photo_0", com.branelin.kaitu.R.layout.activity_browser_photo);
      sKeys.put("layout/activity_contact_us_0", com.branelin.kaitu.R.layout.activity_contact_us);
      sKeys.put("layout/activity_contribution_0", com.branelin.kaitu.R.layout.activity_contribution);
      sKeys.put("layout/activity_contribution_detail_0", com.branelin.kaitu.R.layout.activity_contribution_detail);
      sKeys.put("layout/activity_copyright_0", com.branelin.kaitu.R.layout.activity_copyright);
      sKeys.put("layout/activity_ctbt_quota_mng_0", com.branelin.kaitu.R.layout.activity_ctbt_quota_mng);
      sKeys.put("layout/activity_edit_name_0", com.branelin.kaitu.R.layout.activity_edit_name);
      sKeys.put("layout/activity_edit_profile_0", com.branelin.kaitu.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_equipment_map_0", com.branelin.kaitu.R.layout.activity_equipment_map);
      sKeys.put("layout/activity_feedback_0", com.branelin.kaitu.R.layout.activity_feedback);
      sKeys.put("layout/activity_follow_0", com.branelin.kaitu.R.layout.activity_follow);
      sKeys.put("layout/activity_identity_verification_0", com.branelin.kaitu.R.layout.activity_identity_verification);
      sKeys.put("layout/activity_login_0", com.branelin.kaitu.R.layout.activity_login);
      sKeys.put("layout/activity_login_nav_0", com.branelin.kaitu.R.layout.activity_login_nav);
      sKeys.put("layout/activity_main_0", com.branelin.kaitu.R.layout.activity_main);
      sKeys.put("layout/activity_media_show_0", com.branelin.kaitu.R.layout.activity_media_show);
      sKeys.put("layout/activity_photo_picker_0", com.branelin.kaitu.R.layout.activity_photo_picker);
      sKeys.put("layout/activity_pricing_0", com.branelin.kaitu.R.layout.activity_pricing);
      sKeys.put("layout/activity_privacy_settings_0", com.branelin.kaitu.R.layout.activity_privacy_settings);
      sKeys.put("layout/activity_register_0", com.branelin.kaitu.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", com.branelin.kaitu.R.layout.activity_search);
      sKeys.put("layout/activity_search_media_0", com.branelin.kaitu.R.layout.activity_search_media);
      sKeys.put("layout/activity_select_avatar_0", com.branelin.kaitu.R.layout.activity_select_avatar);
      sKeys.put("layout/activity_select_place_0", com.branelin.kaitu.R.layout.activity_select_place);
      sKeys.put("layout/activity_send_ctbt_0", com.branelin.kaitu.R.layout.activity_send_ctbt);
      sKeys.put("layout/activity_set_pwd_0", com.branelin.kaitu.R.layout.activity_set_pwd);
      sKeys.put("layout/activity_setting_0", com.branelin.kaitu.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.branelin.kaitu.R.layout.activity_splash);
      sKeys.put("layout/activity_store_0", com.branelin.kaitu.R.layout.activity_store);
      sKeys.put("layout/activity_store_equipment_map_0", com.branelin.kaitu.R.layout.activity_store_equipment_map);
      sKeys.put("layout/activity_user_0", com.branelin.kaitu.R.layout.activity_user);
      sKeys.put("layout/activity_verification_phone_0", com.branelin.kaitu.R.layout.activity_verification_phone);
      sKeys.put("layout/activity_video_edit_0", com.branelin.kaitu.R.layout.activity_video_edit);
      sKeys.put("layout/activity_wallet_0", com.branelin.kaitu.R.layout.activity_wallet);
      // back_btn_dark, my_toolbar and my_top appear here like every other layout; getLayoutId does
      // not distinguish layouts whose bindings take a single view from those taking an array.
      sKeys.put("layout/back_btn_dark_0", com.branelin.kaitu.R.layout.back_btn_dark);
      sKeys.put("layout/cell_follow_0", com.branelin.kaitu.R.layout.cell_follow);
      sKeys.put("layout/fragment_camera_0", com.branelin.kaitu.R.layout.fragment_camera);
      sKeys.put("layout/fragment_contribute_0", com.branelin.kaitu.R.layout.fragment_contribute);
      sKeys.put("layout/fragment_contribute_brand_0", com.branelin.kaitu.R.layout.fragment_contribute_brand);
      sKeys.put("layout/fragment_contribute_store_0", com.branelin.kaitu.R.layout.fragment_contribute_store);
      sKeys.put("layout/fragment_discovery_0", com.branelin.kaitu.R.layout.fragment_discovery);
      sKeys.put("layout/fragment_follow_0", com.branelin.kaitu.R.layout.fragment_follow);
      sKeys.put("layout/fragment_gallery_0", com.branelin.kaitu.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_home_0", com.branelin.kaitu.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", com.branelin.kaitu.R.layout.fragment_my);
      sKeys.put("layout/fragment_nearby_0", com.branelin.kaitu.R.layout.fragment_nearby);
      sKeys.put("layout/fragment_rank_0", com.branelin.kaitu.R.layout.fragment_rank);
      sKeys.put("layout/fragment_rank_store_0", com.branelin.kaitu.R.layout.fragment_rank_store);
      sKeys.put("layout/fragment_rank_user_0", com.branelin.kaitu.R.layout.fragment_rank_user);
      sKeys.put("layout/image_match_bottom_dialog_0", com.branelin.kaitu.R.layout.image_match_bottom_dialog);
      sKeys.put("layout/item_attachment_0", com.branelin.kaitu.R.layout.item_attachment);
      sKeys.put("layout/item_contribute_brand_0", com.branelin.kaitu.R.layout.item_contribute_brand);
      sKeys.put("layout/item_contribute_store_0", com.branelin.kaitu.R.layout.item_contribute_store);
      sKeys.put("layout/item_contribution_0", com.branelin.kaitu.R.layout.item_contribution);
      sKeys.put("layout/item_discovery_0", com.branelin.kaitu.R.layout.item_discovery);
      sKeys.put("layout/item_follow_store_0", com.branelin.kaitu.R.layout.item_follow_store);
      sKeys.put("layout/item_follow_store_grid_0", com.branelin.kaitu.R.layout.item_follow_store_grid);
      sKeys.put("layout/item_lantern_image_0", com.branelin.kaitu.R.layout.item_lantern_image);
      sKeys.put("layout/item_lantern_video_0", com.branelin.kaitu.R.layout.item_lantern_video);
      sKeys.put("layout/item_rank_store_0", com.branelin.kaitu.R.layout.item_rank_store);
      sKeys.put("layout/item_rank_user_0", com.branelin.kaitu.R.layout.item_rank_user);
      sKeys.put("layout/item_send_ctbt_0", com.branelin.kaitu.R.layout.item_send_ctbt);
      sKeys.put("layout/item_setting_0", com.branelin.kaitu.R.layout.item_setting);
      sKeys.put("layout/item_store_0", com.branelin.kaitu.R.layout.item_store);
      sKeys.put("layout/item_user_0", com.branelin.kaitu.R.layout.item_user);
      sKeys.put("layout/lantern_fragment_0", com.branelin.kaitu.R.layout.lantern_fragment);
      sKeys.put("layout/my_toolbar_0", com.branelin.kaitu.R.layout.my_toolbar);
      sKeys.put("layout/my_top_0", com.branelin.kaitu.R.layout.my_top);
      sKeys.put("layout/report_popup_0", com.branelin.kaitu.R.layout.report_popup);
      // Last of the 76 entries, matching the 76 in INTERNAL_LAYOUT_ID_LOOKUP: every id this map
      // returns is also a key there, so a tag resolved here leads to a case in the single-view
      // switch.
      sKeys.put("layout/setting_item_0", com.branelin.kaitu.R.layout.setting_item);
    }
  }
}
