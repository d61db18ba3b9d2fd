// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiInstallInventory {
    public OiiiInstallInventory() {}
    public oracle.sysman.oii.oiii.OiiiInstallCompInvEntry findCompInRange(int a0, java.lang.String compname, java.lang.String startVersion, java.lang.String endVersion) { return new oracle.sysman.oii.oiii.OiiiInstallCompInvEntry(); }
    public java.util.Enumeration getAllComps(int a0) { return java.util.Collections.emptyEnumeration(); }
    public java.util.Vector getAllCompsVect(int a0) { return new java.util.Vector<>(); }
    public java.lang.String getDefaultHomeName(java.lang.String a0) { return null; }
    public oracle.sysman.oii.oiii.OiiiOracleHomeInfo getHomeWithLocation(java.lang.String oraclehome) { return new oracle.sysman.oii.oiii.OiiiOracleHomeInfo(); }
    public java.util.Vector getHomes() { return new java.util.Vector<>(); }
    public java.util.Vector getTopLevelComps(int idx) { return new java.util.Vector<>(); }
    public void updateHomeDeps(java.lang.String refHome, java.lang.String depHome) {}
}
