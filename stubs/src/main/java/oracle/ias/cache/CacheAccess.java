// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each region (by name, and its subregions by name) keeps the objects put into it for the life of the process and gives them back; ownership and attributes do no work.
package oracle.ias.cache;

public class CacheAccess {
    private static final java.util.Map<java.lang.String, oracle.ias.cache.CacheAccess> regions = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, oracle.ias.cache.CacheAccess> subRegions = new java.util.HashMap<>();
    private final java.util.Map<java.lang.Object, java.lang.Object> objects = new java.util.LinkedHashMap<>();
    public CacheAccess() {}
    public void close() {}
    public static void defineRegion(java.lang.String a0) {}
    public synchronized void destroy(java.lang.Object key) { objects.remove(key); }
    public synchronized java.lang.Object get(java.lang.String key) { return objects.get(key); }
    public static synchronized oracle.ias.cache.CacheAccess getAccess(java.lang.String regionName) { return regions.computeIfAbsent(regionName, k -> new oracle.ias.cache.CacheAccess()); }
    public void getOwnership(int a0) {}
    public synchronized oracle.ias.cache.CacheAccess getSubRegion(java.lang.String cacheName, oracle.ias.cache.Attributes attrs) { return subRegions.computeIfAbsent(cacheName, k -> new oracle.ias.cache.CacheAccess()); }
    public synchronized java.lang.Object[] listNames() { return objects.keySet().toArray(); }
    public synchronized void put(java.lang.String cacheName, oracle.mos.fwk.foundation.cache.CacheStatus cacheStatus) { objects.put(cacheName, cacheStatus); }
    public void releaseOwnership(int a0) {}
    public synchronized void replace(java.lang.String key, java.lang.Object value) { objects.put(key, value); }
    public void resetAttributes(java.lang.String key, oracle.ias.cache.Attributes attrs) {}
}
