// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the application cache's type, with only the members this code uses; ExtMosCache (and so 031's MosCache over MosKmCache) is one, which Maf.getMosCache hands out.
package oracle.mos.fwk.foundation.cache;

public interface IMosCache {
    void clear(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException;
    java.util.Map getAll(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException;
    oracle.mos.fwk.foundation.cache.CacheStatus getCacheStatus(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException;
    oracle.mos.fwk.foundation.cache.CacheStatus lock(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException;
    void putAll(java.lang.String cacheName, java.util.Map valueMap) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException;
    void setCacheStatus(oracle.mos.fwk.foundation.cache.CacheStatus cacheStatus) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException;
    boolean unlock(java.lang.String cacheName) throws oracle.mos.fwk.foundation.cache.CacheUnavailableException;
}
