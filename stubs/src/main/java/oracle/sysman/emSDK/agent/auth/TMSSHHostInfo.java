// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHHostInfo {
    public TMSSHHostInfo() {}
    public TMSSHHostInfo(java.lang.String remoteHost) {}
    public TMSSHHostInfo(java.lang.String managementIP, int port) {}
    public java.lang.String getHostname() { return null; }
    public int getPort() { return 0; }
    public void setPort(int remoteHostPort) {}
    public void setWrapForbidden(boolean a0) {}
}
