// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its page-flow and view scopes are ADFContext's; getTimeZone answers the default time zone; the rest does no real work.
package oracle.adf.view.rich.context;

public class AdfFacesContext {
    public AdfFacesContext() {}
    public void addPartialTarget(java.lang.Object a0) {}
    public static oracle.adf.view.rich.context.AdfFacesContext getCurrentInstance() { return new oracle.adf.view.rich.context.AdfFacesContext(); }
    public java.util.Map getPageFlowScope() { return oracle.adf.share.ADFContext.scope("pageFlowScope"); }
    /** The user's time zone: the JVM's default one. */
    public java.util.TimeZone getTimeZone() { return java.util.TimeZone.getDefault(); }
    public java.util.Map getViewScope() { return oracle.adf.share.ADFContext.scope("viewScope"); }
    public java.lang.Object isInitialRender() { return null; }
    public boolean isPartialRequest(javax.faces.context.FacesContext fctx) { return false; }
    public boolean isPostback() { return false; }
}
