// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.cache;

public class AbstractCacheLoader extends oracle.mos.fwk.cache.ICacheLoader {
    public java.lang.String cacheName;
    public AbstractCacheLoader() {}
    public void clearData() {}
    public void transferData(java.util.Map languagesMap) {}
    public void transferData(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Object> documentsMap) {}
}
