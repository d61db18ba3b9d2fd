// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.webservices.rs.api.request;

public class Resource {
    private java.lang.String path;
    public Resource() {}
    public java.util.List getParameters() { return new java.util.ArrayList<>(); }
    public java.lang.String getPath() { return path; }
    public void setMethod(oracle.sysman.emInternalSDK.webservices.rs.api.request.Method method) {}
    public void setPath(java.lang.String a0) { this.path = a0; }
}
