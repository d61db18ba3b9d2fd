// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getProperty looks a page value up as 103 CoherenceProvBasePageHandler.getProperty does (page properties, query parameters, request parameters, request attributes) and getEventName answers the "event" value so found; getResourceBundle answers the component selection bundle (SelComponentRB) for the request's locale and getResourceString a text of the bundle class given; it does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util;

public class SelComponentUtil {
    public SelComponentUtil() {}
    public static java.lang.Object formatDate(java.util.Date a0) { return null; }
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData getComponentData(javax.servlet.http.HttpServletRequest rqst) { return new oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData(); }
    public static java.sql.Connection getConnection(javax.servlet.http.HttpServletRequest request) { return null; }
    public static java.lang.String getEventName(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return getProperty(pageInfo, "event"); }
    public static java.lang.String getProperty(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String key) { return oracle.sysman.pp.coherenceprov.ui.controller.CoherenceProvBasePageHandler.getProperty(pageInfo, key); }
    public static java.util.ResourceBundle getResourceBundle(javax.servlet.http.HttpServletRequest request) { return oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.rb.SelComponentRB.class.getName(), request); }
    public static java.lang.String getResourceString(javax.servlet.http.HttpServletRequest request, java.lang.Class<oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.rb.SelComponentRB> bundleClass, java.lang.String key) { return oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(bundleClass.getName(), request).getString(key); }
    public static java.lang.String getSelCompURL(oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean cmpBean, javax.servlet.http.HttpServletRequest request) { return null; }
    public static java.lang.String getURL(javax.servlet.http.HttpServletRequest request, java.lang.String retPage, java.lang.Object a2, java.util.HashMap a3) { return null; }
}
