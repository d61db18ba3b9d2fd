// Stand-in for a class of the project's own package sdkImpl.cloud.xaas.pool (part 125) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.xaas.pool;

public class PoolValidations {
    public PoolValidations() {}
    public static void validateClientPoolCreate(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool pool) {}
    public static void validateClientPoolUpdate(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool pool, java.util.List<java.lang.String> removeMembers) {}
}
