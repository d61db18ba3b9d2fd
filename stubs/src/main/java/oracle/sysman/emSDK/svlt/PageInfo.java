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
    public PageInfo(java.lang.String path, java.util.Map properties, java.util.Map queryParams, javax.servlet.ServletContext context, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) {
        m_path = path;
        if (properties != null) m_properties = properties;
        if (queryParams != null) m_queryParams = queryParams;
        m_context = context;
        m_request = request;
        m_response = response;
    }
    public java.lang.String getFileName() { return m_fileName; }
    public java.lang.String getPath() { return m_path; }
    public java.util.Map getProperties() { return m_properties; }
    public java.util.Map getQueryParams() { return m_queryParams; }
    public javax.servlet.ServletContext getServletContext() { return m_context; }
    public javax.servlet.http.HttpServletRequest getServletRequest() { return m_request; }
    public javax.servlet.http.HttpServletResponse getServletResponse() { return m_response; }
    public void setFileName(java.lang.String fileName) { m_fileName = fileName; }
}
