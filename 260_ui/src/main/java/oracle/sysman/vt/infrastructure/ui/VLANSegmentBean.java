/*
 * Holds the display data for one VLAN segment on a network port. It is built either from port
 * beans with a segment number or from a service-layer VlanSegment. The port-based constructors
 * derive id as the port name, an underscore and the segment number. The VlanSegment constructor
 * copies id, network, MTU and addressing from the service object. isUntagSegment treats segment
 * number 1 as untagged.
 */
package oracle.sysman.vt.infrastructure.ui;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;

/**
 *
 * <br>Implementation Notes : <br>
 * VLAN Segment bean implementation
 *
 *
 */
public class VLANSegmentBean {

    private Integer vlanSegment;    
    private String  network;
    private String  netwrokPortName;
    private String  serverHostName;
    /**
     * Defaults of 1500 and "None" remain unless a constructor or setter replaces them; the
     * VlanSegment constructor replaces both, even with null.
     */
    private Integer mtu = 1500;
    private String  addressType = "None";
    private String  ipAddress;
    private String  netmask;
    private boolean untagSegment;
    private String  id;
    private String  UUID;

    public VLANSegmentBean() {
        super();
    }

    public VLANSegmentBean(Integer vlanSegment,PortGroupBean port) {
        this.vlanSegment = vlanSegment;
        this.netwrokPortName = port.getPortName();
        this.serverHostName = port.getServerName();
        this.addressType = port.getAddressType();
        // Example: port eth0 with segment 10 gives id "eth0_10". Unlike the bond and name
        // variants, this constructor also copies the port's address type.
        this.id = port.getPortName() + "_" + vlanSegment;
    }
    
    public VLANSegmentBean(Integer vlanSegment,BondPortConfigBean port) {
        this.vlanSegment = vlanSegment;
        this.netwrokPortName = port.getPortName();
        this.serverHostName = port.getServerName();
        this.id = port.getPortName() + "_" + vlanSegment;
    }
    
    public VLANSegmentBean(Integer vlanSegment,String networkPortName, String serverHonstName) {
        this.vlanSegment = vlanSegment;
        this.netwrokPortName = networkPortName;
        this.serverHostName = serverHonstName;
        this.id = networkPortName + "_" + vlanSegment;
    }
    
    /**
     * Here vlanSegment comes from the service object's getId, and id is the VLAN interface name
     * rather than the port_segment form.
     */
    public VLANSegmentBean(VlanSegment vlanSegment) {
        this.vlanSegment = vlanSegment.getId();
        this.network = vlanSegment.getNetworkName();
        this.netwrokPortName = vlanSegment.getNetworkPortName();
        this.serverHostName = vlanSegment.getServerHostName();
        this.mtu = vlanSegment.getMtu();
        this.addressType = vlanSegment.getAddressType();
        this.ipAddress = vlanSegment.getIpAddress();
        this.netmask = vlanSegment.getNetmask();
        this.id = vlanSegment.getVlanInterfaceName();
        this.UUID = vlanSegment.getUUID();
    }

    public void setVlanSegment(Integer vlanSegment) {
        this.vlanSegment = vlanSegment;
    }

    public Integer getVlanSegment() {
        return vlanSegment;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }

    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    public Integer getMtu() {
        return mtu;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setNetwrokPortName(String netwrokPortName) {
        this.netwrokPortName = netwrokPortName;
    }

    public String getNetwrokPortName() {
        return netwrokPortName;
    }

    public void setServerHostName(String serverHostName) {
        this.serverHostName = serverHostName;
    }

    public String getServerHostName() {
        return serverHostName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUntagSegment(boolean untag) {
        this.untagSegment = untag;
    }

    public boolean isUntagSegment() {
        // Requires a non-null vlanSegment. For segment 1 it also sets mtu to null before returning
        // true, so getMtu reads null afterwards; the untagSegment field is not consulted.
        if(this.vlanSegment.equals(1)){
            this.mtu = null;
            return true;
        }else {
            return false;
        }     
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getUUID() {
        return UUID;
    }
}
