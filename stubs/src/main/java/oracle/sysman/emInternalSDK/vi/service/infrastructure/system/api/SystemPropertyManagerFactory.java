// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api;

public class SystemPropertyManagerFactory {
    public SystemPropertyManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManagerFactory instance() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManager newSystemPropertyManager() { return null; }
}
