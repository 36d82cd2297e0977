/*
 * Lets the user choose where exports go, either "Camera" or "Gallery", and hands that choice to
 * the callback given to newInstance. The two buttons act as a pair: each one sets the choice and
 * swaps the selected and unselected icons between them.
 */
package com.rallevex.gallery.ui.albumfile

import android.os.Bundle
import android.view.View
import app.dialogs.MessageDialog
import action.ItemAction
import com.google.android.material.button.MaterialButton
import com.rallevex.gallery.R

class ExportLocationDialog : MessageDialog() {
    private var selectedLocation = "Camera"  // 默认选择默认相册
    private var defaultAlbumButton: MaterialButton? = null
    private var appAlbumButton: MaterialButton? = null

    companion object {
        fun newInstance(layoutRes: Int, callback: (ItemAction, String) -> Unit): ExportLocationDialog {
            return ExportLocationDialog().apply {
                setLayoutRes(layoutRes)
                // selectedLocation is read when the action fires, so it gives the last button
                // tapped, or "Camera" if neither was tapped.
                setOnAction { action ->
                    callback.invoke(action, selectedLocation)
                }
            }
        }
    }

    override fun getTagName() = "弹窗-导出位置选择"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getOnAction() == null) return
        // 初始化按钮
        defaultAlbumButton = view.findViewById(R.id.btn_def_album)
        // The icons change only on a tap, so how they look at first comes from the layout.
        defaultAlbumButton?.setOnClickListener{
            selectedLocation = "Camera"
            defaultAlbumButton?.setIconResource(R.drawable.ic_select_icon18)
            appAlbumButton?.setIconResource(R.drawable.ic_unselect_icon18)
        }

        appAlbumButton = view.findViewById(R.id.btn_app_album)
        appAlbumButton?.setOnClickListener {
            selectedLocation = "Gallery"
            appAlbumButton?.setIconResource(R.drawable.ic_select_icon18)
            defaultAlbumButton?.setIconResource(R.drawable.ic_unselect_icon18)
        }
    }
}
