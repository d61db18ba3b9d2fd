// Stand-in for a class of the project's own package emas.mwc.common.model.util (part 008) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class PlacementUtil {
    public PlacementUtil() {}
    public PlacementUtil(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData a1) {}
    public int findResourceAvailability(int numberOfServers, java.util.List<oracle.sysman.emas.mwc.common.model.SelectedHostInfo> mwHomeObjects, java.lang.String poolName) { return 0; }
}
