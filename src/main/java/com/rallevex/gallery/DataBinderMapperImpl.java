/*
 * Maps this module's 89 Android layout resource ids to the data-binding classes that wrap an
 * inflated view. A caller passes a layout id and a root view. The static SparseIntArray turns the
 * id into a small local constant, and the switch in getDataBinder checks the view's tag against
 * the one exact string expected for that layout before it builds the matching binding. getLayoutId
 * runs the reverse path, from a tag string back to a layout id, through the separately loaded
 * InnerLayoutIdLookup map. Layouts not listed here give null or 0 rather than an error, and
 * collectDependencies names four further mappers for layouts kept in other modules.
 */
package com.rallevex.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AddMediaBinding;
import app.databinding.AlbumFileBinding2;
import app.databinding.AlbumSettingsBinding;
import app.databinding.AppSelectBinding;
import app.databinding.BannerDialogBinding;
import app.databinding.BannerDialogBinding2;
import app.databinding.BannerDialogBindingImpl;
import app.databinding.ChooseDialogBinding;
import app.databinding.EmptyAdBinding;
import app.databinding.FeedbackBindingImpl;
import app.databinding.FileSortBinding;
import app.databinding.SettingsActivityBinding;
import app.databinding.RecyclerEmptyBinding;
import app.databinding.RecyclerEmptyBinding2;
import app.databinding.HomeBinding;
import app.databinding.ImageInfoBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.CoverItemBinding;
import app.databinding.CompactMediaItemBinding;
import app.databinding.MediaItemBinding4;
import app.databinding.FrameContainerBinding;
import app.databinding.AdContainerBindingImpl;
import app.databinding.AlbumItemBindingImpl;
import app.databinding.ThemeItemBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.ItemNameBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ItemPasswordBindingImpl;
import app.databinding.TextOnlyBinding;
import app.databinding.MediaItemBinding2;
import app.databinding.MediaItemBinding3;
import app.databinding.ButtonNameBinding;
import app.databinding.CoverItemBinding2;
import app.databinding.VipSkuBindingImpl;
import app.databinding.VipPlanBinding;
import app.databinding.WebBookmarkItemBindingImpl;
import app.databinding.IconItemBinding;
import app.databinding.WebHistoryItemBinding;
import app.databinding.NameItemBinding;
import app.databinding.KeyItemBinding;
import app.databinding.TipDialogBinding2;
import app.databinding.VipBannerBinding;
import app.databinding.VipBinding2;
import app.databinding.LengthPickerBinding;
import app.databinding.MainPagerBinding;
import app.databinding.MediaSelectBinding;
import app.databinding.NativeAdItemBinding;
import app.databinding.AdItemBinding;
import app.databinding.AdNativeBinding;
import app.databinding.NativeAdBinding;
import app.databinding.AdNativeBindingImpl;
import app.databinding.PasswordSettingsBindingImpl;
import app.databinding.RecycleBinFragmentBindingImpl;
import app.databinding.RecyclerProgressBinding;
import app.databinding.SelectAccountBinding;
import app.databinding.SelectDoneBinding;
import app.databinding.SendReceiveBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBinding3;
import app.databinding.SettingsPanelBinding;
import app.databinding.SimpleImageBinding;
import app.databinding.StartPageBinding;
import app.databinding.SubscribeBinding;
import app.databinding.SubscribeDialogBinding;
import app.databinding.SyncSettingsBinding;
import app.databinding.ThemeBinding;
import app.databinding.ThemeDialogBinding;
import app.databinding.ThemeSelectBinding;
import app.databinding.TipDialogBinding;
import app.databinding.TransferBinding;
import app.databinding.VerifyCodeBinding;
import app.databinding.SpeedControlBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.VideoPreviewBinding;
import app.databinding.VipActivityBinding;
import app.databinding.VipDialogBinding;
import app.databinding.VipFragmentBinding;
import app.databinding.WebsitesSearchBinding;
import databinding.ActivityBrowserBindingImpl;
import databinding.ActivityMediaPreviewBinding;
import databinding.ActivitySysMediaBinding;
import databinding.FragmentMedaiPreviewHdImageBinding;
import databinding.FragmentMedaiPreviewImageBinding;
import databinding.ShapeableImageTextBindingImpl;
import databinding.MediaItemBindingImpl;
import databinding.MediaPreviewVideoBindingImpl;
import databinding.MediaRecyclerViewBindingImpl;
import databinding.RecyclerProgressBindingImpl;

