// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class GuestTypesConfig {
    private oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.GuestType guestType;
    public GuestTypesConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.GuestType getGuestType() { return guestType; }
    public void setGuestType(oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.GuestType guestType) { this.guestType = guestType; }
}
