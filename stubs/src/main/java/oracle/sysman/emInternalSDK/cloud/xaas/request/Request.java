// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the service executable it is made with (the service request module's createRequest), and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.request;

public class Request {
    private java.sql.Timestamp beginDate;
    private java.lang.String lifecycle;
    private java.lang.String m_requestName;
    private java.util.TimeZone timezone;
    private oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable serviceExecutable;
    public Request() {}
    /** A request of the executable given (what the service request module creates). */
    public Request(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable executable) { this.serviceExecutable = executable; }
    public java.lang.Object getBeginDate() { return beginDate; }
    public java.lang.String getLifecycle() { return lifecycle; }
    public long getRequestId() { return 0; }
    public java.lang.String getRequestName() { return m_requestName; }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable getServiceExecutable() { return serviceExecutable; }
    public java.lang.Object getTimezone() { return timezone; }
    public void setBeginDate(java.sql.Timestamp beginDate) { this.beginDate = beginDate; }
    public void setCreatedDate(java.util.Date a0) {}
    public void setLifecycle(java.lang.String lifecycle) { this.lifecycle = lifecycle; }
    public void setParentRequestId(long parentRequestID) {}
    public void setRequestDescription(java.lang.String desc) {}
    public void setRequestName(java.lang.String requestName) { this.m_requestName = requestName; }
    public void setServiceTemplateGuid(java.lang.String serviceTemplateGuid) {}
    public void setTimezone(java.util.TimeZone timezone) { this.timezone = timezone; }
}
