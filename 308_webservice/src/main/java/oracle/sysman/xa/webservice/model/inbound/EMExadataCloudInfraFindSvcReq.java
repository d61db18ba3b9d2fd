/*
 * Holds the parameters for finding cloud services: a region code, an OCI credential name, and the
 * agent and agent credential names.
 */
package oracle.sysman.xa.webservice.model.inbound;

public class EMExadataCloudInfraFindSvcReq
{
  private  String regionCode;
  private  String ociCredentialName;
  private  String agentName;
  private  String agentCredentialName;
  
  public EMExadataCloudInfraFindSvcReq()
  {
    super();
  }
  public void setRegionCode(String regionCode)
  {
    this.regionCode = regionCode;
  }

  public String getRegionCode()
  {
    return regionCode;
  }

  public void setOciCredentialName(String ociCredentialName)
  {
    this.ociCredentialName = ociCredentialName;
  }

  public String getOciCredentialName()
  {
    return ociCredentialName;
  }

  /**
   * Stores its argument in agentName, the value getAgentName returns; this class has no setter
   * named setAgentName.
   */
  public void setAgentUrl(String agentName)
  {
    this.agentName = agentName;
  }

  public String getAgentName()
  {
    return agentName;
  }

  public void setAgentCredentialName(String agentCredentialName)
  {
    this.agentCredentialName = agentCredentialName;
  }

  public String getAgentCredentialName()
  {
    return agentCredentialName;
  }
}
