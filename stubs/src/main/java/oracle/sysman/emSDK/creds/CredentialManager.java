// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.creds;

public class CredentialManager {
    public CredentialManager() {}
    public static oracle.sysman.emSDK.creds.CredentialManager getInstance() { return new oracle.sysman.emSDK.creds.CredentialManager(); }
    public static java.lang.String getPlainUserName(java.lang.String pdpUser) { return null; }
    public oracle.sysman.emSDK.creds.CredRecord getTargetCredentialsDefault(java.sql.Connection a0, java.lang.String hostname, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return new oracle.sysman.emSDK.creds.CredRecord(); }
}
