// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicefamily;

public class ServiceFamilyManagerFactory {
    public ServiceFamilyManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManager getServiceFamilyManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext a0) { return new oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManager(); }
}
