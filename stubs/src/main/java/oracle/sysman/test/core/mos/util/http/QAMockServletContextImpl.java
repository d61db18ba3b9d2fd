// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.test.core.mos.util.http;

public class QAMockServletContextImpl implements javax.servlet.ServletContext {
    private java.lang.String contextPath;
    private final java.util.Map<java.lang.String, java.lang.Object> attributes = new java.util.HashMap<>();
    public QAMockServletContextImpl() {}
    public QAMockServletContextImpl(java.lang.String contextPath) { this.contextPath = contextPath; }
    public boolean setInitParameter(java.lang.String a0, java.lang.String a1) { return false; }
    public int getEffectiveMajorVersion() { return 0; }
    public int getEffectiveMinorVersion() { return 0; }
    public int getMajorVersion() { return 0; }
    public int getMinorVersion() { return 0; }
    public java.io.InputStream getResourceAsStream(java.lang.String a0) { return null; }
    public java.lang.ClassLoader getClassLoader() { return null; }
    public java.lang.Object getAttribute(java.lang.String name) { return attributes.get(name); }
    public java.lang.String getContextPath() { return contextPath; }
    public java.lang.String getInitParameter(java.lang.String a0) { return null; }
    public java.lang.String getMimeType(java.lang.String a0) { return null; }
    public java.lang.String getRealPath(java.lang.String a0) { return null; }
    public java.lang.String getServerInfo() { return null; }
    public java.lang.String getServletContextName() { return null; }
    public java.lang.String getVirtualServerName() { return null; }
    public java.net.URL getResource(java.lang.String a0) { return null; }
    public java.util.Enumeration getAttributeNames() { return java.util.Collections.enumeration(new java.util.ArrayList<>(attributes.keySet())); }
    public java.util.Enumeration getInitParameterNames() { return java.util.Collections.emptyEnumeration(); }
    public java.util.Enumeration getServletNames() { return java.util.Collections.emptyEnumeration(); }
    public java.util.Enumeration getServlets() { return java.util.Collections.emptyEnumeration(); }
    public java.util.EventListener createListener(java.lang.Class a0) { return null; }
    public java.util.Map getFilterRegistrations() { return new java.util.HashMap<>(); }
    public java.util.Map getServletRegistrations() { return new java.util.HashMap<>(); }
    public java.util.Set getDefaultSessionTrackingModes() { return new java.util.HashSet<>(); }
    public java.util.Set getEffectiveSessionTrackingModes() { return new java.util.HashSet<>(); }
    public java.util.Set getResourcePaths(java.lang.String a0) { return new java.util.HashSet<>(); }
    public javax.servlet.Filter createFilter(java.lang.Class a0) { return null; }
    public javax.servlet.FilterRegistration getFilterRegistration(java.lang.String a0) { return null; }
    public javax.servlet.FilterRegistration.Dynamic addFilter(java.lang.String a0, java.lang.Class a1) { return null; }
    public javax.servlet.FilterRegistration.Dynamic addFilter(java.lang.String a0, java.lang.String a1) { return null; }
    public javax.servlet.FilterRegistration.Dynamic addFilter(java.lang.String a0, javax.servlet.Filter a1) { return null; }
    public javax.servlet.RequestDispatcher getNamedDispatcher(java.lang.String a0) { return null; }
    public javax.servlet.RequestDispatcher getRequestDispatcher(java.lang.String a0) { return null; }
    public javax.servlet.Servlet createServlet(java.lang.Class a0) { return null; }
    public javax.servlet.Servlet getServlet(java.lang.String a0) { return null; }
    public javax.servlet.ServletContext getContext(java.lang.String a0) { return null; }
    public javax.servlet.ServletRegistration getServletRegistration(java.lang.String a0) { return null; }
    public javax.servlet.ServletRegistration.Dynamic addServlet(java.lang.String a0, java.lang.Class a1) { return null; }
    public javax.servlet.ServletRegistration.Dynamic addServlet(java.lang.String a0, java.lang.String a1) { return null; }
    public javax.servlet.ServletRegistration.Dynamic addServlet(java.lang.String a0, javax.servlet.Servlet a1) { return null; }
    public javax.servlet.SessionCookieConfig getSessionCookieConfig() { return null; }
    public javax.servlet.descriptor.JspConfigDescriptor getJspConfigDescriptor() { return null; }
    public void addListener(java.lang.Class a0) {}
    public void addListener(java.lang.String a0) {}
    public void addListener(java.util.EventListener a0) {}
    public void declareRoles(java.lang.String[] a0) {}
    public void log(java.lang.Exception a0, java.lang.String a1) {}
    public void log(java.lang.String a0) {}
    public void log(java.lang.String a0, java.lang.Throwable a1) {}
    public void removeAttribute(java.lang.String name) { attributes.remove(name); }
    public void setAttribute(java.lang.String name, java.lang.Object value) { attributes.put(name, value); }
    public void setSessionTrackingModes(java.util.Set a0) {}
}
