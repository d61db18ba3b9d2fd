/*
 * Carries one network profile's display name and URN, plus a static IP and hostname that are
 * filled in separately through their setters; all four fields start as null.
 */
package oracle.sysman.ssa.console.ui.common;

public class SSANWProfileData
{


  private String      name;

  private String networkProfileUrn;

  private String staticIp;

  private String hostname;

  public SSANWProfileData() 
  {
  }

  /**
   * Sets only name and URN; staticIp and hostname stay null until their setters run.
   */
  public SSANWProfileData(String name,String urn) {
     this.name = name;
     this.networkProfileUrn = urn;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }


  public void setNetworkProfileUrn(String networkProfileUrn) {
    this.networkProfileUrn = networkProfileUrn;
  }

  public String getNetworkProfileUrn() {
    return networkProfileUrn;
  }


  public void setStaticIp(String staticIp) {
    this.staticIp = staticIp;
  }

  public String getStaticIp() {
    return staticIp;
  }

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }

  public String getHostname() {
    return hostname;
  }
}
