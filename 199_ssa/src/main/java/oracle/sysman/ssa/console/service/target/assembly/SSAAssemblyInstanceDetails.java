/*
 * Mutable bean that describes one assembly instance by target name, type, zone, zone type, server
 * count and creation date, each with a getter and a setter. SSAAssemblyInstanceDetailsDS fills it
 * from a repository query row. That is why the count and the date are kept as the strings read
 * from the result set.
 */
package oracle.sysman.ssa.console.service.target.assembly;

/*
 * Holds the details of an assembly instance.
 */
public class SSAAssemblyInstanceDetails {
  
  private String targetName;
  private String targetType;
  private String zone;
  /**
   * This is the text of the grouped row count, for example "3", and is never parsed.
   */
  private String totalServers;
  private String zoneType;
  private String creationDate;
  
  public SSAAssemblyInstanceDetails() {
  
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setZone(String zone) {
    this.zone = zone;
  }

  public String getZone() {
    return zone;
  }

  public void setTotalServers(String totalServers) {
    this.totalServers = totalServers;
  }

  public String getTotalServers() {
    return totalServers;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public String getCreationDate() {
    return creationDate;
  }

  public void setZoneType(String zoneType) {
    this.zoneType = zoneType;
  }

  public String getZoneType() {
    return zoneType;
  }
}
