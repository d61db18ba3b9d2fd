/*
 * Lists every deployable plan status with three values: the status string (mostly taken from
 * PlanStatus), a resource bundle key for its label, and an emOnlyStatus flag. fromString turns
 * stored or received text back into a constant, getBundleKey supplies the label key, and
 * isEmOnlyStatus reports the flag. fromString scans the constants in declaration order, so if two
 * constants ever share a status string, the earlier one wins.
 */
package oracle.sysman.mos.patchauto.model.enums;

import oracle.mos.patch.model.entities.enums.PlanStatus;

/**
 * Enum for DeployablePlanStatus
 *
 */
public enum DeployablePlanStatus {
	
	/**
	 * The arguments are the status string, the bundle key and emOnlyStatus; NEVER through NA, and
	 * UNKNOWN, pass false, while every constant from PENDING through RESTORE_SCHEDULED passes
	 * true.
	 */
	NEVER                 (PlanStatus.NEVER.getString()               ,   "patch.plans.label.plan_status.never" , false),
	NEEDS_VALIDATION      (PlanStatus.NEEDS_VALIDATION.getString()    ,   "patch.plans.label.plan_status.needvalidation" ,false),
	IN_PROGRESS           (PlanStatus.IN_PROGRESS.getString()         ,   "patch.plans.label.plan_status.inprogress" ,false),
	CLEAN                 (PlanStatus.CLEAN.getString()               ,   "patch.plans.label.plan_status.clean" ,false),
	UNRESOVLED_ISSUES     (PlanStatus.UNRESOVLED_ISSUES.getString()   ,   "patch.plans.label.plan_status.conflicts" ,false),
	ERRORS                (PlanStatus.ERRORS.getString()              ,   "patch.plans.label.plan_status.errors" ,false),
	TERMINATED            (PlanStatus.TERMINATED.getString()          ,   "patch.plans.label.plan_status.terminated" ,false),
	NA                    (PlanStatus.NA.getString()                  ,   "patch.plans.label.plan_status.not_applicable" ,false),
	PENDING               (PlanStatus.PENDING.getString()             ,   "patch.plans.label.plan_status.pending" ,true),
	ANALYZE_SCHEDULED     (PlanStatus.ANALYZE_SCHEDULED.getString()   ,   "patch.plans.label.plan_status.analyze_scheduled" ,true),
	PRE_DEPLOY_INPROGESS  (PlanStatus.PRE_DEPLOY_INPROGESS.getString(),   "patch.plans.label.plan_status.pre_deploy_inprogress" ,true),
	PRE_DEPLOY_SUCCESS    (PlanStatus.PRE_DEPLOY_SUCCESS.getString()  ,   "patch.plans.label.plan_status.pre_deploy_success" ,true),
	PRE_DEPLOY_FAILED     (PlanStatus.PRE_DEPLOY_FAILED.getString()   ,   "patch.plans.label.plan_status.pre_deploy_failed",true),
	PRE_DEPLOY_ERRORS     (PlanStatus.PRE_DEPLOY_ERRORS.getString()   ,   "patch.plans.label.plan_status.pre_deploy_errors" ,true),
	PRE_DEPLOY_SCHEDULED  (PlanStatus.PRE_DEPLOY_SCHEDULED.getString(),   "patch.plans.label.plan_status.pre_deploy_scheduled" ,true),
	DEPLOY_INPROGESS      (PlanStatus.DEPLOY_INPROGESS.getString()    ,   "patch.plans.label.plan_status.deploy_inprogress" ,true),
	DEPLOY_SUCCESS        (PlanStatus.DEPLOY_SUCCESS.getString()      ,   "patch.plans.label.plan_status.deploy_success" ,true),
	DEPLOY_FAILED         (PlanStatus.DEPLOY_FAILED.getString()       ,   "patch.plans.label.plan_status.deploy_failed" ,true),
	DEPLOY_ERRORS         (PlanStatus.DEPLOY_ERRORS.getString()       ,   "patch.plans.label.plan_status.deploy_errors" ,true),
	DEPLOY_SCHEDULED      (PlanStatus.DEPLOY_SCHEDULED.getString()    ,   "patch.plans.label.plan_status.deploy_scheduled" ,true),
	/**
	 * These four take literal strings rather than PlanStatus values, and fromString matches
	 * against exactly these literals; SWITCH_BACK_SCHEDULED below takes its string from PlanStatus
	 * again.
	 */
	SWITCH_BACK_SUCCESS    ("SWITCH_BACK_SUCCESS"                     ,   "patch.plans.label.plan_status.switchback_success" ,true),
	SWITCH_BACK_FAILED     ("SWITCH_BACK_FAILED"                      ,   "patch.plans.label.plan_status.switchback_failed" ,true),
	SWITCH_BACK_ERRORS     ("SWITCH_BACK_ERRORS"                      ,   "patch.plans.label.plan_status.switchback_errors" ,true),
	SWITCH_BACK_INPROGESS  ("SWITCH_BACK_INPROGESS"                   ,   "patch.plans.label.plan_status.switchback_inprogress" ,true),
	SWITCH_BACK_SCHEDULED (PlanStatus.SWITCH_BACK_SCHEDULED.getString() ,"patch.plans.label.plan_status.switchback_scheduled" ,true),
	RESTORE_SUCCESS       (PlanStatus.RESTORE_SUCCESS.getString()      ,    "patch.plans.label.plan_status.restore_success" ,true),
	RESTORE_FAILED        (PlanStatus.RESTORE_FAILED.getString()       ,    "patch.plans.label.plan_status.restore_failed" ,true),
	RESTORE_ERRORS        (PlanStatus.RESTORE_ERRORS.getString()       ,    "patch.plans.label.plan_status.restore_errors" ,true),
	RESTORE_INPROGRESS    (PlanStatus.RESTORE_INPROGRESS.getString()   ,    "patch.plans.label.plan_status.restore_inprogress" ,true),
	RESTORE_SCHEDULED     (PlanStatus.RESTORE_SCHEDULED.getString()    ,    "patch.plans.label.plan_status.restore_scheduled" ,true),
	UNKNOWN               (PlanStatus.UNKNOWN.getString()            ,      "patch.plans.label.plan_status.unknown" ,false);

