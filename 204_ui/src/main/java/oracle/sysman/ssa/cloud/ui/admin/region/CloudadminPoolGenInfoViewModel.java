/*
 * Loads the general information of a resource pool target from CloudadminHomeDataStore and exposes
 * its fields as view properties. regionPreTask stores the target name and type, then calls
 * initializeProps, which replaces the cached CloudadminPoolGenInfo. Each getter reads that cache
 * and returns null, or 0 for the template count, while nothing is loaded.
 */
package oracle.sysman.ssa.cloud.ui.admin.region;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminPoolGenInfo;

/**
 * CloudadminPoolGenInfoViewModel.java
 *
 *    This file includes methods for creating labels for the pool general information region
 */

public class CloudadminPoolGenInfoViewModel
{
    private String m_targetName = null;
    private String m_targetType = null;
    private CloudadminPoolGenInfo m_genInfo = null;

    private static final Logger m_log = Logger.getLogger(CloudadminPoolGenInfoViewModel.class);

    /**
     * A null argument leaves the earlier name or type in place. The load always runs afterwards,
     * even when both arguments are null.
     */
    public void regionPreTask(Object tn, Object tp)
    {
        if (tn != null)
        {
            m_targetName  = tn.toString();
        }

        if (tp != null)
        {
            m_targetType  = tp.toString();
        }
        this.initializeProps();
    }

    public void initializeProps()
    {
        try
        {
            CloudadminHomeDataStore dataStore = new CloudadminHomeDataStore();
            // If this fails, the error is logged and m_genInfo is cleared, so the getters
            // below return empty values instead of data for an earlier target.
            m_genInfo = dataStore.getPoolGenInfo(getTargetName(), getTargetType());
        }
        catch (Exception e)
        {
            m_genInfo = null;
            m_log.severe("An error occurred while getting the PoolGenInfo in the method initializeProps",e);
        }
    }

    public String getSelfServiceZoneName()
    {
        return getGenInfo() == null ? null : getGenInfo().getSelfServiceZoneName();
    }

    public String getSelfServiceZoneType()
    {
        return getGenInfo() == null ? null : getGenInfo().getSelfServiceZoneType();
    }

    public String getOvmZoneName()
    {
        return getGenInfo() == null ? null : getGenInfo().getOvmZoneName();
    }

    public String getOvmZoneType()
    {
        return getGenInfo() == null ? null : getGenInfo().getOvmZoneType();
    }

    public long getNoOfServiceTemplates()
    {
        // Returns 0 rather than null when no info is loaded, because the return type is a
        // primitive long.
        return getGenInfo() == null ? 0 : getGenInfo().getNoOfServiceTemplates();
    }

    public String getDeploymentPlanName()
    {
        return getGenInfo() == null ? null : getGenInfo().getDeploymentPlanName();
    }

    public String getDeploymentPlanURNStr()
    {
        // Unlike the other getters, this one calls toString on the deployment plan URN stored in
        // the loaded info.
        return getGenInfo() == null ? null : getGenInfo().getDeploymentPlanURN().toString();
    }

    public void setTargetName(String m_targetName)
    {
        this.m_targetName = m_targetName;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetType(String m_targetType)
    {
        this.m_targetType = m_targetType;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    /**
     * Replaces the cached info directly without calling the data store; every getter reflects the
     * new value at once.
     */
    public void setGenInfo(CloudadminPoolGenInfo m_genInfo)
    {
        this.m_genInfo = m_genInfo;
    }

    public CloudadminPoolGenInfo getGenInfo()
    {
        return m_genInfo;
    }
}
