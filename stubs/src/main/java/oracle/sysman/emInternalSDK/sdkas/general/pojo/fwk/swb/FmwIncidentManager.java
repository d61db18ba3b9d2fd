// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwIncidentManager extends oracle.sysman.emSDK.swb.drivers.core.CoreIncidentManager {
    public FmwIncidentManager() {}
    public FmwIncidentManager(oracle.sysman.emSDK.swb.drivers.core.CoreDriver driver) {}
    public java.lang.Object getDriver() { return null; }
}
