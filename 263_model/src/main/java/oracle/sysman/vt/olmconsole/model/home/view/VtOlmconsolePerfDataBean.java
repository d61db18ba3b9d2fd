/*
 * Pairs a host name with one numeric metric value through plain accessors; unlike the other beans
 * in this package it is not Serializable.
 */
package oracle.sysman.vt.olmconsole.model.home.view;

public class VtOlmconsolePerfDataBean {
    
    private String hostName;
    private double metricValue;
 
    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getHostName()
    {
        return this.hostName;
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
