/*
 * Holds, as strings, the statistics for one SOA component: the component and composite names, the
 * instance count, the successful count and the average response time. It has only the default
 * constructor, so every field stays null until its setter is called.
 */
package oracle.sysman.emfa.model.pf;

public class SOAInstanceInfo
{
    private String m_component;
    private String m_composite;
    private String m_compInstances;
    private String m_successComp;
    private String m_avgRespTime;

    public void setComponent(String m_component)
    {
        this.m_component = m_component;
    }

    public String getComponent()
    {
        return m_component;
    }

    public void setComposite(String m_composite)
    {
        this.m_composite = m_composite;
    }

    public String getComposite()
    {
        return m_composite;
    }

    public void setCompInstances(String m_compInstances)
    {
        this.m_compInstances = m_compInstances;
    }

    public String getCompInstances()
    {
        return m_compInstances;
    }

    public void setSuccessComp(String m_successComp)
    {
        this.m_successComp = m_successComp;
    }

    public String getSuccessComp()
    {
        return m_successComp;
    }

    public void setAvgRespTime(String m_avgRespTime)
    {
        this.m_avgRespTime = m_avgRespTime;
    }

    public String getAvgRespTime()
    {
        return m_avgRespTime;
    }

}
