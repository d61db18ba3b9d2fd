// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.rest.cred;

public class OCICredential extends oracle.sysman.emInternalSDK.cloud.rest.cred.CloudRestCredential {
    public OCICredential() {}
    public void setFingerprint(java.lang.String a0) {}
    public void setPassphrase(java.lang.String a0) {}
    public void setPrivateKey(java.lang.Object a0) {}
    public void setTenancyOCID(java.lang.String a0) {}
    public void setUserOCID(java.lang.String a0) {}
}
