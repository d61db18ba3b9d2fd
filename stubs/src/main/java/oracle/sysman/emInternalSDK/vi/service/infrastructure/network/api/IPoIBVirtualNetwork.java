// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with, and toJSONObject answers them.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class IPoIBVirtualNetwork {
    private java.lang.String name, description, vEthName, ipsubnet;
    private java.lang.Integer totalIP;
    public IPoIBVirtualNetwork() {}
    public IPoIBVirtualNetwork(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject robj) {}
    public IPoIBVirtualNetwork(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String vEthName, java.lang.String ipsubnet, java.lang.Integer totalIP) { this.name = name; this.description = description; this.vEthName = vEthName; this.ipsubnet = ipsubnet; this.totalIP = totalIP; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("description", description).put("vEthName", vEthName).put("ipsubnet", ipsubnet).put("totalIP", totalIP);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
}
