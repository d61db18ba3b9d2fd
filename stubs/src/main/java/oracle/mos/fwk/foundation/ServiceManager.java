// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation;

public class ServiceManager {
    public ServiceManager() {}
    public java.lang.Object createInstances(java.lang.Class<oracle.mos.fwk.cache.CacheEntry> a0, java.lang.Object[] a1) { return null; }
    public void initializeServices() {}
}
