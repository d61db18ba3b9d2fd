// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHPasswordAuthScheme extends oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme {
    public TMSSHPasswordAuthScheme() {}
    public TMSSHPasswordAuthScheme(java.lang.String hostUserName, java.lang.String sshPassword) {}
    public TMSSHPasswordAuthScheme(java.lang.String username, java.lang.String password, oracle.sysman.emSDK.agent.auth.TMSSHHostInfo sshHostInfo) {}
    public java.lang.String getPassword() { return null; }
    public java.lang.String getUsername() { return null; }
    public void setPassword(java.lang.String password) {}
    public void setSshHostInfo(oracle.sysman.emSDK.agent.auth.TMSSHHostInfo hostInfo) {}
    public void setUsername(java.lang.String userName) {}
}
