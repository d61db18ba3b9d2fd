// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class AslmManagerFactory {
    public AslmManagerFactory() {}
    public static oracle.sysman.emSDK.core.aslm.AslmManagerFactory getFactory() { return new oracle.sysman.emSDK.core.aslm.AslmManagerFactory(); }
    public oracle.sysman.emSDK.core.aslm.ServiceManager getServiceManager() { return new oracle.sysman.emSDK.core.aslm.ServiceManager(); }
}
