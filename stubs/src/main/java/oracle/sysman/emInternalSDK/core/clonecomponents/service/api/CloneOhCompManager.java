// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.clonecomponents.service.api;

public class CloneOhCompManager {
    public CloneOhCompManager() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompBean> getClonableHomes(java.lang.String filterType, java.lang.String filterVal, boolean a2) { return new java.util.ArrayList<>(); }
    public int getTotalNumberOfOracleHomes() { return 0; }
}
