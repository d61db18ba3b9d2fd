// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PlanSubsetType {
    public static final java.lang.Object ADDED_BY_ANALYSIS = null;
    public static final java.lang.Object ANALYSIS_RESULTS = null;
    public static final java.lang.Object CONFLICT_FREE = null;
    public static final oracle.mos.patch.model.entities.enums.PlanSubsetType FULL = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final java.lang.Object IGNORED_BY_ANALYSIS = null;
    public static final java.lang.Object PATCHES = null;
    public static final oracle.mos.patch.model.entities.enums.PlanSubsetType PATCH_LIST = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final java.lang.Object PLAN_INFO = null;
    public PlanSubsetType() {}
}
