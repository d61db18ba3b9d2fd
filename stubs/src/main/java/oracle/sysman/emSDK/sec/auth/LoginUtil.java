// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.auth;

public class LoginUtil {
    public LoginUtil() {}
    public static java.lang.String getUserName(javax.servlet.http.HttpServletRequest request) { return null; }
    public static boolean isUserPrivileged(javax.servlet.http.HttpServletRequest request) { return false; }
}
