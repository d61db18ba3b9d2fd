// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHPasswordCredential implements oracle.sysman.gcagent.sshclient.SSHProcessBuilder.SSHCredential {
    public SSHPasswordCredential() {}
    public java.lang.String getUsername() { return null; }
    public java.lang.String getSecurityToken() { return null; }
    public boolean valid() { return false; }
    public java.lang.String getPassword() { return null; }
    public void setPassword(java.lang.String a0) {}
    public void setUsername(java.lang.String a0) {}
}
