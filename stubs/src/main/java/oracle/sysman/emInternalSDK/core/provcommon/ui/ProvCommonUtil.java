// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; NVL answers "" for null, else the value as text (as 104 DbCommonUtil.NVL); isValidInput rejects a value holding one of the special characters that the tree's own isValidInput (213 DbaasModelUtil) lists, and lets null or empty through (its callers test emptiness and spaces themselves); getProperty and getQueryParamAsString look a page value up as 103's CoherenceProvBasePageHandler members of those names do, getEventName answers the "event" value so found and getEventToHandle answers as 103's getEventToHandle does (that value while the request is not yet handled); redirectPage answers a redirect to the URL it is given; getConsolePath answers the request's context and servlet path with a closing slash (as 110's and 111's getConsolePath); getResourceString answers the text of a bundle class given (as 103's getResourceString); getURL answers the console path and the page with its parameters (as 110's and 111's getURL); getResourceBundle answers the provisioning common bundle (ProvCommonRB) for the request's locale; getCompURN answers the URN of the software library folder at the internal path given (null for none); checkIfPrereqCompExist answers whether the library holds the component named in the folder at the path given (hands on to ProvCommonComponentUtil.checkIfCompExist); getConnection answers the repository connection of the session's ConnectionService, as 110's ExtendClusterUtil.getConnection (which it hands on to) and 111's RacProvisioningUtil.getConnection take it; validateForBadCharacter answers true for a value free of the bad characters given (and of any character above 'z'), handing on to 213's DbaasModelUtil.validateForBadCharacter (null or blank passes: its callers test emptiness themselves).
package oracle.sysman.emInternalSDK.core.provcommon.ui;

