/*
 * Builds the list shown when choosing an album cover by observing one album's files from
 * AlbumFileRepository and mapping each emission into IntruderItem rows. The album's current cover
 * is flagged and placed first. The album is taken from the "album" entry of the SavedStateHandle,
 * and covers is built once in the constructor, so the list follows that album for the view model's
 * whole life.
 */
package com.rallevex.gallery.ui.album;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import com.rallevex.gallery.ui.albumfile.data.AlbumFile;

import app.album2.AlbumFileConvertersKt;
import app.album2.AlbumFileModel;

import items.AlbumFileItem;
import app.adapter.IntruderItem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import album.model.AlbumModel;

import app.album.AlbumFileRepository;

import java.util.ArrayList;
import java.util.List;

public final class CoverViewModel extends AndroidViewModel {
    private final AlbumFileRepository repository;
    private final SavedStateHandle savedStateHandle;
    private final AlbumModel album;
    private final LiveData covers;

    public CoverViewModel(AlbumFileRepository repository2, Application application, SavedStateHandle savedStateHandle2) {
        super(application);
        Intrinsics.checkNotNullParameter(repository2, "repository");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle2, "savedStateHandle");
        this.repository = repository2;
        this.savedStateHandle = savedStateHandle2;
        // When nothing is saved under "album", an empty AlbumModel is used and the repository is
        // still queried with that model's album id.
        AlbumModel savedAlbum = (AlbumModel) savedStateHandle2.get("album");
        this.album = savedAlbum == null
                ? new AlbumModel() : savedAlbum;
        // Must come after album is assigned, because loadCovers reads album.getAlbumId().
        this.covers = loadCovers();
    }

    public final LiveData getCovers() {
        return this.covers;
    }

    public final AlbumModel getAlbum() {
        return this.album;
    }

    /**
     * Every new list emitted by the repository is run through the transform again, and the mapped
     * LiveData only emits while it has an observer.
     */
    public final LiveData loadCovers() {
        final class CoverListTransform extends Lambda implements Function1 {
            public final List transform(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Iterable iterable = (Iterable) it;
                CoverViewModel coverViewModel = CoverViewModel.this;
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (AlbumFile file : (Iterable<AlbumFile>) iterable) {
                    AlbumFileModel entity = AlbumFileConvertersKt.toEntity(file);
                    // Flags the file whose URI equals the album's cover so its row can show it as
                    // the chosen one.
                    if (Intrinsics.areEqual(entity.getUri(), coverViewModel.getAlbum().getCover())) {
                        entity.setCover(true);
                    }
                    items.add(new AlbumFileItem(entity));
                }
                CoverViewModel coverViewModel2 = CoverViewModel.this;
                int size = items.size();
                AlbumFileModel cover = null;
                // Move the current cover to the front, shifting the items before it back by one.
                if (size > 1) {
                    // For example, with files A,B,C,D and cover C: i=3 leaves D alone; i=2 finds C
                    // and copies B into slot 2; i=1 copies A into slot 1, giving A,A,B,D. The step
                    // below then writes C into slot 0, giving C,A,B,D. The loop stops at i=1, so a
                    // cover already at index 0 is not found and the order stays as it was.
                    for (int i = items.size() - 1; i > 0; i--) {
                        if (Intrinsics.areEqual(((AlbumFileModel) ((AlbumFileItem) items.get(i)).getFile()).getUri(), coverViewModel2.getAlbum().getCover())) {
                            cover = ((AlbumFileItem) items.get(i)).getFile();
                        }
                        if ((AlbumFileModel) cover != null) {
                            ((AlbumFileItem) items.get(i)).setFile(((AlbumFileItem) items.get(i - 1)).getFile());
                        }
                    }
                }
                // Models are moved between the existing AlbumFileItem objects rather than the
                // items themselves being reordered, so slot 0 now holds the cover's model.
                if ((AlbumFileModel) cover != null) {
                    ((AlbumFileItem) items.get(0)).setFile(cover);
                }
                // Each row is rewrapped as an IntruderItem around the same file model, keeping the
                // reordered sequence.
                ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (AlbumFileItem item : (ArrayList<AlbumFileItem>) items) {
                    result.add(new IntruderItem(item.getFile()));
                }
                return result;
            }

            @Override
            public Object invoke(Object o) {
                return transform((List) o);
            }

            CoverListTransform() {
                super(1);
            }
        }
        return Transformations.map(this.repository.observeSingleFile(this.album.getAlbumId()), new CoverListTransform());
    }
}
