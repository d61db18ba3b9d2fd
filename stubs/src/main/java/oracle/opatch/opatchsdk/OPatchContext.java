// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.opatch.opatchsdk;

public class OPatchContext {
    public OPatchContext() {}
    public oracle.opatch.opatchsdk.OPatchPatch[] getInstalledActivePatches() { return new oracle.opatch.opatchsdk.OPatchPatch[0]; }
    public static oracle.opatch.opatchsdk.OPatchContext getInstance(java.lang.String oracleHome, java.lang.String a1) { return new oracle.opatch.opatchsdk.OPatchContext(); }
}
