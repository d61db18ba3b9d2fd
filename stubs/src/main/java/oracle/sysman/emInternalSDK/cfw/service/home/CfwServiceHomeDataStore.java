// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.home;

public class CfwServiceHomeDataStore {
    public CfwServiceHomeDataStore() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.service.home.CfwServiceFamilyHome> getAllServiceFamilyHomes() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.service.home.CfwServiceFamilyHome getServiceFamilyHome(java.lang.String a0) { return new oracle.sysman.emInternalSDK.cfw.service.home.CfwServiceFamilyHome(); }
}
