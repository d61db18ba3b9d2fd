// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CoreDriver {
    public CoreDriver() {}
    public boolean checkFileExist(java.lang.String serverAdrHome) { return false; }
    public oracle.sysman.emSDK.swb.DiagDriverContext getContext() { return new oracle.sysman.emSDK.swb.DiagDriverContext(); }
    public java.lang.Object getProblemManager() { return null; }
    public oracle.sysman.emSDK.swb.drivers.common.DiagSummary getSummary() throws oracle.sysman.emSDK.swb.DiagException { return new oracle.sysman.emSDK.swb.drivers.common.DiagSummary(); }
    public boolean hasWriteAccess() { return false; }
}
