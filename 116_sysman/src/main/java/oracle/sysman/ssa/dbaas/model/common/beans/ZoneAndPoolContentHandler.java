package oracle.sysman.ssa.dbaas.model.common.beans;

/**
 * This is an abstract class for handling the wizard data for zones and pools.
 */
public abstract class ZoneAndPoolContentHandler
{
    /**
     * Reference Target GUID
     */
    protected String refTargetGuid;

    /**
     * Reference Pool GUID
     */

    protected String refPoolGuid;

    /**
     * Reference Target Name
     */
    protected String refTargetName;

    /**
     * Reference Host Name
     */
    protected String refHostName;

    /**
     * Deployment Pool Name.
     */
    protected String targetPoolName;

    /**
     * Reference Host Credentials.
     */
    protected String refHostCred;
    
    /**
     * Deployment Pool Type.
     */
    protected String poolType;


    /**
     * @param refTargetGuid the refTargetGuid to set
     */
    public void setRefTargetGuid(final String refTargetGuid)
    {
        // The fields are protected, so subclasses can read and fill them directly while extracting
        // reference data.
        this.refTargetGuid = refTargetGuid;
    }

    /**
     * @return the refTargetGuid
     */
    public String getRefTargetGuid()
    {
        return refTargetGuid;
    }

    /**
     * @param refPoolGuid the refPoolGuid to set
     */
    public void setRefPoolGuid(final String refPoolGuid)
    {
        this.refPoolGuid = refPoolGuid;
    }

    /**
     * @return the refPoolGuid
     */
    public String getRefPoolGuid()
    {
        return refPoolGuid;
    }

    /**
     * @param refTargetName the refTargetName to set
     */
    public void setRefTargetName(final String refTargetName)
    {
        this.refTargetName = refTargetName;
    }

    /**
     * @param refHostName the refHostName to set
     */
    public void setRefHostName(final String refHostName)
    {
        this.refHostName = refHostName;
    }

    /**
     * @param targetPoolName the targetPoolName to set
     */
    public void setTargetPoolName(final String targetPoolName)
    {
        this.targetPoolName = targetPoolName;
    }

    /**
     * @param refHostCred the refHostCred to set
     */
    public void setRefHostCred(final String refHostCred)
    {
        this.refHostCred = refHostCred;
    }

    /**
     * @return the refTargetName
     */
    public String getRefTargetName()
    {
        return refTargetName;
    }

    /**
     * @return the refHostName
     */
    public String getRefHostName()
    {
        return refHostName;
    }

    /**
     * @return the targetPoolName
     */
    public String getTargetPoolName()
    {
        return targetPoolName;
    }

    /**
     * @return the refHostCred
     */
    public String getRefHostCred()
    {
        return refHostCred;
    }

    /**
     * It is invoked to extract the reference data - Host, Credential, Target
     * Data.
     */
    abstract public void extractReferenceDataFromTarget();

    /**
     * This method is invoked to validate the Reference Data.
     * 
     * @return boolean 
     */
    abstract public boolean validateReferenceTargetData();

    /**
     * It is invoked to extract the reference data - Host, Credential, Target
     * Data.
     */
    abstract public void extractDefaultReferenceDataFromPool();

    /**
     * This method returns the RfbInputBean created from the Pool Selection
     * provided by the User
     * 
     * @param selectedZonePool 
     * @return rfbInputBean
     */
    abstract public RfbInputbean createRfbFromSelectedPool(final ZonesAndPools selectedZonePool);
    
    /**
     * 
     * @param depType 
     * @return host filter query
     */
    abstract public String getHostFilterQuery(final String depType);
    
    /**
     * 
     * @param poolType 
     */
    public void setPoolType(final String poolType)
    {
        this.poolType = poolType;
    }

    /**
     * 
     * @return poolType
     */
    public String getPoolType()
    {
        return poolType;
    }
}
