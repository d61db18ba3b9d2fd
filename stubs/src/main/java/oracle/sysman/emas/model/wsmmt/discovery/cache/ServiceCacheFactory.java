// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.discovery.cache;

public class ServiceCacheFactory {
    public ServiceCacheFactory() {}
    public oracle.sysman.emas.model.wsmmt.discovery.cache.IServiceCache getServiceCache() { return new oracle.sysman.emas.model.wsmmt.discovery.cache.IServiceCache(); }
}
