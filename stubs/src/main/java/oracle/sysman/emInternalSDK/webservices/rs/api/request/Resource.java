// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.webservices.rs.api.request;

public class Resource {
    private java.lang.String path;
    private oracle.sysman.emInternalSDK.webservices.rs.api.request.Method method;
    private java.util.List<oracle.sysman.emInternalSDK.webservices.rs.api.request.Param> parameters = new java.util.ArrayList<>();
    public Resource() {}
    public oracle.sysman.emInternalSDK.webservices.rs.api.request.Method getMethod() { return method; }
    public java.util.List<oracle.sysman.emInternalSDK.webservices.rs.api.request.Param> getParameters() { return parameters; }
    public java.lang.String getPath() { return path; }
    public void setMethod(oracle.sysman.emInternalSDK.webservices.rs.api.request.Method method) { this.method = method; }
    public void setPath(java.lang.String path) { this.path = path; }
}
