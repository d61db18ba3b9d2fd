/*
 * Represents one network interface of a virtual machine as a cloud resource, filling its attribute
 * map from a VirtualInterface or from a positional String array. Each constructor stores the VM
 * guid first, because populateAttribute builds the URI as base network-instance URI, VM guid, then
 * MAC address. Only uri, name, address and mac are set. The Attr enum supplies the full key set
 * and the uri and resource_state keys to the base class.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;

public class NetworkInstance extends AbstractCloudResource {
    private String vmGuid;

    enum Attr {
        uri, name, description, routable, vnet, address, address_type, mac, resource_state;
    }
    
    // Positions of the fields in the String[] info form of a network interface
    enum Attribute {
        /**
         * The indexes give the array layout expected by the String[] constructor: MAC at 0,
         * interface name at 1, IP address at 2.
         */
        MAC_ADDRESS(0), ETH_NET(1), IP_ADDRESS(2);
        private int index;
        Attribute(int index){
            this.index = index;
        }
        int getIndex(){
            return index;
        }
    }

    @Override
    public String getContentType() {
        return CloudMediaType.NetworkInterface.getMediaType();
    }

    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
        return null;
    }

    @Override
    protected Object[] getAttributeValues() {
        return Attr.values();
    }

    @Override
    protected Class getAttributeClass() {
        return Attr.class;
    }

    @Override
    protected Object getUriAttribute() {
        return Attr.uri;
    }

    @Override
    protected Object getResourceStateAttribute() {
        return Attr.resource_state;
    }
    
    /**
     * vmGuid must be assigned before populateAttribute, which reads it to build the URI.
     */
    NetworkInstance(VirtualInterface virtualInterface, String vmId) {
        vmGuid  = vmId;
        populateAttribute(virtualInterface, true);
    }

    NetworkInstance(String[] info, String vmId) {
        vmGuid = vmId;
        populateAttribute(info, true);
    }

    private void populateAttribute(String[] info, boolean simplify) {
        // Here the MAC address is the last path segment, as in the VirtualInterface form, so both
        // sources give the same URI for the same interface.
        URI locationURI = URI.create(CloudUriSpace.networkInstanceURI.toString() + "/" + vmGuid + "/" +
                info[Attribute.MAC_ADDRESS.getIndex()]).normalize();

        attributeToValue.put(Attr.uri, locationURI.toString());
        attributeToValue.put(Attr.name, info[Attribute.ETH_NET.getIndex()]);
        // A null IP becomes "", and the caller's array is changed in place as well.
        if (info[Attribute.IP_ADDRESS.getIndex()] == null)
            info[Attribute.IP_ADDRESS.getIndex()] = "";
        attributeToValue.put(Attr.address, info[Attribute.IP_ADDRESS.getIndex()]);
        attributeToValue.put(Attr.mac, info[Attribute.MAC_ADDRESS.getIndex()]);

    }

    private void populateAttribute(VirtualInterface virtualInterface, boolean simplify) {
        URI locationURI = URI.create(CloudUriSpace.networkInstanceURI.toString() + "/" + vmGuid + "/" +
                virtualInterface.getMac()).normalize();

        attributeToValue.put(Attr.uri, locationURI.toString());
        attributeToValue.put(Attr.name, virtualInterface.getInterfaceName());
        // Unlike the array form, the IP is stored as returned, with no substitution for null.
        attributeToValue.put(Attr.address, virtualInterface.getIp());
        attributeToValue.put(Attr.mac, virtualInterface.getMac());
    }
}
