// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the page path, properties, query parameters, servlet context, request and response it is built with (and the file name set on it) and hands them back.
package oracle.sysman.emSDK.svlt;

public class PageInfo {
    private java.lang.String m_path;
    private java.util.Map m_properties = new java.util.HashMap<>();
    private java.util.Map m_queryParams = new java.util.HashMap<>();
    private javax.servlet.ServletContext m_context;
    private javax.servlet.http.HttpServletRequest m_request;
    private javax.servlet.http.HttpServletResponse m_response;
    private java.lang.String m_fileName;
    public PageInfo() {}
    public PageInfo(java.lang.String path, java.util.Map a1, java.util.Map a2, javax.servlet.ServletContext context, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse a5) {
        m_path = path;
        if (a1 != null) m_properties = a1;
        if (a2 != null) m_queryParams = a2;
        m_context = context;
        m_request = request;
        m_response = a5;
    }
    public java.lang.String getFileName() { return m_fileName; }
    public java.lang.String getPath() { return m_path; }
    public java.util.Map getProperties() { return m_properties; }
    public java.util.Map getQueryParams() { return m_queryParams; }
    public javax.servlet.ServletContext getServletContext() { return m_context; }
    public javax.servlet.http.HttpServletRequest getServletRequest() { return m_request; }
    public javax.servlet.http.HttpServletResponse getServletResponse() { return m_response; }
    public void setFileName(java.lang.String a0) { m_fileName = a0; }
}
