// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMMenuUtil {
    public EMMenuUtil() {}
    public static void getContextMenu(java.lang.String name, java.lang.String type) {}
    public static void invalidateMenuItem(java.lang.String a0, java.lang.String a1) {}
    public static void registerEMMenuProvider(oracle.sysman.emfa.intg.EMFAMenuProvider a0) {}
}
