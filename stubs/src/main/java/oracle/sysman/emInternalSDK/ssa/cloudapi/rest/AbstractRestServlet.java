// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getHeader reads the request's header of that name (ContentType is the Content-Type header), getAuthenticationMethod is BasicAuth for a request with an Authorization header (null without one), and it does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class AbstractRestServlet {
    public AbstractRestServlet() {}
    public static void addSupport(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method a0, java.lang.Object serviceTemplateURI, oracle.sysman.ssa.cloudapi.CloudMediaType a2) {}
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable determineResourceProcessor(java.lang.Object a0, java.lang.String content_type, java.lang.String requestURI) { return null; }
    public void doDeleteNoAuthenticate(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse resp) {}
    public void doGetNoAuthenticate(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse resp) {}
    public void doPostNoAuthenticate(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse resp) {}
    public void doPutNoAuthenticate(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse resp) {}
    public oracle.sysman.ssa.cloudapi.AuthenticationMethod getAuthenticationMethod(javax.servlet.http.HttpServletRequest req) { return getHeader(req, HttpConstant.Header.Authorization) != null ? oracle.sysman.ssa.cloudapi.AuthenticationMethod.BasicAuth : null; }
    public java.lang.String getHeader(javax.servlet.http.HttpServletRequest req, java.lang.Object header) { return RestHelper.getHeader(req, header, false); }
    public java.lang.String getHeader(javax.servlet.http.HttpServletRequest req, java.lang.Object header, boolean a2) { return RestHelper.getHeader(req, header, a2); }
    public oracle.sysman.ssa.cloudapi.UserRole getUserRole(javax.servlet.http.HttpServletRequest req) { return new oracle.sysman.ssa.cloudapi.UserRole(); }
    public void handleRestServletException(javax.servlet.http.HttpServletRequest req, oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException a1, javax.servlet.http.HttpServletResponse resp) {}
}
