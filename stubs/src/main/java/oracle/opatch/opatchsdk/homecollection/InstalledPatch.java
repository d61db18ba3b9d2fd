// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.opatch.opatchsdk.homecollection;

public class InstalledPatch {
    public InstalledPatch() {}
    public java.lang.Iterable<oracle.opatch.opatchsdk.homecollection.InstalledPatch.FixedBug> getFixedBugs() { return new java.util.ArrayList<>(); }
    public java.lang.Object getPatchId() { return null; }
    public static class FixedBug {
        public FixedBug() {}
        public java.lang.String getBugId() { return null; }
    }
}
