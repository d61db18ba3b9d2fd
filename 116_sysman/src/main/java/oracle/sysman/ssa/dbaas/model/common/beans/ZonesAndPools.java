package oracle.sysman.ssa.dbaas.model.common.beans;

/**
 * This is used for creating the object to store the Zones and Pools data
 */
public class ZonesAndPools
{
    /**
     * The zone name and id are set by the constructor; the pool fields, purpose and reference host
     * stay null until their setters are called.
     */
    private String zoneName = null;
    private String zoneId = null;

    private String poolName = null;
    private String poolId = null;

    private String purpose = null;
    
    private String refHost = null;
    
    /**
     * The second argument is stored as the zone id.
     */
    public ZonesAndPools(final String zone, final String guid)
    {
        this.zoneName = zone;
        this.zoneId = guid;
    }


    /**
     * @param zoneName the zoneName to set
     */
    public void setZoneName(final String zoneName)
    {
        this.zoneName = zoneName;
    }

    /**
     * @return Returns the zoneName.
     */
    public String getZoneName()
    {
        return zoneName;
    }

    /**
     * @param poolName the poolName to set
     */
    public void setPoolName(final String poolName)
    {
        this.poolName = poolName;
    }

    /**
     * @return Returns the poolName.
     */
    public String getPoolName()
    {
        return poolName;
    }

    /**
     * @param purpose the purpose to set
     */
    public void setPurpose(final String purpose)
    {
        this.purpose = purpose;
    }

    /**
     * @return Returns the purpose.
     */
    public String getPurpose()
    {
        return purpose;
    }
   
    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(final String zoneId)
    {
        this.zoneId = zoneId;
    }

    /**
     * @return Returns the zoneId.
     */
    public String getZoneId()
    {
        return zoneId;
    }

    /**
     * @param poolId the poolId to set
     */
    public void setPoolId(final String poolId)
    {
        this.poolId= poolId;
    }

    /**
     * @return Returns the poolId.
     */
    public String getPoolId()
    {
        return poolId;
    }
    
    /**
     * @param refHost the refHost to set
     */
    public void setRefHost(final String refHost)
    {
        this.refHost= refHost;
    }

    /**
     * @return Returns the refHost.
     */
    public String getRefHost()
    {
        return refHost;
    }
}
