// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.opatch.opatchsdk;

public class OPatchPatch {
    public OPatchPatch() {}
    public java.lang.Iterable<oracle.opatch.opatchsdk.OPatchBug> getBugs() { return new java.util.ArrayList<>(); }
}
