// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work; one made from a credential's GUID answers the user name and password of that credential in the credential store, its "Alias" and "Password" attributes (as 235's Util reads a site credential).
package oracle.sysman.emInternalSDK.vi.service.common;

public class ViCredential {
    private java.lang.String userName;
    private java.lang.String password;
    public ViCredential() {}
    public ViCredential(java.lang.String credentialGuid) {
        for (oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute a : oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService().getCredentialReference(credentialGuid).getCredential().getAttributes()) {
            if ("Alias".equals(a.getAttributeName())) this.userName = a.getAttributeValue();
            else if ("Password".equals(a.getAttributeName())) this.password = a.getAttributeValue();
        }
    }
    public ViCredential(java.lang.String nimbulaUsername, java.lang.String nimbulaPassword) { this.userName = nimbulaUsername; this.password = nimbulaPassword; }
    public java.lang.String getPassword() { return password; }
    public static oracle.sysman.emInternalSDK.vi.service.common.ViCredential getPreferredViCredentialObject() { return new oracle.sysman.emInternalSDK.vi.service.common.ViCredential(); }
    public java.lang.String getUserName() { return userName; }
}
