// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.rfb;

public class RfbHostBean {
    public RfbHostBean() {}
    public RfbHostBean(java.lang.String a0) {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public void setAlwaysSaveNewCred(boolean a0) {}
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) {}
    public void setRestrictToStartingPath(boolean a0) {}
    public void setStartingPath(java.lang.String a0) {}
}
