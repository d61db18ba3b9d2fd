// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fleetops.mw;

public class FleetOperationManager {
    public FleetOperationManager(java.sql.Connection a0) {}
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationsDefDetObj> getFleetOperationDefDetails(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationsDefObj getFleetOperationDefinition(java.lang.Object operationId) { return new oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationsDefObj(); }
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationProperty> getFleetOperationProperties(java.lang.String operationId) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationTarget> getFleetOperationTargets(java.lang.String operationId, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return new java.util.ArrayList<>(); }
    public java.lang.String getSlotSuccessCriteria(java.lang.String operationId, int slotNumber) { return null; }
    public void setCustomDPName(java.lang.String procName) {}
    public void setCustomType(java.lang.Object a0) {}
    public java.lang.String submitFleetOperationJob(oracle.sysman.emInternalSDK.fleetops.mw.types.FleetOperationsDefObj maintObj, java.lang.String a1, java.lang.String andOfBoth) { return null; }
    public static class ActionDPTypes {
        public static final java.lang.Object DP = null;
        public static final java.lang.Object JOB = null;
        public ActionDPTypes() {}
    }
    public static class FleetOperationProperties {
        public static final oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties ACTION = new oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties();
        public static final oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties CFW_SERVICE_TYPE = new oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties();
        public static final oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties DEGREE_OF_PARALLELISM = new oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties();
        public static final oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties SLOT_SIZE = new oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties();
        public static final oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties TARGET_CAPACITY = new oracle.sysman.emInternalSDK.fleetops.mw.FleetOperationManager.FleetOperationProperties();
        public FleetOperationProperties() {}
        public static java.lang.Object getPropertyDesc() { return null; }
        public static java.lang.String getPropertyName() { return null; }
    }
    public static class SlotSuccessCriteria {
        public static final java.lang.Object SSC_FAILED = null;
        public static final java.lang.Object SSC_VIOLATED = null;
        public SlotSuccessCriteria() {}
    }
}
