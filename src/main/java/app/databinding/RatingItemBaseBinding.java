/*
 * Abstract holder for a rating item layout. A subclass resolves the icon, title, action button,
 * subtitle, rating bar and root. This constructor passes the binding component, root and
 * observed-field count to ViewDataBinding before keeping each view as a public final field. There
 * is no model or variable, so callers set content directly on these views.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RatingItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final MotionButton actionButton;
    public final AppCompatTextView subtitleText;
    public final RatingBar ratingBar;
    public final ConstraintLayout rootLayout;

    protected RatingItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconView
            , AppCompatTextView titleText
            , MotionButton actionButton
            , AppCompatTextView subtitleText
            , RatingBar ratingBar
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.ratingBar = ratingBar;
        this.rootLayout = rootLayout;
    }

}
