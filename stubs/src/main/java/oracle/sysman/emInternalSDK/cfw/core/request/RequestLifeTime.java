// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses it keeps the start date it is made with (none for a blank one).
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestLifeTime {
    private java.util.Date startDate;
    public RequestLifeTime() {}
    RequestLifeTime(java.util.Date startDate) { this.startDate = startDate; }
    public java.util.Date getStartDate() { return startDate; }
    public oracle.sysman.emInternalSDK.cfw.core.request.TimeZone getTimeZone() { return new oracle.sysman.emInternalSDK.cfw.core.request.TimeZone(); }
}
