// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses one made by the request manager answers the id, name and action (by its name and display data) of the request it keeps, its lifetime (starting at its start schedule's date, or when it was submitted where that schedule has none) and its status: scheduled, as nothing here runs a request, until the request manager cancels it; the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestSummary {
    private final oracle.sysman.emInternalSDK.cfw.core.request.RequestContext request;
    public RequestSummary() { this(null); }
    RequestSummary(oracle.sysman.emInternalSDK.cfw.core.request.RequestContext request) { this.request = request; }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary getAction() {
        if (request == null) return new oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary();
        final oracle.sysman.emInternalSDK.cfw.core.request.RequestAction action = request.getCurrentRequestAction();
        return new oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary() {
            public java.lang.String getName() { return action.getName(); }
            public oracle.sysman.emInternalSDK.cfw.core.common.Localizable getActionDisplayData() { return action.getActionDisplayData(); }
        };
    }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestLifeTime getLifeTime() {
        if (request == null) return new oracle.sysman.emInternalSDK.cfw.core.request.RequestLifeTime();
        java.util.Date start = request.getStartSchedule().getStartDate();
        return new oracle.sysman.emInternalSDK.cfw.core.request.RequestLifeTime(start != null ? start : request.getCurrentRequestDetails().submitted);
    }
    public java.lang.String getName() { return request == null ? null : request.getCurrentRequestDetails().getName(); }
    public java.lang.Integer getRequestId() { return request == null ? null : request.getCurrentRequestDetails().getRequestId(); }
    public java.lang.String getServiceFamily() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus getStatus() { return request == null ? null : request.getCurrentRequestDetails().status; }
}
