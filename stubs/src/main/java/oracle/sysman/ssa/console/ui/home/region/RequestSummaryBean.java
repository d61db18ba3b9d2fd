// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.console.ui.home.region;

public class RequestSummaryBean {
    public RequestSummaryBean() {}
    public RequestSummaryBean(java.lang.String reqId) {}
    public java.util.Date getRequestEndDate() { return null; }
    public java.lang.String getRequestId() { return null; }
    public java.lang.String getRequestName() { return null; }
    public java.lang.String getRequestType() { return null; }
    public java.lang.String getStatus() { return null; }
    public void setRequestEndDate(java.util.Date requestEndDate) {}
    public void setRequestName(java.lang.String reqName) {}
    public void setRequestType(java.lang.String requestType) {}
    public void setStatus(java.lang.String status) {}
}