	private static final long serialVersionUID = 1L;
	private String planStatus;
	private String bundleKey;
	private boolean emOnlyStatus;

	/**
	 * The first parameter is the status string; it is stored in planStatus, which both getString
	 * and fromString read.
	 */
	private DeployablePlanStatus(String planType,String bundleKey,boolean emOnlyStatus) {
		this.planStatus = planType;
		this.bundleKey = bundleKey;
		this.emOnlyStatus = emOnlyStatus;
	}

	public String getString() {
		return planStatus;
	}

	/**
	 * Compares text against each status string ignoring case, so fromString("switch_back_failed")
	 * returns SWITCH_BACK_FAILED. Text that matches no constant raises IllegalArgumentException
	 * naming the text, and null text throws NullPointerException at the first equalsIgnoreCase
	 * call.
	 */
	public static DeployablePlanStatus fromString(String text){

		for (DeployablePlanStatus ps : DeployablePlanStatus.values()) {
			if (text.equalsIgnoreCase(ps.planStatus)) {
				return ps;
			}
		}
		throw new IllegalArgumentException("Unknown plan status: " +  text);
	}
	
	/**
	 * Returns only the key; the label text comes from whichever resource bundle the caller
	 * resolves it against.
	 */
	public String getBundleKey(){
		return bundleKey;
	}
	
	/**
	 * Each enum constant exists once per class loader, so changing the flag here changes what
	 * isEmOnlyStatus returns for that constant everywhere it is used.
	 */
	public void setEmOnlyStatus(boolean emOnlyStatus){
		this.emOnlyStatus = emOnlyStatus;
	}
	
	public boolean isEmOnlyStatus(){
		return emOnlyStatus;
	}

}
