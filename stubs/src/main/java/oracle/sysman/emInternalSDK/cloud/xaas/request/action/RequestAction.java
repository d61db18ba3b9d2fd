// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.request.action;

public class RequestAction {
    public RequestAction() {}
    public void setActionID(java.lang.String submissionGuid) {}
    public void setActionName(java.lang.String a0) {}
    public void setActionType(java.lang.String a0) {}
    public void setCompleted(java.lang.Object a0) {}
    public void setLog(java.lang.String a0) {}
    public void setRequestActionType(java.lang.Object a0) {}
    public void setScheduled(java.util.Date a0) {}
    public void setStarted(java.util.Date a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setTimezone(java.util.TimeZone timezone) {}
    public static class RequestActionType {
        public static final java.lang.Object BEGIN = null;
        public RequestActionType() {}
    }
}
