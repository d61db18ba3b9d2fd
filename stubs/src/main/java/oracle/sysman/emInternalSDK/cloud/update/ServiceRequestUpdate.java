// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.update;

public class ServiceRequestUpdate {
    public ServiceRequestUpdate() {}
    public static void serviceInstancesCreated(java.sql.Connection a0, long ssaRequestId, oracle.sysman.emSDK.core.target.ManageableEntity zone, java.util.HashSet<oracle.sysman.emSDK.core.target.ManageableEntity> a3) {}
}
