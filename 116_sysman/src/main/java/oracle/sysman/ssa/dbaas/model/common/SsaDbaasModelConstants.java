/*
 * Shared string constants for the DBaaS model: target type names, table row selection modes, a
 * viewScope prefix with its keys, state names paired with state class names, input validation
 * regular expressions and default privilege lists. As static final literals, they are inlined into
 * callers when those are compiled.
 */
package oracle.sysman.ssa.dbaas.model.common;

/**
 * Constants used for model class.
 */
public class SsaDbaasModelConstants {

	public final static String SSA_XAAS_ZONE_TARGET_TYPE = "self_service_zone";
	public final static String SSA_DBAAS_POOL_TARGET_TYPE = "oracle_cloud_zone";
	public final static String SSA_SCHAAS_POOL_TARGET_TYPE = "schaas_pool";
	public final static String SSA_XAAS_TGT_DESC_PROP_NAME = "orcl_gtp_comment";


	/**
	 * AbstractTableInputParam returns "none" in review mode and "multiple" otherwise.
	 */
	public final static String ROW_SELCTION_NONE = "none";
	public final static String ROW_SELCTION_MULTIPLE = "multiple";
	public final static String ROW_SELCTION_SINGLE = "single";
	/**
	 * Ends with a dot so a key can be appended, e.g. VIEW_SCOPE + REF_POOL_DATA gives
	 * "viewScope.REF_POOL_DATA".
	 */
	public final static String VIEW_SCOPE = "viewScope.";

	// State names
	public static final String COMMON_ZONES_STATE = "COMMON_ZONES_STATE";
	public static final String COMMON_ROLES_STATE = "COMMON_ROLES_STATE";
	public static final String COMMON_REVIEW_STATE = "COMMON_REVIEW_STATE";

	// State class names
	public static final String COMMON_ZONES_STATE_CLASS_NAME = "oracle.sysman.ssa.dbaas.model.common.states.CommonZonesState";
	public static final String COMMON_ROLES_STATE_CLASS_NAME = "oracle.sysman.ssa.dbaas.model.common.states.CommonRolesState";
	public static final String COMMON_REVIEW_STATE_CLASS_NAME = "oracle.sysman.ssa.dbaas.model.common.states.CommonReviewState";

	// Key in viewScope
	public final static String REF_POOL_DATA = "REF_POOL_DATA";
	/**
	 * The value is "TARGET_TYPE", not the constant's own name.
	 */
	public final static String SELECTED_TARGET_TYPE = "TARGET_TYPE";

	// Input validation regular expressions
	public static final String SRV_NAME_REG_EX_VALIDATE = "[a-z,A-Z,0-9,_, ,-]*";
	/**
	 * One letter then up to five letters or digits, 1 to 6 characters: "db01" matches, "1db"
	 * fails.
	 */
	public static final String SRV_SID_PREFIX_REG_EX_VALIDATE = "[A-Za-z][A-Za-z0-9]{0,5}";
	/**
	 * At least one dot is needed: "example.com" matches, "localhost" fails.
	 */
	public static final String SRV_DOMAIN_NAME_REG_EX_VALIDATE = "^(?:[a-zA-Z0-9]+(?:\\-*[a-zA-Z0-9])*\\.)+[a-zA-Z]{2,6}$";
	/**
	 * Checks digit count only, not the port's numeric value.
	 */
	public static final String SRV_LSNR_PORT_REG_EX_VALIDATE = "[0-9]{1,10}";
	/**
	 * Accepts letters, spaces and commas, so DEFAULT_PRIV_LIST itself matches, while digits and
	 * underscores fail.
	 */
	public static final String SRV_ROLE_PRIV_REG_EX_VALIDATE = "[a-z,A-Z, ,\\,]*";

	public static final String DEFAULT_PRIV_LIST = "CREATE SESSION, ALTER SESSION, "
		+ "CREATE INDEXTYPE, CREATE ANY OPERATOR, CREATE ANY PROCEDURE, "
		+ "CREATE ANY SEQUENCE, CREATE ANY INDEX, CREATE JOB, "
		+ "CREATE ANY MATERIALIZED VIEW, CREATE ANY TABLE, CREATE ANY TRIGGER, "
		+ "CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, "
		+ "CREATE ANY DIRECTORY, SELECT ANY DICTIONARY";

	// Default privileges for pluggable databases, including SET CONTAINER
	public static final String DEFAULT_PDB_PRIV_LIST = "CREATE SESSION, ALTER SESSION, "
		+ "CREATE INDEXTYPE, CREATE ANY OPERATOR, CREATE ANY PROCEDURE, "
		+ "CREATE ANY SEQUENCE, CREATE ANY INDEX, CREATE JOB, "
		+ "CREATE ANY MATERIALIZED VIEW, CREATE ANY TABLE, CREATE ANY TRIGGER, "
		+ "CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, "
		+ "CREATE ANY DIRECTORY, SELECT ANY DICTIONARY,SET CONTAINER ";
}
