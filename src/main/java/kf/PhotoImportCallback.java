/*
 * Completes a photo capture. It forwards the media list built by makeTemp to the activity's
 * onMediasImported and then logs an analytics event.
 */
package kf;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.locale.Analytics;

final class PhotoImportCallback extends Lambda implements Function1 {
    final MediaPickerActivity activity;

    PhotoImportCallback(MediaPickerActivity mediaPickerActivity) {
        super(1);
        this.activity = mediaPickerActivity;
    }

    public final void onPhotoImported(ArrayList medias) {
        Intrinsics.checkNotNullParameter(medias, "medias");
        this.activity.onMediasImported(medias);
        // The event is logged only after the activity has handled the list, under the
        // importFilesPage page name with a fixed label.
        Analytics.INSTANCE.logEvent(this.activity, "importFilesPage", "\u62cd\u6444\u5bfc\u5165\u6210\u529f");
    }

    @Override
    public Object invoke(Object object) {
        this.onPhotoImported((ArrayList)object);
        return Unit.INSTANCE;
    }
}
