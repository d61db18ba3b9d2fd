package oracle.sysman.xa.dbmdiscovery.procedure.conversion12cTo13c;

/**
 * Conversion12cTo13cConstants
 * 
 */

// used as input by the user
public  class Conversion12cTo13cConstants {

	// user input parameters below:
	public static final String DBM_TARGET_NAME = "dbmTargetName";
	/**
	 * Key of the user input that says whether the old targets are kept after conversion.
	 */
	public static final String RETAIN_OLD_TARGETS = "retainOldTargets";
	// output system credentials
	public static final String IB_ILOMCRED_LIST = "ibIlomCredList";
	public static final String IB_SNMPCRED_LIST = "ibSnmpCredList";
	public static final String IB_TARGET_LIST = "ibtargetList";
	// retain targets output list
	public static final String CONV_TGT_INFO_MAP = "convTgtInfoMap";

	// from precheck
	public static final String PREREQ_CHECK_INFO_MAP = "prereqCheckInfoMap";
	// common config list for internal purpose
	public static final String COMMON_DP_OBJ_MAP = "commonDpObjMap";
	public static final String SUMMARY_INFO_COMMON_MAP_PROPERTY = "summaryInfo";

	/**
	 * Key for the compute node SNMP option, and below it the key for the compute node ILOM REST
	 * credential.
	 */
	public static final String COMPUTE_SNMP_OPT = "computeSnmpOpt";
	public static final String CN_ILOM_REST_CRED = "computenodeIlomRestCred";
	
	/**
	 * ILOM version from which REST support is assumed, kept as a dotted string for version
	 * comparison.
	 */
	public static final String ILOM_REST_SUPPORT_VERSION = "5.0.1";
	
}
