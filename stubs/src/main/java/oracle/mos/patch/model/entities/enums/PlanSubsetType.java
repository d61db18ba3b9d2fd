// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PlanSubsetType {
    public static final java.lang.Object ADDED_BY_ANALYSIS = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final java.lang.Object ANALYSIS_RESULTS = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final java.lang.Object CONFLICT_FREE = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final oracle.mos.patch.model.entities.enums.PlanSubsetType FULL = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final java.lang.Object IGNORED_BY_ANALYSIS = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final java.lang.Object PATCHES = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final oracle.mos.patch.model.entities.enums.PlanSubsetType PATCH_LIST = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public static final java.lang.Object PLAN_INFO = new oracle.mos.patch.model.entities.enums.PlanSubsetType();
    public PlanSubsetType() {}
}
