// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.svlt;

public class ServletRequest {
    public ServletRequest() {}
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
    public java.lang.String getContextPath() { return null; }
    public java.lang.String getParameter(java.lang.String a0) { return null; }
    public java.lang.Object getRequestURL() { return null; }
    public java.lang.String getServletPath() { return null; }
    public javax.servlet.http.HttpSession getSession() { return null; }
    public javax.servlet.http.HttpSession getSession(boolean a0) { return null; }
    public void setAttribute(java.lang.String a0, java.lang.Object a1) {}
}
