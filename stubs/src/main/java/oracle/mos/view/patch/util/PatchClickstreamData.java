// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.util;

public class PatchClickstreamData {
    public PatchClickstreamData() {}
    public static void logClickstream(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String[] a4) {}
}
