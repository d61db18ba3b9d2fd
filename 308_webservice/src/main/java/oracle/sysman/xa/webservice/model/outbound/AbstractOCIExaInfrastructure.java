/*
 * Holds the common fields of an Exadata infrastructure resource: compartment, OCID, shape, name
 * and server counts. Being abstract, instances come only from subclasses, and each field is set
 * and read through a paired accessor.
 */
package oracle.sysman.xa.webservice.model.outbound;

public abstract class AbstractOCIExaInfrastructure
{
    String compartmentId;
    String id;
    String shape;
    String displayName;
    /**
     * The counts are Integer, so null means the value was never set, which is distinct from zero.
     */
    Integer computeCount;
    Integer storageCount;



    public AbstractOCIExaInfrastructure()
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

    public void setComputeCount(Integer computeCount)
    {
        this.computeCount=computeCount;
    }
    public Integer getComputeCount()
    {
        return this.computeCount;
    }

    public void setStorageCount(Integer storageCount)
    {
        this.storageCount=storageCount;
    }
    public Integer getStorageCount()
    {
        return this.storageCount;
    }
}
