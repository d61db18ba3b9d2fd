// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationInstanceDetObj {
    public FleetOperationInstanceDetObj() {}
    public FleetOperationInstanceDetObj(java.lang.Object a0, java.lang.String newJobId, java.lang.String newJobExecId, java.lang.String a3, java.lang.String a4, java.lang.String a5) {}
}
