// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the cache name it loads, clearData empties that cache of the application cache (Maf.getMosCache), and transferData puts the values into it and marks the cache LOADED at that time (retry count 0).
package oracle.mos.fwk.cache;

public class AbstractCacheLoader extends oracle.mos.fwk.cache.ICacheLoader {
    public java.lang.String cacheName;
    public AbstractCacheLoader() {}
    public void setCacheName(java.lang.String primaryCacheName) { this.cacheName = primaryCacheName; }
    public void clearData() { oracle.mos.fwk.foundation.Maf.getMosCache().clear(cacheName); }
    public void transferData(java.util.Map languagesMap) { transferData(cacheName, languagesMap); }
    public void transferData(java.lang.String cacheName, java.util.Map<java.lang.String, java.lang.Object> documentsMap) {
        oracle.mos.fwk.foundation.cache.IMosCache cache = oracle.mos.fwk.foundation.Maf.getMosCache();
        cache.putAll(cacheName, documentsMap);
        oracle.mos.fwk.foundation.cache.CacheStatus status = cache.getCacheStatus(cacheName);
        status.setStatus(oracle.mos.fwk.foundation.cache.CacheStatus.Status.LOADED);
        status.setLastLoadedTime(new java.util.Date());
        status.setRetryCount(0);
        cache.setCacheStatus(status);
    }
}
