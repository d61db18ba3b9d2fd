// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the objects cached under a name (for the whole program, or for one HTTP session) until they are removed, and does no other work.
package oracle.sysman.emSDK.svc.cache;

public class CacheManager {
    private final java.util.Map<java.lang.String, java.lang.Object> cached = new java.util.HashMap<>();
    private final java.util.Map<javax.servlet.http.HttpSession, java.util.Map<java.lang.String, java.lang.Object>> sessionCached = new java.util.WeakHashMap<>();
    public CacheManager() {}
    public java.lang.Object getCachedObject(java.lang.String cacheVal) { return cached.get(cacheVal); }
    public java.lang.Object getCachedObject(javax.servlet.http.HttpSession session, java.lang.String pageCacheName) { java.util.Map<java.lang.String, java.lang.Object> m = sessionCached.get(session); return m == null ? null : m.get(pageCacheName); }
    public void removeCachedObject(javax.servlet.http.HttpSession session, java.lang.String pageCacheName) { java.util.Map<java.lang.String, java.lang.Object> m = sessionCached.get(session); if (m != null) m.remove(pageCacheName); }
    public void resetCachedObject(javax.servlet.http.HttpSession sess, java.lang.String name) {}
    public void setCachedObject(java.lang.String cacheVal, java.lang.Object value, long a2) { cached.put(cacheVal, value); }
    public void setCachedObject(javax.servlet.http.HttpSession session, java.lang.String pageCacheName, java.lang.Object pageCache, long timeout) { sessionCached.computeIfAbsent(session, s -> new java.util.HashMap<>()).put(pageCacheName, pageCache); }
}
