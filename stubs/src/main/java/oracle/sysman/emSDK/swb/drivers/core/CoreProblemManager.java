// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CoreProblemManager {
    public CoreProblemManager() {}
    public CoreProblemManager(oracle.sysman.emSDK.swb.drivers.core.CoreDriver m_driver) {}
    public java.lang.Object getLastDumpedIncident(long a0) { return null; }
    public java.lang.Object getProblem(java.lang.String problemKey) { return null; }
}
