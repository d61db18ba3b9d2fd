/*
 * Mutable holder for one tier's summary row, filled by the tier data source, with every value kept
 * as a string, no checks, and each field null until its setter runs.
 */
package oracle.sysman.ssa.console.service.target.tier;

public class SSATierInstanceDetails {
  private String targetName;
  private String targetType;
  private String assembly;
  private String zoneName;
  private String zoneType;
  /**
   * Holds the NUM_SERVERS count as text, for example "3", since the data source reads it with
   * getString.
   */
  private String totalServers;
  /**
   * Creation date is kept as the string getString returns for CREATION_DATE, not as a date type.
   */
  private String creationDate;
    
    public void setTargetName( String targetName ){
        this.targetName = targetName;
    }

    public String getTargetName(){
        return targetName;
    }

    public void setTargetType( String targetType ){
        this.targetType = targetType;
    }

    public String getTargetType(){
        return targetType;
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

    public void setAssembly(String assembly) {
        this.assembly = assembly;
    }

    public String getAssembly() {
        return assembly;
    }
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneName() {
        return zoneName;
    }
    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getZoneType() {
        return zoneType;
    }
}
