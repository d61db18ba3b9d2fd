// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.view.util;

public class JSFUtils {
    public JSFUtils() {}
    public static java.lang.String getMessage(java.lang.Object a0, java.lang.Object a1, java.lang.String[] a2) { return null; }
    public static java.lang.Object getStringFromBundle(java.lang.Object a0, java.lang.String a1) { return null; }
}
