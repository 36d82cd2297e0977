/*
 * Thin facade over CloudChangeFileDao that checks Kotlin non-null parameters and then delegates.
 * It adds no threading, so with CloudChangeFileDaoImpl every method except observeCountByMediaType
 * must be called off the main thread.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CloudChangeFileRepository {
    private final CloudChangeFileDao dao;

    public CloudChangeFileRepository(CloudChangeFileDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public final void clear() {
        dao.deleteAll();
    }

    public final void deleteByFileId(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        dao.deleteByFileId(fileId);
    }

    public final long insert(CloudChangeFile item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return dao.insert(item);
    }

    public final LiveData<Integer> observeCountByMediaType(int mediaType) { return dao.observeCountByMediaType (mediaType);}

    /**
     * Both arguments must be non-null, so calls made through here never take the DAO's
     * NULL-binding branch.
     */
    public final int countByFileIdOrName(String fileId, String fileName) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return dao.countByFileIdOrName(fileId, fileName);
    }

    public final List<CloudChangeFile> getAll() { return dao.getAll(); }
}
