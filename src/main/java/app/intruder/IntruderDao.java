/*
 * Room access contract for the intruders table: observable listing, insert, deletes and unread
 * bookkeeping.
 */
package app.intruder;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface IntruderDao {

    LiveData<List<Intruder>> getAllIntruders();

    long insert(Intruder intruder);

    void deleteById(long id);

    int countNew();

    int markAllRead();

    void deleteAll();
}
