// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class IPoIBVirtualNetwork {
    public IPoIBVirtualNetwork() {}
    public IPoIBVirtualNetwork(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject robj) {}
    public IPoIBVirtualNetwork(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String vEthName, java.lang.String ipsubnet, java.lang.Integer totalIP) {}
    public java.lang.Object toJSONObject() { return null; }
}
