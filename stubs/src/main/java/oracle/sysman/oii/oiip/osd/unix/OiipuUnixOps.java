// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiip.osd.unix;

public class OiipuUnixOps {
    public OiipuUnixOps() {}
    public static void changePermission(java.lang.Object a0, int a1) {}
    public static int sysFunctionEnglish(java.lang.String sCommand) { return 0; }
}
