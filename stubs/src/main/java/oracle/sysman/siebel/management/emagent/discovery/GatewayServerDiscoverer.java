// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel.management.emagent.discovery;

public class GatewayServerDiscoverer {
    public GatewayServerDiscoverer() {}
    public GatewayServerDiscoverer(int a0) {}
    public java.lang.String getBinDir() { return null; }
    public oracle.sysman.siebel.management.emagent.discovery.DiscoveryResult getInstallDir() { return new oracle.sysman.siebel.management.emagent.discovery.DiscoveryResult(); }
    public static int getPort(java.lang.String l_gateway) { return 0; }
}
