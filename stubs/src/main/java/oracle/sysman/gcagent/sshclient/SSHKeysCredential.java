// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHKeysCredential implements oracle.sysman.gcagent.sshclient.SSHProcessBuilder.SSHCredential {
    public SSHKeysCredential() {}
    public java.lang.String getUsername() { return null; }
    public java.lang.String getSecurityToken() { return null; }
    public boolean valid() { return false; }
    public java.lang.Object getPrivateKey() { return null; }
    public java.lang.Object getPublicKey() { return null; }
    public void setPrivateKey(java.lang.Object a0) {}
    public void setPublicKey(java.lang.Object a0) {}
    public void setUsername(java.lang.String a0) {}
}
