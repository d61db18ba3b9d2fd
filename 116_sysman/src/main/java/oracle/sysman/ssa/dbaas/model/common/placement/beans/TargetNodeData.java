/*
 * Carries a target's name and type, an optional host name and a map of resource values keyed by
 * ResourceConstraint. Name and type are fixed at construction; resources can be supplied as a
 * whole map or added one at a time.
 */
package oracle.sysman.ssa.dbaas.model.common.placement.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * Input/output holder for a target's name, type, host and resource details.
 */
public class TargetNodeData
{
    private String             m_targetName     = null;
    private String             m_targetType     = null;
    private Map<ResourceConstraint, Object> m_resourceDetails = null;
    private String             m_hostName       = null;

    public TargetNodeData(String targetName, String targetType, Map<ResourceConstraint, Object> resourceDetails)
    {
        m_targetName = targetName;
        m_targetType = targetType;
        m_resourceDetails = resourceDetails;
    }

    /**
     * Leaves the resource map null, so getResourceDetails returns null until addResource creates a
     * map.
     */
    public TargetNodeData(String targetName, String targetType)
    {
        m_targetName = targetName;
        m_targetType = targetType;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public Map<ResourceConstraint, Object> getResourceDetails()
    {
        return m_resourceDetails;
    }

    /**
     * Creates a HashMap on first use; adding a constraint that is already present overwrites its
     * earlier value, and when the constructor was given a map, new entries go into that same map.
     */
    public void addResource(ResourceConstraint rscName, Object value)
    {
        if ( m_resourceDetails == null )
        {
            m_resourceDetails = new HashMap<ResourceConstraint, Object>();
        }
        m_resourceDetails.put(rscName, value);
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setHostName(String hostName)
    {
        this.m_hostName = hostName;
    }

    public String getHostName()
    {
        return m_hostName;
    }
}
