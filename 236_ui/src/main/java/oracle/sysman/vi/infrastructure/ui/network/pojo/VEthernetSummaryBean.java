/*
 * Holds the summary fields for one vEthernet: type, VLAN id, name, description, svcnet, customer
 * name and its switch ports. The port list also feeds getSwitchPortsStr, which formats it as a
 * bracketed, comma-separated string and caches the result in switchPortsStr.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.List;

public class VEthernetSummaryBean {
    
    private String vEthernetType;
    /**
     * Defaults to 1 only for the no-argument constructor; the full constructor overwrites it, even
     * with null.
     */
    private Integer vEthernetVlanID = 1;
    private String vEthernetName;
    private String vEthernetDescription;
    private String svcnet;
    private List<String> switchPorts;
    private String switchPortsStr;
    private String customerName;

    
    public VEthernetSummaryBean() {
        
    }
    
    /**
     * customerName is not a parameter and stays null until setCustomerName is called.
     */
    public VEthernetSummaryBean(String vEthernetType, Integer vEthernetVlanID, String vEthernetName, String vEthernetDescription, String svcnet, List<String> switchPorts) {
        this.vEthernetType          = vEthernetType;
        this.vEthernetVlanID        = vEthernetVlanID;
        this.vEthernetName          = vEthernetName;
        this.vEthernetDescription   = vEthernetDescription;
        this.svcnet                 = svcnet;
        this.switchPorts            = switchPorts;
    }
    
    public void setVEthernetType(String vEthernetType) {
        this.vEthernetType = vEthernetType;
    }

    public String getVEthernetType() {
        return vEthernetType;
    }

    public void setVEthernetVlanID(Integer vEthernetVlanID) {
        this.vEthernetVlanID = vEthernetVlanID;
    }

    public Integer getVEthernetVlanID() {
        return vEthernetVlanID;
    }

    public void setVEthernetName(String vEthernetName) {
        this.vEthernetName = vEthernetName;
    }

    public String getVEthernetName() {
        return vEthernetName;
    }

    public void setVEthernetDescription(String vEthernetDescription) {
        this.vEthernetDescription = vEthernetDescription;
    }

    public String getVEthernetDescription() {
        return vEthernetDescription;
    }

    public void setSwitchPorts(List<String> switchPorts) {
        this.switchPorts = switchPorts;
    }

    public List<String> getSwitchPorts() {
        return switchPorts;
    }

    public void setSwitchPortsStr(String switchPortsStr) {
        this.switchPortsStr = switchPortsStr;
    }

    public String getSwitchPortsStr() {
        // Builds "[" and then each port followed by a comma: ports a and b give "[a,b,", and the
        // trailing comma is cut below to make "[a,b]".
        String switchPortList = null;
        if(null != switchPorts && switchPorts.size() > 0) {
            switchPortList = "[";
            for(String switchPort: this.switchPorts) {
                switchPortList = switchPortList + switchPort + ",";
            }
    
            // Overwrites switchPortsStr, so a value from setSwitchPortsStr survives only while the
            // list is null or empty.
            this.switchPortsStr = switchPortList.substring(0, switchPortList.length() - 1) + "]";
        }
        // With a null or empty list this returns the last stored string, which may be null or the
        // result of an earlier call.
        return this.switchPortsStr;
    }

    public void setSvcnet(String svcnet) {
        this.svcnet = svcnet;
    }

    public String getSvcnet() {
        return svcnet;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }
}
