// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.jdk;

public class LangUtil {
    public LangUtil() {}
    public static java.lang.String concatDelim(java.lang.String a0, boolean a1, java.util.List<java.lang.String> a2) { return null; }
    public static boolean isEmpty(java.lang.Object jobName) { return false; }
    public static boolean isEmptyString(java.lang.String topTargetName) { return false; }
    public static boolean nonNullEquals(java.lang.String taskName, java.lang.String a1) { return false; }
}
