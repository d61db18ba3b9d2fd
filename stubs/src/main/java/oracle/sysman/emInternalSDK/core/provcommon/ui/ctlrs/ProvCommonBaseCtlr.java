// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a page handler, whose page segment contexts it keeps, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs;

public class ProvCommonBaseCtlr extends oracle.sysman.emSDK.svlt.PageHandler {
    public ProvCommonBaseCtlr() {}
    protected oracle.sysman.emSDK.svlt.PageForward handleEvent(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    public oracle.sysman.emSDK.svlt.PageForward handleRequest(java.lang.String viewName, java.util.Map queryParams, java.util.Map formParams, javax.servlet.ServletContext servletContext, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected void populatePageSegmentBeans(javax.servlet.http.HttpServletRequest request, boolean arg1) {}
    protected oracle.sysman.emSDK.svlt.PageForward prepareData(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    public void printQueryParams(oracle.sysman.emSDK.svlt.PageInfo newInfo) {}
    public void setErrorMsg(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1) {}
}
