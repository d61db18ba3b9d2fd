// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name, description, guid and type it is made with and the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class UserZone {
    private boolean exalogic;
    public UserZone() {}
    private java.lang.String zoneName;
    private java.lang.String zoneDesc;
    private java.lang.String zoneTargetGuid;
    private java.lang.String zoneType;
    private boolean exalogicCredOverride;
    public UserZone(java.lang.String name, java.lang.String zoneDesc, java.lang.String guid, java.lang.String type) { zoneName = name; this.zoneDesc = zoneDesc; zoneTargetGuid = guid; zoneType = type; }
    public java.lang.Object getZoneDesc() { return zoneDesc; }
    public java.lang.String getZoneName() { return zoneName; }
    public java.lang.String getZoneTargetGuid() { return zoneTargetGuid; }
    public java.lang.Object getZoneType() { return zoneType; }
    public boolean hasExalogicCredOverride() { return exalogicCredOverride; }
    public boolean isExalogic() { return exalogic; }
    public void setExalogic(boolean exalogic) { this.exalogic = exalogic; }
    public void setExalogicCredOverride(boolean exalogicCredOverride) { this.exalogicCredOverride = exalogicCredOverride; }
}
