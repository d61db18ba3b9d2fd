// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PatchInclusionReason {
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_BACKPORT_PATCH = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_MERGE_PATCH = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_PLAN = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_PREREQ_PATCH = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_REAPPLY_PATCH = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_RECOMMENDATION = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_SEARCH = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_SWLIBRARY = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_TEMPLATE = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public static final oracle.mos.patch.model.entities.enums.PatchInclusionReason ADD_FROM_UNKNOWN = new oracle.mos.patch.model.entities.enums.PatchInclusionReason();
    public PatchInclusionReason() {}
    public java.lang.Object getBundleKey() { return null; }
    public static java.lang.Object getDbId() { return null; }
    public static java.lang.Object getId() { return null; }
}
