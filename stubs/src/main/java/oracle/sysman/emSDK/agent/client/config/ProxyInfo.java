// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.config;

public class ProxyInfo {
    public ProxyInfo() {}
    public java.lang.String getHost() { return null; }
    public java.lang.String getPassword() { return null; }
    public int getPort() { return 0; }
    public java.lang.String getUser() { return null; }
}
