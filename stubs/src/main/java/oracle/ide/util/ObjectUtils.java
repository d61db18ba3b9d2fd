// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ide.util;

public class ObjectUtils {
    public ObjectUtils() {}
    public static boolean equal(java.lang.String a0, java.lang.Object a1) { return false; }
}
