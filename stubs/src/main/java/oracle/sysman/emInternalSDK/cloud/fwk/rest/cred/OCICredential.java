// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.fwk.rest.cred;

public class OCICredential extends oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.CloudRestCredential {
    private java.lang.String passphrase;
    private java.lang.String m_tenancyOCID;
    public OCICredential() {}
    public OCICredential(java.lang.String userOCID, java.lang.String tenancyOCID, java.lang.String fingerPrint, java.lang.String privateKey, java.lang.String passPhrase) { this.m_tenancyOCID = tenancyOCID; this.passphrase = passPhrase; }
    public java.lang.String getPassphrase() { return passphrase; }
    public java.lang.String getTenancyOCID() { return m_tenancyOCID; }
    public void setFingerprint(java.lang.String fingerPrint) {}
    public void setPrivateKey(java.lang.String privKey) {}
    public void setTenancyOCID(java.lang.String tenanyOcid) { this.m_tenancyOCID = tenanyOcid; }
    public void setUserOCID(java.lang.String userOcid) {}
}
