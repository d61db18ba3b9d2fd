// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.webservices.rs.api.request;

public class Resource {
    public Resource() {}
    public java.util.List getParameters() { return new java.util.ArrayList<>(); }
    public java.lang.String getPath() { return null; }
    public void setMethod(oracle.sysman.emInternalSDK.webservices.rs.api.request.Method method) {}
    public void setPath(java.lang.String a0) {}
}
