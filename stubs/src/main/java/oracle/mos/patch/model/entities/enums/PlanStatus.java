// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public enum PlanStatus {
    ANALYZE_SCHEDULED, CLEAN, DEPLOY_ERRORS, DEPLOY_FAILED, DEPLOY_INPROGESS, DEPLOY_SCHEDULED, DEPLOY_SUCCESS, ERRORS, IN_PROGRESS, NEEDS_VALIDATION, NEVER, PRE_DEPLOY_ERRORS, PRE_DEPLOY_FAILED, PRE_DEPLOY_INPROGESS, PRE_DEPLOY_SCHEDULED, PRE_DEPLOY_SUCCESS, RESTORE_ERRORS, RESTORE_FAILED, RESTORE_INPROGRESS, RESTORE_SUCCESS, SWITCH_BACK_ERRORS, SWITCH_BACK_FAILED, SWITCH_BACK_INPROGESS, SWITCH_BACK_SCHEDULED, SWITCH_BACK_SUCCESS, TERMINATED, UNRESOVLED_ISSUES;
    public static final oracle.mos.patch.model.entities.enums.PlanStatus NA = null;
    public static final oracle.mos.patch.model.entities.enums.PlanStatus PENDING = null;
    public static final oracle.mos.patch.model.entities.enums.PlanStatus RESTORE_SCHEDULED = null;
    public static final oracle.mos.patch.model.entities.enums.PlanStatus UNKNOWN = null;
    public static oracle.mos.patch.model.entities.enums.PlanStatus fromString(java.lang.String status) { return null; }
    public static java.lang.String getString() { return null; }
}
