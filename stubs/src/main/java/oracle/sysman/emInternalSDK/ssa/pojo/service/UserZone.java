// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class UserZone {
    private boolean exalogic;
    public UserZone() {}
    public UserZone(java.lang.String name, java.lang.String a1, java.lang.String guid, java.lang.String type) {}
    public java.lang.Object getZoneDesc() { return null; }
    public java.lang.String getZoneName() { return null; }
    public java.lang.String getZoneTargetGuid() { return null; }
    public java.lang.Object getZoneType() { return null; }
    public boolean hasExalogicCredOverride() { return false; }
    public boolean isExalogic() { return exalogic; }
    public void setExalogic(boolean a0) { this.exalogic = a0; }
    public void setExalogicCredOverride(boolean a0) {}
}
