/*
 * Names the seven kinds of subset a deployable plan is divided into, each mapped to a string equal
 * to its constant name; fromString maps text back to a constant.
 */
package oracle.sysman.mos.patchauto.model.enums;

/**
 * Enum class for type of subsets of a deployable plan
 *
 */
public enum DeployablePlanSubsetType {
	
	DEPLOYMENT_OPTIONS        ( "DEPLOYMENT_OPTIONS"  ),
	PLAN_PRIVS                ( "PLAN_PRIVS"          ),
	IMPACTED_TARGETS          ( "IMPACTED_TARGETS"    ),
	TARGET_CREDENTIALS        ( "TARGET_CREDENTIALS"  ),
	BACKUP_TARGETS            ( "BACKUP_TARGETS"      ),
	DEPLOYMENT_INFO           ( "DEPLOYMENT_INFO"     ),
	DEPLOYMENT_TIP            ( "DEPLOYMENT_TIP"      );

	private static final long serialVersionUID = 1L;
	private String subsetType;

	private DeployablePlanSubsetType(String subsetType) {
		this.subsetType = subsetType;
	}

	public String getString() {
		return subsetType;
	}

	/**
	 * Null yields null rather than an error; otherwise the match ignores case, so "backup_targets"
	 * gives BACKUP_TARGETS, and unmatched text throws IllegalArgumentException.
	 */
	public static DeployablePlanSubsetType fromString(String text) {
		if (text == null) {
			return null;
		}
		for (DeployablePlanSubsetType st : DeployablePlanSubsetType.values()) {
			if (text.equalsIgnoreCase(st.subsetType)) {
				return st;
			}
		}
		throw new IllegalArgumentException("Unknown subset type: " + text);
	}

}
