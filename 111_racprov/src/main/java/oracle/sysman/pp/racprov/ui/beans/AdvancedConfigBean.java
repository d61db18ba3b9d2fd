package oracle.sysman.pp.racprov.ui.beans;

public class AdvancedConfigBean {
  private Object arpInterval;
  private Object arpIpTargets;
  private Object bondingDevName;
  private Object bondingMode;
  private Object defaultGateway;
  private Object dnsServers;
  private Object domainName;
  private Object miiInterval;
  private Object miiIntervalDownDelay;
  private Object miiIntervalUpDelay;
  private Object mode;
  private Object ntpServer;
  private Object primarySlaveDev;
  private Object referenceFile;
  private String slaveDevList;
  private boolean enableBondingIntf;
  private Object enableSysctl;
  private String subnetMask;

  public Object getArpInterval() {
    return arpInterval;
  }

  public Object getArpIpTargets() {
    return arpIpTargets;
  }

  public Object getBondingDevName() {
    return bondingDevName;
  }

  public Object getBondingMode() {
    return bondingMode;
  }

  public Object getDefaultGateway() {
    return defaultGateway;
  }

  public Object getDnsServers() {
    return dnsServers;
  }

  public Object getDomainName() {
    return domainName;
  }

  public Object getMiiInterval() {
    return miiInterval;
  }

  public Object getMiiIntervalDownDelay() {
    return miiIntervalDownDelay;
  }

  public Object getMiiIntervalUpDelay() {
    return miiIntervalUpDelay;
  }

  public Object getMode() {
    return mode;
  }

  public Object getNtpServer() {
    return ntpServer;
  }

  public Object getPrimarySlaveDev() {
    return primarySlaveDev;
  }

  public Object getReferenceFile() {
    return referenceFile;
  }

  public String getSlaveDevList() {
    return slaveDevList;
  }

  public String getSubnetMask() {
    return subnetMask;
  }

  public boolean isEnableBondingIntf() {
    return enableBondingIntf;
  }

  public Object isEnableSysctl() {
    return enableSysctl;
  }

  public void setEnableBondingIntf(boolean enableBondingIntf) {
    this.enableBondingIntf = enableBondingIntf;
  }

  public void setSlaveDevList(String slaveDevList) {
    this.slaveDevList = slaveDevList;
  }

  public void setSubnetMask(String subnetMask) {
    this.subnetMask = subnetMask;
  }
}
