// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class Response {
    private java.lang.Number status;
    public Response() {}
    public java.lang.Number getStatus() { return status; }
    public void setStatus(java.lang.Number status) { this.status = status; }
}
