// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation.registry;

public class ServiceManager {
    public ServiceManager() {}
    public static oracle.mos.fwk.foundation.registry.IServiceManager getInstance() { return new oracle.mos.fwk.foundation.registry.IServiceManager(); }
}
