// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw;

public class FleetOperationUtil {
    public FleetOperationUtil() {}
    public static oracle.sysman.emSDK.sch.Schedule parseSchedule(java.lang.String startSchedule) { return new oracle.sysman.emSDK.sch.Schedule(); }
}
