/*
 * Holds one service template summary row: template name and GUID, pool name and type, and an
 * instance count, matching the columns of QUERY_ZONE_SERVICE_TEMPLATE_SUMMARY and
 * QUERY_POOL_SERVICE_TEMPLATE_SUMMARY. From the pool query, pool name and type come back as a
 * single blank space rather than null.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

public class CloudadminServiceTemplateSummary
{
    private String m_serviceTemplateName;
    private String m_poolName;
    private String m_poolType;
    /**
     * Long so a count(*) result fits; stays 0 when never set.
     */
    private long m_serviceInstances;
    private String m_serviceTemplateGuid;

    public void setServiceTemplateName(String serviceTemplateName)
    {
        m_serviceTemplateName = serviceTemplateName;
    }

    public String getServiceTemplateName()
    {
        return m_serviceTemplateName;
    }

    public void setPoolName(String poolName)
    {
        m_poolName = poolName;
    }

    public String getPoolName()
    {
        return m_poolName;
    }

    public void setPoolType(String poolType)
    {
        m_poolType = poolType;
    }

    public String getPoolType()
    {
        return m_poolType;
    }

    public void setServiceInstances(long serviceInstances)
    {
        m_serviceInstances = serviceInstances;
    }

    public long getServiceInstances()
    {
        return m_serviceInstances;
    }
   
    public void setServiceTemplateGuid(String m_serviceTemplateGuid)
    {
       this.m_serviceTemplateGuid = m_serviceTemplateGuid;
    }

    public String getServiceTemplateGuid()
    {
       return m_serviceTemplateGuid;
    }
}
