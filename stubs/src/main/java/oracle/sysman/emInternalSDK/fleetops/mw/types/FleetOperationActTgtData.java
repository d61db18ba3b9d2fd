// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw.types;

public class FleetOperationActTgtData {
    public FleetOperationActTgtData() {}
    public FleetOperationActTgtData(java.lang.String operationId, java.lang.String targetGuid, java.lang.String executionGuid, java.lang.String a3, java.lang.String variableName, java.lang.String variableValue) {}
}
