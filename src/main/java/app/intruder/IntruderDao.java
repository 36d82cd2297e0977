package app.intruder;

import androidx.lifecycle.h0_2;

import java.util.List;

/**
 * countNew counts rows flagged new; markAllRead clears that flag.
 */
public interface IntruderDao {

    h0_2<List<Intruder>> getAllIntruders();

    long insert(Intruder intruder);

    void deleteById(long id);

    int countNew();

    int markAllRead();

    void deleteAll();
}
