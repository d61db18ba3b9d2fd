// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestLifeTime {
    public RequestLifeTime() {}
    public java.util.Date getStartDate() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.request.TimeZone getTimeZone() { return new oracle.sysman.emInternalSDK.cfw.core.request.TimeZone(); }
}
