// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.sshclient;

public class SSHKeysCredential implements oracle.sysman.gcagent.sshclient.SSHProcessBuilder.SSHCredential {
    private java.lang.Object privateKey;
    private java.lang.Object publicKey;
    private java.lang.String username;
    public SSHKeysCredential() {}
    public java.lang.String getUsername() { return username; }
    public java.lang.String getSecurityToken() { return null; }
    public boolean valid() { return false; }
    public java.lang.Object getPrivateKey() { return privateKey; }
    public java.lang.Object getPublicKey() { return publicKey; }
    public void setPrivateKey(java.lang.Object a0) { this.privateKey = a0; }
    public void setPublicKey(java.lang.Object a0) { this.publicKey = a0; }
    public void setUsername(java.lang.String a0) { this.username = a0; }
}
