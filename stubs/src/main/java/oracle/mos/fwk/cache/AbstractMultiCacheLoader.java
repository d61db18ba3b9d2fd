// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.cache;

public class AbstractMultiCacheLoader extends oracle.mos.fwk.cache.ICacheLoader {
    public AbstractMultiCacheLoader() {}
    public void clearData() {}
    public void clearData(java.lang.String cachename) {}
    public void transferData(java.lang.String a0, java.util.Map bugStatusMap) {}
}
