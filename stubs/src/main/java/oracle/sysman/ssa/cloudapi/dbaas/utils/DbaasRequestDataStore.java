// Stand-in for a class of the project's own package ssa.cloudapi.dbaas.utils (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.utils;

public class DbaasRequestDataStore {
    public DbaasRequestDataStore() {}
    public static long submitDbaasCleanupServiceRequest(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance serviceInstance, java.sql.Connection a1) { return 0; }
    public static long submitDbaasCleanupServiceRequest(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance serviceInstance, java.util.Map<java.lang.String, java.lang.String> mapDpval, java.sql.Connection a2) { return 0; }
}
