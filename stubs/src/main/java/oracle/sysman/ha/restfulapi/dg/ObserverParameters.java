// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.dg;

public class ObserverParameters {
    public ObserverParameters() {}
    public java.lang.Object getHostCredName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostCredRef() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.String getHostName() { return null; }
    public java.lang.String getHostWalletCredName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostWalletCredRef() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.String getIsMaster() { return null; }
    public java.lang.String getLogFile() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOracleHome() { return null; }
    public java.lang.String getRunTimeDataFile() { return null; }
    public void setHostCredRef(java.lang.Object a0) {}
    public void setHostWalletCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
}
