/*
 * Describes one candidate target for placement: its name, type and host, several resource maps
 * keyed by ResourceConstraint, and four status strings. The used, total available and in-progress
 * maps come from the constructor, while the remaining map starts empty and the inactive lineage
 * map starts null until it is set. Map values are typed Object, so what each constraint's value
 * means is left to the code that fills and reads them. The getters return the stored maps
 * themselves, so edits made through them change this node.
 */
package oracle.sysman.ssa.dbaas.model.common.placement.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * Class holding the target / guid and the used resources. This class needs to be populated while passing
 * the list of targets on which we want to place a service request
 */
public class TargetNode
{
    /**
     * Stores the caller's map reference as given; until this is called the getter returns null.
     */
    public void setInactiveResourceMapFromLineage(Map<ResourceConstraint,Object> m_inactiveResourceMapFromLineage)
    {
        this.m_inactiveResourceMapFromLineage = m_inactiveResourceMapFromLineage;
    }

    public Map<ResourceConstraint,Object> getInactiveResourceMapFromLineage()
    {
        return m_inactiveResourceMapFromLineage;
    }

    /**
     * The host name is not a constructor argument and stays null unless setHostName is called.
     */
    private String               m_targetName          = null;
    private String               m_targetType          = null;
    private String               m_hostName            = null;
    /**
     * These map fields are package-private, so other classes in this package can read or replace
     * them without going through the accessors.
     */
    Map<ResourceConstraint, Object> m_resourceUsageMap    = null;
    Map<ResourceConstraint, Object> m_inProgressUsageMap  = null;
    Map<ResourceConstraint, Object> m_totalAvlblMap       = null;
    Map<ResourceConstraint, Object> m_resourceRemainingMap = null;
    Map<ResourceConstraint, Object> m_inactiveResourceMapFromLineage = null;

    /**
     * Each status holds the string "NA" until its setter is called.
     */
    private String ASMStatus      = "NA";
    private String listenerStatus = "NA";
    private String clusterStatus  = "NA";
    private String hostStatus     = "NA";

    public TargetNode(String targetName, String targetType, Map<ResourceConstraint, Object> resourceUsageMap, Map<ResourceConstraint, Object> totalAvlblMap, Map<ResourceConstraint, Object> inProgMap)
    {
        m_targetName = targetName;
        m_targetType = targetType;
        m_resourceUsageMap = resourceUsageMap;
        m_totalAvlblMap = totalAvlblMap;
        m_inProgressUsageMap = inProgMap;
        // A fresh empty map, so getResourceRemainingMap does not return null right after
        // construction; setResourceRemainingMap can replace it with any value, including null.
        m_resourceRemainingMap = new HashMap<ResourceConstraint, Object>();
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public Map<ResourceConstraint, Object> getResourceUsageMap()
    {
        return m_resourceUsageMap;
    }

    public Map<ResourceConstraint, Object> getTotalAvlblMap()
    {
        return m_totalAvlblMap;
    }

    public void setResourceRemainingMap(Map<ResourceConstraint, Object> resourceRemainingMap)
    {
        m_resourceRemainingMap = resourceRemainingMap;
    }

    public Map<ResourceConstraint, Object> getResourceRemainingMap()
    {
        return m_resourceRemainingMap;
    }

    public void setInProgressUsageMap(Map<ResourceConstraint, Object> inProgressUsageMap)
    {
        this.m_inProgressUsageMap = inProgressUsageMap;
    }

    public Map<ResourceConstraint, Object> getInProgressUsageMap()
    {
        return m_inProgressUsageMap;
    }

    public String getHostName()
    {
        return m_hostName;
    }

    public void setHostName(String hostName)
    {
        this.m_hostName = hostName;
    }

    public void setASMStatus(String ASMStatus)
    {
        this.ASMStatus = ASMStatus;
    }

    public String getASMStatus()
    {
        return ASMStatus;
    }

    public void setListenerStatus(String listenerStatus)
    {
        this.listenerStatus = listenerStatus;
    }

    public String getListenerStatus()
    {
        return listenerStatus;
    }

    public void setClusterStatus(String clusterStatus)
    {
        this.clusterStatus = clusterStatus;
    }

    public String getClusterStatus()
    {
        return clusterStatus;
    }

    public void setHostStatus(String hostStatus)
    {
        this.hostStatus = hostStatus;
    }

    public String getHostStatus()
    {
        return hostStatus;
    }
    
}
