// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.console;

public class SwbUrlFactory {
    public SwbUrlFactory() {}
    public static java.lang.String getURL(javax.servlet.http.HttpServletRequest a0, oracle.sysman.emSDK.swb.console.PageId a1, java.util.Map<java.lang.String, java.lang.String> args, java.lang.String[] a3) { return null; }
}
