// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.webservice.model.outbound;

public class OCIResponse {
    public OCIResponse() {}
    public void setResult(java.util.List<java.lang.String> a0) {}
    public void setStatus(int a0) {}
}
