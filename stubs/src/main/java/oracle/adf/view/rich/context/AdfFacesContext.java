// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getPageFlowScope is the page flow's one map (the one AdfUtil.pageFlowScope keeps), the rest does no real work.
package oracle.adf.view.rich.context;

public class AdfFacesContext {
    public AdfFacesContext() {}
    public void addPartialTarget(java.lang.Object a0) {}
    public static oracle.adf.view.rich.context.AdfFacesContext getCurrentInstance() { return new oracle.adf.view.rich.context.AdfFacesContext(); }
    public java.util.Map getPageFlowScope() { return oracle.sysman.emSDK.view.util.AdfUtil.pageFlowScope(); }
    public java.util.TimeZone getTimeZone() { return null; }
    public java.util.Map getViewScope() { return new java.util.HashMap<>(); }
    public java.lang.Object isInitialRender() { return null; }
    public boolean isPartialRequest(javax.faces.context.FacesContext fctx) { return false; }
    public boolean isPostback() { return false; }
}
