// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation.registry;

public class ServiceRegistry {
    public ServiceRegistry() {}
    public oracle.mos.fwk.foundation.registry.data.Application getApplication() { return new oracle.mos.fwk.foundation.registry.data.Application(); }
    public static oracle.mos.fwk.foundation.registry.ServiceRegistry getIntance() { return new oracle.mos.fwk.foundation.registry.ServiceRegistry(); }
}
