/*
 * Holds typed references to the views of a card-style list item and the RecycleBinModel it
 * displays, so callers reach the views as fields instead of looking them up by id. A concrete
 * subclass resolves the views and passes them to the protected constructor. That constructor hands
 * the binding component, root and observed-field count to ViewDataBinding, then stores each view.
 * setCardViewModel is left for the subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.album2.RecycleBinModel;

public abstract class CardListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton btnStatus;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView imageView;
    public final LinearLayoutCompat listLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView statusText;
    /**
     * No code in this class writes it, so it stays null until a subclass assigns it.
     */
    protected RecycleBinModel viewModel;

    protected CardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button
            , ConstraintLayout rootLayout
            , ShapeableImageView imageView
            , LinearLayoutCompat listLayout
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatTextView detailText
            , AppCompatTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter called button is the one stored as btnStatus, so a subclass
        // must pass the status button first.
        this.btnStatus = button;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
    }

    public abstract void setCardViewModel(RecycleBinModel cardViewModel);

}
