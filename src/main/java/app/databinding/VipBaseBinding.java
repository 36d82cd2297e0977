/*
 * Declares final references to the 48 views of one layout and a @Bindable view model slot, and
 * leaves view lookup and binding logic to subclasses. VipFragmentBinding maps that layout into 48
 * slots and passes one view per parameter, in this constructor's order. It also implements
 * setViewModel to store the model in mViewModel and schedule a rebind. This class itself only
 * stores what it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class VipBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * benefit1Text to benefit7Text come from ids benefits1 to benefits7 in VipFragmentBinding, at
     * slots 22 to 25 and 27 to 29. Slot 26, between them, is space5.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefit1Text;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefit2Text;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefit3Text;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefit4Text;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefit5Text;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefit6Text;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefit7Text;
    /**
     * A plain View, taken from slot 19 (benefits_bg).
     */
    @NonNull
    public final android.view.View benefitsBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefitsMoreText;
    /**
     * A ShapeableImageView from bg_btn_subscribe (slot 36). It is separate from subscribeButton,
     * the CardView from btn_subscribe (slot 35).
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView subscribeBg;
    @NonNull
    public final android.view.View bottomBg;
    /**
     * backButton and restoreButton come from btn_back and btn_restore, slots 5 and 7; slot 6
     * between them is titleText.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton backButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton restoreButton;
    @NonNull
    public final androidx.cardview.widget.CardView subscribeButton;
    /**
     * Slot 0, the root of the layout; VipFragmentBinding clears its tag after mapping.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView bannerImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView topBgImage;
    /**
     * Typed as a plain View, unlike topBgImage; it comes from iv_top_bg_light, slot 3.
     */
    @NonNull
    public final android.view.View topBgLightImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subscribeLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    /**
     * The RecyclerView from rv_vip, slot 33. Nothing in this class sets an adapter or a layout
     * manager for it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vipRecycler;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Thirteen spacer views of type VipSpaceView2. The fields are listed in string order (1, 10 to
     * 15, 2 to 6, 9), and the constructor takes them in that same order. So space10 is the second
     * spacer argument, filled from slot 34.
     */
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space1;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space10;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space11;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space12;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space13;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space14;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space15;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space2;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space3;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space4;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space5;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space6;
    @NonNull
    public final com.rallevex.gallery.ui.vip.VipSpaceView2 space9;
    /**
     * Comes from slot 1, which has no entry in the id table. It is the only view
     * VipFragmentBinding updates, through bindToolbarTop with the selected tab.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    @NonNull
    public final android.view.View toolbarBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefitsTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subscribeText;
    /**
     * From tv_title, slot 6; distinct from vipTitleText, which comes from tv_vip_title, slot 14.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipMemberTipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipSubscribeTipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipTermsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipTermsContentText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipTipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipTitleText;
    /**
     * flashView and termsBg are the last two arguments, from v_flash (slot 38) and v_terms_bg
     * (slot 43).
     */
    @NonNull
    public final android.view.View flashView;
    @NonNull
    public final android.view.View termsBg;
    /**
     * Protected so that the subclass's setViewModel can write it and its executeBindings can read
     * it. It may be null, in which case the toolbar is bound with tab 0.
     */
    @Bindable
    protected com.rallevex.gallery.ui.vip.VipViewModel mViewModel;

    /**
     * Arguments are positional: 48 views follow the three base arguments. Many of them share a
     * type, so a subclass must pass them in exactly this order.
     */
    protected VipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView benefit1Text
        , androidx.appcompat.widget.AppCompatTextView benefit2Text
        , androidx.appcompat.widget.AppCompatTextView benefit3Text
        , androidx.appcompat.widget.AppCompatTextView benefit4Text
        , androidx.appcompat.widget.AppCompatTextView benefit5Text
        , androidx.appcompat.widget.AppCompatTextView benefit6Text
        , androidx.appcompat.widget.AppCompatTextView benefit7Text
        , android.view.View benefitsBg
        , androidx.appcompat.widget.AppCompatTextView benefitsMoreText
        , com.google.android.material.imageview.ShapeableImageView subscribeBg
        , android.view.View bottomBg
        , com.google.android.material.button.MaterialButton backButton
        , com.google.android.material.button.MaterialButton restoreButton
        , androidx.cardview.widget.CardView subscribeButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.imageview.ShapeableImageView bannerImage
        , androidx.appcompat.widget.AppCompatImageView topBgImage
        , android.view.View topBgLightImage
        , androidx.constraintlayout.widget.ConstraintLayout subscribeLayout
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , androidx.recyclerview.widget.RecyclerView vipRecycler
        , androidx.core.widget.NestedScrollView scrollView
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space1
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space10
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space11
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space12
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space13
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space14
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space15
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space2
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space3
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space4
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space5
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space6
        , com.rallevex.gallery.ui.vip.VipSpaceView2 space9
        , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
        , android.view.View toolbarBg
        , androidx.appcompat.widget.AppCompatTextView benefitsTitleText
        , androidx.appcompat.widget.AppCompatTextView subscribeText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView vipMemberTipText
        , androidx.appcompat.widget.AppCompatTextView vipSubscribeTipText
        , androidx.appcompat.widget.AppCompatTextView vipTermsText
        , androidx.appcompat.widget.AppCompatTextView vipTermsContentText
        , androidx.appcompat.widget.AppCompatTextView vipTipText
        , androidx.appcompat.widget.AppCompatTextView vipTitleText
        , android.view.View flashView
        , android.view.View termsBg
        ) {
        // Passes the tracked-field count on to the base class; VipFragmentBinding gives 1, for the
        // selected-tab LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.benefit1Text = benefit1Text;
        this.benefit2Text = benefit2Text;
        this.benefit3Text = benefit3Text;
        this.benefit4Text = benefit4Text;
        this.benefit5Text = benefit5Text;
        this.benefit6Text = benefit6Text;
        this.benefit7Text = benefit7Text;
        this.benefitsBg = benefitsBg;
        this.benefitsMoreText = benefitsMoreText;
        this.subscribeBg = subscribeBg;
        this.bottomBg = bottomBg;
        this.backButton = backButton;
        this.restoreButton = restoreButton;
        this.subscribeButton = subscribeButton;
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.topBgImage = topBgImage;
        this.topBgLightImage = topBgLightImage;
        this.subscribeLayout = subscribeLayout;
        this.titleLayout = titleLayout;
        this.vipRecycler = vipRecycler;
        this.scrollView = scrollView;
        this.space1 = space1;
        this.space10 = space10;
        this.space11 = space11;
        this.space12 = space12;
        this.space13 = space13;
        this.space14 = space14;
        this.space15 = space15;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.space5 = space5;
        this.space6 = space6;
        this.space9 = space9;
        this.toolbarLayout = toolbarLayout;
        this.toolbarBg = toolbarBg;
        this.benefitsTitleText = benefitsTitleText;
        this.subscribeText = subscribeText;
        this.titleText = titleText;
        this.vipMemberTipText = vipMemberTipText;
        this.vipSubscribeTipText = vipSubscribeTipText;
        this.vipTermsText = vipTermsText;
        this.vipTermsContentText = vipTermsContentText;
        this.vipTipText = vipTipText;
        this.vipTitleText = vipTitleText;
        this.flashView = flashView;
        this.termsBg = termsBg;
    }
    /**
     * Implemented by VipFragmentBinding, which also reaches it through setVariable with id 8.
     */
    public abstract void setViewModel(@Nullable com.rallevex.gallery.ui.vip.VipViewModel viewModel);
}
