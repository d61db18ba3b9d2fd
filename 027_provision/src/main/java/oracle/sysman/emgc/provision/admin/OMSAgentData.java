/*
 * Carries a host name, a URL and two status flags, set once by the constructor and only read
 * afterwards, since the class has no setters.
 */
package oracle.sysman.emgc.provision.admin;

public class OMSAgentData
{
    private String omsHostname;
    private String emdUrl;
    private boolean omsStatus;
    private boolean emdStatus;
    
    /**
     * The two booleans come host status first and URL status second; passing them swapped still
     * compiles.
     */
    public OMSAgentData(String omsHostname, String emdUrl, boolean omsStatus, boolean emdStatus)
    {
      this.omsHostname = omsHostname;
      this.emdUrl = emdUrl;
      this.omsStatus = omsStatus;
      this.emdStatus = emdStatus;
    }
    
    public String getOMSHostname()
    {
        return this.omsHostname;
    }
    
    public String getEMDUrl()
    {
        return this.emdUrl;
    }
    
    public boolean getEMDStatus()
    {
        return this.emdStatus;
    }
    
    public boolean getOMSStatus()
    {
        return this.omsStatus;
    }
}
