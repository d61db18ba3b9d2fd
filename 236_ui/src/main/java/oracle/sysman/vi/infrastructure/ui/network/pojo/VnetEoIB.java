/*
 * Holds an EoIB vnet definition: name, VLAN number as a string, switch ports, the start, stop and
 * mask of its IP range, gateway and description. getSwitchPortsStr renders the port list as a
 * bracketed, comma-separated string and caches it in switchPortsStr, which the setter can also
 * fill directly.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.List;

public class VnetEoIB {

    private String vnetName, vlanNum;
    private List<String> switchPorts;
    private String ipRangeStart;
    private String ipRangeStop;
    /**
     * Start, stop and mask are separate strings; nothing parses them or checks that start comes
     * before stop.
     */
    private String ipRangeMask;
    private String gateway;
    private String switchPortsStr, description;
    
    public VnetEoIB() {
        
    }
    
    /**
     * Switch ports come third, before the range values; switchPortsStr is left null.
     */
    public VnetEoIB(String vnetName, String vlanNum, List<String> switchPorts, String ipRangeStart, String ipRangeStop, String ipRangeMask, String gateway, String description) {
        this.vnetName       = vnetName;
        this.vlanNum        = vlanNum;
        this.switchPorts    = switchPorts;
        this.ipRangeStart   = ipRangeStart;
        this.ipRangeStop    = ipRangeStop;
        this.ipRangeMask    = ipRangeMask;
        this.gateway        = gateway;
        this.description    = description;
    }
    
    public void setVnetName(String vnetName) {
        this.vnetName = vnetName;
    }

    public String getVnetName() {
        return vnetName;
    }

    public void setSwitchPorts(List<String> switchPorts) {
        this.switchPorts = switchPorts;
    }

    public List<String> getSwitchPorts() {
        return switchPorts;
    }

    public void setIpRangeStart(String ipRangeStart) {
        this.ipRangeStart = ipRangeStart;
    }

    public String getIpRangeStart() {
        return ipRangeStart;
    }

    public void setIpRangeStop(String ipRangeStop) {
        this.ipRangeStop = ipRangeStop;
    }

    public String getIpRangeStop() {
        return ipRangeStop;
    }

    public void setIpRangeMask(String ipRangeMask) {
        this.ipRangeMask = ipRangeMask;
    }

    public String getIpRangeMask() {
        return ipRangeMask;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getGateway() {
        return gateway;
    }

    public void setSwitchPortsStr(String switchPortsStr) {
        this.switchPortsStr = switchPortsStr;
    }

    public String getSwitchPortsStr() {
        // Ports "p1", "p2", "p3" build "[p1,p2,p3,", and the last comma is cut below to make
        // "[p1,p2,p3]".
        String switchPortList = null;
        if (null != switchPorts && switchPorts.size() > 0) {
            switchPortList = "[";
            for (String switchPort : this.switchPorts) {
                switchPortList = switchPortList + switchPort + ",";
            }

            // Overwrites any value given through setSwitchPortsStr whenever the list has entries.
            this.switchPortsStr = switchPortList.substring(0, switchPortList.length() - 1) + "]";
        }
        // For a null or empty list this returns whatever was stored before, possibly null.
        return this.switchPortsStr;
    }

    public void setVlanNum(String vlanNum) {
        this.vlanNum = vlanNum;
    }

    public String getVlanNum() {
        return vlanNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
