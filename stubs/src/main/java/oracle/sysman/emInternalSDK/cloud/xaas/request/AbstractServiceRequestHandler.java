// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a schedule it makes starts at the date given, in the time zone given; it does no other real work.
package oracle.sysman.emInternalSDK.cloud.xaas.request;

public class AbstractServiceRequestHandler {
    public boolean bReleaseAM;
    public AbstractServiceRequestHandler() {}
    public java.lang.String generateActionName(long requestId, oracle.sysman.emInternalSDK.cloud.xaas.request.Request request) { return null; }
    public oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM getApplicationModule(oracle.sysman.emInternalSDK.cloud.xaas.Context context) { return new oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.request.RequestInfo getRequest(oracle.sysman.emInternalSDK.cloud.xaas.Context context, long serviceId) { return new oracle.sysman.emInternalSDK.cloud.xaas.request.RequestInfo(); }
    public oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaRequestsVORow getRequestRow(oracle.sysman.emInternalSDK.cloud.xaas.Context context, long requestId) { return new oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaRequestsVORow(); }
    public oracle.sysman.emSDK.sch.Schedule getSchedule(java.lang.Object startDate, java.lang.Object timeZone) {
        java.sql.Timestamp start = startDate == null ? null : new java.sql.Timestamp(((java.util.Date) startDate).getTime());
        return new oracle.sysman.emSDK.sch.Schedule(start, new oracle.sysman.emSDK.sch.TimeZoneInfo(timeZone == null ? null : ((java.util.TimeZone) timeZone).getID()));
    }
    public boolean recognize(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable serviceExecutable) { return false; }
}
