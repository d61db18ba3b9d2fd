// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.svlt;

public class PageInfo {
    public PageInfo() {}
    public PageInfo(java.lang.String path, java.util.Map a1, java.util.Map a2, javax.servlet.ServletContext context, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse a5) {}
    public java.lang.String getFileName() { return null; }
    public java.lang.String getPath() { return null; }
    public java.util.Map getProperties() { return new java.util.HashMap<>(); }
    public java.util.Map getQueryParams() { return new java.util.HashMap<>(); }
    public javax.servlet.ServletContext getServletContext() { return null; }
    public javax.servlet.http.HttpServletRequest getServletRequest() { return null; }
    public javax.servlet.http.HttpServletResponse getServletResponse() { return null; }
    public void setFileName(java.lang.String a0) {}
}
