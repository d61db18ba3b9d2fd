/*
 * Names the two privilege levels on a plan, view and full, each with a string equal to its
 * constant name.
 */
package oracle.sysman.mos.patchauto.model.enums;

/**
 * Enum class for plan privileges
 *
 */
public enum PlanPrivilege {


	VIEW_PATCH_PLAN             ( "VIEW_PATCH_PLAN"       ),
	FULL_PATCH_PLAN             ( "FULL_PATCH_PLAN"       );

	private String priv;

	private PlanPrivilege(String planPriv) {
		this.priv = planPriv;
	}

	public String getString() {
		return priv;
	}

	/**
	 * Null gives null; otherwise the match ignores case, and unknown text throws
	 * IllegalArgumentException.
	 */
	public static PlanPrivilege fromString(String text) {
		if (text == null) {
			return null;
		}
		for (PlanPrivilege st : PlanPrivilege.values()) {
			if (text.equalsIgnoreCase(st.priv)) {
				return st;
			}
		}
		throw new IllegalArgumentException("Unknown privilege type: " + text);
	}

}
