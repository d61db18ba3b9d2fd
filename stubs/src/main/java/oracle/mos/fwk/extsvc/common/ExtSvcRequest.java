// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.extsvc.common;

public class ExtSvcRequest {
    public ExtSvcRequest() {}
    public void addParameter(java.lang.String a0, java.lang.Object cacheName) {}
    public void setBaseUrl(java.lang.String a0) {}
    public void setCmdGroup(java.lang.String a0) {}
    public void setCmdName(java.lang.String a0) {}
    public void setCmdVersion(java.lang.String a0) {}
}
