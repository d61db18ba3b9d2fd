/*
 * Enumerates issue suppression kinds, each with an integer code equal to its position, 0 through
 * 6.
 */
package oracle.sysman.platform.events.rest.model;

public enum IssueSuppressionType {

	NONE(0),
	MANUALLY_UNSUPPRESSED(1),
	INCIDENT_CLOSES(2),
	INCIDENT_SEVERITY_CHANGES(3),
	AFTER_A_DAY(4),
	AFTER_A_WEEK(5),
	AFTER_DATE(6);
	
	private int mInternalCode;

	IssueSuppressionType (int code) {
		mInternalCode = code;
	}

	public int getInternalValue (){
		return mInternalCode;
	}
	
	/**
	 * Scans the constants in order: 4 gives AFTER_A_DAY, and an unknown code gives null.
	 */
	public static IssueSuppressionType getSuppressionType (int val) {
		for (IssueSuppressionType sType : values()) {
			if(val == sType.getInternalValue()) {
				return sType;
			}
		}
		return null;
	}
}
