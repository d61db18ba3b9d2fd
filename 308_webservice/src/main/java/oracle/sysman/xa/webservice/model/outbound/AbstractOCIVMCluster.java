/*
 * Holds fields shared by VM cluster resources, such as OCIAutoVMCluster.
 * OCIApiUtil.getAutoVMCluster fills these through the setters when Jackson reads the service's
 * JSON list.
 */
package oracle.sysman.xa.webservice.model.outbound;

public abstract class AbstractOCIVMCluster
{
    String compartmentId;
    String id;
    String exadataInfrastructureId;
    String vmClusterNetworkId;
    String displayName;

    public AbstractOCIVMCluster()
    {
    }

    public void setDisplayName(String name)
    {
        displayName=name;
    }
    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * The JSON property name comes from the method, vmClusterNetworkId, not from the parameter
     * name.
     */
    public void setVmClusterNetworkId(String vmClusterNetId)
    {
        this.vmClusterNetworkId=vmClusterNetId;
    }
    public String getVmClusterNetworkId()
    {
        return vmClusterNetworkId;
    }

    public void setExadataInfrastructureId(String exaInfraId)
    {
        this.exadataInfrastructureId=exaInfraId;
    }

    public String getExadataInfrastructureId()
    {
        return exadataInfrastructureId;
    }
    public void setCompartmentId(String compId)
    {
        this.compartmentId=compId;
    }
    public String getCompartmentId()
    {
        return compartmentId;
    }

    public void setId(String ocid)
    {
        this.id=ocid;
    }
    public String getId()
    {
        return id;
    }
}
