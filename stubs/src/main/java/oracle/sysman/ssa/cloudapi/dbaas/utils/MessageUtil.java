// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.utils;

public class MessageUtil {
    public MessageUtil() {}
    public static java.lang.String getStringFromResourceBundle(java.lang.String a0) { return null; }
    public static java.lang.String getStringFromResourceBundle(java.lang.String a0, java.lang.Object[] a1) { return null; }
}
