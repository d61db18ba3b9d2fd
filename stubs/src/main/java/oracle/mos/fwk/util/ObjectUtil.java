// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.util;

public class ObjectUtil {
    public ObjectUtil() {}
    public static boolean notEmpty(java.util.ArrayList<oracle.mos.fwk.model.pv.ValueObject> list) { return false; }
}
