// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.extension.util;

public class ModelUtils {
    public ModelUtils() {}
    public static java.lang.Double convertKBToMB(java.lang.Object a0) { return null; }
    public static int naturalCompare(java.lang.String o1, java.lang.String o2, boolean a2) { return 0; }
}
