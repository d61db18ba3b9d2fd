// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.fu;

public class FeatureUsageHelper {
    public FeatureUsageHelper() {}
    public void savePlanOperation(java.sql.Connection repConn, oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation operation) {}
}
