package oracle.sysman.ssa.console.ui.home.region;

import java.util.Date;

public class RequestSummaryBean {
    private Date requestEndDate;
    private String requestId;
    private String requestName;
    private String requestType;
    private String status;

    public RequestSummaryBean(String reqId) {
        this.requestId = reqId;
    }

    public Date getRequestEndDate() {
        return requestEndDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStatus() {
        return status;
    }

    public void setRequestEndDate(Date requestEndDate) {
        this.requestEndDate = requestEndDate;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
