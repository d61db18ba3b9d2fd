package oracle.sysman.emgc.provision.impl.admin.dao;

/**
 * Data Transfer Object for a DHCP server
 */

public class DhcpserverDTO
{

  /**
   * Hex guid string read from DHCP_GUID; it has no setter, so it is fixed after construction.
   */
  private String guid;
  private String host;
  private String dir;
  /**
   * Holds whatever value the caller passed in, with no defensive copy.
   */
  private java.util.Date lastModifiedTime;

  /**
   * Constructor
   */
  public DhcpserverDTO(String guid, String host, String dir,
      java.util.Date lastModifiedTime)
  {
    this.guid = guid;
    this.host = host;
    this.dir = dir;
    this.lastModifiedTime = lastModifiedTime;
  }

  /**
   * Returns the value of instance id
   */
  public String getDhcpId()
  {
    return guid;
  }

  /**
   * Returns the value of server host name
   */
  public String getDhcpHost()
  {
    return host;
  }

  /**
   * Returns the value of config directory
   */
  public String getConfigDir()
  {
    return dir;
  }

  /**
   * Returns the value of last modified time
   */
  public java.util.Date getLastModifiedTime()
  {
    return lastModifiedTime;
  }

  /**
   * Sets the value of dhcp host
   */
  public void setDhcpHost(String host)
  {
    this.host = host;
  }

  /**
   * Sets the value of config directory
   */
  public void setConfigDir(String dir)
  {
    this.dir = dir;
  }

  /**
   * Sets the value of last modified time
   */
  public void setLastModifiedTime(java.util.Date lastModifiedTime)
  {
    this.lastModifiedTime = lastModifiedTime;
  }

}
