/*
 * Abstract holder for a transfer screen. The screen has an IP entry field, send and confirm
 * buttons, two progress bars, guidelines, status texts and an included loading layout. A subclass
 * resolves those views and passes them, with the included binding, to the protected constructor.
 * That constructor registers the root with ViewDataBinding and then stores each one in a public
 * final field. Several parameters are named differently from the fields they fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class TransferBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView exitButton;
    public final MaterialButton btnSent;
    public final MaterialButton button;
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText etSentIp;
    public final Guideline progressGuideline;
    public final Guideline topGuideline;
    public final ConstraintLayout toolbarLayout;
    public final View okIcon;
    public final LinearProgressIndicator progressBar;
    public final LinearProgressIndicator progressBar2;
    /**
     * Binding of the included loading layout rather than a view. TransferBinding registers it with
     * setContainedBinding so that its rebind requests reach this binding.
     */
    public final BaseLoadingBinding loadingInclude;
    public final AppCompatImageView topBackground;
    public final AppCompatTextView tvOk;
    public final AppCompatTextView tvProgressTip;
    public final AppCompatTextView tvReceiveIp;
    public final AppCompatTextView tvReceiveTip;
    public final AppCompatTextView tvSentIpTitle;
    public final AppCompatTextView tvSentTip;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvTransferringTip;
    public final AppCompatTextView tvTransferringWarnTip;
    public final AppCompatTextView tvTransferringWarnTip2;

    /**
     * Twenty-three parameters follow the three ViewDataBinding arguments, ten of them
     * AppCompatTextView in a fixed order. Swapping two of those still compiles and silently binds
     * the wrong text.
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
        // sendButton is stored as btnSent and confirmButton as button, so callers must use those
        // field names.
        this.btnSent = sendButton;
        this.button = confirmButton;
        this.rootLayout = rootLayout;
        // ipEdit, the editable field, is stored as etSentIp.
        this.etSentIp = ipEdit;
        this.progressGuideline = progressGuideline;
        this.topGuideline = topGuideline;
        this.toolbarLayout = toolbarLayout;
        this.okIcon = okIcon;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.loadingInclude = loadingInclude;
        this.topBackground = topBackground;
        // From here each text parameter lands in a tv-prefixed field, such as okText in tvOk and
        // progressTipText in tvProgressTip. The exception is titleText, which keeps its name.
        this.tvOk = okText;
        this.tvProgressTip = progressTipText;
        this.tvReceiveIp = receiveIpText;
        this.tvReceiveTip = receiveTipText;
        this.tvSentIpTitle = sentIpTitleText;
        this.tvSentTip = sentTipText;
        this.titleText = titleText;
        this.tvTransferringTip = transferringTipText;
        this.tvTransferringWarnTip = transferringWarnTipText;
        this.tvTransferringWarnTip2 = transferringWarnTip2Text;
    }

}
