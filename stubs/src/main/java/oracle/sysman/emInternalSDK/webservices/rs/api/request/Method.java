// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.webservices.rs.api.request;

public class Method {
    public Method() {}
    public java.util.List getParameters() { return new java.util.ArrayList<>(); }
    public void setAccept(java.lang.String a0) {}
    public void setName(java.lang.Object a0) {}
    public void setType(java.lang.String a0) {}
}
