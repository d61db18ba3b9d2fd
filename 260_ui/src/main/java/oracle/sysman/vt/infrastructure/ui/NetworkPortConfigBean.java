/*
 * Holds one row of a server/port view by wrapping a VirtualServerBean and a PortGroupBean and
 * passing most properties through to one of them. serverNode, portNode, bondPort and
 * bondingModeEditable are kept on this bean itself. Every port-side accessor dereferences the
 * port, so a bean made with the no-argument constructor needs setPort before any of them is used.
 * Each row is a leaf with an empty segment.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

public class NetworkPortConfigBean {

    public NetworkPortConfigBean() {
        virtServer = new VirtualServerBean();
    }

    /**
     * Copies the server name into a new server bean but keeps the given port group itself, so
     * later changes made through this row also change p.
     */
    public NetworkPortConfigBean(PortGroupBean p) {
        virtServer = new VirtualServerBean();
        setServerName(p.getServerName());
        setPort(p);
    }

    public void setVirtServer(VirtualServerBean virtServer) {
        this.virtServer = virtServer;
    }

    public VirtualServerBean getVirtServer() {
        return virtServer;
    }

    /**
     * Stored in the wrapped server bean. After setVirtServer, this reads from and writes to the
     * replacement bean.
     */
    public void setServerName(String serverName) {
        getVirtServer().setServerName(serverName);
    }

    public String getServerName() {
        return getVirtServer().getServerName();
    }

    public void setServerNode(boolean serverNode) {
        this.serverNode = serverNode;
    }

    public boolean isServerNode() {
        return serverNode;
    }

    public void setPortNode(boolean portNode) {
        this.portNode = portNode;
    }

    public boolean isPortNode() {
        return portNode;
    }

    public void setPort(PortGroupBean port) {
        this.port = port;
    }

    public PortGroupBean getPort() {
        return port;
    }

    public void setDescription(String desc) {
        getPort().setDescription(desc);
    }

    public String getDescription() {
        return getPort().getDescription();
    }

    public void setPortName(String portName) {
        getPort().setPortName(portName);
    }

    public String getPortName() {
        // Returns a display label, not the raw name. For example, server "srv1" with port "eth0"
        // gives "srv1 : eth0". Because the left operand is a String, the chars are appended as
        // characters, not added as numbers. setPortName("eth0") followed by this getter therefore
        // doesn't return "eth0".
        return getServerName() + ' ' + ':' + ' ' + getPort().getPortName();
    }

    public void setPortStatus(String status) {
        getPort().setStatus(status);
    }

    public String getPortStatus() {
        return getPort().getStatus();
    }

    public void setPortSelected(String selected) {
        getPort().setSelected(selected);
    }

    public String getPortSelected() {
        return getPort().getSelected();
    }
    
    public void setServerStatus(String status) {
        getVirtServer().setStatus(status);
    }
    
    public String getServerStatus() {
        return getVirtServer().getStatus();
    }
    
    public void setServerSelected(String selected) {
        getVirtServer().setSelected(selected);
    }

    public String getServerSelected() {
        return getVirtServer().getSelected();
    }

    public void setAddressType(String addressType) {
        getPort().setAddressType(addressType);
    }

    public String getAddressType() {
        return getPort().getAddressType();
    }

    public void setIpAddress(String ipAddress) {
        getPort().setIpAddress(ipAddress);
    }

    public String getIpAddress() {
        return getPort().getIpAddress();
    }

    public void setNetmask(String netmask) {
        getPort().setNetmask(netmask);
    }

    public String getNetmask() {
        return getPort().getNetmask();
    }

    public void setBondingMode(String bondingMode) {
        getPort().setBondingMode(bondingMode);
    }

    public String getBondingMode() {
        return getPort().getBondingMode();
    }

    /**
     * Kept on this row, not on the port group, so it isn't shared with other rows built on the
     * same PortGroupBean.
     */
    public void setBondPort(boolean bondPort) {
        this.bondPort = bondPort;
    }

    public boolean isBondPort() {
        return bondPort;
    }

    public void setMacAddress(String macAddress) {
        getPort().setMacAddress(macAddress);
    }

    public String getMacAddress() {
        return getPort().getMacAddress();
    }

    public void setMtu(Integer mtu) {
        getPort().setMtu(mtu);
    }

    public Integer getMtu() {
        return getPort().getMtu();
    }

    /**
     * Returns a new empty list on every call, so the row has no children and anything added to the
     * returned list is lost.
     */
    public List<NetworkPortConfigBean> getChildren() {
        return new ArrayList<NetworkPortConfigBean>();
    }
 
    public String getSegment() {
        return "";
    }

    public void setBondingModeEditable(boolean bondingModeEditable) {
        this.bondingModeEditable = bondingModeEditable;
    }

    public boolean isBondingModeEditable() {
        return bondingModeEditable;
    }

    private VirtualServerBean virtServer;
    private boolean serverNode;
    private boolean portNode;
    private PortGroupBean port;
    private boolean bondPort = false;
    /**
     * Starts as true, so the bonding mode can be edited unless a caller turns it off.
     */
    private boolean bondingModeEditable = true;
}
