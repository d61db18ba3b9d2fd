package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMVirtualNic {
  private String ifName;
  private String ipAddress;
  private String macAddress;

  public String getIfName() {
    return ifName;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public void setIfName(String ifName) {
    this.ifName = ifName;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }
}
