/*
 * Lists the kinds of credential UI a target may need, each mapped to a string equal to its
 * constant name. fromString returns null for null and matches ignoring case, so "rac_gi" gives
 * RAC_GI; unknown text throws IllegalArgumentException.
 */
package oracle.sysman.mos.patchauto.model.enums;

public enum TargetCredUiType {
	DEFAULT ("DEFAULT" ),
	WL_HOME ("WL_HOME" ),
	WL_DOMAIN ("WL_DOMAIN"  ),
	CLUSTER ("CLUSTER" ),
	RAC_GI  ("RAC_GI" ),
	RAC ("RAC" ),
	HOST ("HOST" ),
	ASM   ("ASM" ),
	ASM_CLUSTER ("ASM_CLUSTER" ),
	AGENT ("AGENT" ),
	SIHA  ("SIHA" ),
	SIHA_DB     ("SIHA_DB" ),
	FUSION_APPS ("FUSION_APPS" ),
	ORACLE_HOME ("ORACLE_HOME");

	private String credUi;

	private TargetCredUiType(String type) {
		this.credUi = type;
	}

	public String getString() {
		return credUi;
	}

	public static TargetCredUiType fromString(String text) {
		if (text == null) {
			return null;
		}
		for (TargetCredUiType st : TargetCredUiType.values()) {
			if (text.equalsIgnoreCase(st.credUi)) {
				return st;
			}
		}
		throw new IllegalArgumentException("Unknown credential ui type: " + text);
}
}
