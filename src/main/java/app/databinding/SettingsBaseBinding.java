/*
 * Abstract holder for a settings screen layout. The layout has a four-option radio group inside a
 * scroll view, left and right images, several text lines, and overlay and back views. A subclass
 * finds those views and passes them to the protected constructor. That constructor first hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view in a
 * public final field. No model field or setter is declared, so content is set on the views
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final View overlayView;
    public final AppCompatImageView backImage;
    public final ConstraintLayout rootLayout;
    public final RadioGroup radioGroup;
    public final ConstraintLayout contentLayout;
    public final AppCompatRadioButton radioOne;
    public final AppCompatRadioButton radioTwo;
    public final AppCompatRadioButton radioThree;
    public final AppCompatRadioButton radioFour;
    public final NestedScrollView scrollView;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView tipText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView actionText;

    /**
     * Eighteen views follow the three ViewDataBinding arguments. Many share a type, such as the
     * four AppCompatRadioButton and six AppCompatTextView parameters. A subclass that swaps two of
     * them still compiles and stores the wrong view without any error.
     */
    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View overlayView
            , AppCompatImageView backImage
            , ConstraintLayout rootLayout
            , RadioGroup radioGroup
            , ConstraintLayout contentLayout
            , AppCompatRadioButton radioOne
            , AppCompatRadioButton radioTwo
            , AppCompatRadioButton radioThree
            , AppCompatRadioButton radioFour
            , NestedScrollView scrollView
            , AppCompatImageView leftImage
            , AppCompatImageView rightImage
            , AppCompatTextView titleText
            , AppCompatTextView descText
            , AppCompatTextView valueText
            , AppCompatTextView tipText
            , AppCompatTextView hintText
            , AppCompatTextView actionText
    ) {
        // ViewDataBinding has to be constructed first, so the fields are filled afterwards. They
        // are final and cannot change once set.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.radioGroup = radioGroup;
        this.contentLayout = contentLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.scrollView = scrollView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.descText = descText;
        this.valueText = valueText;
        this.tipText = tipText;
        this.hintText = hintText;
        this.actionText = actionText;
    }

}
