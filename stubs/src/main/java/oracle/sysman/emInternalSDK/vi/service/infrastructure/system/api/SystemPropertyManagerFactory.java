// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the manager it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api;

public class SystemPropertyManagerFactory {
    public SystemPropertyManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManagerFactory instance() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManager newSystemPropertyManager() { return new oracle.sysman.vi.service.infrastructure.system.impl.SystemPropertyManagerImpl(); }
}
