// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ias.cache;

public class CacheAccess {
    public CacheAccess() {}
    public void close() {}
    public static void defineRegion(java.lang.String a0) {}
    public void destroy(java.lang.Object key) {}
    public java.lang.Object get(java.lang.String key) { return null; }
    public static oracle.ias.cache.CacheAccess getAccess(java.lang.String a0) { return new oracle.ias.cache.CacheAccess(); }
    public void getOwnership(int a0) {}
    public oracle.ias.cache.CacheAccess getSubRegion(java.lang.String cacheName, oracle.ias.cache.Attributes attrs) { return new oracle.ias.cache.CacheAccess(); }
    public java.lang.Object[] listNames() { return new java.lang.Object[0]; }
    public void put(java.lang.String cacheName, oracle.mos.fwk.foundation.cache.CacheStatus cacheStatus) {}
    public void releaseOwnership(int a0) {}
    public void replace(java.lang.String key, java.lang.Object value) {}
    public void resetAttributes(java.lang.String key, oracle.ias.cache.Attributes attrs) {}
}
