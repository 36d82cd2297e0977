/*
 * Facade over DeleteFileDao that checks Kotlin non-null parameters before delegating. Threading
 * rules come from the DAO.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteFileRepository {
    private final DeleteFileDao dao;

    public DeleteFileRepository(DeleteFileDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public final void deleteById(long id) {
        dao.deleteById(id);
    }

    public final long insert(DeleteFile item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return dao.insert(item);
    }

    /**
     * Both keys must be non-null. The result is null when no row matches either key.
     */
    public final DeleteFile findByFileIdOrName(String fileId, String fileName) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return dao.findByFileIdOrName(fileId, fileName);
    }


    public final List<DeleteFile> getAll() { return dao.getAll(); }
}
