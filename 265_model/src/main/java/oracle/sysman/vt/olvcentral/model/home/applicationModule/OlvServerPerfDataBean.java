package oracle.sysman.vt.olvcentral.model.home.applicationModule;

/**
 * This Bean class acts as a data holder for the VS performance data
 * 
 *
 */
public class OlvServerPerfDataBean 
{
    /**
     * Holds one server's metric value and name. The data store sets the value already clamped to
     * the range 0 to 100.
     */
    private String serverName;
    private double metricValue;
    
    public OlvServerPerfDataBean()
    {
    }
    
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }
    
    
    public String getServerName()
    {
        return this.serverName;
    }
    
    public void setMetricValue(double metricValue)
    {
        this.metricValue = metricValue;
    }
    
    
    public double getMetricValue()
    {
        return this.metricValue;
    }
    
    
}
