// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util;

public class FMWHostManager {
    public FMWHostManager() {}
    public FMWHostManager(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> lListFMWHosts) {}
    public java.lang.String getEmHostName(java.lang.String hostName) { return null; }
    public void retrievedEMHostInfo(java.sql.Connection pCon) {}
}
