// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationActivityObj {
    public FleetOperationActivityObj() {}
    public java.lang.Object getMFleetOperationId() { return null; }
    public java.lang.String getMJobExecutionId() { return null; }
    public java.lang.String getMJobGuid() { return null; }
}
