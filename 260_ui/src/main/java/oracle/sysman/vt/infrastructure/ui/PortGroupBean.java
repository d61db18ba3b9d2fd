/*
 * Holds one port's display fields for a group ports tree. The fields are copied from a Port or a
 * BondPort when the bean is built from one, and the source object is kept in port. An empty bean
 * shows address type None and bonding mode Active Backup, the first value in each choice list of
 * NetworksPageModelBean, and getMtu substitutes 1500 when no MTU is set.
 */
package oracle.sysman.vt.infrastructure.ui;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;

/**
 * Port information for OVM Group Ports tree.
 *
 */


public class PortGroupBean {

    private String portName;
    private String description;
    private String status;
    private String selected;
    private String addressType = "None";
    private String ipAddress;
    private String netmask;
    private String bondingMode = "Active Backup";
    private String macAddress;
    private String serverName;
    private Integer mtu;
    private Port port;

    public PortGroupBean() {
    }

    /**
     * Copies the fields from a plain port. bondingMode keeps its Active Backup default, while
     * description and selected stay null. A null address type from the port replaces the None
     * default, and a null argument throws NullPointerException.
     */
    public PortGroupBean(Port port) {
        this.port = port;
        this.setPortName(port.getPortName());
        this.setServerName(port.getServerName());
        this.setAddressType(port.getAddressType());
        this.setStatus(port.getStatus());
        this.setIpAddress(port.getIpAddress());
        this.setNetmask(port.getNetmask());
        this.setMacAddress(port.getMacAddress());
        this.setMtu(port.getMtu());
    }

    /**
     * Performs the same copy as the Port constructor plus the bonding mode from getBonding, which
     * overwrites the default even when it is null. The BondPort is stored in the Port-typed field.
     */
    public PortGroupBean(BondPort port) {
        this.port = port;
        this.setPortName(port.getPortName());
        this.setServerName(port.getServerName());
        this.setAddressType(port.getAddressType());
        this.setStatus(port.getStatus());
        this.setIpAddress(port.getIpAddress());
        this.setNetmask(port.getNetmask());
        this.setMacAddress(port.getMacAddress());
        this.setBondingMode(port.getBonding());
        this.setMtu(port.getMtu());
    }


    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSelected() {
        return selected;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressType() {
        return addressType;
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

    public void setBondingMode(String bondingMode) {
        this.bondingMode = bondingMode;
    }

    public String getBondingMode() {
        return bondingMode;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setPort(Port port) {
        this.port = port;
    }

    public Port getPort() {
        return port;
    }

    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    public Integer getMtu() {
        // Null or 0 is treated as unset and replaced by 1500, and the replacement is stored.
        // Example: a port reporting MTU 0 shows 1500, and later reads also return 1500.
        if (this.mtu == null || this.mtu == 0)
            this.mtu = 1500;
        return mtu;
    }
}
