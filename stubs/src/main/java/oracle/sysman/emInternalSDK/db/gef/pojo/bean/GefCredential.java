// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.bean;

public class GefCredential {
    public GefCredential() {}
    public java.lang.String getOciCredentialName() { return null; }
    public java.lang.String getProxyCredentialGuid() { return null; }
}
