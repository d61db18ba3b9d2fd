package oracle.sysman.emfa.discovery.resync;

import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;

public class DomainDiscoveryParams {
  private String discoverAppVersions;
  private DiscoveryCategory discoveryCategory;
  private String emdUrl;
  private String protocol;
  private String targetName;
  private String agentInfo;
  private String farmPrefix;
  private String host;
  private String password;
  private String port;
  private String serviceUrl;
  private String user;

  public DomainDiscoveryParams(String domainName, String emdUrl) {
    this.targetName = domainName;
    this.emdUrl = emdUrl;
  }

  public String getDiscoverAppVersions() {
    return discoverAppVersions;
  }

  public DiscoveryCategory getDiscoveryCategory() {
    return discoveryCategory;
  }

  public String getEmdUrl() {
    return emdUrl;
  }

  public String getProtocol() {
    return protocol;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setAgentInfo(String agentInfo) {
    this.agentInfo = agentInfo;
  }

  public void setDiscoverAppVersions(String discoverAppVersions) {
    this.discoverAppVersions = discoverAppVersions;
  }

  public void setFarmPrefix(String farmPrefix) {
    this.farmPrefix = farmPrefix;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }

  public void setServiceUrl(String serviceUrl) {
    this.serviceUrl = serviceUrl;
  }

  public void setUser(String user) {
    this.user = user;
  }
}
