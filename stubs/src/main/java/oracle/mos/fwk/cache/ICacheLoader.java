// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.cache;

public class ICacheLoader extends oracle.mos.fwk.cache.IMultiCacheLoader {
    public ICacheLoader() {}
    public void load() {}
    public void setCacheName(java.lang.String primaryCacheName) {}
}
