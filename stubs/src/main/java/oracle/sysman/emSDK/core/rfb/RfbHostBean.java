// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.rfb;

public class RfbHostBean {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credentialReference = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    public RfbHostBean() {}
    public RfbHostBean(java.lang.String a0) {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference() { return credentialReference; }
    public void setAlwaysSaveNewCred(boolean a0) {}
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) { this.credentialReference = ref; }
    public void setRestrictToStartingPath(boolean a0) {}
    public void setStartingPath(java.lang.String a0) {}
}
