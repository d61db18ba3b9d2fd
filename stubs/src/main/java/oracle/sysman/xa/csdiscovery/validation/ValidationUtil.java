// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.csdiscovery.validation;

public class ValidationUtil {
    public ValidationUtil() {}
    public static boolean containsEmptyStrValue(java.util.List<java.lang.String> lst) { return false; }
    public static boolean isEmpty(java.lang.Object str) { return false; }
    public static java.lang.String printableString(java.util.List<java.lang.String> messages) { return null; }
}
