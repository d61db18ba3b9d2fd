// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.svlt;

public class PageSegmentHandler {
    public PageSegmentHandler() {}
    public oracle.sysman.emSDK.page.seg.PageSegmentContext getPageSegmentContext(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.page.seg.PageSegmentContext(); }
    protected oracle.sysman.emSDK.svlt.PageForward handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext psc) { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected oracle.sysman.emSDK.svlt.PageForward prepareData(oracle.sysman.emSDK.page.seg.PageSegmentContext psc) { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected void render(oracle.sysman.emSDK.page.seg.PageSegmentContext psc) throws java.io.IOException, javax.servlet.ServletException {}
    protected void updateForm(oracle.sysman.emSDK.page.seg.PageSegmentContext psc) {}
    protected void validate(oracle.sysman.emSDK.page.seg.PageSegmentContext psc) {}
}
