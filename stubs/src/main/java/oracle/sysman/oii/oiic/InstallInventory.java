// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiic;

public class InstallInventory {
    public InstallInventory() {}
    public oracle.sysman.oii.oiii.OiiiInstallCompInvEntry findCompInRange(java.lang.Object a0, java.lang.String compname, java.lang.String startVersion, java.lang.String endVersion) { return new oracle.sysman.oii.oiii.OiiiInstallCompInvEntry(); }
    public java.util.Vector getAllCompsVect(java.lang.Object a0) { return new java.util.Vector<>(); }
    public oracle.sysman.oii.oiii.OiiiOracleHomeInfo getHomeWithLocation(java.lang.String a0) { return new oracle.sysman.oii.oiii.OiiiOracleHomeInfo(); }
    public java.util.Vector getTopLevelComps(java.lang.Object a0) { return new java.util.Vector<>(); }
}
