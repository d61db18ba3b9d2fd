// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.utils;

public class StringUtils {
    public StringUtils() {}
    public static boolean isEmpty(java.lang.String userName) { return false; }
    public static java.lang.String joinStrings(java.lang.String a0, java.util.List<java.lang.String> pdusWithoutLoadList) { return null; }
}
