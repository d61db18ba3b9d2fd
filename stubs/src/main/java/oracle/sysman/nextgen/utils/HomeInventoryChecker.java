// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.nextgen.utils;

public class HomeInventoryChecker {
    public HomeInventoryChecker() {}
    public HomeInventoryChecker(java.io.File a0) {}
    public oracle.sysman.oii.oiii.OiiiVersion getInstalledComponentVersion(java.lang.String targetName, java.lang.Object a1) { return new oracle.sysman.oii.oiii.OiiiVersion(); }
}
