// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.targetData;

public class TargetUtil {
    public TargetUtil() {}
    public static void addTargetLinks(javax.servlet.ServletContext a0, javax.servlet.http.HttpServletRequest l_request, oracle.sysman.emSDK.nav.Link link, java.util.Vector links, boolean a4) {}
}
