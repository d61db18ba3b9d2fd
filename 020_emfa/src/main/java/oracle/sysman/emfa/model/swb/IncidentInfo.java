/*
 * Holds one incident's target, problem, product and incident details for display. It also has
 * helpers that shorten target and product names and derive a product key from the problem key.
 * compareTo orders instances by timestamp, and the copy constructor copies every field by
 * reference, so a copy shares the source's Timestamp object.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Timestamp;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;

/**
 * Incident summary, ordered by timestamp.
 */
public class IncidentInfo implements Comparable
{
    private String targetName;
    private String targetType;
    private String typeDisplayName;
    private String serverName;

    private String problemKey;
    private String problemId;

    private String productName;
    private String productType;

    private String incidentNum;
    private String incidentId;

    private String uri;
    private String userId;

    private String lastCausedBy;

    /**
     * Sort key used by compareTo.
     */
    private Timestamp timestamp;

    private boolean active;

    /**
     * Takes all fields in one call; none are validated or defaulted here.
     */
    public IncidentInfo(String targetName, String targetType, String typeDisplayName, 
                        String serverName, String problemKey, String problemId, 
                        String productName, String productType, 
                        String incidentNum, String incidentId, String uri, String userId, 
                        String lastCausedBy, Timestamp timestamp, boolean active)
    {
        this.targetName = targetName;
        this.targetType = targetType;
        this.typeDisplayName = typeDisplayName;
        this.serverName = serverName;
        this.problemKey = problemKey;
        this.problemId = problemId;

        this.productName = productName;
        this.productType = productType;

        this.incidentNum = incidentNum;
        this.incidentId = incidentId;
        this.uri = uri;
        this.userId = userId;
        this.lastCausedBy = lastCausedBy;

        this.timestamp = timestamp;
        this.active = active;
    }

    /**
     * Copy constructor.
     */
    public IncidentInfo(IncidentInfo incidentInfo)
    {
        this.targetName = incidentInfo.targetName;
        this.targetType = incidentInfo.targetType;
        this.typeDisplayName = incidentInfo.typeDisplayName;
        this.serverName = incidentInfo.serverName;
        this.problemKey = incidentInfo.problemKey;
        this.problemId = incidentInfo.problemId;
        this.productName = incidentInfo.productName;
        this.productType = incidentInfo.productType;
        this.incidentNum = incidentInfo.incidentNum;
        this.incidentId = incidentInfo.incidentId;
        this.uri = incidentInfo.uri;
        this.userId = incidentInfo.userId;
        this.lastCausedBy = incidentInfo.lastCausedBy;
        this.timestamp = incidentInfo.timestamp;
        this.active = incidentInfo.active;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    /**
     * Extract the display name from the target name.
     *
     * @param targetName target name
     * @return display name
     */
    public static String getSimpleTargetName(String targetName)
    {
        // A null name is returned as null; otherwise WLSUtils gives the display form.
        if (targetName != null)
        {
            return WLSUtils.extractDisplayName(targetName);
        }
        return targetName;
    }

    /**
     * Extract the display name from the target name, adding the server name for J2EE applications.
     *
     * @return display name
     */
    public String getSimpleTargetName()
    {
        // The server suffix is added only for fusion_apps_j2ee_app targets with a server name. For
        // example, display name App and server s1 give "App (s1)".
        String name = targetName;
        if (name != null)
        {
           name = WLSUtils.extractDisplayName(targetName);
           if (targetType.equals("fusion_apps_j2ee_app") && serverName != null) {
              name = name + " (" + serverName + ")";
           }
        }
        return name;
    }

    /**
     * Extract the display name from the product name.
     *
     * @param productName product name
     * @return display name
     */
    public static String getSimpleProductName(String productName)
    {
        // A null product name is returned as is, like the target name helper.
        if (productName != null)
        {
            return WLSUtils.extractDisplayName(productName);
        }
        return productName;
    }

    /**
     * Extract the display name from the product name.
     *
     * @return display name
     */
    public String getSimpleProductName()
    {
        if (productName != null)
        {
            return WLSUtils.extractDisplayName(productName);
        }
        return productName;
    }        

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public void setProblemKey(String problemKey)
    {
        this.problemKey = problemKey;
    }

    public String getProblemKey()
    {
        return problemKey;
    }

    public void setProblemId(String problemId)
    {
        this.problemId = problemId;
    }

    public String getProblemId()
    {
        return problemId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public String getProductType()
    {
        return productType;
    }

    public void setTimestamp(Timestamp timestamp)
    {
        this.timestamp = timestamp;
    }

    public Timestamp getTimestamp()
    {
        return timestamp;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean isActive()
    {
        return active;
    }

    public String getProductKey()
    {
        // Delegates to the static helper, so a problem key of ABC-1 gives ABC.
        return IncidentInfo.getProductKey(problemKey);
    }

    @Override
    public int compareTo(Object info)
    {
        // Objects that are not IncidentInfo compare as equal (0); others sort ascending by
        // timestamp, earlier first.
        if (info instanceof IncidentInfo)
        {
            IncidentInfo incidentInfo = (IncidentInfo)info;

            return (getTimestamp().compareTo(incidentInfo.getTimestamp()));
        }
        return 0;
    }

    /**
     * Returns the part of the problem key before the first '-'.
     */
    public static String getProductKey(String problemKey)
    {
        // Cuts at the first '-', so "ABC-123-x" gives "ABC". A null key or one without '-' is
        // returned unchanged.
        if (problemKey != null && problemKey.indexOf('-') != -1)
        {
            return problemKey.substring(0, problemKey.indexOf('-'));
        }
        return problemKey;
    }

    public void setIncidentNum(String incidentNum)
    {
        this.incidentNum = incidentNum;
    }

    public String getIncidentNum()
    {
        return incidentNum;
    }

    public void setIncidentId(String incidentId)
    {
        this.incidentId = incidentId;
    }

    public String getIncidentId()
    {
        return incidentId;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public String getUri()
    {
        return uri;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setLastCausedBy(String lastCausedBy)
    {
        this.lastCausedBy = lastCausedBy;
    }

    public String getLastCausedBy()
    {
        return lastCausedBy;
    }

    public void setTypeDisplayName(String typeDisplayName)
    {
        this.typeDisplayName = typeDisplayName;
    }

    public String getTypeDisplayName()
    {
        // Falls back to the raw target type when no display name was given.
        if (this.typeDisplayName == null)
        {
            return( this.targetType );
        }

        return( this.typeDisplayName );
    }

    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    public String getServerName()
    {
        return( this.serverName );
    }
}
