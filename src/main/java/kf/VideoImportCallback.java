/*
 * Completes a video capture the same way as the photo path: it forwards the media list built by
 * makeTemp to onMediasImported, then logs an analytics event.
 */
package kf;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.locale.Analytics;

final class VideoImportCallback extends Lambda implements Function1 {
    final MediaPickerActivity activity;

    VideoImportCallback(MediaPickerActivity mediaPickerActivity) {
        super(1);
        this.activity = mediaPickerActivity;
    }

    public final void onVideoImported(ArrayList medias) {
        Intrinsics.checkNotNullParameter(medias, "medias");
        this.activity.onMediasImported(medias);
        // Uses the same page name and label as PhotoImportCallback, so this event does not tell
        // the two capture types apart.
        Analytics.INSTANCE.logEvent(this.activity, "importFilesPage", "\u62cd\u6444\u5bfc\u5165\u6210\u529f");
    }

    @Override
    public Object invoke(Object object) {
        this.onVideoImported((ArrayList)object);
        return Unit.INSTANCE;
    }
}
