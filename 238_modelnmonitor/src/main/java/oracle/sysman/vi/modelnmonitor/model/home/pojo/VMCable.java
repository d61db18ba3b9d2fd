package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * Holds one vCable row of a VM server; its fields line up with the columns of the vCable query.
 */
public class VMCable
{
  private String id;//NOSONAR
  private String type;//NOSONAR
  private String ipAddress;//NOSONAR
  private String hostname;//NOSONAR
  private String netmask;//NOSONAR
  /**
   * Holds VIRTUAL_ETHERNET.
   */
  private String vethernet;//NOSONAR
  private String vnet;//NOSONAR
  /**
   * Holds VNET_RESERVATION.
   */
  private String vnetreservation;//NOSONAR
  /**
   * The value read from VLAN_ID is kept as an int, so a missing value cannot be told apart from 0.
   */
  private int vlanID;//NOSONAR
  /**
   * Holds MAC_ADDRESS from the vCable query as a single string.
   */
  private String macAddresses;//NOSONAR

  /**
   * setId : set vCable Id
   * 
   * @param id
   */
  public void setId(String id)
  {
    this.id = id;
  }

  /**
   * getId : get vCable Id
   * 
   * @return id
   */
  public String getId()
  {
    return id;
  }

  /**
   * setType : set vCable Type
   * 
   * @param type
   */
  public void setType(String type)
  {
    this.type = type;
  }

  /**
   * getType : get vCable Type
   * 
   * @return type
   */
  public String getType()
  {
    return type;
  }

  /**
   * setIpAddress : set vCable IP Address
   * 
   * @param ip
   */
  public void setIpAddress(String ip)
  {
    this.ipAddress = ip;
  }

  /**
   * getIpAddress : get vCable IP Address
   * 
   * @return ipAddress
   */
  public String getIpAddress()
  {
    return ipAddress;
  }

  /**
   * setHostname : set vCable Hostname
   * 
   * @param hostname
   */
  public void setHostname(String hostname)
  {
    this.hostname = hostname;
  }

  /**
   * getHostname : get vCable Hostname
   * 
   * @return hostname
   */
  public String getHostname()
  {
    return hostname;
  }

  /**
   * setNetmask : set vCable Netmask
   * 
   * @param netmask
   */
  public void setNetmask(String netmask)
  {
    this.netmask = netmask;
  }

  /**
   * getNetmask : get vCable Netmask
   * 
   * @return netmask
   */
  public String getNetmask()
  {
    return netmask;
  }

  /**
   * setVethernet : set vCable Vethernet
   * 
   * @param vethernet
   */
  public void setVethernet(String vethernet)
  {
    this.vethernet = vethernet;
  }

  /**
   * getVethernet : get vCable Vethernet
   * 
   * @return vethernet
   */
  public String getVethernet()
  {
    return vethernet;
  }

  /**
   * setVnet : set vCable Vnet
   * 
   * @param vnet
   */
  public void setVnet(String vnet)
  {
    this.vnet = vnet;
  }

  /**
   * getVnet : get vCable Vnet
   * 
   * @return vnet
   */
  public String getVnet()
  {
    return vnet;
  }

  /**
   * setVnetreservation : set vCable Vnetreservation
   * 
   * @param vnetreservation
   */
  public void setVnetreservation(String vnetreservation)
  {
    this.vnetreservation = vnetreservation;
  }

  /**
   * getVnetreservation : get vCable Vnetreservation
   * 
   * @return vnetreservation
   */
  public String getVnetreservation()
  {
    return vnetreservation;
  }

  /**
   * setVlanID : set vCable VlanID
   * 
   * @param vlanID
   */
  public void setVlanID(int vlanID)
  {
    this.vlanID = vlanID;
  }

  /**
   * getVlanID : get vCable VlanID
   * 
   * @return vlanID
   */
  public int getVlanID()
  {
    return vlanID;
  }

  /**
   * setMacAddresses : set vCable MacAddresses
   * 
   * @param macAddresses
   */
  public void setMacAddresses(String macAddresses)
  {
    this.macAddresses = macAddresses;
  }

  /**
   * getMacAddresses : get vCable MacAddresses
   * 
   * @return macAddresses
   */
  public String getMacAddresses()
  {
    return macAddresses;
  }
}
