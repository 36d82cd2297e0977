/*
 * Shows a single image, whose location comes from the intent extra "path", in the shared media
 * preview screen. The share, move, export, detail and delete buttons are hidden. The path is
 * parsed as a Uri and wrapped in a MediaItem2 of type IMAGE, and one IntruderItem holding it is
 * the only item given to showItems. If the path is missing or empty, the activity finishes
 * instead.
 */
package com.rallevex.gallery.ui.pwd.security;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.rallevex.gallery.R;
import com.rallevex.media.preview.MediaPreviewHost;

import app.media2.MediaItem2;
import app.media2.MediaType;

import app.adapter.IntruderItem;

import app.player.ui.PreviewConfig;

/**
 * 入侵者预览页
 */
public final class IntruderPreviewActivity extends MediaPreviewHost {

    @Override
    public boolean shouldFinishOnStart() {
        return true;
    }

    @Override
    public PreviewConfig createPreviewConfig() {
        return new PreviewConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String path = getIntent().getStringExtra("path");
        if (path != null && !path.isEmpty()) {
            String uriString = Uri.parse(path).toString();
            // Only the Uri string and the IMAGE type are filled in here. The other arguments are
            // left as zero or null.
            MediaItem2 mediaItem = new MediaItem2(0L, uriString, MediaType.IMAGE, 0L, null, null);
            showItems(CollectionsKt
                    .listOf(new IntruderItem<>(mediaItem)));
        } else {
            finish();
        }

        // The buttons are hidden after either branch, including after finish(). The layout that
        // the preview host sets must therefore contain all five ids, or findViewById returns null
        // and the setVisibility call throws.
        View shareButton = findViewById(R.id.btn_share);
        shareButton.setVisibility(View.GONE);

        View moveButton = findViewById(R.id.btn_move);
        moveButton.setVisibility(View.GONE);

        View exportButton = findViewById(R.id.btn_export);
        exportButton.setVisibility(View.GONE);

        View detailButton = findViewById(R.id.btn_detail);
        detailButton.setVisibility(View.GONE);

        View deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "入侵者预览页";
    }
}
