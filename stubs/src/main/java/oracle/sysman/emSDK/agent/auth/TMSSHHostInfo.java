// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHHostInfo {
    private java.lang.String hostname;
    private int m_port;
    public TMSSHHostInfo() {}
    public TMSSHHostInfo(java.lang.String remoteHost) { this.hostname = remoteHost; }
    public TMSSHHostInfo(java.lang.String managementIP, int port) { this.hostname = managementIP; this.m_port = port; }
    public java.lang.String getHostname() { return hostname; }
    public int getPort() { return m_port; }
    public void setPort(int remoteHostPort) { this.m_port = remoteHostPort; }
    public void setWrapForbidden(boolean a0) {}
}
