// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.discovery.cache;

public class IServiceCache {
    public IServiceCache() {}
    public void deregisterService(java.lang.String cacheKey) {}
    public void refreshCache(java.lang.String a0) {}
    public void saveServices(java.util.List<oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo> srvs, oracle.sysman.emas.model.wsmmt.discovery.SourceInfo a1) {}
    public void updateService(oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo inf) {}
}
