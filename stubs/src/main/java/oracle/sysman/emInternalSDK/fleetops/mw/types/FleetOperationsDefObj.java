// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationsDefObj {
    public FleetOperationsDefObj() {}
    public java.lang.String getmEndSchedule() { return null; }
    public java.lang.Object getmId() { return null; }
    public java.lang.String getmStartSchedule() { return null; }
    public void setMSchedule(oracle.sysman.emSDK.sch.Schedule a0) {}
}
