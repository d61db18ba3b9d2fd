package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class OperatingSystemConfiguration {
  private String operatingSystemType;

  public void setOperatingSystemType(String operatingSystemType) {
    this.operatingSystemType = operatingSystemType;
  }
}
