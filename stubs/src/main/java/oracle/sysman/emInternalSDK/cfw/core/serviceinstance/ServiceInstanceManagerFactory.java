// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceinstance;

public class ServiceInstanceManagerFactory {
    public ServiceInstanceManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager getServiceInstanceManager() throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager(); }
}
