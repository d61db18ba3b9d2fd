package oracle.sysman.gcagent.cxl;

public class UndeployMetricExtensionRequest {
  private String name;
  private String targetTypeName;
  private String version;

  public String getName() {
    return name;
  }

  public String getTargetTypeName() {
    return targetTypeName;
  }

  public String getVersion() {
    return version;
  }
}
