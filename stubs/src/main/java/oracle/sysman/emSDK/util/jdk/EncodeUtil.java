// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.jdk;

public class EncodeUtil {
    public EncodeUtil() {}
    public static java.lang.String escapeText(java.lang.Object a0) { return null; }
}
