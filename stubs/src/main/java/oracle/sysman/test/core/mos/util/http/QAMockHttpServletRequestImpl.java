// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and one session (made on the first getSession()) that keeps its attributes; it does no other work.
package oracle.sysman.test.core.mos.util.http;

public class QAMockHttpServletRequestImpl implements javax.servlet.http.HttpServletRequest {
    private javax.servlet.ServletContext servletContext;
    private java.lang.String characterEncoding;
    private java.lang.String servletPath;
    private final java.util.Map<java.lang.String, java.lang.Object> attributes = new java.util.HashMap<>();
    public QAMockHttpServletRequestImpl() {}
    public QAMockHttpServletRequestImpl(javax.servlet.ServletContext servletContext) { this.servletContext = servletContext; }
    public void setServletPath(java.lang.String servletPath) { this.servletPath = servletPath; }
    public boolean authenticate(javax.servlet.http.HttpServletResponse a0) { return false; }
    public boolean isAsyncStarted() { return false; }
    public boolean isAsyncSupported() { return false; }
    public boolean isRequestedSessionIdFromCookie() { return false; }
    public boolean isRequestedSessionIdFromURL() { return false; }
    public boolean isRequestedSessionIdFromUrl() { return false; }
    public boolean isRequestedSessionIdValid() { return false; }
    public boolean isSecure() { return false; }
    public boolean isUserInRole(java.lang.String a0) { return false; }
    public int getContentLength() { return 0; }
    public int getIntHeader(java.lang.String a0) { return 0; }
    public int getLocalPort() { return 0; }
    public int getRemotePort() { return 0; }
    public int getServerPort() { return 0; }
    public java.io.BufferedReader getReader() { return null; }
    public java.lang.Object getAttribute(java.lang.String name) { return attributes.get(name); }
    public java.lang.String changeSessionId() { return null; }
    public java.lang.String getAuthType() { return null; }
    public java.lang.String getCharacterEncoding() { return characterEncoding; }
    public java.lang.String getContentType() { return null; }
    public java.lang.String getContextPath() { return null; }
    public java.lang.String getHeader(java.lang.String a0) { return null; }
    public java.lang.String getLocalAddr() { return null; }
    public java.lang.String getLocalName() { return null; }
    public java.lang.String getMethod() { return null; }
    public java.lang.String getParameter(java.lang.String a0) { return null; }
    public java.lang.String getPathInfo() { return null; }
    public java.lang.String getPathTranslated() { return null; }
    public java.lang.String getProtocol() { return null; }
    public java.lang.String getQueryString() { return null; }
    public java.lang.String getRealPath(java.lang.String a0) { return null; }
    public java.lang.String getRemoteAddr() { return null; }
    public java.lang.String getRemoteHost() { return null; }
    public java.lang.String getRemoteUser() { return null; }
    public java.lang.String getRequestURI() { return null; }
    public java.lang.String getRequestedSessionId() { return null; }
    public java.lang.String getScheme() { return null; }
    public java.lang.String getServerName() { return null; }
    public java.lang.String getServletPath() { return servletPath; }
    public java.lang.StringBuffer getRequestURL() { return null; }
    public java.lang.String[] getParameterValues(java.lang.String a0) { return new java.lang.String[0]; }
    public java.security.Principal getUserPrincipal() { return null; }
    public java.util.Collection getParts() { return new java.util.ArrayList<>(); }
    public java.util.Enumeration getAttributeNames() { return java.util.Collections.enumeration(new java.util.ArrayList<>(attributes.keySet())); }
    public java.util.Enumeration getHeaderNames() { return java.util.Collections.emptyEnumeration(); }
    public java.util.Enumeration getHeaders(java.lang.String a0) { return java.util.Collections.emptyEnumeration(); }
    public java.util.Enumeration getLocales() { return java.util.Collections.emptyEnumeration(); }
    public java.util.Enumeration getParameterNames() { return java.util.Collections.emptyEnumeration(); }
    public java.util.Locale getLocale() { return null; }
    public java.util.Map getParameterMap() { return new java.util.HashMap<>(); }
    public javax.servlet.AsyncContext getAsyncContext() { return null; }
    public javax.servlet.AsyncContext startAsync() { return null; }
    public javax.servlet.AsyncContext startAsync(javax.servlet.ServletRequest a0, javax.servlet.ServletResponse a1) { return null; }
    public javax.servlet.DispatcherType getDispatcherType() { return null; }
    public javax.servlet.RequestDispatcher getRequestDispatcher(java.lang.String a0) { return null; }
    public javax.servlet.ServletContext getServletContext() { return servletContext; }
    public javax.servlet.ServletInputStream getInputStream() { return null; }
    public javax.servlet.http.Cookie[] getCookies() { return new javax.servlet.http.Cookie[0]; }
    private Session session;
    public javax.servlet.http.HttpSession getSession() { return getSession(true); }
    public javax.servlet.http.HttpSession getSession(boolean create) { if (session == null && create) session = new Session(); return session; }
    /** The request's session: it keeps its attributes. */
    private class Session implements javax.servlet.http.HttpSession {
        private final java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
        private final long created = java.lang.System.currentTimeMillis();
        private int maxInactive;
        public long getCreationTime() { return created; }
        public java.lang.String getId() { return java.lang.Integer.toHexString(java.lang.System.identityHashCode(this)); }
        public long getLastAccessedTime() { return created; }
        public javax.servlet.ServletContext getServletContext() { return servletContext; }
        public void setMaxInactiveInterval(int interval) { maxInactive = interval; }
        public int getMaxInactiveInterval() { return maxInactive; }
        @java.lang.Deprecated public javax.servlet.http.HttpSessionContext getSessionContext() { return null; }
        public java.lang.Object getAttribute(java.lang.String name) { return values.get(name); }
        public java.lang.Object getValue(java.lang.String name) { return values.get(name); }
        public java.util.Enumeration<java.lang.String> getAttributeNames() { return java.util.Collections.enumeration(values.keySet()); }
        public java.lang.String[] getValueNames() { return values.keySet().toArray(new java.lang.String[0]); }
        public void setAttribute(java.lang.String name, java.lang.Object value) { values.put(name, value); }
        public void putValue(java.lang.String name, java.lang.Object value) { values.put(name, value); }
        public void removeAttribute(java.lang.String name) { values.remove(name); }
        public void removeValue(java.lang.String name) { values.remove(name); }
        public void invalidate() { values.clear(); session = null; }
        public boolean isNew() { return false; }
    }
    public javax.servlet.http.HttpUpgradeHandler upgrade(java.lang.Class a0) { return null; }
    public javax.servlet.http.Part getPart(java.lang.String a0) { return null; }
    public long getContentLengthLong() { return 0; }
    public long getDateHeader(java.lang.String a0) { return 0; }
    public void login(java.lang.String a0, java.lang.String a1) {}
    public void logout() {}
    public void removeAttribute(java.lang.String name) { attributes.remove(name); }
    public void setAttribute(java.lang.String name, java.lang.Object value) { attributes.put(name, value); }
    public void setCharacterEncoding(java.lang.String characterEncoding) { this.characterEncoding = characterEncoding; }
}
