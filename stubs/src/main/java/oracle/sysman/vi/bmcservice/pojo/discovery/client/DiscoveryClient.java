// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.bmcservice.pojo.discovery.client;

public class DiscoveryClient {
    public DiscoveryClient() {}
    public void performDiscovery(oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientRequest clientReq, oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientResponse clientResponse) {}
    public void pushDiscoveryPluginToAgent() {}
}
