// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public enum PlanReturnCode {
    ALREADY_EXISTS, ANALYSIS_IN_PROGRESS, DELETE_CAP_WARNING, DEPLOY_IN_PROGRESS, HAS_IMPACTED_TARGETS, NO_PRIV, NO_UPDATE_PERMISSION, PLAN_NOT_CREATED, PLAN_NOT_FOUND, PLAN_NOT_UPDATED, PLAN_UNEXPECTED_FAILURE, PREDEPLOY_IN_PROGRESS, SUCCESS, SUCCESS_PARTIAL_CREATE, SUCCESS_PARTIAL_EDIT, UNKNOWN;
    public static oracle.mos.patch.model.entities.enums.PlanReturnCode fromInt(int a0) { return null; }
    public int getInt() { return 0; }
    public java.lang.String getBundleKey() { return null; }
    public void setMsg(java.lang.String a0) {}
}
