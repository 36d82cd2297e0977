/*
 * Thin layer between callers and IntruderDao that forwards each call to the DAO unchanged; it
 * rejects a null DAO at construction and a null intruder on insert.
 */
package app.intruder;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IntruderRepository {

    private final IntruderDao dao;

    public IntruderRepository(IntruderDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public final long insert(Intruder intruder) {
        Intrinsics.checkNotNullParameter(intruder, "intruder");
        return dao.insert(intruder);
    }

    public final void deleteById(long id) {
        dao.deleteById(id);
    }

    public final void deleteAll() {
        dao.deleteAll();
    }

    /**
     * Hands back the DAO's LiveData, whose query runs while observed; the other methods block on
     * the calling thread.
     */
    public final LiveData<List<Intruder>> getAllIntruders() {
        return dao.getAllIntruders();
    }

    public final int countNew() {
        return dao.countNew();
    }

    public final int markAllRead() {
        return dao.markAllRead();
    }
}
