package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class BasicConfig {
  private Object agentInstallationType;
  private Object logLocation;
  private String rootPassword;

  public Object getAgentInstallationType() {
    return agentInstallationType;
  }

  public Object getLogLocation() {
    return logLocation;
  }

  public String getRootPassword() {
    return rootPassword;
  }
}
