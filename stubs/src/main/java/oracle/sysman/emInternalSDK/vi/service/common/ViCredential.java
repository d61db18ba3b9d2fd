// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.common;

public class ViCredential {
    public ViCredential() {}
    public ViCredential(java.lang.String a0) {}
    public ViCredential(java.lang.String nimbulaUsername, java.lang.String nimbulaPassword) {}
    public java.lang.String getPassword() { return null; }
    public static oracle.sysman.emInternalSDK.vi.service.common.ViCredential getPreferredViCredentialObject() { return new oracle.sysman.emInternalSDK.vi.service.common.ViCredential(); }
    public java.lang.String getUserName() { return null; }
}
