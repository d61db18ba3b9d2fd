/*
 * Trial lifecycle states, each paired with a stored integer code through two hand-kept maps for
 * conversion in both directions. Codes are grouped by stage in tens: scheduling 10s, preparing
 * 20s, submission and run 30s, data preparation 40s, completion 50. getLocalizedString turns a
 * code into a resource-bundle key, and getFinishedStatus lists the terminal states.
 */
package oracle.sysman.ssa.taas.model.testconsole.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.taas.model.common.TaasContext;

public enum TrialStatus {
	SCHEDULING, ERROR_SCHEDULING, SCHEDULED,
	PREPARING, ERROR_PREPARING,
	SUBMITTING, ERROR_SUBMITTING, IN_PROGRESS, ERROR, STOPPING ,
	PREPARING_DATA, ERROR_PREPARING_DATA, COMPLETED, ERROR_IN_PROGRESS ;

	/**
	 * A constant added to the enum without an entry here gets null from getTrialStatusIntvalue.
	 */
	private static Map<TrialStatus, Integer> enumToIntMapping ;
	static {
		enumToIntMapping = new HashMap<TrialStatus, Integer>();
		enumToIntMapping.put(TrialStatus.SCHEDULING,		10);
		enumToIntMapping.put(TrialStatus.ERROR_SCHEDULING,	11);
		enumToIntMapping.put(TrialStatus.SCHEDULED,			12);

		enumToIntMapping.put(TrialStatus.PREPARING,			20);
		enumToIntMapping.put(TrialStatus.ERROR_PREPARING,	21);

		enumToIntMapping.put(TrialStatus.SUBMITTING,		30);
		enumToIntMapping.put(TrialStatus.ERROR_SUBMITTING,	31);
		enumToIntMapping.put(TrialStatus.IN_PROGRESS, 		32);
		enumToIntMapping.put(TrialStatus.ERROR, 			33);
		enumToIntMapping.put(TrialStatus.STOPPING,			34);
		enumToIntMapping.put(TrialStatus.ERROR_IN_PROGRESS,	35);

		enumToIntMapping.put(TrialStatus.PREPARING_DATA,		40);
		enumToIntMapping.put(TrialStatus.ERROR_PREPARING_DATA,	41);

		enumToIntMapping.put(TrialStatus.COMPLETED,				50);
	}

	/**
	 * Must stay the exact inverse of enumToIntMapping; a code missing here makes fromIntValue
	 * return null.
	 */
	private static Map<Integer, TrialStatus> intToEnumMapping ;
	static {
		intToEnumMapping = new HashMap<Integer, TrialStatus>();
		intToEnumMapping.put(10, 					TrialStatus.SCHEDULING);
		intToEnumMapping.put(11,					TrialStatus.ERROR_SCHEDULING);
		intToEnumMapping.put(12,					TrialStatus.SCHEDULED);

		intToEnumMapping.put(20,					TrialStatus.PREPARING);
		intToEnumMapping.put(21,					TrialStatus.ERROR_PREPARING);

		intToEnumMapping.put(30,					TrialStatus.SUBMITTING);
		intToEnumMapping.put(31,					TrialStatus.ERROR_SUBMITTING);
		intToEnumMapping.put(32,					TrialStatus.IN_PROGRESS);
		intToEnumMapping.put(33,					TrialStatus.ERROR);
		intToEnumMapping.put(34,					TrialStatus.STOPPING);
		intToEnumMapping.put(35,					TrialStatus.ERROR_IN_PROGRESS);
		
		intToEnumMapping.put(40,			TrialStatus.PREPARING_DATA);
		intToEnumMapping.put(41,			TrialStatus.ERROR_PREPARING_DATA);

		intToEnumMapping.put(50,			TrialStatus.COMPLETED);

	}

	// Utility method
	public Integer getTrialStatusIntvalue() {
		return enumToIntMapping.get(this);
	}

	/**
	 * Returns null for an unmapped code or a null argument, e.g. fromIntValue(13) gives null while
	 * fromIntValue(33) gives ERROR.
	 */
	public static TrialStatus fromIntValue(Integer intVal) {
		return intToEnumMapping.get(intVal);
	}


	/**
	 *
	 * @return enums that indicate a finished status of Trial
	 */
	public static List<TrialStatus> getFinishedStatus() {
		// Builds a new list on each call, holding every error state, ERROR included, plus
		// COMPLETED.
		List<TrialStatus> ls = new ArrayList<TrialStatus>();
		ls.add(ERROR_SCHEDULING);
		ls.add(ERROR_PREPARING);
		ls.add(ERROR_SUBMITTING);
		ls.add(ERROR);
		ls.add(ERROR_PREPARING_DATA);
		ls.add(COMPLETED);
		ls.add(ERROR_IN_PROGRESS);
		return ls;
	}

	public String getLocalizedString() {
		try{
			// Creates the shared context from the current execution context's connection and
			// locale only when none exists; any exception here makes the method return the
			// constant name, e.g. "IN_PROGRESS".
			if(TaasContext.getContext() == null){
	 			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getLocale());
	 		}
	 	}
	 	catch(Exception x){
	 		return name();
	 	}
		// The key is built from the integer code, so IN_PROGRESS looks up TRIAL_STATUS_32.
		return TaasContext.getContext().getStringFromResourceBundle("TRIAL_STATUS_"+getTrialStatusIntvalue());
	}

}
