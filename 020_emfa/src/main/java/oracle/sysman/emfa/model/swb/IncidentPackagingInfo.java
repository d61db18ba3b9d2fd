/*
 * Holds the details of one incident picked for packaging: the owning target and its server target,
 * the problem key, the incident number, the creation time, and a flag for whether to package it.
 * The constructor sets all fields together, and plain setters can change them later. Three derived
 * getters turn the stored target names into display names and the creation time into a localized
 * string, working out each value on every call instead of storing it.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Timestamp;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class IncidentPackagingInfo
{
    private String targetName;
    private String targetType;
    private String serverTargetName;
    private String serverTargetType;
    private String problemKey;
    private long incidentNum;
    private Timestamp creationDate;
    /**
     * Marks whether this incident goes into a package. It is stored and returned exactly as given,
     * with no check against the other fields.
     */
    private boolean packageIncident;
    
    public IncidentPackagingInfo(String targetName, String targetType, String serverTargetName,
                                 String serverTargetType, String problemKey, long incidentNum, Timestamp creationDate,
                                 boolean packageIncident) 
    {
        this.targetName = targetName;
        this.targetType = targetType;
        this.serverTargetName = serverTargetName;
        this.serverTargetType = serverTargetType;
        this.problemKey = problemKey;
        this.incidentNum = incidentNum;
        this.creationDate = creationDate;
        this.packageIncident = packageIncident;
    }

    public void setTargetName(String targetName) 
    {
        this.targetName = targetName;
    }

    public String getTargetName() 
    {
        return targetName;
    }

    public void setTargetType(String targetType) 
    {
        this.targetType = targetType;
    }

    public String getTargetType() 
    {
        return targetType;
    }

    public void setServerTargetName(String serverTargetName) 
    {
        this.serverTargetName = serverTargetName;
    }

    public String getServerTargetName() 
    {
        return serverTargetName;
    }

    public void setServerTargetType(String serverTargetType) 
    {
        this.serverTargetType = serverTargetType;
    }

    public String getServerTargetType() 
    {
        return serverTargetType;
    }
    
    public void setProblemKey(String problemKey) 
    {
        this.problemKey = problemKey;
    }

    public String getProblemKey() 
    {
        return problemKey;
    }

    public void setIncidentNum(long incidentNum) 
    {
        this.incidentNum = incidentNum;
    }

    public long getIncidentNum()
    {
        return incidentNum;
    }    

    public void setCreationDate(Timestamp creationDate) 
    {
        this.creationDate = creationDate;
    }

    public Timestamp getCreationDate() 
    {
        return creationDate;
    }

    public void setPackageIncident(boolean packageIncident) 
    {
        this.packageIncident = packageIncident;
    }

    public boolean isPackageIncident()
    {
        return packageIncident;
    }

    /**
     * Returns the display form of targetName as worked out by WLSUtils.extractDisplayName. A null
     * name is returned as null without calling the helper.
     */
    public String getSimpleTargetName() 
    {
        if (targetName != null) 
        {
          return WLSUtils.extractDisplayName(targetName);
        }
        
        return targetName;
    }

    /**
     * Follows the same pattern as getSimpleTargetName, applied to serverTargetName: null stays
     * null, and any other value goes through WLSUtils.extractDisplayName.
     */
    public String getSimpleServerTargetName() 
    {
        if (serverTargetName != null)
        {
          return WLSUtils.extractDisplayName(serverTargetName);
        }
        
        return serverTargetName;
    }

    /**
     * Treats the stored timestamp as UTC and converts it into the JVM default time zone. It then
     * formats the result with the client locale and that zone's ID. Returns null when no creation
     * date is set, so callers must handle a missing value.
     */
    public String getCreationDateAsString() 
    {
        NLSUtil.getClientLocale();
        TimeZone tz = TimeZone.getDefault();
        if (creationDate != null)
        {
            return NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(),
                                   NLSUtil.getConvertedTimestamp(this.creationDate,
                                                   "TZ_UTC",
                                                   tz.getID()), tz.getID());
        }
        
        return null;
    }
}
