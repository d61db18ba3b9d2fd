// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiApplyUpdates {
    public OiiiApplyUpdates() {}
    public static void updateOPatch(java.lang.String omsH, java.lang.String a1, int a2) {}
}
