/*
 * Database operations on website rows: insert, update, delete by id, find by url and type, observe
 * by type.
 */
package app.website;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface WebsiteDao {

    void delete(long id);

    int update(WebsiteItem websiteItem);

    long insert(WebsiteItem website);

    LiveData<List<WebsiteItem>> observeByType(int type);

    WebsiteItem findByUrlAndType(String url, int type);

}
