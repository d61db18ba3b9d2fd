package oracle.sysman.ssa.console.ui.common;

public class StaticIPInfo {
  private String hostname;
  private String staticIp;

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }

  public void setStaticIp(String staticIp) {
    this.staticIp = staticIp;
  }
}
