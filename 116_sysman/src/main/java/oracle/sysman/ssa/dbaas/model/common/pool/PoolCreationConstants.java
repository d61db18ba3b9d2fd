/*
 * String constants used across pool creation: names and class names of the setup and policies
 * states, plugin and application names, pool subtypes, version strings, credential type values,
 * home location property names, and keys for pool data entries.
 */
package oracle.sysman.ssa.dbaas.model.common.pool;

/* 
 * Class that stores the pool creation related constants
 */
public class PoolCreationConstants {

	public static final String POOL_FLOW_ID = "POOL_FLOW_ID";
	public static final String POOL_SETUP_STATE = "POOL_SETUP_STATE";
	public static final String POOL_POLICIES_STATE = "POOL_POLICIES_STATE";
	/**
	 * These fully qualified class names are plain strings, so a renamed or moved state class is
	 * not caught at compile time.
	 */
	public static final String POOL_SETUP_STATE_CLASS_NAME = "oracle.sysman.ssa.dbaas.model.common.pool.states.PoolSetupState";
	public static final String POOL_POLICIES_STATE_CLASS_NAME = "oracle.sysman.ssa.dbaas.model.common.pool.states.PoolPoliciesState";
	public static final String DB_PLUGIN_NAME = "oracle.sysman.db";
	public static final String SSA_APP_NAME = "SSA";
	public static final String SCHAAS_SUB_TYPE = "SCHAAS";
	public static final String PDBAAS_SUB_TYPE = "PDBAAS";
	/**
	 * VERSION_12105 and DB_PLUGIN_12105 hold the same string, but they are separate constants, so
	 * changing one leaves the other as it is.
	 */
	public static final String VERSION_12105 = "12.1.0.5.0";
	public static final String VERSION_12107 = "12.1.0.7.0";
	public static final String SSA_PLUGIN_NAME = "oracle.sysman.ssa";
	/**
	 * Both casings of the same credential type value are kept as separate constants.
	 */
	public static final String SYSDBA_CRED_TYPE_VAL_UPPERCASE = "SYSDBA";
	public static final String SYSDBA_CRED_TYPE_VAL_LOWERCASE = "sysdba";
	public static final String SYSKM_CRED_TYPE_VALUE = "SYSKM";
	public static final String DB_PLUGIN_12104 = "12.1.0.4.0";
	public static final String DB_PLUGIN_12105 = "12.1.0.5.0";
	public static final String OH_TGT_HOME_LOC_PROP_NAME = "INSTALL_LOCATION";
	public static final String OH_TGT_HOME_LOC_PDB_SCH_PROP_NAME = "OracleHome";
	/**
	 * The description and credentials keys use the shortened values POOL_DESC and POOL_CREDS,
	 * which differ from their constant names.
	 */
	public static final String POOL_NAME_KEY = "POOL_NAME";
	public static final String POOL_TYPE_KEY = "POOL_TYPE";
	public static final String POOL_DESCRIPTION_KEY = "POOL_DESC";
	public static final String POOL_PARENT_ZONE_KEY = "POOL_PARENT_ZONE";
	public static final String POOL_MEMBERS_KEY = "POOL_MEMBERS";
	public static final String POOL_FILTERS_KEY = "POOL_FILTERS";
	public static final String POOL_CONSTRAINTS_KEY = "POOL_CONSTRAINTS";
	public static final String POOL_CREDENTIALS_KEY = "POOL_CREDS";
	public static final String POOL_ADDITIONAL_PROPERTIES_KEY = "POOL_ADDITIONAL_PROPS";
	public static final String POOL_ADDITIONAL_CHARACTERISTICS_KEY = "POOL_ADDITIONAL_CHARACTERISTICS";
	public static final String TEST_CREDENTIALS_MAP = "TEST_CREDENTIALS_MAP";
}
