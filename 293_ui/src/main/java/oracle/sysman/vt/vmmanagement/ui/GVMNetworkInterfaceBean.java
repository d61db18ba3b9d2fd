/*
 * Holds the values of one guest VM network interface for the UI as plain String accessors with no
 * checks, each null until its setter runs. GVMInfoBean's GuestVM constructor fills name, network,
 * network uuid, description, MAC and type from a VirtualInterface, leaving the rate limit null.
 */
package oracle.sysman.vt.vmmanagement.ui;

public class GVMNetworkInterfaceBean {

    private String gvmInterfaceName;
    private String gvmInterfaceMAC;
    private String gvmInterfaceNetwork;
    private String gvmInterfaceNetworkUuid;
    /**
     * Receives VirtualInterface.getNetworkType() in the GuestVM path.
     */
    private String gvmInterfaceType;
    /**
     * Kept as a String and stored as given, with no parsing or range check.
     */
    private String gvmInterfaceRateLimit;
    private String gvmInterfaceDescription;


    public void setGvmInterfaceName(String gvmInterfaceName) {
        this.gvmInterfaceName = gvmInterfaceName;
    }

    public String getGvmInterfaceName() {
        return gvmInterfaceName;
    }

    public void setGvmInterfaceMAC(String gvmInterfaceMAC) {
        this.gvmInterfaceMAC = gvmInterfaceMAC;
    }

    public String getGvmInterfaceMAC() {
        return gvmInterfaceMAC;
    }

    public void setGvmInterfaceRateLimit(String gvmInterfaceRateLimit) {
        this.gvmInterfaceRateLimit = gvmInterfaceRateLimit;
    }

    public String getGvmInterfaceRateLimit() {
        return gvmInterfaceRateLimit;
    }

    public void setGvmInterfaceDescription(String gvmInterfaceDescription) {
        this.gvmInterfaceDescription = gvmInterfaceDescription;
    }

    public String getGvmInterfaceDescription() {
        return gvmInterfaceDescription;
    }

    public void setGvmInterfaceNetwork(String gvmInterfaceNetwork) {
        this.gvmInterfaceNetwork = gvmInterfaceNetwork;
    }

    public String getGvmInterfaceNetwork() {
        return gvmInterfaceNetwork;
    }

    public void setGvmInterfaceNetworkUuid(String gvmInterfaceNetworkUuid) {
        this.gvmInterfaceNetworkUuid = gvmInterfaceNetworkUuid;
    }

    public String getGvmInterfaceNetworkUuid() {
        return gvmInterfaceNetworkUuid;
    }

    public void setGvmInterfaceType(String gvmInterfaceType) {
        this.gvmInterfaceType = gvmInterfaceType;
    }

    public String getGvmInterfaceType() {
        return gvmInterfaceType;
    }
}
