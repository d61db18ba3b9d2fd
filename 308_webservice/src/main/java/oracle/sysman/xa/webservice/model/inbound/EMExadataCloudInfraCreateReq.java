/*
 * Carries a request to create targets for one cloud infrastructure: the names of the OCI and
 * storage server credentials to use, the infrastructure description, and monitoring settings in
 * the nested MonitoringInfo. A default MonitoringInfo is built with each request, so it is present
 * unless a caller replaces it.
 */
package oracle.sysman.xa.webservice.model.inbound;

/***
 * Object to encapsulate request for creating targets for an exa cloud infrastructure
 */
public class EMExadataCloudInfraCreateReq
{
  String ociCredName;
  String storageServerCredName;
  /**
   * The mechanism defaults to EXACLI, while the HTTPS protocol and the self-signed certificate
   * choice stay null until set, so an unset value can be told apart from false.
   */
  public static class MonitoringInfo{
    
    String monitoringMechanism = EXACLI;
    String httpsProtocol = null;
    Boolean trustSelfSignedCert = null; 
    /**
     * Values expected for monitoringMechanism; setMonitoringMechanism stores any string without
     * checking it against these.
     */
    public static final String EXACLI = "EXACLI";
    public static final String RESTAPI = "RESTAPI";
    public static final String CELLCLI = "CELLCLI";
    
    public MonitoringInfo()
    {
        super();
    }

    public void setHttpsProtocol(String httpsProtocol)
    {
      this.httpsProtocol = httpsProtocol;
    }

    public String getHttpsProtocol()
    {
      return httpsProtocol;
    }


    public void setTrustSelfSignedCert(Boolean trustSelfSignedCert)
    {
      this.trustSelfSignedCert = trustSelfSignedCert;
    }

    public Boolean getTrustSelfSignedCert()
    {
      return trustSelfSignedCert;
    }
    public void setMonitoringMechanism(String monitoringMechanism)
    {
      this.monitoringMechanism = monitoringMechanism;
    }

    public String getMonitoringMechanism()
    {
      return monitoringMechanism;
    }
    
  }
  
  // Provide a way to direct monitoring 
  MonitoringInfo monitoringInfo = new MonitoringInfo();
    
  EMExadataCloudInfrastructure exadataCloudService;

  public EMExadataCloudInfraCreateReq()
  {
    super();
  }

  public void setOciCredName(String ociCredName)
  {
    this.ociCredName = ociCredName;
  }

  public String getOciCredName()
  {
    return ociCredName;
  }

  public void setStorageServerCredName(String storageServerCredName)
  {
    this.storageServerCredName = storageServerCredName;
  }

  public String getStorageServerCredName()
  {
    return storageServerCredName;
  }


  public void setExadataCloudService(EMExadataCloudInfrastructure exadataCloudService)
  {
    this.exadataCloudService = exadataCloudService;
  }

  public EMExadataCloudInfrastructure getExadataCloudService()
  {
    return exadataCloudService;
  }

  /**
   * Replaces the default MonitoringInfo built at construction; passing null makes
   * getMonitoringInfo return null.
   */
  public void setMonitoringInfo(MonitoringInfo monitoringInfo)
  {
    this.monitoringInfo = monitoringInfo;
  }

  public MonitoringInfo getMonitoringInfo()
  {
    return monitoringInfo;
  }
}
