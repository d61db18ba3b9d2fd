// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public class LifeTime {
    public LifeTime() {}
    public java.sql.Date getEndDate() { return null; }
    public java.sql.Date getStartDate() { return null; }
    public java.lang.String getTimezoneRegion() { return null; }
}