/**
 * Four structures must stay in step for every layout: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.sKeys. If a layout is added to only some of them, it either goes
 * unrecognised (null or 0) or is recognised and then rejected by the tag check. All tables are
 * filled in static initialisers and only read afterwards, so lookups need no locking.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not a layout of this module". A new constant must be positive and
     * unlike every other constant. Its value is used only as a switch label and as a table value,
     * never as a resource id.
     */
    private static final int LAYOUT_ACTIVITYALBUM = 1;

    private static final int LAYOUT_ACTIVITYALBUMFILE = 2;

    private static final int LAYOUT_ACTIVITYALBUMSELECT = 3;

    private static final int LAYOUT_ACTIVITYALBUMSETTINGS = 4;

    private static final int LAYOUT_ACTIVITYCLOUDSYNC = 5;

    private static final int LAYOUT_ACTIVITYCLOUDSYNCAUTH = 6;

    private static final int LAYOUT_ACTIVITYCOVER = 7;

    private static final int LAYOUT_ACTIVITYEMAILVERIFY = 8;

    private static final int LAYOUT_ACTIVITYFACEDOWNACTION = 9;

    private static final int LAYOUT_ACTIVITYFAKESPACE = 10;

    private static final int LAYOUT_ACTIVITYGARDEN = 11;

    private static final int LAYOUT_ACTIVITYINTRUDERCAPTURE = 12;

    private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 13;

    private static final int LAYOUT_ACTIVITYONBOARDING = 14;

    private static final int LAYOUT_ACTIVITYRECYCLEBIN = 15;

    private static final int LAYOUT_ACTIVITYSPLASH = 16;

    private static final int LAYOUT_ACTIVITYSYSMEDIA = 17;

    private static final int LAYOUT_ACTIVITYTRANSFERSELECT = 18;

    private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 19;

    private static final int LAYOUT_ACTIVITYVIP = 20;

    /**
     * ACTIVITYVIP2 is a separate layout with its own constant, case and tag, not a variant of
     * ACTIVITYVIP, and each builds a different binding class.
     */
    private static final int LAYOUT_ACTIVITYVIP2 = 21;

    private static final int LAYOUT_ACTIVITYWEBSITES = 22;

    private static final int LAYOUT_ACTIVITYWIFITRANSFER = 23;

    private static final int LAYOUT_ACTIVITYWIFITRANSFERRING = 24;

    /**
     * From here the constants cover items, dialogs, fragments and included layouts as well as
     * activities. The numbering follows the names alphabetically, but nothing in the lookups
     * depends on that order.
     */
    private static final int LAYOUT_BUTTONITEM = 25;

    private static final int LAYOUT_DIALOGCUSTOMCOMMENT1 = 26;

    private static final int LAYOUT_DIALOGCUSTOMCOMMENT2 = 27;

    /**
     * dialog_custom_comment21 is a distinct layout numbered 28, right after
     * dialog_custom_comment2. Its tag "layout/dialog_custom_comment21_0" differs from comment2's
     * only by the extra digit, so the exact string comparison keeps the two apart.
     */
    private static final int LAYOUT_DIALOGCUSTOMCOMMENT21 = 28;

    private static final int LAYOUT_DIALOGFILEDETAIL = 29;

    private static final int LAYOUT_DIALOGFILESORT = 30;

    private static final int LAYOUT_DIALOGLANGUAGE = 31;

    private static final int LAYOUT_DIALOGRESTORETIP = 32;

    private static final int LAYOUT_DIALOGSELECTEMAIL = 33;

    private static final int LAYOUT_DIALOGSELECTPASSWORDTYPE = 34;

    private static final int LAYOUT_DIALOGTHEMECOLORSELECT = 35;

    private static final int LAYOUT_DIALOGTHEMECOLORSELECT2 = 36;

    private static final int LAYOUT_DIALOGVIPEXITTIP = 37;

    private static final int LAYOUT_DIALOGVIPEXITTIPCLOUD = 38;

    private static final int LAYOUT_DIALOGVIPEXITTIPTHEME = 39;

    private static final int LAYOUT_DIALOGVIPEXPIREDUSEFEATURESTIP = 40;

    private static final int LAYOUT_DIALOGWEBSITEEDITSELECT = 41;

    private static final int LAYOUT_FRAGMENTFEQ = 42;

    /**
     * The MEDAI spelling in these constants also appears, letter for letter, in the R.layout field
     * names and in the tag strings. Renaming it in one place and not the others would break the
     * lookup or the tag check for these layouts.
     */
    private static final int LAYOUT_FRAGMENTMEDAIPREVIEWAD = 43;

    private static final int LAYOUT_FRAGMENTMEDAIPREVIEWHDIMAGE = 44;

    private static final int LAYOUT_FRAGMENTMEDAIPREVIEWIMAGE = 45;

    private static final int LAYOUT_FRAGMENTMEDAIPREVIEWVIDEO = 46;

    private static final int LAYOUT_FRAGMENTMEDIAPREVIEWVIDEOPRO = 47;

    private static final int LAYOUT_FRAGMENTSETTINGS = 48;

    private static final int LAYOUT_FRAGMENTSYSALBUM = 49;

    private static final int LAYOUT_FRAGMENTSYSMEDIA = 50;

    private static final int LAYOUT_FRAGMENTTHEME = 51;

    private static final int LAYOUT_FRAGMENTWEBBOOKMARK = 52;

    private static final int LAYOUT_FRAGMENTWEBCOMMONWEBSITES = 53;

    private static final int LAYOUT_INCLUDELOADING2 = 54;

    private static final int LAYOUT_ITEMALBUM = 55;

    private static final int LAYOUT_ITEMALBUMFILEGRID = 56;

    private static final int LAYOUT_ITEMALBUMFILELINEAR = 57;

    private static final int LAYOUT_ITEMALBUMFILENATIVEAD = 58;

    private static final int LAYOUT_ITEMALBUMNATIVEAD = 59;

    private static final int LAYOUT_ITEMALBUMSELECT = 60;

    private static final int LAYOUT_ITEMAPPICONSELECT = 61;

    private static final int LAYOUT_ITEMCOVER = 62;

    private static final int LAYOUT_ITEMINTRUDER = 63;

    private static final int LAYOUT_ITEMLANGUAGE = 64;

    private static final int LAYOUT_ITEMONBOARDINGPAGE = 65;

    private static final int LAYOUT_ITEMQUESTION = 66;

    private static final int LAYOUT_ITEMRECYCLEBINGRID = 67;

    private static final int LAYOUT_ITEMRECYCLEBINLINEAR = 68;

    private static final int LAYOUT_ITEMSELECTEMAIL = 69;

    private static final int LAYOUT_ITEMSYSALBUM = 70;

    private static final int LAYOUT_ITEMSYSMEDIA = 71;

    private static final int LAYOUT_ITEMTRANSFERSELECT = 72;

    private static final int LAYOUT_ITEMVIPSKU = 73;

    private static final int LAYOUT_ITEMVIPSKU2 = 74;

    private static final int LAYOUT_ITEMWEBBOOKMARKS = 75;

    private static final int LAYOUT_ITEMWEBCOMMONWEBSITE = 76;

    private static final int LAYOUT_ITEMWEBHISTORIES = 77;

    private static final int LAYOUT_ITEMWEBHISTORIESHEAD = 78;

    private static final int LAYOUT_LAYOUTCLOUDSYNCUSE = 79;

    private static final int LAYOUT_LAYOUTVIPBANNER = 80;

    private static final int LAYOUT_LAYOUTWIFITRANSFERINTRODUCE = 81;

    private static final int LAYOUT_NATIVEADITEMALBUMCONTENT = 82;

    private static final int LAYOUT_NATIVEADITEMALBUMFILECONTENT = 83;

    private static final int LAYOUT_NATIVEAPPLOVINADITEMALBUMCONTENT = 84;

    private static final int LAYOUT_NATIVEAPPLOVINADITEMALBUMCONTENT2 = 85;

    private static final int LAYOUT_NATIVEAPPLOVINADITEMALBUMFILECONTENT = 86;

    private static final int LAYOUT_VIDEOPLAYERPLAYBACKSPEEDVIEW = 87;

    private static final int LAYOUT_VIDEOPLAYERVIEW = 88;

    /**
     * ACTIVITYBROWSER is 89 and sits after the V-prefixed constants, outside the alphabetical run.
     * Only its uniqueness matters. With it the tables hold 89 mappings, one more than the 88
     * capacity passed to both containers, which simply grow to fit.
     */
    private static final int LAYOUT_ACTIVITYBROWSER = 89;

    /**
     * Keys are R.layout resource ids and values are the local constants above. SparseIntArray
     * keeps int keys unboxed, and its get(key) returns 0 for an absent key, which is why no
     * constant is 0. The 88 is only a starting capacity.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

    static {
        // Each put links one resource id to one constant. A layout missing from this block never
        // reaches the switch, so getDataBinder returns null for it even if a case exists. For
        // example, R.layout.activity_album maps to 1, and case 1 builds a HomeBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_file, LAYOUT_ACTIVITYALBUMFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_select, LAYOUT_ACTIVITYALBUMSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_settings, LAYOUT_ACTIVITYALBUMSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_sync, LAYOUT_ACTIVITYCLOUDSYNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_sync_auth, LAYOUT_ACTIVITYCLOUDSYNCAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verify, LAYOUT_ACTIVITYEMAILVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facedown_action, LAYOUT_ACTIVITYFACEDOWNACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fake_space, LAYOUT_ACTIVITYFAKESPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_garden, LAYOUT_ACTIVITYGARDEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intruder_capture, LAYOUT_ACTIVITYINTRUDERCAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_bin, LAYOUT_ACTIVITYRECYCLEBIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_media, LAYOUT_ACTIVITYSYSMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_select, LAYOUT_ACTIVITYTRANSFERSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip2, LAYOUT_ACTIVITYVIP2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_websites, LAYOUT_ACTIVITYWEBSITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_transfer, LAYOUT_ACTIVITYWIFITRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_transferring, LAYOUT_ACTIVITYWIFITRANSFERRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_item, LAYOUT_BUTTONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_comment1, LAYOUT_DIALOGCUSTOMCOMMENT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_comment2, LAYOUT_DIALOGCUSTOMCOMMENT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_comment21, LAYOUT_DIALOGCUSTOMCOMMENT21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_detail, LAYOUT_DIALOGFILEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_sort, LAYOUT_DIALOGFILESORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_restore_tip, LAYOUT_DIALOGRESTORETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_email, LAYOUT_DIALOGSELECTEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_password_type, LAYOUT_DIALOGSELECTPASSWORDTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_theme_color_select, LAYOUT_DIALOGTHEMECOLORSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_theme_color_select2, LAYOUT_DIALOGTHEMECOLORSELECT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_exit_tip, LAYOUT_DIALOGVIPEXITTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_exit_tip_cloud, LAYOUT_DIALOGVIPEXITTIPCLOUD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_exit_tip_theme, LAYOUT_DIALOGVIPEXITTIPTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_expired_use_features_tip, LAYOUT_DIALOGVIPEXPIREDUSEFEATURESTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_website_edit_select, LAYOUT_DIALOGWEBSITEEDITSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feq, LAYOUT_FRAGMENTFEQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medai_preview_ad, LAYOUT_FRAGMENTMEDAIPREVIEWAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medai_preview_hd_image, LAYOUT_FRAGMENTMEDAIPREVIEWHDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medai_preview_image, LAYOUT_FRAGMENTMEDAIPREVIEWIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medai_preview_video, LAYOUT_FRAGMENTMEDAIPREVIEWVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_preview_video_pro, LAYOUT_FRAGMENTMEDIAPREVIEWVIDEOPRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sys_album, LAYOUT_FRAGMENTSYSALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sys_media, LAYOUT_FRAGMENTSYSMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_bookmark, LAYOUT_FRAGMENTWEBBOOKMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_common_websites, LAYOUT_FRAGMENTWEBCOMMONWEBSITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_loading2, LAYOUT_INCLUDELOADING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_file_grid, LAYOUT_ITEMALBUMFILEGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_file_linear, LAYOUT_ITEMALBUMFILELINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_file_native_ad, LAYOUT_ITEMALBUMFILENATIVEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_native_ad, LAYOUT_ITEMALBUMNATIVEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_select, LAYOUT_ITEMALBUMSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_icon_select, LAYOUT_ITEMAPPICONSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover, LAYOUT_ITEMCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intruder, LAYOUT_ITEMINTRUDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_page, LAYOUT_ITEMONBOARDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bin_grid, LAYOUT_ITEMRECYCLEBINGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bin_linear, LAYOUT_ITEMRECYCLEBINLINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_email, LAYOUT_ITEMSELECTEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_album, LAYOUT_ITEMSYSALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_media, LAYOUT_ITEMSYSMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_select, LAYOUT_ITEMTRANSFERSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_sku, LAYOUT_ITEMVIPSKU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_sku2, LAYOUT_ITEMVIPSKU2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_bookmarks, LAYOUT_ITEMWEBBOOKMARKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_common_website, LAYOUT_ITEMWEBCOMMONWEBSITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_histories, LAYOUT_ITEMWEBHISTORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_histories_head, LAYOUT_ITEMWEBHISTORIESHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_sync_use, LAYOUT_LAYOUTCLOUDSYNCUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_banner, LAYOUT_LAYOUTVIPBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_transfer_introduce, LAYOUT_LAYOUTWIFITRANSFERINTRODUCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_item_album_content, LAYOUT_NATIVEADITEMALBUMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_item_album_file_content, LAYOUT_NATIVEADITEMALBUMFILECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_applovin_ad_item_album_content, LAYOUT_NATIVEAPPLOVINADITEMALBUMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_applovin_ad_item_album_content2, LAYOUT_NATIVEAPPLOVINADITEMALBUMCONTENT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_applovin_ad_item_album_file_content, LAYOUT_NATIVEAPPLOVINADITEMALBUMFILECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_playbackspeed_view, LAYOUT_VIDEOPLAYERPLAYBACKSPEEDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_view, LAYOUT_VIDEOPLAYERVIEW);
        // A second put with the same key would replace the earlier value without warning, so each
        // resource id must appear exactly once in this block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    }

    /**
     * Resolves one root view to its binding in four steps: resource id, local constant, tag check,
     * constructor. It returns null when the layout is not one of this module's. It throws when the
     * layout is known but the view's tag is missing or does not match. For example,
     * R.layout.item_cover with tag "layout/item_cover_0" gives 62, passes the equals check and
     * returns a new CoverItemBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 means the id is absent from the table, for example a layout that belongs
        // to one of the dependency mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only ids in the table read the tag at all, so an untagged view passed with an unknown
        // layout id gets null here rather than an exception.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without this check a null tag would drop into a case's IllegalArgumentException,
            // whose message would print "null". Testing first gives a separate RuntimeException
            // for a view that carries no tag at all.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares one literal of the form layout/<layout name>_0 against the tag
            // with String.equals. That accepts any Object and is false for a non-String tag, so
            // such a tag also reaches the throw. No case falls through: each block either returns
            // or throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALBUM: {
                    if ("layout/activity_album_0".equals(tag)) {
                        // The binding class name need not resemble the layout name: activity_album
                        // is bound by HomeBinding. Code that casts the result must use the class
                        // constructed in the matching case, not one guessed from the layout's
                        // name.
                        return new HomeBinding(component, view);
                    }
                    // The message names the expected layout and repeats the received tag. A view
                    // tagged "layout/activity_album_1" produces "The tag for activity_album is
                    // invalid. Received: layout/activity_album_1", because only the exact _0
                    // literal is accepted.
                    throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALBUMFILE: {
                    if ("layout/activity_album_file_0".equals(tag)) {
                        return new AlbumFileBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALBUMSELECT: {
                    if ("layout/activity_album_select_0".equals(tag)) {
                        return new AddMediaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALBUMSETTINGS: {
                    if ("layout/activity_album_settings_0".equals(tag)) {
                        return new AlbumSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLOUDSYNC: {
                    if ("layout/activity_cloud_sync_0".equals(tag)) {
                        return new SyncSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cloud_sync is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLOUDSYNCAUTH: {
                    if ("layout/activity_cloud_sync_auth_0".equals(tag)) {
                        return new StartPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cloud_sync_auth is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOVER: {
                    if ("layout/activity_cover_0".equals(tag)) {
                        // RecyclerProgressBinding is imported from app.databinding.
                        // fragment_sys_album further down builds RecyclerProgressBindingImpl,
                        // imported from the databinding package instead. The two cases return
                        // different classes, so each caller should cast to the class its own case
                        // constructs.
                        return new RecyclerProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cover is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEMAILVERIFY: {
                    if ("layout/activity_email_verify_0".equals(tag)) {
                        return new SelectAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_email_verify is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFACEDOWNACTION: {
                    if ("layout/activity_facedown_action_0".equals(tag)) {
                        return new AppSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_facedown_action is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFAKESPACE: {
                    if ("layout/activity_fake_space_0".equals(tag)) {
                        return new SettingsPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fake_space is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGARDEN: {
                    if ("layout/activity_garden_0".equals(tag)) {
                        return new SettingsBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_garden is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRUDERCAPTURE: {
                    if ("layout/activity_intruder_capture_0".equals(tag)) {
                        // Several cases construct a class ending in Impl directly. Whatever the
                        // name, each class here is returned as a ViewDataBinding and built through
                        // a constructor taking (DataBindingComponent, View), so any replacement
                        // class must offer that same constructor.
                        return new PasswordSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intruder_capture is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDIAPREVIEW: {
                    if ("layout/activity_media_preview_0".equals(tag)) {
                        // ActivityMediaPreviewBinding comes from the databinding package, as do
                        // the other Activity- and Fragment-prefixed bindings in this switch. The
                        // tag rule is applied the same way whichever package the class comes from.
                        return new ActivityMediaPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new MainPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECYCLEBIN: {
                    if ("layout/activity_recycle_bin_0".equals(tag)) {
                        return new RecycleBinFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recycle_bin is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SimpleImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSYSMEDIA: {
                    if ("layout/activity_sys_media_0".equals(tag)) {
                        return new ActivitySysMediaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sys_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSFERSELECT: {
                    if ("layout/activity_transfer_select_0".equals(tag)) {
                        return new MediaSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transfer_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
                    if ("layout/activity_verification_code_0".equals(tag)) {
                        return new VerifyCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIP: {
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new VipFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIP2: {
                    if ("layout/activity_vip2_0".equals(tag)) {
                        return new VipActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBSITES: {
                    if ("layout/activity_websites_0".equals(tag)) {
                        return new WebsitesSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_websites is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWIFITRANSFER: {
                    if ("layout/activity_wifi_transfer_0".equals(tag)) {
                        return new SendReceiveBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifi_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWIFITRANSFERRING: {
                    if ("layout/activity_wifi_transferring_0".equals(tag)) {
                        return new TransferBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifi_transferring is invalid. Received: " + tag);
                }
                case  LAYOUT_BUTTONITEM: {
                    if ("layout/button_item_0".equals(tag)) {
                        return new KeyItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCUSTOMCOMMENT1: {
                    if ("layout/dialog_custom_comment1_0".equals(tag)) {
                        // The three dialog_custom_comment layouts build three different types:
                        // BannerDialogBinding here, BannerDialogBindingImpl for comment2 and
                        // BannerDialogBinding2 for comment21. A dialog using more than one of
                        // these layouts cannot rely on a single cast type.
                        return new BannerDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom_comment1 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCUSTOMCOMMENT2: {
                    if ("layout/dialog_custom_comment2_0".equals(tag)) {
                        return new BannerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom_comment2 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCUSTOMCOMMENT21: {
                    if ("layout/dialog_custom_comment21_0".equals(tag)) {
                        return new BannerDialogBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom_comment21 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFILEDETAIL: {
                    if ("layout/dialog_file_detail_0".equals(tag)) {
                        return new ImageInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_file_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFILESORT: {
                    if ("layout/dialog_file_sort_0".equals(tag)) {
                        return new FileSortBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_file_sort is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLANGUAGE: {
                    if ("layout/dialog_language_0".equals(tag)) {
                        return new SelectDoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRESTORETIP: {
                    if ("layout/dialog_restore_tip_0".equals(tag)) {
                        return new TipDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_restore_tip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSELECTEMAIL: {
                    if ("layout/dialog_select_email_0".equals(tag)) {
                        return new ChooseDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_email is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSELECTPASSWORDTYPE: {
                    if ("layout/dialog_select_password_type_0".equals(tag)) {
                        return new LengthPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_password_type is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTHEMECOLORSELECT: {
                    if ("layout/dialog_theme_color_select_0".equals(tag)) {
                        return new ThemeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_theme_color_select is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTHEMECOLORSELECT2: {
                    if ("layout/dialog_theme_color_select2_0".equals(tag)) {
                        return new ThemeSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_theme_color_select2 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIPEXITTIP: {
                    if ("layout/dialog_vip_exit_tip_0".equals(tag)) {
                        // The four VIP dialog layouts each map to their own class:
                        // SubscribeDialogBinding, SubscribeBinding, ThemeDialogBinding and
                        // VipDialogBinding. As everywhere in this switch, the class is fixed by
                        // the case and not by the layout name.
                        return new SubscribeDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip_exit_tip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIPEXITTIPCLOUD: {
                    if ("layout/dialog_vip_exit_tip_cloud_0".equals(tag)) {
                        return new SubscribeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip_exit_tip_cloud is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIPEXITTIPTHEME: {
                    if ("layout/dialog_vip_exit_tip_theme_0".equals(tag)) {
                        return new ThemeDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip_exit_tip_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIPEXPIREDUSEFEATURESTIP: {
                    if ("layout/dialog_vip_expired_use_features_tip_0".equals(tag)) {
                        return new VipDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip_expired_use_features_tip is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWEBSITEEDITSELECT: {
                    if ("layout/dialog_website_edit_select_0".equals(tag)) {
                        return new ItemPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_website_edit_select is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFEQ: {
                    if ("layout/fragment_feq_0".equals(tag)) {
                        return new FeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feq is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDAIPREVIEWAD: {
                    if ("layout/fragment_medai_preview_ad_0".equals(tag)) {
                        return new EmptyAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medai_preview_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDAIPREVIEWHDIMAGE: {
                    if ("layout/fragment_medai_preview_hd_image_0".equals(tag)) {
                        // The two preview-image fragments use different classes,
                        // FragmentMedaiPreviewHdImageBinding and FragmentMedaiPreviewImageBinding.
                        // Swapping the layout a fragment inflates therefore also changes the
                        // binding type it receives.
                        return new FragmentMedaiPreviewHdImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medai_preview_hd_image is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDAIPREVIEWIMAGE: {
                    if ("layout/fragment_medai_preview_image_0".equals(tag)) {
                        return new FragmentMedaiPreviewImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medai_preview_image is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDAIPREVIEWVIDEO: {
                    if ("layout/fragment_medai_preview_video_0".equals(tag)) {
                        return new MediaPreviewVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medai_preview_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDIAPREVIEWVIDEOPRO: {
                    if ("layout/fragment_media_preview_video_pro_0".equals(tag)) {
                        return new VideoPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_media_preview_video_pro is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        // fragment_settings is bound by SettingsBinding, activity_garden by
                        // SettingsBinding3 and fragment_theme by SettingsActivityBinding. The
                        // similar names do not line up with the layouts, so find the class by its
                        // case.
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSALBUM: {
                    if ("layout/fragment_sys_album_0".equals(tag)) {
                        return new RecyclerProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sys_album is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSMEDIA: {
                    if ("layout/fragment_sys_media_0".equals(tag)) {
                        return new MediaRecyclerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sys_media is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTHEME: {
                    if ("layout/fragment_theme_0".equals(tag)) {
                        return new SettingsActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBBOOKMARK: {
                    if ("layout/fragment_web_bookmark_0".equals(tag)) {
                        return new RecyclerEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_bookmark is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBCOMMONWEBSITES: {
                    if ("layout/fragment_web_common_websites_0".equals(tag)) {
                        return new RecyclerEmptyBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_common_websites is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDELOADING2: {
                    if ("layout/include_loading2_0".equals(tag)) {
                        return new LoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_loading2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUM: {
                    if ("layout/item_album_0".equals(tag)) {
                        // item_album and item_cover (case 62) construct the same CoverItemBinding
                        // class, yet each still demands its own tag. The class of the result
                        // therefore cannot tell which of the two layouts was inflated.
                        return new CoverItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUMFILEGRID: {
                    if ("layout/item_album_file_grid_0".equals(tag)) {
                        return new CompactMediaItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_file_grid is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUMFILELINEAR: {
                    if ("layout/item_album_file_linear_0".equals(tag)) {
                        return new MediaItemBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_file_linear is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUMFILENATIVEAD: {
                    if ("layout/item_album_file_native_ad_0".equals(tag)) {
                        return new FrameContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_file_native_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUMNATIVEAD: {
                    if ("layout/item_album_native_ad_0".equals(tag)) {
                        return new AdContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_native_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUMSELECT: {
                    if ("layout/item_album_select_0".equals(tag)) {
                        return new AlbumItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPICONSELECT: {
                    if ("layout/item_app_icon_select_0".equals(tag)) {
                        return new ThemeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_icon_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOVER: {
                    if ("layout/item_cover_0".equals(tag)) {
                        return new CoverItemBinding(component, view);
                    }
                    // Passing R.layout.item_cover with a view tagged "layout/item_album_0" reaches
                    // this throw, even though case 55 would have built the same class. The check
                    // is per layout, not per binding type.
                    throw new IllegalArgumentException("The tag for item_cover is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINTRUDER: {
                    if ("layout/item_intruder_0".equals(tag)) {
                        return new PhotoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_intruder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLANGUAGE: {
                    if ("layout/item_language_0".equals(tag)) {
                        return new ItemNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMONBOARDINGPAGE: {
                    if ("layout/item_onboarding_page_0".equals(tag)) {
                        return new ImageTextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_onboarding_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMQUESTION: {
                    if ("layout/item_question_0".equals(tag)) {
                        return new TextOnlyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRECYCLEBINGRID: {
                    if ("layout/item_recycle_bin_grid_0".equals(tag)) {
                        // The grid and linear recycle-bin items build MediaItemBinding2 and
                        // MediaItemBinding3, and the album-file linear item builds
                        // MediaItemBinding4. item_sys_media, further down, builds
                        // MediaItemBindingImpl from the other package.
                        return new MediaItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recycle_bin_grid is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRECYCLEBINLINEAR: {
                    if ("layout/item_recycle_bin_linear_0".equals(tag)) {
                        return new MediaItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recycle_bin_linear is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTEMAIL: {
                    if ("layout/item_select_email_0".equals(tag)) {
                        return new ButtonNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_email is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSYSALBUM: {
                    if ("layout/item_sys_album_0".equals(tag)) {
                        // ShapeableImageTextBindingImpl and MediaItemBindingImpl are imported from
                        // the databinding package, not from app.databinding.
                        return new ShapeableImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sys_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSYSMEDIA: {
                    if ("layout/item_sys_media_0".equals(tag)) {
                        return new MediaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sys_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRANSFERSELECT: {
                    if ("layout/item_transfer_select_0".equals(tag)) {
                        return new CoverItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_transfer_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIPSKU: {
                    if ("layout/item_vip_sku_0".equals(tag)) {
                        return new VipPlanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_sku is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIPSKU2: {
                    if ("layout/item_vip_sku2_0".equals(tag)) {
                        return new VipSkuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_sku2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWEBBOOKMARKS: {
                    if ("layout/item_web_bookmarks_0".equals(tag)) {
                        return new WebBookmarkItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_web_bookmarks is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWEBCOMMONWEBSITE: {
                    if ("layout/item_web_common_website_0".equals(tag)) {
                        return new IconItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_web_common_website is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWEBHISTORIES: {
                    if ("layout/item_web_histories_0".equals(tag)) {
                        return new WebHistoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_web_histories is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWEBHISTORIESHEAD: {
                    if ("layout/item_web_histories_head_0".equals(tag)) {
                        return new NameItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_web_histories_head is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCLOUDSYNCUSE: {
                    if ("layout/layout_cloud_sync_use_0".equals(tag)) {
                        return new TipDialogBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cloud_sync_use is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTVIPBANNER: {
                    if ("layout/layout_vip_banner_0".equals(tag)) {
                        return new VipBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vip_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWIFITRANSFERINTRODUCE: {
                    if ("layout/layout_wifi_transfer_introduce_0".equals(tag)) {
                        return new VipBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_wifi_transfer_introduce is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEADITEMALBUMCONTENT: {
                    if ("layout/native_ad_item_album_content_0".equals(tag)) {
                        // Five native ad layouts map to five separate classes. Two of them,
                        // AdNativeBinding and AdNativeBindingImpl, are both imported from
                        // app.databinding and serve content2 and the file-content layout
                        // respectively. An adapter that mixes these rows must handle each type on
                        // its own.
                        return new NativeAdItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_item_album_content is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEADITEMALBUMFILECONTENT: {
                    if ("layout/native_ad_item_album_file_content_0".equals(tag)) {
                        return new AdItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_item_album_file_content is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEAPPLOVINADITEMALBUMCONTENT: {
                    if ("layout/native_applovin_ad_item_album_content_0".equals(tag)) {
                        return new NativeAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_applovin_ad_item_album_content is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEAPPLOVINADITEMALBUMCONTENT2: {
                    if ("layout/native_applovin_ad_item_album_content2_0".equals(tag)) {
                        return new AdNativeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_applovin_ad_item_album_content2 is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEAPPLOVINADITEMALBUMFILECONTENT: {
                    if ("layout/native_applovin_ad_item_album_file_content_0".equals(tag)) {
                        return new AdNativeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_applovin_ad_item_album_file_content is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOPLAYERPLAYBACKSPEEDVIEW: {
                    if ("layout/video_player_playbackspeed_view_0".equals(tag)) {
                        return new SpeedControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_player_playbackspeed_view is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOPLAYERVIEW: {
                    if ("layout/video_player_view_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_player_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBROWSER: {
                    if ("layout/activity_browser_0".equals(tag)) {
                        // Last case, matching constant 89. Together with the 88 cases above, every
                        // value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, so a known id
                        // never leaves the switch silently.
                        return new ActivityBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
        // id either returns or throws inside the switch. Null is this mapper's way of saying the
        // layout is not its own.
        return null;
    }

    /**
     * Array form of getDataBinder, for a binding spread over several root views. It returns null
     * for every input that does not throw. A known layout only has the first view's tag checked,
     * raising RuntimeException if it is missing, and an unknown layout returns null without
     * reading the array past its length.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Testing for null and length 0 first keeps views[0] below from throwing
        // NullPointerException or ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same resource-id-to-constant step as the single-view overload, again with 0 meaning
        // unknown.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // No merge layouts here: only the tag check is done
            if(views[0].getTag() == null) {
                // Only views[0] is inspected; tags on the other views are never read. For example,
                // a two-element array with a tagged first view and an untagged second view passes
                // and still yields null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding is ever produced from a view array by this mapper; callers get null whenever
        // no exception is raised.
        return null;
    }

    /**
     * Reverse of the tag check, turning a tag such as "layout/item_cover_0" into
     * R.layout.item_cover. It returns 0 for a null tag and for any string not in the map, so 0 is
     * the not-found value callers must test for. Valid Android resource ids are never 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap allows a null key, so get(null) alone would just give null. Returning here first
        // means a null tag does not touch sKeys, and so does not cause InnerLayoutIdLookup to be
        // loaded.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys runs InnerLayoutIdLookup's static initialiser, filling the map.
        // Java class initialisation guarantees this happens once, even when several threads call
        // at the same moment.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Auto-unboxing a null Integer would throw NullPointerException, so the explicit null test
        // turns a missing key into 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every localId, including 0, so any name lookup built on BR ids gets nothing
     * from this class.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Variables are set through the bindings' typed setters; no BR names are kept here.
        return null;
    }

    /**
     * The returned list is how the data-binding library learns about mappers in other modules, so
     * layouts for which getDataBinder here returns null may be handled by one of them. Each call
     * builds new mapper instances. The capacity of 4 matches the four adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The androidx baseAdapters mapper is listed next to the project's own base, web and media
        // mappers.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Each dependency has the same simple name, DataBinderMapperImpl, as this class, so they
        // can only be written with fully qualified names.
        result.add(new com.rallevex.base.DataBinderMapperImpl());
        result.add(new com.rallevex.lib.web.DataBinderMapperImpl());
        result.add(new com.rallevex.media.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the tag-to-resource-id map. The map and its 89 strings are built only when
     * getLayoutId first reads sKeys. getDataBinder never touches this class, so using it alone
     * does not load the map.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag literals checked in getDataBinder, and values are R.layout ids,
         * not the local constants. The two tables meet only through the tag strings. 88 is a
         * starting capacity: HashMap rounds it up to 128 buckets, with a 0.75 load threshold of
         * 96, so the 89 puts fit without a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

        static {
            // Each string here must match, letter for letter, the literal in the corresponding
            // switch case. If they differed, getLayoutId could return an id for which
            // getDataBinder then throws on that same tag.
            sKeys.put("layout/activity_album_0", R.layout.activity_album);
            sKeys.put("layout/activity_album_file_0", R.layout.activity_album_file);
            sKeys.put("layout/activity_album_select_0", R.layout.activity_album_select);
            sKeys.put("layout/activity_album_settings_0", R.layout.activity_album_settings);
            sKeys.put("layout/activity_cloud_sync_0", R.layout.activity_cloud_sync);
            sKeys.put("layout/activity_cloud_sync_auth_0", R.layout.activity_cloud_sync_auth);
            sKeys.put("layout/activity_cover_0", R.layout.activity_cover);
            sKeys.put("layout/activity_email_verify_0", R.layout.activity_email_verify);
            sKeys.put("layout/activity_facedown_action_0", R.layout.activity_facedown_action);
            sKeys.put("layout/activity_fake_space_0", R.layout.activity_fake_space);
            sKeys.put("layout/activity_garden_0", R.layout.activity_garden);
            sKeys.put("layout/activity_intruder_capture_0", R.layout.activity_intruder_capture);
            sKeys.put("layout/activity_media_preview_0", R.layout.activity_media_preview);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/activity_recycle_bin_0", R.layout.activity_recycle_bin);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_sys_media_0", R.layout.activity_sys_media);
            sKeys.put("layout/activity_transfer_select_0", R.layout.activity_transfer_select);
            sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
            sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
            sKeys.put("layout/activity_vip2_0", R.layout.activity_vip2);
            sKeys.put("layout/activity_websites_0", R.layout.activity_websites);
            sKeys.put("layout/activity_wifi_transfer_0", R.layout.activity_wifi_transfer);
            sKeys.put("layout/activity_wifi_transferring_0", R.layout.activity_wifi_transferring);
            sKeys.put("layout/button_item_0", R.layout.button_item);
            sKeys.put("layout/dialog_custom_comment1_0", R.layout.dialog_custom_comment1);
            sKeys.put("layout/dialog_custom_comment2_0", R.layout.dialog_custom_comment2);
            sKeys.put("layout/dialog_custom_comment21_0", R.layout.dialog_custom_comment21);
            sKeys.put("layout/dialog_file_detail_0", R.layout.dialog_file_detail);
            sKeys.put("layout/dialog_file_sort_0", R.layout.dialog_file_sort);
            sKeys.put("layout/dialog_language_0", R.layout.dialog_language);
            sKeys.put("layout/dialog_restore_tip_0", R.layout.dialog_restore_tip);
            sKeys.put("layout/dialog_select_email_0", R.layout.dialog_select_email);
            sKeys.put("layout/dialog_select_password_type_0", R.layout.dialog_select_password_type);
            sKeys.put("layout/dialog_theme_color_select_0", R.layout.dialog_theme_color_select);
            sKeys.put("layout/dialog_theme_color_select2_0", R.layout.dialog_theme_color_select2);
            sKeys.put("layout/dialog_vip_exit_tip_0", R.layout.dialog_vip_exit_tip);
            sKeys.put("layout/dialog_vip_exit_tip_cloud_0", R.layout.dialog_vip_exit_tip_cloud);
            sKeys.put("layout/dialog_vip_exit_tip_theme_0", R.layout.dialog_vip_exit_tip_theme);
            sKeys.put("layout/dialog_vip_expired_use_features_tip_0", R.layout.dialog_vip_expired_use_features_tip);
            sKeys.put("layout/dialog_website_edit_select_0", R.layout.dialog_website_edit_select);
            sKeys.put("layout/fragment_feq_0", R.layout.fragment_feq);
            sKeys.put("layout/fragment_medai_preview_ad_0", R.layout.fragment_medai_preview_ad);
            sKeys.put("layout/fragment_medai_preview_hd_image_0", R.layout.fragment_medai_preview_hd_image);
            sKeys.put("layout/fragment_medai_preview_image_0", R.layout.fragment_medai_preview_image);
            sKeys.put("layout/fragment_medai_preview_video_0", R.layout.fragment_medai_preview_video);
            sKeys.put("layout/fragment_media_preview_video_pro_0", R.layout.fragment_media_preview_video_pro);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_sys_album_0", R.layout.fragment_sys_album);
            sKeys.put("layout/fragment_sys_media_0", R.layout.fragment_sys_media);
            sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
            sKeys.put("layout/fragment_web_bookmark_0", R.layout.fragment_web_bookmark);
            sKeys.put("layout/fragment_web_common_websites_0", R.layout.fragment_web_common_websites);
            sKeys.put("layout/include_loading2_0", R.layout.include_loading2);
            sKeys.put("layout/item_album_0", R.layout.item_album);
            sKeys.put("layout/item_album_file_grid_0", R.layout.item_album_file_grid);
            sKeys.put("layout/item_album_file_linear_0", R.layout.item_album_file_linear);
            sKeys.put("layout/item_album_file_native_ad_0", R.layout.item_album_file_native_ad);
            sKeys.put("layout/item_album_native_ad_0", R.layout.item_album_native_ad);
            sKeys.put("layout/item_album_select_0", R.layout.item_album_select);
            sKeys.put("layout/item_app_icon_select_0", R.layout.item_app_icon_select);
            sKeys.put("layout/item_cover_0", R.layout.item_cover);
            sKeys.put("layout/item_intruder_0", R.layout.item_intruder);
            sKeys.put("layout/item_language_0", R.layout.item_language);
            sKeys.put("layout/item_onboarding_page_0", R.layout.item_onboarding_page);
            sKeys.put("layout/item_question_0", R.layout.item_question);
            sKeys.put("layout/item_recycle_bin_grid_0", R.layout.item_recycle_bin_grid);
            sKeys.put("layout/item_recycle_bin_linear_0", R.layout.item_recycle_bin_linear);
            sKeys.put("layout/item_select_email_0", R.layout.item_select_email);
            sKeys.put("layout/item_sys_album_0", R.layout.item_sys_album);
            sKeys.put("layout/item_sys_media_0", R.layout.item_sys_media);
            sKeys.put("layout/item_transfer_select_0", R.layout.item_transfer_select);
            sKeys.put("layout/item_vip_sku_0", R.layout.item_vip_sku);
            sKeys.put("layout/item_vip_sku2_0", R.layout.item_vip_sku2);
            sKeys.put("layout/item_web_bookmarks_0", R.layout.item_web_bookmarks);
            sKeys.put("layout/item_web_common_website_0", R.layout.item_web_common_website);
            sKeys.put("layout/item_web_histories_0", R.layout.item_web_histories);
            sKeys.put("layout/item_web_histories_head_0", R.layout.item_web_histories_head);
            sKeys.put("layout/layout_cloud_sync_use_0", R.layout.layout_cloud_sync_use);
            sKeys.put("layout/layout_vip_banner_0", R.layout.layout_vip_banner);
            sKeys.put("layout/layout_wifi_transfer_introduce_0", R.layout.layout_wifi_transfer_introduce);
            sKeys.put("layout/native_ad_item_album_content_0", R.layout.native_ad_item_album_content);
            sKeys.put("layout/native_ad_item_album_file_content_0", R.layout.native_ad_item_album_file_content);
            sKeys.put("layout/native_applovin_ad_item_album_content_0", R.layout.native_applovin_ad_item_album_content);
            sKeys.put("layout/native_applovin_ad_item_album_content2_0", R.layout.native_applovin_ad_item_album_content2);
            sKeys.put("layout/native_applovin_ad_item_album_file_content_0", R.layout.native_applovin_ad_item_album_file_content);
            sKeys.put("layout/video_player_playbackspeed_view_0", R.layout.video_player_playbackspeed_view);
            sKeys.put("layout/video_player_view_0", R.layout.video_player_view);
            // Last entry, matching ACTIVITYBROWSER. HashMap.put replaces an existing value, so a
            // repeated key in this block would quietly override the earlier mapping.
            sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
        }
    }
}
