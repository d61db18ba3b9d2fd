/*
 * Holds one DHCP host's name, MAC, fixed address, boot server and boot file, and renders them as a
 * dhcpd.conf host block; the parser compares the MAC, and Group.toString nests each rendered
 * block.
 */
package oracle.sysman.emgc.provision.util.ba;

public class Host
{
  String hostname;
  String macaddress;
  String fixedaddress;
  String bootServer;
  String bootLocation;

  /**
   * @param hostname the hostname to set
   */
  public void setHostname(String hostname)
  {
    this.hostname = hostname;
  }

  /**
   * @return the hostname
   */
  public String getHostname()
  {
    return hostname;
  }

  /**
   * @param macaddress the macaddress to set
   */
  public void setMacaddress(String macaddress)
  {
    this.macaddress = macaddress;
  }

  /**
   * @return the macaddress
   */
  public String getMacaddress()
  {
    // Callers call equalsIgnoreCase on this result, so an unset MAC makes them throw
    // NullPointerException.
    return macaddress;
  }

  public void setFixedaddress(String fixedaddress)
  {
    this.fixedaddress = fixedaddress;
  }

  public String getFixedaddress()
  {
    return this.fixedaddress;
  }

  public void setBootServer(String bootServer)
  {
    this.bootServer = bootServer;
  }

  public String getBootServer()
  {
    return this.bootServer;
  }

  public void setBootLocation(String bootLocation)
  {
    this.bootLocation = bootLocation;
  }

  public String getBootLocation()
  {
    return this.bootLocation;
  }

  public String toString()
  {
    StringBuffer host_entry = new StringBuffer();
    // For hostname "host1" this starts "  host host1 {", puts each setting on its own line
    // indented four spaces, and closes with "  }"; any unset field prints as "null".
    host_entry.append("  host ").append(hostname).append(" {\n    ");
    //param
    host_entry.append("hardware ethernet ").append(macaddress).append(";\n    ");
    //param
    host_entry.append("fixed-address ").append(fixedaddress).append(";\n    ");
    //option
    host_entry.append("next-server ").append(bootServer).append(";\n    ");
    //option
    host_entry.append("filename ").append(bootLocation).append(";\n  ");
    host_entry.append("}");
    return host_entry.toString();
  }
}
