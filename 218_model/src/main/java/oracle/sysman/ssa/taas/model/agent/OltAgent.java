package oracle.sysman.ssa.taas.model.agent;

import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;

public class OltAgent {
  private String guid;
  private String hostName;
  private String ip;
  private AgentConfig config;
  private int port;
  private InstanceStatus status;
  private String version;

  public String getGuid() {
    return guid;
  }

  public String getHostName() {
    return hostName;
  }

  public String getIp() {
    return ip;
  }

  public void setConfig(AgentConfig config) {
    this.config = config;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setStatus(InstanceStatus status) {
    this.status = status;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
