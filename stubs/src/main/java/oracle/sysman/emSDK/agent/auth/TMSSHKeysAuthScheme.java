// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHKeysAuthScheme extends oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme {
    private java.lang.String privateKey;
    private java.lang.String publicKey;
    public TMSSHKeysAuthScheme() {}
    public TMSSHKeysAuthScheme(java.lang.String userName, java.lang.String sshPrivateKey, java.lang.String sshPublicKey) { setUsername(userName); this.privateKey = sshPrivateKey; this.publicKey = sshPublicKey; }
    public java.lang.Object getPrivateKey() { return privateKey; }
    public java.lang.Object getPublicKey() { return publicKey; }
    public void setPrivateKey(java.lang.String privateKey) { this.privateKey = privateKey; }
    public void setPublicKey(java.lang.String publicKey) { this.publicKey = publicKey; }
}
