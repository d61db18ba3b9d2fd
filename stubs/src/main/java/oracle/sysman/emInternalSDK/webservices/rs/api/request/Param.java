// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.webservices.rs.api.request;

public class Param {
    public Param() {}
    public void setName(java.lang.String a0) {}
    public void setStyle(java.lang.Object a0) {}
    public void setValue(java.lang.String target) {}
}
