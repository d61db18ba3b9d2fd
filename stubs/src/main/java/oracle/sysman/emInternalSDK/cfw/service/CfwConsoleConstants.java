// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service;

public class CfwConsoleConstants {
    public static final java.lang.String CFW_USER_ROLE_SELECTOR_ROLE = "CFW_USER_ROLE_SELECTOR_ROLE";
    public static final java.lang.String CFW_USER_ROLE_SELECTOR_USER = "CFW_USER_ROLE_SELECTOR_USER";
    public static final java.lang.Object QUOTA_THRESHOLD = null;
    public static final java.lang.Object QUOTA_WARN_THRESHOLD = null;
    public static final java.lang.Object USER_LOCALE = null;
    public CfwConsoleConstants() {}
}
