// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; getTimeZone answers the default time zone.
package oracle.adf.view.rich.context;

public class AdfFacesContext {
    public AdfFacesContext() {}
    public void addPartialTarget(java.lang.Object a0) {}
    public static oracle.adf.view.rich.context.AdfFacesContext getCurrentInstance() { return new oracle.adf.view.rich.context.AdfFacesContext(); }
    public java.util.Map getPageFlowScope() { return new java.util.HashMap<>(); }
    /** The user's time zone: the JVM's default one. */
    public java.util.TimeZone getTimeZone() { return java.util.TimeZone.getDefault(); }
    public java.util.Map getViewScope() { return new java.util.HashMap<>(); }
    public java.lang.Object isInitialRender() { return null; }
    public boolean isPartialRequest(javax.faces.context.FacesContext fctx) { return false; }
    public boolean isPostback() { return false; }
}
