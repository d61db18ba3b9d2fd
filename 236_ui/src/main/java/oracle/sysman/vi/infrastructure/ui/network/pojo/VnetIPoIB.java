/*
 * Holds an IPoIB vnet's name, subnet, VM count and description, all as plain strings with no
 * parsing or checks.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class VnetIPoIB {
    /**
     * vmNum is stored as text, so no numeric check is made on it here.
     */
    private String vnetName, ipSubnet, vmNum; 
    private String description;
    
    public void setVnetName(String vnetName) {
        this.vnetName = vnetName;
    }

    public String getVnetName() {
        return vnetName;
    }

    public void setIpSubnet(String ipSubnet) {
        this.ipSubnet = ipSubnet;
    }

    public String getIpSubnet() {
        return ipSubnet;
    }

    public void setVmNum(String vmNum) {
        this.vmNum = vmNum;
    }

    public String getVmNum() {
        return vmNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
