package oracle.sysman.vt.ovm.integration.beans;

public class DeploymentResult {
  private String name;

  public String getName() {
    return name;
  }
}
