/*
 * Names the four actions a deployment plan can run, each with a string equal to its constant name.
 */
package oracle.sysman.mos.patchauto.model.enums;

/**
 * Enum class for type of actions for a deployment plan
 *
 */
public enum DeploymentPlanAction {


	DEPLOY             ( "DEPLOY"         ),
	PRE_DEPLOY         ( "PRE_DEPLOY"     ),
	SWITCHBACK         ( "SWITCHBACK"     ),
	RESTORE            ( "RESTORE"        );


	private String action;
	private static final long serialVersionUID = 1L;

	private DeploymentPlanAction(String action) {
		this.action = action;
	}

	public String getString() {
		return action;
	}

	/**
	 * Returns null for null text and matches ignoring case, so "pre_deploy" gives PRE_DEPLOY; any
	 * other text throws IllegalArgumentException.
	 */
	public static DeploymentPlanAction fromString(String text) {
		if (text == null) {
			return null;
		}
		for (DeploymentPlanAction st : DeploymentPlanAction.values()) {
			if (text.equalsIgnoreCase(st.action)) {
				return st;
			}
		}
		throw new IllegalArgumentException("Unknown deployment type: " + text);
	}

}
