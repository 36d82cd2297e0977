/*
 * Data-access contract for the deleteFile table: insert, look up by id or name, list, and delete
 * by row id.
 */
package app.repository;

import java.util.List;

public interface DeleteFileDao {
    void deleteById(long id);

    long insert(DeleteFile item);

    DeleteFile findByFileIdOrName(String cloudFileId, String cloudFileName);

    List<DeleteFile> getAll();
}
