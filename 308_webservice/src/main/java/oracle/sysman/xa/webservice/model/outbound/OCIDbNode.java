/*
 * Mutable record of one database node's attributes, with every value kept as a string and no
 * parsing or checks. Values go in through setters, but only the hostname has a public getter. The
 * fields are package-private, so code in the same package can read the others directly.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCIDbNode {

  String dbServerId;
  String dbSystemId;
  String id;
  String hostname;
  String hostIpId;
  String cpuCoreCount;
  String memorySizeInGBs;

  public void setDbServerId(String dbServerId) {
    this.dbServerId = dbServerId;
  }

  public void setDbSystemId(String dbSystemId) {
    this.dbSystemId = dbSystemId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }

  public String getHostname() {
    return hostname;
  }

  public void setHostIpId(String hostIpId) {
    this.hostIpId = hostIpId;
  }

  public void setCpuCoreCount(String cpuCoreCount) {
    this.cpuCoreCount = cpuCoreCount;
  }

  public void setMemorySizeInGBs(String memorySizeInGBs) {
    this.memorySizeInGBs = memorySizeInGBs;
  }
}
