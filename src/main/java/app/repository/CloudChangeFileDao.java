/*
 * Data-access contract for the cloudChangeFile table: insert rows, count them, list them and
 * delete them; CloudChangeFileDaoImpl implements it on Room.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface CloudChangeFileDao {

    long insert(CloudChangeFile item);

    LiveData<Integer> observeCountByMediaType(int mediaType);

    int countByFileIdOrName(String fileId, String fileName);

    List<CloudChangeFile> getAll();

    void deleteByFileId(String fileId);

    void deleteAll();
}
