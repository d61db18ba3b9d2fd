// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.aslm.gensvc.admin.util;

public class GenSvcUtil {
    public GenSvcUtil() {}
    public static void addDisableServiceTestType(java.util.ArrayList<java.lang.String> serviceTestTypeStrList) {}
    public static boolean isValidSwlibFileByExtn(java.lang.String fName) { return false; }
    public static java.lang.String truncateEndPatternFromString(java.lang.String a0, java.lang.String a1) throws java.io.IOException { return null; }
}
