// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.page.seg;

public class PageSegmentContext {
    private javax.servlet.http.HttpServletRequest httpServletRequest;
    private javax.servlet.http.HttpServletResponse httpServletResponse;
    private java.lang.Object pageSegmentBean;
    private java.lang.String pageSegmentType;
    private java.lang.String pageSegmentInstanceName;
    private final java.util.Map<java.lang.String, java.lang.Object> attributes = new java.util.HashMap<>();
    public PageSegmentContext() {}
    public PageSegmentContext(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response, java.lang.String pageSegmentType, java.lang.String pageSegmentInstanceName) { this.httpServletRequest = request; this.httpServletResponse = response; this.pageSegmentType = pageSegmentType; this.pageSegmentInstanceName = pageSegmentInstanceName; }
    public java.lang.Object getAttribute(java.lang.String key) { return attributes.get(key); }
    public javax.servlet.http.HttpServletRequest getHttpServletRequest() { return httpServletRequest; }
    public javax.servlet.http.HttpServletResponse getHttpServletResponse() { return httpServletResponse; }
    public java.lang.Object getPageSegmentBean() { return pageSegmentBean; }
    public java.lang.Object getPageSegmentInstanceName() { return pageSegmentInstanceName; }
    public java.lang.Object getPageSegmentType() { return pageSegmentType; }
    public void setAttribute(java.lang.String key, java.util.List retList) { attributes.put(key, retList); }
    public void setFileName(java.lang.String a0) {}
    public void setPageSegmentBean(java.lang.Object sch) { this.pageSegmentBean = sch; }
    public void setRefID(java.lang.String a0) {}
}
