// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the statuses of a patch plan; each one's text (getString) is its name, as the tree stores and compares them (082 DeployablePlanStatus spells the switch-back ones so), and fromString finds the status of a text.
package oracle.mos.patch.model.entities.enums;

public enum PlanStatus {
    ANALYZE_SCHEDULED, CLEAN, DEPLOY_ERRORS, DEPLOY_FAILED, DEPLOY_INPROGESS, DEPLOY_SCHEDULED, DEPLOY_SUCCESS, ERRORS, IN_PROGRESS, NA, NEEDS_VALIDATION, NEVER, PENDING, PRE_DEPLOY_ERRORS, PRE_DEPLOY_FAILED, PRE_DEPLOY_INPROGESS, PRE_DEPLOY_SCHEDULED, PRE_DEPLOY_SUCCESS, RESTORE_ERRORS, RESTORE_FAILED, RESTORE_INPROGRESS, RESTORE_SCHEDULED, RESTORE_SUCCESS, SWITCH_BACK_ERRORS, SWITCH_BACK_FAILED, SWITCH_BACK_INPROGESS, SWITCH_BACK_SCHEDULED, SWITCH_BACK_SUCCESS, TERMINATED, UNKNOWN, UNRESOVLED_ISSUES;
    /** The status whose text this is (case ignored); UNKNOWN for a text no status has. */
    public static oracle.mos.patch.model.entities.enums.PlanStatus fromString(java.lang.String status) {
        for (PlanStatus s : values()) if (s.getString().equalsIgnoreCase(status)) return s;
        return UNKNOWN;
    }
    public java.lang.String getString() { return name(); }
}
