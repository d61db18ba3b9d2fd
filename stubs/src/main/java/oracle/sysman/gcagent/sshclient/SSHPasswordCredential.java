// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.sshclient;

public class SSHPasswordCredential implements oracle.sysman.gcagent.sshclient.SSHProcessBuilder.SSHCredential {
    private java.lang.String password;
    private java.lang.String username;
    public SSHPasswordCredential() {}
    public java.lang.String getUsername() { return username; }
    public java.lang.String getSecurityToken() { return null; }
    public boolean valid() { return false; }
    public java.lang.String getPassword() { return password; }
    public void setPassword(java.lang.String a0) { this.password = a0; }
    public void setUsername(java.lang.String a0) { this.username = a0; }
}
