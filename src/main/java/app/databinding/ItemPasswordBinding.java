/*
 * Abstract row binding for a saved password entry that holds a title text and edit and delete
 * buttons supplied by a subclass constructor. It has no inflate helper and no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemPasswordBinding extends androidx.databinding.o_2 {
    public final MaterialButton btnDelete;
    public final MaterialButton btnEdit;
    public final AppCompatTextView tvTitle;

    protected ItemPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDelete, MaterialButton btnEdit, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.tvTitle = tvTitle;
    }
}
