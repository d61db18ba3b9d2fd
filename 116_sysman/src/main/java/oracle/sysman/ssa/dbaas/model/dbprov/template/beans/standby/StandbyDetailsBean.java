/*
 * Holds the settings of one standby database request as mutable properties with defaults.
 * StandbyCommonUtil fills it from key=value strings, or callers set it directly. Most accessors
 * just store and return a field, but some setters change other fields. Setting the target type
 * sets the RAC One flag and possibly the node count, and setting maximum protection clears the
 * apply delay, so the order of setter calls affects the result. When a pool is set, getStandbyZone
 * and getStandbyPoolDatabaseType query SsaDbLifecycleOperationHelper on every call instead of
 * returning stored data.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby;

import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;

public class StandbyDetailsBean implements java.lang.Cloneable
{
    private String m_standbyName = "";

    private String m_standbySIDPrefix = "";

    private String m_standbySID = "";

    private String m_standbyDBDomainName = "";

    /**
     * Default until set. getStandbyProtectionModeRbKey maps this value and the other exact value
     * it tests to their resource keys.
     */
    private String m_standbyProtectionMode = "MAXIMIZE PERFORMANCE";

    /**
     * Apply delay in minutes, read from databaseDelay when parsed. It is reset to 0 whenever the
     * protection mode is set to MAXIMIZE PROTECTION.
     */
    private int m_delayMins = 0;

    private boolean enableStandbyRealTimeQuery = false;

    private String m_standbyTargetType = "oracle_database";

    /**
     * Kept as text, not a number. setStandbyTargetType and the RAC One flag handling in
     * StandbyCommonUtil can force it to "1".
     */
    private String m_racNodeCount = "2";

    /**
     * When non-null, getStandbyZone and getStandbyPoolDatabaseType look up data for this pool.
     */
    private String m_standbyPool = null;

    /**
     * Returned by getStandbyZone only while no pool is set.
     */
    private String m_standbyZone = null;

    private String m_standbyRedoMode = "ASYNC";
    
    /**
     * Starts at -1 until setStandyTargetStatus is called.
     */
    private int m_standyTargetStatus = -1;
    
    private String m_standbyHost = "";

    private String storageType = "FS";

    private String storageLocation = "";

    private String fraType = "FS";

    private String fraLocation = "";

    private String fraSize = "";

    private String lsnrPort = "";

    private boolean standbyRequested = false;
    
    /**
     * Empty until set. It holds "Y" or "N" after setStandbyTargetType runs, but setIsRACOne
     * accepts any text.
     */
    private String isRACOne = "";

    private static final Logger m_logger = Logger.getLogger(StandbyDetailsBean.class);

    public StandbyDetailsBean()
    {

    }

    public void setStandbySIDPrefix(String m_standbySIDPrefix)
    {
        this.m_standbySIDPrefix = m_standbySIDPrefix;
    }

    public String getStandbySIDPrefix()
    {
        return m_standbySIDPrefix;
    }

    public void setStandbyDBDomainName(String m_standbyDBDomainName)
    {
        this.m_standbyDBDomainName = m_standbyDBDomainName;
    }

    public String getStandbyDBDomainName()
    {
        return m_standbyDBDomainName;
    }

    /**
     * The mode is stored before equals is called on it, so a null argument is stored and then
     * throws NullPointerException. Setting MAXIMIZE PROTECTION after setDelayMins discards the
     * delay, while calling setDelayMins afterwards sets it again.
     */
    public void setStandbyProtectionMode(String m_standbyProtectionMode)
    {
        this.m_standbyProtectionMode = m_standbyProtectionMode;

        /*
         * Maximum protection mode allows no apply delay.
         */
        if (m_standbyProtectionMode.equals("MAXIMIZE PROTECTION")) {
            setDelayMins(0);
        }
    }

    public String getStandbyProtectionMode()
    {
        return m_standbyProtectionMode;
    }

    public void setEnableStandbyRealTimeQuery(boolean enableStandbyRealTimeQuery)
    {
        this.enableStandbyRealTimeQuery = enableStandbyRealTimeQuery;
    }

    public boolean isEnableStandbyRealTimeQuery()
    {
        return enableStandbyRealTimeQuery;
    }

    public void setStandbyTargetType(String m_standbyTargetType)
    {
        this.m_standbyTargetType = m_standbyTargetType;
        // equalsIgnoreCase is called on the constant, so a null type is stored and the flag
        // becomes N. Switching away from RAC One Node sets N but leaves the node count at 1.
        if (StandbyCommonUtil.TARGET_TYPE_RAC_ONE_NODE.equalsIgnoreCase(m_standbyTargetType)) {
        	setIsRACOne(StandbyCommonUtil.YES);
        	setRacNodeCount("1");
        }
        else {
        	setIsRACOne(StandbyCommonUtil.NO);
        }
    }

    public String getStandbyTargetType()
    {
        return m_standbyTargetType;
    }

    /**
     * @param m_standbyName the m_standbyName to set
     */
    public void setStandbyName(String m_standbyName)
    {
        this.m_standbyName = m_standbyName;
    }

    /**
     * @return the m_standbyName
     */
    public String getStandbyName()
    {
        return m_standbyName;
    }

    public void setRacNodeCount(String m_racNodeCount)
    {
        this.m_racNodeCount = m_racNodeCount;
    }

    public String getRacNodeCount()
    {
        return m_racNodeCount;
    }

    public void setStandbyPool(String m_standbyPool)
    {
        this.m_standbyPool = m_standbyPool;
    }

    public String getStandbyPool()
    {
        return m_standbyPool;
    }

    public void setStandbyZone(String m_standbyZone)
    {
        this.m_standbyZone = m_standbyZone;
    }

    /**
     * Matching is exact and case-sensitive. Any other value, including null, maps to the
     * availability key.
     */
    public String getStandbyProtectionModeRbKey()
    {
        String key = null;

        if ("MAXIMIZE PROTECTION".equals(m_standbyProtectionMode)) {
            key = "GENERAL_PAGE_DB_STANDBY_MAX_PROTECTION";
        }
        else if ("MAXIMIZE PERFORMANCE".equals(m_standbyProtectionMode)) {
            key = "GENERAL_PAGE_DB_STANDBY_MAX_PERFORMANCE";
        }
        else {
            key = "GENERAL_PAGE_DB_STANDBY_MAX_AVAILABILITY";
        }

        return key;
    }

    /**
     * A set pool takes precedence: the zone is looked up from the pool on each call. The stored
     * zone is returned only when the pool is null.
     */
    public String getStandbyZone()
    {
        String zoneName = m_standbyZone;

        if (m_standbyPool != null) {
            zoneName = SsaDbLifecycleOperationHelper.getZoneName(m_standbyPool, SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
        }

        return zoneName;
    }

    /**
     * Returns null when no pool is set, when the pool data has no configuration entry, or when the
     * lookup throws SQLException or CfwException. Those exceptions are logged as warnings and not
     * rethrown.
     */
    public String getStandbyPoolDatabaseType()
    {
        String targetType = null;
        try {

            if (m_standbyPool != null) {
                Map<String, String> poolData = SsaDbLifecycleOperationHelper.getPoolData(m_standbyPool, SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
                targetType = poolData.get("ORACLE.SYSMAN.SSA.CONFIGURATION");

            }
        }
        catch (SQLException e) {
            m_logger.warning("Exception while calculating zone." + e.getMessage(), e);
        }
        catch (CfwException e) {
            m_logger.warning("Exception while fetching the standby pool database type." + e.getMessage(), e);
        }
        return targetType;
    }

    public void setDelayMins(int m_delayMins)
    {
        this.m_delayMins = m_delayMins;
    }

    public int getDelayMins()
    {
        return m_delayMins;
    }

    public void setStorageType(String storageType)
    {
        this.storageType = storageType;
    }

    public String getStorageType()
    {
        return storageType;
    }

    public void setStorageLocation(String storageLocation)
    {
        this.storageLocation = storageLocation;
    }

    public String getStorageLocation()
    {
        return storageLocation;
    }

    public void setFraType(String fraType)
    {
        this.fraType = fraType;
    }

    public String getFraType()
    {
        return fraType;
    }

    public void setFraLocation(String fraLocation)
    {
        this.fraLocation = fraLocation;
    }

    public String getFraLocation()
    {
        return fraLocation;
    }

    public void setStandbySID(String m_standbySID)
    {
        this.m_standbySID = m_standbySID;
    }

    public String getStandbySID()
    {
        return m_standbySID;
    }

    public void setFraSize(String fraSize)
    {
        this.fraSize = fraSize;
    }

    public String getFraSize()
    {
        return fraSize;
    }

    public void setLsnrPort(String lsnrPort)
    {
        this.lsnrPort = lsnrPort;
    }

    public String getLsnrPort()
    {
        return lsnrPort;
    }

    /**
     * Object.clone copies each field. Every field is a String or a primitive, so setters on the
     * copy do not change the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public void setStandbyRedoMode(String m_standbyRedoMode)
    {
        this.m_standbyRedoMode = m_standbyRedoMode;
    }

    public String getStandbyRedoMode()
    {
        return m_standbyRedoMode;
    }

    public void setStandbyRequested(boolean standbyRequested)
    {
        this.standbyRequested = standbyRequested;
    }

    public boolean isStandbyRequested()
    {
        return standbyRequested;
    }

	public void setIsRACOne(String isRACOne) {
		this.isRACOne = isRACOne;
	}

	public String getIsRACOne() {
		return isRACOne;
	}
	
	public void setStandyTargetStatus(int m_standyTargetStatus) {
		this.m_standyTargetStatus = m_standyTargetStatus;
	}

	public int getStandyTargetStatus() {
		return m_standyTargetStatus;
	}

	public void setStandbyHost(String m_standbyHost)
	{
		this.m_standbyHost = m_standbyHost;
	}

	public String getStandbyHost()
	{
		return m_standbyHost;
	}
        
}
