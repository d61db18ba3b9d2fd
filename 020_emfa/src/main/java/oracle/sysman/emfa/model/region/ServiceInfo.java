/*
 * Holds a service's name, its type, and the display name of that type as three mutable strings.
 * The constructor sets all three together, and plain setters change them one at a time; no value
 * is checked or derived.
 */
package oracle.sysman.emfa.model.region;

/**
 *  Model object for a service. Encapsulates all information about a service.
 *
 */
public class ServiceInfo
{

    private String m_svcName;
    private String m_svcType;
    private String m_svcTypeDisplayName;

    /**
     * Arguments are stored as given, with no null check, so any of the three may be null.
     */
    public ServiceInfo(String svcName, String svcType, String svcTypeDisplayName)
    {
        m_svcName = svcName;
        m_svcType = svcType;
        m_svcTypeDisplayName = svcTypeDisplayName;
    }

    public void setSvcName(String m_svcName)
    {
        this.m_svcName = m_svcName;
    }

    public String getSvcName()
    {
        return m_svcName;
    }

    public void setSvcType(String m_svcType)
    {
        this.m_svcType = m_svcType;
    }

    public String getSvcType()
    {
        return m_svcType;
    }

    public void setSvcTypeDisplayName(String m_svcTypeDisplayName)
    {
        this.m_svcTypeDisplayName = m_svcTypeDisplayName;
    }

    public String getSvcTypeDisplayName()
    {
        return m_svcTypeDisplayName;
    }
}
