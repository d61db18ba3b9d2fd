// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.svlt;

public class PageHandlerManager {
    public PageHandlerManager() {}
    public void addPageSegment(java.lang.String a0, java.lang.String a1) {}
    public void addPageSegment(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public static oracle.sysman.emSDK.svlt.PageHandlerManager getInstance(javax.servlet.ServletContext servletContext) { return new oracle.sysman.emSDK.svlt.PageHandlerManager(); }
    public void setPageHandler(java.lang.String a0, java.lang.Object a1) {}
    public void setPageSegmentHandler(java.lang.String a0, oracle.sysman.emSDK.svlt.PageSegmentHandler a1) {}
}
