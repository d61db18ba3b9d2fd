// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.share;

public class ADFContext {
    public ADFContext() {}
    public java.util.Map<java.lang.String, java.lang.Object> getApplicationScope() { return new java.util.HashMap<>(); }
    public static oracle.adf.share.ADFContext getCurrent() { return new oracle.adf.share.ADFContext(); }
    public java.util.Map getPageFlowScope() { return new java.util.HashMap<>(); }
    public java.util.Map getRequestScope() { return new java.util.HashMap<>(); }
    public java.util.Map getSessionScope() { return new java.util.HashMap<>(); }
    public java.util.Map getViewScope() { return new java.util.HashMap<>(); }
}
