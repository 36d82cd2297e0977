/*
 * Holds final references to the views of a row item: an icon, a title, a badge text, an action
 * button, a row LinearLayout, a frame container and the root ConstraintLayout. A subclass finds
 * those views and passes them to the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBaseBinding extends androidx.databinding.o_2 {

    public final MotionButton btnAction;

    public final FrameLayout frameContainer;

    public final AppCompatImageView ivIcon;

    public final LinearLayout layoutRow;

    public final ConstraintLayout root;

    public final AppCompatTextView tvBadge;

    public final AppCompatTextView tvTitle;

    /**
     * Views are matched by position. The parameter order (ivIcon, tvTitle, btnAction, layoutRow,
     * frameContainer, root, tvBadge) differs from the field order, so subclasses must follow the
     * parameter list.
     */
    protected ItemRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivIcon2, AppCompatTextView tvTitle2, MotionButton btnAction2, LinearLayout layoutRow2, FrameLayout frameContainer2, ConstraintLayout root2, AppCompatTextView tvBadge2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon2;
        this.tvTitle = tvTitle2;
        this.btnAction = btnAction2;
        this.layoutRow = layoutRow2;
        this.frameContainer = frameContainer2;
        this.root = root2;
        this.tvBadge = tvBadge2;
    }
}
