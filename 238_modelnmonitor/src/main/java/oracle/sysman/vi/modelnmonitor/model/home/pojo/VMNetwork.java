/*
 * Plain data holder for one network interface of a virtual machine: its name, MAC address, virtual
 * Ethernet, DNS servers, security lists, NAT servers and NAT IP, all kept as strings.
 */
package oracle.sysman.vi.modelnmonitor.model.home.pojo;

public class VMNetwork {

  /** Network Interface name */
  private String interfaceName;

  /** Mac Address */
  private String macAddress;

  /** Virtual Ethernet */
  private String virtualEthernet;

  /** DNS Servers */
  private String dnsServer;

  /** Security Lists */
  private String securityList;

  /** NAT Servers */
  private String natServer;

  /** NAT IP */
  private String natIp;


  /**
   * Leaves every field null; setters store values as given with no checks or parsing, so a field
   * such as the DNS server list is just whatever single string the caller supplies.
   */
  public VMNetwork() {
    super();
  }

  public void setInterfaceName(String interfaceName) {
    this.interfaceName = interfaceName;
  }

  public String getInterfaceName() {
    return interfaceName;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public void setVirtualEthernet(String virtualEthernet) {
    this.virtualEthernet = virtualEthernet;
  }

  public String getVirtualEthernet() {
    return virtualEthernet;
  }

  public void setDnsServer(String dnsServer) {
    this.dnsServer = dnsServer;
  }

  public String getDnsServer() {
    return dnsServer;
  }

  public void setSecurityList(String securityList) {
    this.securityList = securityList;
  }

  public String getSecurityList() {
    return securityList;
  }

  public void setNatServer(String natServer) {
    this.natServer = natServer;
  }

  public String getNatServer() {
    return natServer;
  }

  public void setNatIp(String natIp) {
    this.natIp = natIp;
  }

  public String getNatIp() {
    return natIp;
  }
}
