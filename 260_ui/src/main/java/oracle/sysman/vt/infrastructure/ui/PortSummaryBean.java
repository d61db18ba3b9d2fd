/*
 * Plain holder for one row of a ports summary table, with a getter and setter for each column and
 * no logic beyond storage. Nothing is validated or defaulted, so unset columns read as null.
 */
package oracle.sysman.vt.infrastructure.ui;

/**
 * Port summary model for OVM Networks Ports tab.
 *
 */
public class PortSummaryBean {

    private String serverName;
    private String portName;
    private String status;
    private String ipAddress;
    private String netmask;
    private String addressType;
    private String bonding;

    /**
     * Default constructor.
     */
    public PortSummaryBean() {
    }

    public PortSummaryBean(String name, String portName, String status) {
        // The first argument becomes serverName. IP address, netmask, address type and bonding
        // stay null until set.
        this.serverName = name;
        this.portName = portName;
        this.status = status;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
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

    public void setBonding(String bonding) {
        this.bonding = bonding;
    }

    public String getBonding() {
        return bonding;
    }
}
