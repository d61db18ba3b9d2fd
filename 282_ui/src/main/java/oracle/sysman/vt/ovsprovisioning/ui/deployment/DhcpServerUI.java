/*
 * Holds a DHCP server's URN, hostname, configuration location and state as a mutable bean for the
 * deployment UI.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.DhcpServer;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.DhcpServerState;
import oracle.sysman.emSDK.swlib.URN;

public class DhcpServerUI
{
  private URN urn;
  private String dhcpHostname;
  private String dhcpConfigFile;
  private DhcpServerState dhcpServerState;


  /**
   * Leaves every field null for the setters to fill.
   */
  public DhcpServerUI()
  {
  }

  /**
   * Reads the four values from ds when constructed, so ds must not be null.
   */
  public DhcpServerUI(DhcpServer ds)
  {
    this.dhcpHostname = ds.getDhcpHostname();
    // dhcpConfigFile is filled from getDhcpConfigDirectory, so it holds whatever that method
    // returns.
    this.dhcpConfigFile = ds.getDhcpConfigDirectory();    
    this.urn = ds.getUrn();
    this.dhcpServerState = ds.getDhcpServerState();
  }

  public void setUrn(URN urn)
  {
    this.urn = urn;
  }

  public URN getUrn()
  {
    return urn;
  }

  public void setDhcpHostname(String dhcpHostname)
  {
    this.dhcpHostname = dhcpHostname;
  }

  public String getDhcpHostname()
  {
    return dhcpHostname;
  }

  public void setDhcpConfigFile(String dhcpConfigFile)
  {
    this.dhcpConfigFile = dhcpConfigFile;
  }

  public String getDhcpConfigFile()
  {
    return dhcpConfigFile;
  }

  public void setDhcpServerState(DhcpServerState dhcpServerState)
  {
    this.dhcpServerState = dhcpServerState;
  }

  public DhcpServerState getDhcpServerState()
  {
    return dhcpServerState;
  }
}
