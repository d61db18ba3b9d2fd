// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHPasswordAuthScheme extends oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme {
    private java.lang.String m_password;
    private java.lang.String m_username;
    public TMSSHPasswordAuthScheme() {}
    public TMSSHPasswordAuthScheme(java.lang.String hostUserName, java.lang.String sshPassword) { this.m_username = hostUserName; this.m_password = sshPassword; }
    public TMSSHPasswordAuthScheme(java.lang.String username, java.lang.String password, oracle.sysman.emSDK.agent.auth.TMSSHHostInfo sshHostInfo) { this.m_username = username; this.m_password = password; setSshHostInfo(sshHostInfo); }
    public java.lang.String getPassword() { return m_password; }
    public java.lang.String getUsername() { return m_username; }
    public void setPassword(java.lang.String password) { this.m_password = password; }
    public void setUsername(java.lang.String userName) { this.m_username = userName; }
}
