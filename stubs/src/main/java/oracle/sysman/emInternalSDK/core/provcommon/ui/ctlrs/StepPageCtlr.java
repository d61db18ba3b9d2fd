// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one Steps per controller (made on first use, dropped by destroySteps) and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs;

public class StepPageCtlr {
    private oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps steps;
    public StepPageCtlr() {}
    public void destroySteps(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { steps = null; }
    protected oracle.sysman.emSDK.svlt.PageForward doFinish(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected oracle.sysman.emSDK.svlt.PageForward doGoto(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected oracle.sysman.emSDK.svlt.PageForward doNext(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected oracle.sysman.emSDK.svlt.PageForward doPrev(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage getCurrentPage(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return new oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.StepPage(); }
    public oracle.sysman.emSDK.page.seg.PageSegmentContext getPageSegmentContext(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.Object a2) { return new oracle.sysman.emSDK.page.seg.PageSegmentContext(); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps getSteps(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { if (steps == null) steps = new oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps(); return steps; }
    protected oracle.sysman.emSDK.svlt.PageForward handleEvent(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected void populatePageSegmentBeans(javax.servlet.http.HttpServletRequest request, boolean reset) {}
    protected oracle.sysman.emSDK.svlt.PageForward prepareData(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
    protected void showMessageWithDetails(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String msgType, java.lang.String msg, java.lang.String detailText, java.lang.String disclosedText, java.lang.String undisclosedText) {}
    protected oracle.sysman.emSDK.svlt.PageForward validate(oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException { return new oracle.sysman.emSDK.svlt.PageForward(); }
}
