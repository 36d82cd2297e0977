/*
 * Receives the media list produced after the confirm button runs makeTemp and forwards it
 * unchanged to the activity's onMediasImported.
 */
package kf;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MediaImportCallback extends Lambda implements Function1 {
    final MediaPickerActivity activity;

    MediaImportCallback(MediaPickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onMediasSelected(ArrayList medias) {
        Intrinsics.checkNotNullParameter(medias, "medias");
        this.activity.onMediasImported(medias);
    }

    @Override
    public Object invoke(Object object) {
        // The Kotlin function interface is untyped here, so the argument is cast and Unit is
        // returned.
        this.onMediasSelected((ArrayList)object);
        return Unit.INSTANCE;
    }
}
