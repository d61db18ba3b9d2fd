// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getMethod answers the HTTP method that sends the resource asked for.
package oracle.sysman.emInternalSDK.webservices.rs.dispatch;

public class HttpMethodFactory {
    public HttpMethodFactory() {}
    public static oracle.sysman.emInternalSDK.webservices.rs.api.HTTPMethod getMethod(oracle.sysman.emInternalSDK.webservices.rs.api.request.Resource resource) { return new oracle.sysman.emInternalSDK.webservices.rs.api.HTTPMethod(resource); }
}
