// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetype;

public class ServiceTypeManagerFactory {
    public ServiceTypeManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManager getServiceTypeManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext a0) { return new oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceTypeManager(); }
}
