/*
 * Carries one storage server discovery request: the service id and name, the credential name to
 * use, and the virtual machines to examine. Equality and hashing cover all four fields, so two
 * requests match only when every field matches, including the virtual machine list in order.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

public class EMStorageServerDiscoveryRequest {

    String serviceId;
    String serviceName;
    String credentialName;
    /**
     * The constructor starts this list empty. setVirtualMachines replaces the reference and may
     * set it to null, which equals and hashCode both handle.
     */
    List<EMVirtualMachine> virtualMachines;

    public EMStorageServerDiscoveryRequest() {
        super();
        virtualMachines = new ArrayList<EMVirtualMachine>();
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setCredentialName(String credentialName) {
        this.credentialName = credentialName;
    }

    public String getCredentialName() {
        return credentialName;
    }

    public void setVirtualMachines(List<EMVirtualMachine> virtualMachines) {
        this.virtualMachines = virtualMachines;
    }

    public List<EMVirtualMachine> getVirtualMachines() {
        return virtualMachines;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * A null field matches only a null field. The lists compare element by element in order
     * through each element's equals, which for EMVirtualMachine also checks agentUrl.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EMStorageServerDiscoveryRequest)) {
            return false;
        }
        EMStorageServerDiscoveryRequest other = (EMStorageServerDiscoveryRequest) object;
        if (serviceId == null ? other.serviceId != null : !serviceId.equals(other.serviceId)) {
            return false;
        }
        if (serviceName == null ? other.serviceName != null : !serviceName.equals(other.serviceName)) {
            return false;
        }
        if (credentialName == null ? other.credentialName != null : !credentialName.equals(other.credentialName)) {
            return false;
        }
        if (virtualMachines == null ? other.virtualMachines != null : !virtualMachines.equals(other.virtualMachines)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four field hashes in the same order that equals checks them, counting null as 0.
     * With all four fields null the result is 1874161, which is 37 to the fourth power.
     */
    @Override
    public int hashCode() {
        final int PRIME = 37;
        int result = 1;
        result = PRIME * result + ((this.serviceId == null) ? 0 : this.serviceId.hashCode());
        result = PRIME * result + ((this.serviceName == null) ? 0 : this.serviceName.hashCode());
        result = PRIME * result + ((this.credentialName == null) ? 0 : this.credentialName.hashCode());
        result = PRIME * result + ((this.virtualMachines == null) ? 0 : this.virtualMachines.hashCode());
        return result;
    }


}
