// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.svc.cache;

public class CacheManager {
    public CacheManager() {}
    public java.lang.Object getCachedObject(java.lang.String cacheVal) { return null; }
    public java.lang.Object getCachedObject(javax.servlet.http.HttpSession session, java.lang.String pageCacheName) { return null; }
    public void removeCachedObject(javax.servlet.http.HttpSession session, java.lang.String pageCacheName) {}
    public void resetCachedObject(javax.servlet.http.HttpSession sess, java.lang.String name) {}
    public void setCachedObject(java.lang.String cacheVal, java.lang.Object a1, long a2) {}
    public void setCachedObject(javax.servlet.http.HttpSession session, java.lang.String pageCacheName, java.lang.Object pageCache, long timeout) {}
}
