// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one page segment context per request, segment type and instance name (as an attribute of the request) and answers the ones kept for a request, and does no other work.
package oracle.sysman.emSDK.svlt;

public class PageHandler {
    public PageHandler() {}
    public oracle.sysman.emSDK.page.seg.PageSegmentContext getPageSegmentContext(javax.servlet.http.HttpServletRequest request, java.lang.String pageSegmentType, java.lang.String pageSegmentInstanceName) {
        java.lang.String key = oracle.sysman.emSDK.page.seg.PageSegmentContext.class.getName() + ":" + pageSegmentType + ":" + pageSegmentInstanceName;
        oracle.sysman.emSDK.page.seg.PageSegmentContext psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute(key);
        if (psc == null) { psc = new oracle.sysman.emSDK.page.seg.PageSegmentContext(request, null, pageSegmentType, pageSegmentInstanceName); request.setAttribute(key, psc); }
        return psc;
    }
    public oracle.sysman.emSDK.page.seg.PageSegmentContext[] getPageSegmentContexts(javax.servlet.http.HttpServletRequest request) {
        java.util.List<oracle.sysman.emSDK.page.seg.PageSegmentContext> found = new java.util.ArrayList<>();
        java.util.Enumeration<java.lang.String> names = request.getAttributeNames();
        while (names != null && names.hasMoreElements()) {
            java.lang.String name = names.nextElement();
            if (name.startsWith(oracle.sysman.emSDK.page.seg.PageSegmentContext.class.getName() + ":")) found.add((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute(name));
        }
        return found.toArray(new oracle.sysman.emSDK.page.seg.PageSegmentContext[0]);
    }
    protected oracle.sysman.emSDK.svlt.PageForward handleEvent(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    public oracle.sysman.emSDK.svlt.PageForward handleRequest(java.lang.String path, java.util.Map properties, java.util.Map queryParams, javax.servlet.ServletContext context, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected oracle.sysman.emSDK.page.seg.PageSegmentContext[] instantiatePageSegmentContexts(java.lang.String path, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) { return new oracle.sysman.emSDK.page.seg.PageSegmentContext[0]; }
    protected void populatePageSegmentBeans(javax.servlet.http.HttpServletRequest request, boolean allowPrivateCache) {}
    protected oracle.sysman.emSDK.svlt.PageForward prepareData(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected void render(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException {}
    public void setMessage(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1, oracle.sysman.emgc.provision.ui.model.PageMessageData.MessageType a2, java.lang.Object a3, java.lang.Object[] a4) {}
}
