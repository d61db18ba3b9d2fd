// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.svlt;

public class EMServletUtil {
    public EMServletUtil() {}
    public static java.lang.Object getConsoleServletPath(javax.servlet.ServletContext sContext) { return null; }
    public static java.lang.String getFacesServletPath(javax.servlet.ServletContext sc) { return null; }
    public static boolean isC9ConsoleMode() { return false; }
    public static boolean isEMRepositoryless() { return false; }
    public static boolean isEmbeddedDBConsoleMode() { return false; }
}
