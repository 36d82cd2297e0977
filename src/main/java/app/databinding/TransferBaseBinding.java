package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View references for the transfer screen. Every field is final and assigned once in the
 * constructor, so a view can't be swapped after the binding is built.
 */
public abstract class TransferBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView exitButton;
    public final MaterialButton sendButton;
    public final MaterialButton confirmButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText ipEdit;
    public final Guideline progressGuideline;
    public final Guideline topGuideline;
    public final ConstraintLayout toolbarLayout;
    public final View okIcon;
    public final LinearProgressIndicator progressBar;
    public final LinearProgressIndicator progressBar2;
    /**
     * This is a nested binding for an included layout, not a view. TransferBinding registers it as
     * contained and forwards rebinding, pending checks and the lifecycle owner to it.
     */
    public final BaseLoadingBinding loadingInclude;
    public final AppCompatImageView topBackground;
    public final AppCompatTextView okText;
    public final AppCompatTextView progressTipText;
    public final AppCompatTextView receiveIpText;
    public final AppCompatTextView receiveTipText;
    public final AppCompatTextView sentIpTitleText;
    public final AppCompatTextView sentTipText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView transferringTipText;
    public final AppCompatTextView transferringWarnTipText;
    public final AppCompatTextView transferringWarnTip2Text;

    /**
     * Subclasses pass views in exactly this parameter order. Reordering or inserting a parameter
     * means changing every subclass call, or views land in the wrong fields. _localFieldCount is
     * the number of observed fields the subclass tracks: TransferBinding passes 1, for the
     * include.
     */
    protected TransferBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView exitButton
            , MaterialButton sendButton
            , MaterialButton confirmButton
            , ConstraintLayout rootLayout
            , AppCompatEditText ipEdit
            , Guideline progressGuideline
            , Guideline topGuideline
            , ConstraintLayout toolbarLayout
            , View okIcon
            , LinearProgressIndicator progressBar
            , LinearProgressIndicator progressBar2
            , BaseLoadingBinding loadingInclude
            , AppCompatImageView topBackground
            , AppCompatTextView okText
            , AppCompatTextView progressTipText
            , AppCompatTextView receiveIpText
            , AppCompatTextView receiveTipText
            , AppCompatTextView sentIpTitleText
            , AppCompatTextView sentTipText
            , AppCompatTextView titleText
            , AppCompatTextView transferringTipText
            , AppCompatTextView transferringWarnTipText
            , AppCompatTextView transferringWarnTip2Text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
        this.sendButton = sendButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.ipEdit = ipEdit;
        this.progressGuideline = progressGuideline;
        this.topGuideline = topGuideline;
        this.toolbarLayout = toolbarLayout;
        this.okIcon = okIcon;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.loadingInclude = loadingInclude;
        this.topBackground = topBackground;
        this.okText = okText;
        this.progressTipText = progressTipText;
        this.receiveIpText = receiveIpText;
        this.receiveTipText = receiveTipText;
        this.sentIpTitleText = sentIpTitleText;
        this.sentTipText = sentTipText;
        this.titleText = titleText;
        this.transferringTipText = transferringTipText;
        this.transferringWarnTipText = transferringWarnTipText;
        this.transferringWarnTip2Text = transferringWarnTip2Text;
    }

}
