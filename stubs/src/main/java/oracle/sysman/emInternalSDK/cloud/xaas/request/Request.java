// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.request;

public class Request {
    public Request() {}
    public java.lang.Object getBeginDate() { return null; }
    public java.lang.String getLifecycle() { return null; }
    public long getRequestId() { return 0; }
    public java.lang.String getRequestName() { return null; }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable getServiceExecutable() { return null; }
    public java.lang.Object getTimezone() { return null; }
    public void setBeginDate(java.sql.Timestamp a0) {}
    public void setCreatedDate(java.util.Date a0) {}
    public void setLifecycle(java.lang.String a0) {}
    public void setParentRequestId(long parentRequestID) {}
    public void setRequestDescription(java.lang.String desc) {}
    public void setRequestName(java.lang.String requestName) {}
    public void setServiceTemplateGuid(java.lang.String serviceTemplateGuid) {}
    public void setTimezone(java.util.TimeZone a0) {}
}
