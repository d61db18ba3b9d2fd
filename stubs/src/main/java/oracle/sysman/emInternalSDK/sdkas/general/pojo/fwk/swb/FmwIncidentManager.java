// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwIncidentManager extends oracle.sysman.emSDK.swb.drivers.core.CoreIncidentManager {
    private oracle.sysman.emSDK.swb.drivers.core.CoreDriver driver;
    public FmwIncidentManager() {}
    public FmwIncidentManager(oracle.sysman.emSDK.swb.drivers.core.CoreDriver driver) { this.driver = driver; }
    public java.lang.Object getDriver() { return driver; }
}
