// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class BaseRemoteOpAdrAccessMethod extends oracle.sysman.emSDK.swb.drivers.core.AdrAccessMethod {
    public BaseRemoteOpAdrAccessMethod() {}
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance() { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public void setAdrBase(java.lang.String adrHome) {}
    public void setAdrHome(java.lang.String adrHome) {}
    public void setContext(oracle.sysman.emSDK.swb.DiagDriverContext ctx) {}
    public void setOracleHome(java.lang.String ohome) {}
}
