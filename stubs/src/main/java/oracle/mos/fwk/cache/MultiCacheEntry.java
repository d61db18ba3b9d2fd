// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.cache;

public class MultiCacheEntry {
    public MultiCacheEntry() {}
    public java.lang.String getCacheDescription() { return null; }
    public oracle.mos.fwk.cache.ICacheLoader getCacheLoader() { return new oracle.mos.fwk.cache.ICacheLoader(); }
    public java.lang.String getCacheName() { return null; }
    public java.lang.String[] getCacheNames() { return new java.lang.String[0]; }
    public java.util.Date getNextLoad(java.util.Date dt) { return null; }
}
