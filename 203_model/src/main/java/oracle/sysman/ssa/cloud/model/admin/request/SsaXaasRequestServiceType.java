/*
 * Carries one request type choice: internal name, display name, description and request type id,
 * all strings set and read through plain accessors.
 */
package oracle.sysman.ssa.cloud.model.admin.request;

public class SsaXaasRequestServiceType
{
    private String m_serviceTypeName;
    private String m_serviceTypeDispName;
    private String m_serviceTypeDesc;
    private String m_requestTypeId;

    /**
     * Sentinel the query builders compare with equals, so the match is case-sensitive. When
     * matched, they drop the single-type filter. Any other value is used as a type id or type
     * name.
     */
    public final static String SSA_CLOUD_REQUEST_TYPE_ALL = "All";

    public void setServiceTypeDispName(String serviceTypeDispName)
    {
        this.m_serviceTypeDispName = serviceTypeDispName;
    }

    public String getServiceTypeDispName()
    {
        return m_serviceTypeDispName;
    }

    public void setServiceTypeName(String serviceTypeName)
    {
        this.m_serviceTypeName = serviceTypeName;
    }

    public String getServiceTypeName()
    {
        return m_serviceTypeName;
    }

    public void setServiceTypeDesc(String serviceTypeDesc)
    {
        this.m_serviceTypeDesc = serviceTypeDesc;
    }

    public String getServiceTypeDesc()
    {
        return m_serviceTypeDesc;
    }

    public void setRequestTypeId(String requestTypeId)
    {
        this.m_requestTypeId = requestTypeId;
    }

    public String getRequestTypeId()
    {
        return m_requestTypeId;
    }
}
