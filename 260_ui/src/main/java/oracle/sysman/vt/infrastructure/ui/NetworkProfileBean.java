/*
 * Carries a network profile's values in string form. The NetworkProfile constructor copies the
 * identifier, name, domain and subnet mask, and joins the gateway and DNS server lists into
 * comma-separated text. Description and the start, end and subnet IP fields are left null and are
 * set only through their setters. The no-argument constructor leaves every field null.
 */
package oracle.sysman.vt.infrastructure.ui;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;

public class NetworkProfileBean
{

    private String urn;
    private String profileName;
    private String description;
    private String domainName;
    private String gateway;
    private String dnsServer;
    private String subnetMask;
    private String startIP;
    private String endIP;
    private String subnetIP;


    public NetworkProfileBean()
    {

    }

    /**
     * The calls on np are made without null checks, so the profile, its URN and both address
     * arrays must be non-null here.
     */
    public NetworkProfileBean(NetworkProfile np)
    {
      urn = np.getUrn().toString();
      profileName = np.getName();
      domainName = np.getDomainName();
      gateway = fromArrayToString(np.getGatewayAddresses());
      dnsServer = fromArrayToString(np.getDnsServerAddresses());
      subnetMask = np.getSubnetMask();
    }

    public void setStartIP(String ip) {
        this.startIP = ip;
    }

    public String getStartIP() {
        return startIP;
    }

    public void setEndIP(String ip) {
        this.endIP = ip;
    }

    public String getEndIP() {
        return endIP;
    }

    public void setSubnetIP(String ip) {
        this.subnetIP = ip;
    }

    public String getSubnetIP() {
        return subnetIP;
    }

    public void setUrn(String urn)
    {
        this.urn = urn;
    }

    public String getUrn()
    {
        return urn;
    }

    public void setProfileName(String profileName)
    {
        this.profileName = profileName;
    }

    public String getProfileName()
    {
        return profileName;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public void setGateway(String gateway)
    {
        this.gateway = gateway;
    }

    public String getGateway()
    {
        return gateway;
    }

    public void setDnsServer(String dnsServer)
    {
        this.dnsServer = dnsServer;
    }

    public String getDnsServer()
    {
        return dnsServer;
    }

    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }

    public String getSubnetMask()
    {
        return subnetMask;
    }

    /**
     * Joins the entries with a comma and a space and no trailing separator, so {"x", "y"} gives
     * "x, y", one entry gives just that entry, and an empty array gives an empty string; a null
     * entry is appended as the text null.
     */
    private String fromArrayToString(String[] addresses)
    {
      StringBuffer sb = new StringBuffer(); 
      for (int i = 0; i < addresses.length; i++)
      {
        sb.append(addresses[i]);
        if (i < addresses.length-1)
        {
          sb.append(", ");
        }
      }
      
      return sb.toString();
    }
}
