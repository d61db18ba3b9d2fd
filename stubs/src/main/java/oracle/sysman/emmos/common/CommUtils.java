// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.common;

public class CommUtils {
    public CommUtils() {}
    public static java.lang.String DOMtoString(org.w3c.dom.Document doc, java.lang.Object a1) { return null; }
    public static java.lang.String specialReplaceAll(java.lang.String sql, java.lang.String exp, java.lang.String replacement) { return null; }
}
