// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore.ui;

public class EMMonitoringCredsRegionBean {
    public EMMonitoringCredsRegionBean() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public boolean isTestSupported() { return false; }
    public void setCredentialDetails(java.lang.String a0, java.lang.String a1, java.lang.String a2, oracle.sysman.emSDK.core.sec.credstore.EMCredential a3) {}
    public oracle.sysman.emSDK.core.sec.credstore.EMTestResult testCredential(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.core.sec.credstore.EMTestResult(); }
}