public class ProvCommonUtil {
    public ProvCommonUtil() {}
    public static java.lang.String NVL(java.lang.Object value) { return value == null ? "" : value.toString(); }
    /** Whether the software library holds the component named in the folder at the path given (with or without a closing slash, as 111's and 112's callers give it), found by ProvCommonComponentUtil.checkIfCompExist. */
    public static boolean checkIfPrereqCompExist(java.sql.Connection conn, java.lang.String prereqPath, java.lang.String componentName, java.lang.String reposUser) {
        return oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil.checkIfCompExist(conn, prereqPath.endsWith("/") ? prereqPath.substring(0, prereqPath.length() - 1) : prereqPath, componentName, reposUser) != null;
    }
    public static void clearReturnUrlKeyFromSession(javax.servlet.http.HttpServletRequest request) {}
    public static int compareVersion(java.lang.String crsVersion, java.lang.String a1) { return 0; }
    public static java.lang.String fetchSecretStringValue(java.lang.String value, java.lang.String a1) { return null; }
    public static java.lang.Object getCompURN(java.lang.Object internalPath) { return oracle.sysman.emSDK.swlib.component.ComponentManagerFactory.getInstance().getComponentManager().getURNForInternalPath(java.util.Objects.toString(internalPath, null)); }
    public static java.sql.Connection getConnection(javax.servlet.http.HttpServletRequest request) { return oracle.sysman.pp.ec.ui.ExtendClusterUtil.getConnection(request); }
    /** The request's context and servlet path with a closing slash, as 110's and 111's getConsolePath. */
    public static java.lang.String getConsolePath(javax.servlet.http.HttpServletRequest request) { return request.getContextPath() + request.getServletPath() + "/"; }
    public static java.lang.String getEMUser(java.sql.Connection conn) { return null; }
    public static java.lang.String getEventName(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return getProperty(pageInfo, "event"); }
    public static java.lang.String getEventToHandle(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.Class thisClass) { return oracle.sysman.pp.coherenceprov.ui.controller.CoherenceProvBasePageHandler.getEventToHandle(pageInfo, thisClass); }
    public static java.lang.String getExcludePattern(java.lang.String a0) { return null; }
    public static java.lang.Object getFromSession(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return null; }
    public static java.lang.Object getHomeNameFromPrefix(java.lang.String a0, java.lang.String version) { return null; }
    public static java.lang.String getNativePath(java.lang.Object a0, boolean isWin) { return null; }
    public static java.lang.String getPAResourceString(javax.servlet.http.HttpServletRequest m_oRequest, java.lang.String a1) { return null; }
    public static java.lang.String getProperty(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String key) { return oracle.sysman.pp.coherenceprov.ui.controller.CoherenceProvBasePageHandler.getProperty(pageInfo, key); }
    public static java.lang.String getQueryParamAsString(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String key) { return oracle.sysman.pp.coherenceprov.ui.controller.CoherenceProvBasePageHandler.getQueryParamAsString(pageInfo, key); }
    public static java.util.ResourceBundle getResourceBundle(javax.servlet.http.HttpServletRequest request) { return oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ProvCommonRB.class.getName(), request); }
    /** The text of the key in the bundle class given, for the request's locale, as 103 CoherenceProvBasePageHandler.getResourceString looks it up; null for a class that is no bundle (such as 104's RACSourceSelectionRBID), whose texts no file shows. */
    public static java.lang.String getResourceString(javax.servlet.http.HttpServletRequest request, java.lang.Class bundleClass, java.lang.String key) {
        return java.util.ResourceBundle.class.isAssignableFrom(bundleClass) ? oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(bundleClass.getName(), request).getString(key) : null;
    }
    public static java.lang.String getReturnURL(javax.servlet.http.HttpServletRequest a0, javax.servlet.ServletContext a1) { return null; }
    public static java.lang.String getTrimmedList(java.lang.String emptySidList) { return null; }
    public static java.lang.String getURL(javax.servlet.http.HttpServletRequest request, java.lang.String targetUrl, java.util.HashMap targetInfo) { return getConsolePath(request) + oracle.sysman.emSDK.util.jdk.URLUtil.getURL(targetUrl, targetInfo); }
    public static java.lang.String getURL(javax.servlet.http.HttpServletRequest request, java.lang.String returnPage, java.lang.Object a2, java.util.Map params) { return getConsolePath(request) + oracle.sysman.emSDK.util.jdk.URLUtil.getURL(returnPage, params); }
    public static boolean isNGDP(javax.servlet.http.HttpServletRequest request) { return false; }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    public static java.lang.Object isProperController(java.lang.Class thisClass, oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return null; }
    public static boolean isRequestHandled(javax.servlet.http.HttpServletRequest a0) { return false; }
    public static boolean isValidInput(java.lang.String fieldValue) {
        if (fieldValue == null) return true;
        for (char c : "!@^&()+|`~[{]};'<>?#$".toCharArray()) {
            if (fieldValue.indexOf(c) != -1) return false;
        }
        return true;
    }
    public static java.lang.String listToString(java.util.List selectedHostsRoleList, java.lang.String a1) { return null; }
    public static void printMap(java.util.Map a0, boolean a1) {}
    /** A redirect to the URL given, built as the tree's own redirects are (191's SiebelTgtDelHandler). */
    public static oracle.sysman.emSDK.svlt.PageForward redirectPage(javax.servlet.http.HttpServletRequest request, java.lang.String forwardURL) {
        oracle.sysman.emSDK.svlt.PageForward pf = new oracle.sysman.emSDK.svlt.PageForward(forwardURL);
        pf.setRedirect(true);
        return pf;
    }
    public static void resetCommonSessionData(javax.servlet.http.HttpServletRequest a0) {}
    public static void setInSession(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.Object isNG) {}
    public static java.util.List stringToList(java.lang.String a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.lang.String translate(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) { return null; }
    public static boolean validateForBadCharacter(java.lang.String discString, java.lang.String badCharList) { return oracle.sysman.ssa.dbaas.util.DbaasModelUtil.validateForBadCharacter(discString, badCharList); }
}
