// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.setting;

public class RequestSettings {
    public RequestSettings() {}
    public oracle.sysman.emInternalSDK.cfw.core.setting.RequestSettings.RequestPolicy getFutureReservationPolicy() { return new oracle.sysman.emInternalSDK.cfw.core.setting.RequestSettings.RequestPolicy(); }
    public oracle.sysman.emInternalSDK.cfw.core.setting.RequestSettings.RequestPolicy getRequestArchivalPolicy() { return new oracle.sysman.emInternalSDK.cfw.core.setting.RequestSettings.RequestPolicy(); }
    public oracle.sysman.emInternalSDK.cfw.core.setting.RequestSettings.RequestPolicy getRequestDurationPolicy() { return new oracle.sysman.emInternalSDK.cfw.core.setting.RequestSettings.RequestPolicy(); }
    public static class RequestPolicy {
        public RequestPolicy() {}
        public oracle.sysman.emInternalSDK.cfw.core.setting.RestrictionValue getRestrictionValue() { return new oracle.sysman.emInternalSDK.cfw.core.setting.RestrictionValue(); }
        public oracle.sysman.emInternalSDK.cfw.core.setting.IsRestricted isRestricted() { return new oracle.sysman.emInternalSDK.cfw.core.setting.IsRestricted(); }
    }
}
