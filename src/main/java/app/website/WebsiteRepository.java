/*
 * Hands website reads and writes to a WebsiteDao, one DAO call per method, returning its result
 * unchanged. Null reference arguments throw before the DAO is reached.
 */
package app.website;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网址仓库
 */
public final class WebsiteRepository {

    private final WebsiteDao dao;

    public WebsiteRepository(WebsiteDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public void delete(long id) {
        this.dao.delete(id);
    }

    public long insert(WebsiteItem website) {
        Intrinsics.checkNotNullParameter(website, "website");
        return this.dao.insert(website);
    }

    public LiveData<List<WebsiteItem>> observeByType(int type) {
        return this.dao.observeByType(type);
    }

    public WebsiteItem findByUrlAndType(String url, int type) {
        // Because url is checked here, the DAO's NULL-binding branch is never reached through this
        // path.
        Intrinsics.checkNotNullParameter(url, "url");
        return this.dao.findByUrlAndType(url, type);
    }

    public int update(WebsiteItem website) {
        Intrinsics.checkNotNullParameter(website, "website");
        return this.dao.update(website);
    }

}
