// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHKeysAuthScheme extends oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme {
    public TMSSHKeysAuthScheme() {}
    public TMSSHKeysAuthScheme(java.lang.String userName, java.lang.String sshPrivateKey, java.lang.String sshPublicKey) {}
    public java.lang.Object getPrivateKey() { return null; }
    public java.lang.Object getPublicKey() { return null; }
    public void setPrivateKey(java.lang.String a0) {}
    public void setPublicKey(java.lang.String a0) {}
}
