package app.intruder;

import androidx.lifecycle.LiveData;

import java.util.List;

import ih.l_2;

/**
 * Passes each call straight to dao, with no caching or threading of its own.
 */
public final class IntruderRepository {

    private final IntruderDao dao;

    public IntruderRepository(IntruderDao dao) {
        l_2.g(dao, "dao");
        this.dao = dao;
    }

    public final long insert(Intruder intruder) {
        l_2.g(intruder, "intruder");
        return dao.insert(intruder);
    }

    public final void deleteById(long id) {
        dao.deleteById(id);
    }

    public final void deleteAll() {
        dao.deleteAll();
    }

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
