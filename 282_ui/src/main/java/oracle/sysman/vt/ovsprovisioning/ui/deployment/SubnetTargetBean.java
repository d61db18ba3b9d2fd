/*
 * Plain bean holding an IP address and a subnet mask, both starting as empty strings rather than
 * null.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class SubnetTargetBean
{
  public SubnetTargetBean()
  {
  }
  private String  IPAddress = "";
  private String  SubnetMask ="";
  
   public void setIPAddress(String IPAddress)
  {
    this.IPAddress = IPAddress;
  }

  
  public String getIPAddress()
  {
    return IPAddress;
  }

  public void setSubnetMask(String SubnetMask)
  {
    this.SubnetMask = SubnetMask;
  }


  public String getSubnetMask()
  {
    return SubnetMask;
  }

}
