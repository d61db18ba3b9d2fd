// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PlanReturnCode {
    public static final java.lang.Object ALREADY_EXISTS = null;
    public static final java.lang.Object ANALYSIS_IN_PROGRESS = null;
    public static final oracle.mos.patch.model.entities.enums.PlanReturnCode DELETE_CAP_WARNING = new oracle.mos.patch.model.entities.enums.PlanReturnCode();
    public static final java.lang.Object DEPLOY_IN_PROGRESS = null;
    public static final java.lang.Object HAS_IMPACTED_TARGETS = null;
    public static final oracle.mos.patch.model.entities.enums.PlanReturnCode NO_PRIV = new oracle.mos.patch.model.entities.enums.PlanReturnCode();
    public static final java.lang.Object NO_UPDATE_PERMISSION = null;
    public static final java.lang.Object PLAN_NOT_CREATED = null;
    public static final java.lang.Object PLAN_NOT_FOUND = null;
    public static final java.lang.Object PLAN_NOT_UPDATED = null;
    public static final oracle.mos.patch.model.entities.enums.PlanReturnCode PLAN_UNEXPECTED_FAILURE = new oracle.mos.patch.model.entities.enums.PlanReturnCode();
    public static final java.lang.Object PREDEPLOY_IN_PROGRESS = null;
    public static final oracle.mos.patch.model.entities.enums.PlanReturnCode SUCCESS = new oracle.mos.patch.model.entities.enums.PlanReturnCode();
    public static final java.lang.Object SUCCESS_PARTIAL_CREATE = null;
    public static final java.lang.Object SUCCESS_PARTIAL_EDIT = null;
    public PlanReturnCode() {}
    public static oracle.mos.patch.model.entities.enums.PlanReturnCode fromInt(int a0) { return new oracle.mos.patch.model.entities.enums.PlanReturnCode(); }
    public static int getInt() { return 0; }
    public void setMsg(java.lang.String a0) {}
}
