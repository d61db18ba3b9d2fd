/*
 * Holds one target table row keyed by a MAC address, with a host name, a configured flag and a
 * status. Identity rests on the address alone, ignoring case and every other field, so two rows
 * for one address collide in sets and maps.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class MacAddress extends TargetTableRow
{

  private String macAddress = "";

  private String hostName = "";

  private boolean configured;

  private String status;
  
  public MacAddress()
  {
  }

  public MacAddress(String macAddress)
  {
    this.macAddress = macAddress;
  }

  public MacAddress(MacAddress orig)
  {
    // Only the address is copied; the new row starts with an empty host name, configured false and
    // a null status.
    this.macAddress = orig.macAddress;
  }

  public MacAddress(String macAddress, String hostName)
  {
    this.macAddress = macAddress;
    this.hostName = hostName;
  }


  public void setMacAddress(String mAddress)
  {
    this.macAddress = mAddress;
  }

  public String getMacAddress()
  {
    return macAddress;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public String getHostName()
  {
    return hostName;
  }
  
  public void setConfigured(boolean configured)
  {
    this.configured = configured;
  }

  public boolean isConfigured()
  {
    return configured;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Rows are equal when their MAC addresses are, ignoring case.
   */
  public boolean equals(Object o)
  {
    return o == this || o instanceof MacAddress && macAddress != null && macAddress.equalsIgnoreCase(((MacAddress) o).macAddress);
  }

  public int hashCode()
  {
    // Lowercasing keeps the hash in step with equals: "0A:1B" and "0a:1b" both hash as "0a:1b".
    return macAddress == null ? 0 : macAddress.toLowerCase().hashCode();
  }
  
}
