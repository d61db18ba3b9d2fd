/*
 * Holds the common fields of a cloud VM cluster resource: compartment, OCID, shape, infrastructure
 * id, name, domain and availability domain. Being abstract, it is only instantiated through
 * subclasses. Each field has a getter and setter pair, and the method names give the JSON property
 * names Jackson matches when it reads a subclass.
 */
package oracle.sysman.xa.webservice.model.outbound;

public abstract class AbstractOCICloudVMCluster
{
    String compartmentId;
    String id;
    String shape;
    /**
     * Id of the infrastructure the cluster runs on, kept separate from the cluster's own id.
     */
    String cloudExadataInfrastructureId;
    String displayName;
    String domain;
    String availabilityDomain;

    public AbstractOCICloudVMCluster()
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


    public void setShape(String infrashape)
    {
        this.shape=infrashape;
    }
    public String getShape()
    {
        return shape;
    }
    public void setCloudExadataInfrastructureId(String cloudExadataInfrastructureId)
    {
        this.cloudExadataInfrastructureId=cloudExadataInfrastructureId;
    }

    public String getCloudExadataInfrastructureId()
    {
        return cloudExadataInfrastructureId;
    }

    public void setDomain(String domain)
    {
        this.domain=domain;
    }
    public String getDomain()
    {
        return domain;
    }

    public void setAvailabilityDomain(String availabilityDomain)
    {
        this.availabilityDomain=availabilityDomain;
    }
    public String getAvailabilityDomain()
    {
        return availabilityDomain;
    }
}
