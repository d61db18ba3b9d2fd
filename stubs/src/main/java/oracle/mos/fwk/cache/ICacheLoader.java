// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; load runs the loader's steps, fetchData then transferData (empty here; the tree's loaders give them), and does no other work.
package oracle.mos.fwk.cache;

public class ICacheLoader extends oracle.mos.fwk.cache.IMultiCacheLoader {
    public ICacheLoader() {}
    public void load() throws oracle.mos.fwk.cache.CacheLoaderException { fetchData(); transferData(); }
    protected void fetchData() throws oracle.mos.fwk.cache.CacheLoaderException {}
    protected void transferData() throws oracle.mos.fwk.cache.CacheLoaderException {}
    public void setCacheName(java.lang.String primaryCacheName) {}
}
