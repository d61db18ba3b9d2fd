// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getProperty looks a page value up as 103 CoherenceProvBasePageHandler.getProperty does (page properties, query parameters, request parameters, request attributes) and getEventName answers the "event" value so found; it does no other work.
package oracle.sysman.provision.common.ui.model.component.util;

public class SelComponentUtil {
    public SelComponentUtil() {}
    public static java.lang.Object formatDate(java.util.Date a0) { return null; }
    public static oracle.sysman.provision.common.ui.model.component.CompData[] getCompDataArray(javax.servlet.http.HttpServletRequest request) { return new oracle.sysman.provision.common.ui.model.component.CompData[0]; }
    public static java.sql.Connection getConnection(javax.servlet.http.HttpServletRequest request) { return null; }
    public static java.lang.String getEventName(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return getProperty(pageInfo, "event"); }
    public static java.lang.String getProperty(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String key) { return oracle.sysman.pp.coherenceprov.ui.controller.CoherenceProvBasePageHandler.getProperty(pageInfo, key); }
    public static java.lang.String getSelCompURL(oracle.sysman.provision.common.ui.model.component.ComponentTableBean cmpBean, javax.servlet.http.HttpServletRequest request) { return null; }
    public static java.lang.String getURL(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.Object a2, java.util.HashMap a3) { return null; }
}
