// Stand-in for a class of the project's own package pp.racprov.ui (part 111) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui;

public class RacProvisioningTestHelper {
    public RacProvisioningTestHelper() {}
    public static java.util.ArrayList getComponentDetails(java.lang.String eventName, boolean isWindows) { return new java.util.ArrayList<>(); }
    public java.lang.Object getDiskSpace(java.lang.String mountLoc) { return null; }
    public java.lang.String getOraBaseCandidate() { return null; }
    public static java.lang.String getProperty(java.lang.String a0) { return null; }
    public static java.util.HashMap getSourceHomes(java.lang.String a0) { return new java.util.HashMap<>(); }
    public boolean isRunTest() { return false; }
}
