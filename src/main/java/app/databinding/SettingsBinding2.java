/*
 * Holds final, non-null references to the parts of a settings layout: a back icon, three buttons,
 * seven numbered icons and an arrow icon, four dividers, two switches, twenty-three numbered text
 * views, a progress bar, an included loading binding, and twelve further layouts and text views at
 * the end. A concrete subclass looks the views up and hands them to the protected constructor in a
 * fixed order. The constructor stores each one and does nothing else, so this class keeps no state
 * beyond these references and whatever the base binding tracks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SettingsBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    /**
     * The three buttons are final and assigned once in the constructor. A listener attached to one
     * of them therefore stays on the same view object for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button1;
    @NonNull
    public final com.google.android.material.button.MaterialButton button2;
    @NonNull
    public final com.google.android.material.button.MaterialButton button3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout optionsLayout;
    /**
     * icon1 to icon5 are passed right after optionsLayout, at positions 6 to 10 of the view
     * arguments. icon6 and icon7 come later, after the two switches, so a subclass must follow the
     * parameter order, not the numbering.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon5;
    /**
     * divider1, divider2 and divider3 are at positions 11, 12 and 14 of the view arguments, with
     * itemLayout at 13 between them; divider4 comes much later, at 20.
     */
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Not a view but the binding object of an included layout. Its views are reached through it,
     * getRoot() gives its top view, and it keeps its own pending-binding state apart from this
     * binding.
     */
    @NonNull
    public final app.databinding.BaseLoadingBinding loadingInclude;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final android.view.View divider4;
    /**
     * switch1 and switch2 are positions 21 and 22 of the view arguments, between divider4 and
     * icon6. The binding only stores them.
     */
    @NonNull
    public final com.rallevex.base.view.UserSwitch2 switch1;
    @NonNull
    public final com.rallevex.base.view.UserSwitch2 switch2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon7;
    /**
     * text1 to text23 fill positions 25 to 47 of the view arguments in numeric order. Inserting or
     * removing one shifts every later argument, including the twelve that follow.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text9;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text13;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text16;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text17;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text18;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text19;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text20;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text21;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text22;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text23;
    /**
     * From here on, field names and parameter names differ. viewAuthException receives the
     * argument named bannerLayout, and each later field takes the next argument by position.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewAuthException;
    /**
     * A text view, unlike the constraint layouts around it; it receives the argument named
     * titleText.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewClosedNoNewFile;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewCloudFull;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewNetworkDisconnect;
    /**
     * Also a text view. It is fed from the argument named text24, and no field carries that name.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewOpenedNoFile;
    /**
     * viewPhoneFull and viewSubscription take layoutA and layoutB, and viewSynced, viewSyncing and
     * viewUnsynced take layoutD, layoutE and layoutF.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewPhoneFull;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewSubscription;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutC;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewSynced;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewSyncing;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewUnsynced;
    /**
     * The last of the 59 view arguments. Among the final twelve fields, only this one and layoutC
     * share a name with their parameter.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutG;

    /**
     * Takes the binding component, the root view and the tracked-field count for the base class,
     * then 59 views by position. Names are not checked against fields, so a subclass that swaps
     * two arguments of the same type still compiles and stores each view in the other's field.
     */
    protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , com.google.android.material.button.MaterialButton button1
        , com.google.android.material.button.MaterialButton button2
        , com.google.android.material.button.MaterialButton button3
        , androidx.constraintlayout.widget.ConstraintLayout optionsLayout
        , androidx.appcompat.widget.AppCompatImageView icon1
        , androidx.appcompat.widget.AppCompatImageView icon2
        , androidx.appcompat.widget.AppCompatImageView icon3
        , androidx.appcompat.widget.AppCompatImageView icon4
        , androidx.appcompat.widget.AppCompatImageView icon5
        , android.view.View divider1
        , android.view.View divider2
        , androidx.constraintlayout.widget.ConstraintLayout itemLayout
        , android.view.View divider3
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , app.databinding.BaseLoadingBinding loadingInclude
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , android.view.View divider4
        , com.rallevex.base.view.UserSwitch2 switch1
        , com.rallevex.base.view.UserSwitch2 switch2
        , androidx.appcompat.widget.AppCompatImageView icon6
        , androidx.appcompat.widget.AppCompatImageView icon7
        , androidx.appcompat.widget.AppCompatTextView text1
        , androidx.appcompat.widget.AppCompatTextView text2
        , androidx.appcompat.widget.AppCompatTextView text3
        , androidx.appcompat.widget.AppCompatTextView text4
        , androidx.appcompat.widget.AppCompatTextView text5
        , androidx.appcompat.widget.AppCompatTextView text6
        , androidx.appcompat.widget.AppCompatTextView text7
        , androidx.appcompat.widget.AppCompatTextView text8
        , androidx.appcompat.widget.AppCompatTextView text9
        , androidx.appcompat.widget.AppCompatTextView text10
        , androidx.appcompat.widget.AppCompatTextView text11
        , androidx.appcompat.widget.AppCompatTextView text12
        , androidx.appcompat.widget.AppCompatTextView text13
        , androidx.appcompat.widget.AppCompatTextView text14
        , androidx.appcompat.widget.AppCompatTextView text15
        , androidx.appcompat.widget.AppCompatTextView text16
        , androidx.appcompat.widget.AppCompatTextView text17
        , androidx.appcompat.widget.AppCompatTextView text18
        , androidx.appcompat.widget.AppCompatTextView text19
        , androidx.appcompat.widget.AppCompatTextView text20
        , androidx.appcompat.widget.AppCompatTextView text21
        , androidx.appcompat.widget.AppCompatTextView text22
        , androidx.appcompat.widget.AppCompatTextView text23
        , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout layout3
        , androidx.constraintlayout.widget.ConstraintLayout layout4
        , androidx.appcompat.widget.AppCompatTextView text24
        , androidx.constraintlayout.widget.ConstraintLayout layoutA
        , androidx.constraintlayout.widget.ConstraintLayout layoutB
        , androidx.constraintlayout.widget.ConstraintLayout layoutC
        , androidx.constraintlayout.widget.ConstraintLayout layoutD
        , androidx.constraintlayout.widget.ConstraintLayout layoutE
        , androidx.constraintlayout.widget.ConstraintLayout layoutF
        , androidx.constraintlayout.widget.ConstraintLayout layoutG
        ) {
        // The base class records the root and how many observable fields the subclass will track.
        // Java requires this to happen before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.optionsLayout = optionsLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.itemLayout = itemLayout;
        this.divider3 = divider3;
        this.contentLayout = contentLayout;
        this.loadingInclude = loadingInclude;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.arrowIcon = arrowIcon;
        this.divider4 = divider4;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
        // Example of the positional mapping: the 48th view argument, bannerLayout, lands in
        // viewAuthException, and the 59th, layoutG, lands in layoutG.
        this.viewAuthException = bannerLayout;
        this.viewClosedNoNewFile = titleText;
        this.viewCloudFull = layout3;
        this.viewNetworkDisconnect = layout4;
        this.viewOpenedNoFile = text24;
        this.viewPhoneFull = layoutA;
        this.viewSubscription = layoutB;
        this.layoutC = layoutC;
        this.viewSynced = layoutD;
        this.viewSyncing = layoutE;
        this.viewUnsynced = layoutF;
        this.layoutG = layoutG;
    }
}
