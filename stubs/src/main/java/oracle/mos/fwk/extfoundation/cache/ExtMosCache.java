// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it is an IMosCache, so 031's MosCache and MosKmCache, which extend it, are the application cache.
package oracle.mos.fwk.extfoundation.cache;

public class ExtMosCache implements oracle.mos.fwk.foundation.cache.IMosCache {
    public ExtMosCache() {}
    public void clear(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException {}
    public java.lang.Object get(java.lang.String cacheName, java.lang.String key) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return null; }
    public java.util.Map getAll(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return new java.util.HashMap<>(); }
    public java.util.Map getAll(java.lang.String cacheName, java.util.Set keys) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return new java.util.HashMap<>(); }
    public oracle.mos.fwk.foundation.cache.CacheStatus getCacheStatus(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return new oracle.mos.fwk.foundation.cache.CacheStatus(); }
    public oracle.mos.fwk.foundation.cache.CacheStatus lock(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return new oracle.mos.fwk.foundation.cache.CacheStatus(); }
    public boolean lock(java.lang.String cacheName, java.lang.String lockType) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return false; }
    public boolean lock(java.lang.String cacheName, java.lang.String key, long waitTime) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return false; }
    public void put(java.lang.String cacheName, java.lang.String key, java.lang.Object value) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException {}
    public void put(java.lang.String cacheName, java.lang.String key, java.lang.Object value, long timeToExpire) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException {}
    public void putAll(java.lang.String cacheName, java.util.Map valueMap) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException {}
    public void setCacheStatus(oracle.mos.fwk.foundation.cache.CacheStatus cacheStatus) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException {}
    public boolean unlock(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return false; }
    public boolean unlock(java.lang.String cacheName, java.lang.String key) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException { return false; }
}
