package app.net.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps every received cookie in memory and hands back the ones matching the request URL.
 */
public final class InMemoryCookieJar implements CookieJar {

    /**
     * A cookie resent under the same name, domain and path replaces its older copy, and expired
     * cookies are dropped from the list when requests are loaded.
     */
    public final ArrayList cookieStore = new ArrayList();

    @Override
    public final synchronized List<Cookie> loadForRequest(HttpUrl url) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.cookieStore.iterator();
        while (it.hasNext()) {
            Cookie cookie = (Cookie) it.next();
            // Cookie.matches checks domain, path and the secure flag, not expiry, so expired
            // cookies are removed here first.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
                continue;
            }
            if (cookie.matches(url)) {
                arrayList.add(cookie);
            }
        }
        return arrayList;
    }

    @Override
    public final synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            Iterator it = this.cookieStore.iterator();
            while (it.hasNext()) {
                Cookie old = (Cookie) it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
        }
        this.cookieStore.addAll(cookies);
    }
}
