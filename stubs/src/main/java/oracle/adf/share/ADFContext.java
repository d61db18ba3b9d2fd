// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its request, view, page-flow and session scopes are maps kept per thread (as one request is served on one thread) that keep what is put in them; the rest does no real work.
package oracle.adf.share;

public class ADFContext {
    public ADFContext() {}
    public java.util.Map<java.lang.String, java.lang.Object> getApplicationScope() { return new java.util.HashMap<>(); }
    public static oracle.adf.share.ADFContext getCurrent() { return new oracle.adf.share.ADFContext(); }
    private static final java.lang.ThreadLocal<java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.Object>>> SCOPES =
        java.lang.ThreadLocal.withInitial(java.util.LinkedHashMap::new);
    /** The thread's scope of that name ("requestScope", "viewScope", "pageFlowScope", "sessionScope"), made on first use. */
    public static java.util.Map<java.lang.String, java.lang.Object> scope(java.lang.String name) { return SCOPES.get().computeIfAbsent(name, k -> new java.util.HashMap<>()); }
    public java.util.Map getPageFlowScope() { return scope("pageFlowScope"); }
    public java.util.Map getRequestScope() { return scope("requestScope"); }
    public java.util.Map getSessionScope() { return scope("sessionScope"); }
    public java.util.Map getViewScope() { return scope("viewScope"); }
}
