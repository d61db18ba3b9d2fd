// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.encode;

public class EMEncodeUtil {
    public EMEncodeUtil() {}
    public static java.lang.String encodeRedirectURL(java.lang.String currentFile) { return null; }
    public static java.lang.String encodeURL(java.lang.String m_jcsConsoleUrl) { return null; }
    public static java.lang.Object encodeURLQueryParam(java.lang.String serviceName) { return null; }
}
