// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation.cache;

public class IMosCache {
    public IMosCache() {}
    public java.util.Map getAll(java.lang.String cacheName) { return new java.util.HashMap<>(); }
    public oracle.mos.fwk.foundation.cache.CacheStatus getCacheStatus(java.lang.String cacheName) { return new oracle.mos.fwk.foundation.cache.CacheStatus(); }
    public oracle.mos.fwk.foundation.cache.CacheStatus lock(java.lang.String cacheName) { return new oracle.mos.fwk.foundation.cache.CacheStatus(); }
    public void setCacheStatus(oracle.mos.fwk.foundation.cache.CacheStatus cacheStatus) {}
    public void unlock(java.lang.String cacheName) {}
}
