// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.rsc;

public class ProxyUtil {
    public ProxyUtil() {}
    public static java.util.ResourceBundle getBundle(java.lang.String a0, java.util.Locale a1) { return null; }
}
