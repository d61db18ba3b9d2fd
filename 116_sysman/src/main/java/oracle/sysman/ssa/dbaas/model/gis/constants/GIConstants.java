/*
 * Holds shared string keys, a Software Library path, integer result codes with their messages, a
 * pool status enum and a list of numeric identifiers, all used by code dealing with pools, gold
 * images and Oracle homes. Callers use the string constants as parameter or property keys. They
 * report outcomes as CLD_CODE_* integers, where 0 is success and every error is negative.
 * getErrorMessage turns one of those integers into display text. The lookup reads no fields and
 * depends only on its argument, so it can be called from anywhere in any order.
 */
package oracle.sysman.ssa.dbaas.model.gis.constants;

public class GIConstants {
	/**
	 * Software Library path for gold images; it has no trailing slash, so a child name appended to
	 * it needs a separator placed in front of it first.
	 */
	public static final String BASE_GOLD_IMAGE_LOCATION = "/Software Library/Components/Gold Images";
	public static final String MASSDB = "MASSDB";
	
	
	/**
	 * From here down, each key's value is the same text as its constant name, so a lookup by the
	 * constant and by the literal name finds the same entry. The only two exceptions are
	 * WORK_DIR_LOCATION and DISPATCHER_LOCATION.
	 */
	public static final String SIDB_TARGET_LIST = "SIDB_TARGET_LIST";
	public static final String NEW_ORACLE_HOME_LIST = "NEW_ORACLE_HOME_LIST";
	public static final String ORACLE_HOME_TARGET_LIST = "ORACLE_HOME_TARGET_LIST";
	public static final String ORACLE_HOME_NORMAL_CRED_NAME = "ORACLE_HOME_NORMAL_CRED_NAME";
	public static final String GOLD_IMAGE_URN = "GOLD_IMAGE_URN";
	public static final String ERROR_MODE = "ERROR_MODE";
	public static final String NEW_ORACLE_HOME_LOCATION = "NEW_ORACLE_HOME_LOCATION";
	public static final String IMAGE_ID = "IMAGE_ID";
	public static final String PARENT_ID = "PARENT_ID";
	public static final String LISTENER_TARGET_LIST = "LISTENER_TARGET_LIST";
	public static final String HOST_LIST = "HOST_LIST";
	public static final String ORACLE_HOME_ROOT_CRED_NAME = "ORACLE_HOME_ROOT_CRED_NAME";
	public static final String DATABASE_TARGET_LIST = "DATABASE_TARGET_LIST";
	public static final String OLD_ORACLE_HOME_GUID_LIST = "OLD_ORACLE_HOME_GUID_LIST";
	public static final String NEW_ORACLE_HOME_GUID_LIST= "NEW_ORACLE_HOME_GUID_LIST";
	public static final String PATCHING_PLAN_ID = "PATCHING_PLAN_ID";
	/**
	 * The value is WORK_DIR_LOC, shorter than the field name, so an entry stored under the literal
	 * WORK_DIR_LOCATION is not found through this constant. DISPATCHER_LOCATION and DISPATCHER_LOC
	 * below differ in the same way.
	 */
	public static final String WORK_DIR_LOCATION = "WORK_DIR_LOC";
	public static final String DISPATCHER_LOCATION = "DISPATCHER_LOC";
	public static final String NORMAL_CREDS_GUID = "NORMAL_CREDS_GUID";
	public static final String GI_NORMAL_CREDS_GUID = "GI_NORMAL_CREDS_GUID";
	public static final String PRIVILEDGE_CREDS_GUID = "PRIVILEDGE_CREDS_GUID";
	/**
	 * Each *_GUID_GUID key sits beside a *_GUID key with a different value, so both can be held in
	 * one map without one overwriting the other.
	 */
	public static final String NORMAL_CREDS_GUID_GUID = "NORMAL_CREDS_GUID_GUID";
	public static final String GI_NORMAL_CREDS_GUID_GUID = "GI_NORMAL_CREDS_GUID_GUID";
	public static final String PRIVILEDGE_CREDS_GUID_GUID = "PRIVILEDGE_CREDS_GUID_GUID";
	
	/**
	 * Zero is the only success value and every error code is a distinct negative number. A failure
	 * can therefore be detected with a less-than-zero test, and no two codes share a branch in
	 * getErrorMessage.
	 */
	public static final int CLD_CODE_SUCCESS 											= 0;
	/**
	 * The -96 to -100 group stands apart from the run that counts down from -1; -100 is the lowest
	 * value even though it is declared second.
	 */
	public static final int CLD_CODE_ERROR_INVALID_INPUT                                = -99;
	public static final int CLD_CODE_ERROR_PDBRESIZE_FAILED                             = -100;
	public static final int CLD_CODE_ERROR_NO_SUCH_TARGET                               = -98;
	public static final int CLD_CODE_ERROR_NOT_SUPPORTED_POOL_TYPE                      = -97;
	public static final int CLD_CODE_ERROR_UPD_VERSION_FAILURE                          = -96;
	/**
	 * Codes from here count down one at a time, from -1 through -30 and on to -45 in the blocks
	 * below, with no value skipped.
	 */
	public static final int CLD_CODE_ERROR_IN_DEACTIVATING_MEMBERS                      = -1;
	public static final int CLD_CODE_ERROR_IN_FETCHING_TARGET_FOR_DELETION              = -2;
	public static final int CLD_CODE_GENERIC_ERROR_IN_FETCHING_CREDENTIALS              = -3;
	public static final int CLD_CODE_INVALIB_TARGET_IN_TARGET_LIST                      = -4;
	public static final int CLD_CODE_INVALID_POOL                                       = -5;
	public static final int CLD_CODE_INVALID_PURPOSE                                    = -6;
	public static final int CLD_CODE_NO_CURRENT_VERSION_FOUND_WITH_IMAGE                = -7;
	public static final int CLD_CODE_NO_IMAGE_FOUND_WITH_POOL                           = -8;
	public static final int CLD_CODE_NO_TARGET_FOUND_FOR_DELETION                       = -9;
	public static final int CLD_CODE_TARGET_ALREADY_ON_LATEST_HOME_LOCATION             = -10;
	public static final int CLD_CODE_TARGET_IS_NOT_IN_POOL_MEMBERS                      = -11;
	public static final int CLD_CODE_TARGET_IS_NOT_IN_POOL_MEMBERS_GENERIC              = -12;
	public static final int CLD_CODE_UNABLE_TO_CREATE_MAINTENANCE_OPERATION_GENERIC     = -13;
	public static final int CLD_CODE_UNABLE_TO_CREATE_MAINTENANCE_WINDOW_STATUS         = -14;
	public static final int CLD_CODE_UNABLE_TO_FETCH_GRID_CREDENTIALS                   = -15;
	public static final int CLD_CODE_UNABLE_TO_FETCH_LISTENER_DETAILS                   = -16;
	public static final int CLD_CODE_UNABLE_TO_FETCH_NORMAL_CREDENTIALS                 = -17;
	public static final int CLD_CODE_UNABLE_TO_FETCH_ROOT_CREDENTIALS                   = -18;
	public static final int CLD_CODE_UNABLE_TO_UPDATE_MAINTENANCE_WINDOW_STATUS         = -19;
	public static final int CLD_CODE_HOST_PDP_NOT_SET                                   = -20;
	public static final int CLD_CODE_SWLIB_PATCH_VERIFICATION                           = -21;
	public static final int CLD_CODE_SWLIB_PATCH_UNAVAILABLE                            = -22;
	public static final int CLD_CODE_NO_TARGET_FOUND_FOR_MIGRATION						= -23;
	public static final int CLD_CODE_ERROR_IN_FETCHING_TARGET_FOR_MIGRATION             = -24;
	public static final int CLD_CODE_ERROR_IN_INVALID_TARGET_FOR_MIGRATION              = -25;
	public static final int CLD_CODE_ERROR_IN_ACTIVATION_NOT_DONE 						= -26;
	public static final int CLD_CODE_ERROR_IN_FETCHING_TARGET_FOR_ROLLBACK				= -27;
	public static final int CLD_CODE_ERROR_TARGET_LIST_FOR_MIGRATE_LISTENER             = -28;
	public static final int CLD_CODE_ERROR_GRID_TARGETS_NOT_SAME_VERSION				= -29;
	public static final int CLD_CODE_ERROR_GRID_TARGETS_LESS_THAN_DB_VERSION			= -30;

	/**
	 * The standby codes -35 to -38 repeat the four primary-pool conditions of -31 to -34 in the
	 * same order. Each standby code is therefore its primary twin minus four; for example, -33
	 * primary mismatch pairs with -37 standby mismatch.
	 */
	public static final int CLD_CODE_ERROR_PRIMARY_POOL_NOT_SUBSCRIBED								= -31;
	public static final int CLD_CODE_ERROR_PRIMARY_POOL_NO_CURRENT_VERSION							= -32;
	public static final int CLD_CODE_ERROR_PRIMARY_POOL_VERSION_MISMATCH							= -33;
	public static final int CLD_CODE_ERROR_PRIMARY_POOL_VERSION_DIFFERENT							= -34;
	public static final int CLD_CODE_ERROR_STANDBY_POOL_NOT_SUBSCRIBED								= -35;
	public static final int CLD_CODE_ERROR_STANDBY_POOL_NO_CURRENT_VERSION							= -36;
	public static final int CLD_CODE_ERROR_STANDBY_POOL_VERSION_MISMATCH							= -37;
	public static final int CLD_CODE_ERROR_STANDBY_POOL_VERSION_DIFFERENT							= -38;
	public static final int CLD_CODE_ERROR_PRIMARY_DB_MORE_THAN_ONE_STANDBY 						= -39;	//Unsupported Topology
	public static final int CLD_CODE_ERROR_UNABLE_TO_GET_ORACLE_HOME_NAME							= -40;
	
	public static final int CLD_CODE_ERROR_GENERIC_ERROR_GETTING_IMAGEID_VERSIONID					= -41;
	public static final int CLD_CODE_ERROR_INVALID_NAMED_CREDENTIALS_PROVIDED						= -42;
	public static final int CLD_CODE_ERROR_ERROR_OCCURED_IN_RETRIEVING_HOME_LOCATION				= -43;
	public static final int CLD_CODE_ERROR_ORACLE_HOME_ALREADY_PRESENT								= -44;
	public static final int CLD_CODE_ERROR_STANDBY_POOL_NOT_ACTIVATED								= -45;
	/**
	 * After -45 the numbering resumes at -51; the values -46 to -50 are not declared. Every code
	 * from -51 to -57 has its own branch in getErrorMessage.
	 */
	public static final int CLD_CODE_INVALID_UPDATE_TARGET= -51;
	public static final int CLD_CODE_INVALID_ROLLBACK= -52;
	public static final int CLD_CODE_UNABLE_TO_FETCH_CDB_CREDENTIALS= -53;
	public static final int CLD_CODE_TARGETS_ARE_NOT_UNIQUE = -54;
	public static final int CLD_CODE_ERROR_STANDBY_NOT_PATCHED=-55;
	public static final int CLD_CODE_ERROR_TARGETS_INVALID=-56;
	public static final int CLD_CODE_INVALID_ST=-57;

	/**
	 * Maps a CLD_CODE_* value to its user-facing message.
	 * Any code without a branch returns an empty string, not null. That includes
	 * CLD_CODE_SUCCESS (0), -40 to -44 and any positive value.
	 */
	public static String getErrorMessage(int errorCode){
			// A chain of equality tests on distinct constants: at most one branch can match, and
			// the first match returns at once, so the order of the branches never changes the
			// result. For example, getErrorMessage(-35) fails every earlier test and returns the
			// standby not-subscribed text.
			if(errorCode == CLD_CODE_ERROR_INVALID_INPUT){
				return "The provided inputs are either null or empty";
			}else if(errorCode == CLD_CODE_ERROR_NO_SUCH_TARGET){
				return "No such pool exists";
			}else if(errorCode == CLD_CODE_ERROR_NOT_SUPPORTED_POOL_TYPE){
				return "The action is not supported for this pool target type";
			}else if(errorCode == CLD_CODE_ERROR_UPD_VERSION_FAILURE){
				return "Unable to update the version configuration property of the pool";
			}else if(errorCode == CLD_CODE_ERROR_IN_DEACTIVATING_MEMBERS){
				return "Error deactivating pool members";
			}else if(errorCode == CLD_CODE_ERROR_IN_FETCHING_TARGET_FOR_DELETION){
				return "Error in getting targets for deletion";
			}else if(errorCode == CLD_CODE_GENERIC_ERROR_IN_FETCHING_CREDENTIALS){
				return "A generic error occurred in getting the pool credentials";
			}else if(errorCode == CLD_CODE_INVALIB_TARGET_IN_TARGET_LIST){
				return "Invalid target name specified in the target list";
			}else if(errorCode == CLD_CODE_INVALID_POOL){
				return "Invalid pool specified.";
			}else if (errorCode == CLD_CODE_INVALID_ST) {
				return "Invalid service template specified.";
			}else if(errorCode == CLD_CODE_INVALID_PURPOSE){
				return "Invalid operation purpose specified";
			}else if(errorCode == CLD_CODE_NO_CURRENT_VERSION_FOUND_WITH_IMAGE){
				return "There is no current version present in the image";
			}else if(errorCode == CLD_CODE_NO_IMAGE_FOUND_WITH_POOL){
				return "Pool not subscribed to image";
			}else if(errorCode == CLD_CODE_NO_TARGET_FOUND_FOR_DELETION){
				return "No target found for deletion";
			}else if(errorCode == CLD_CODE_TARGET_ALREADY_ON_LATEST_HOME_LOCATION){
				return "Target is already on the latest Oracle home software";
			}else if(errorCode == CLD_CODE_TARGET_IS_NOT_IN_POOL_MEMBERS){
				return "Target is not part of pool members";
			}else if(errorCode == CLD_CODE_TARGET_IS_NOT_IN_POOL_MEMBERS_GENERIC){
				return "A generic error occurred in the validating target with pool members";
			}else if(errorCode == CLD_CODE_UNABLE_TO_CREATE_MAINTENANCE_OPERATION_GENERIC){
				return "A generic error occurred in the creating maintenance operation";
			}else if(errorCode == CLD_CODE_UNABLE_TO_CREATE_MAINTENANCE_WINDOW_STATUS){
				return "Unable to create maintenance operation";
			}else if(errorCode == CLD_CODE_UNABLE_TO_FETCH_GRID_CREDENTIALS){
				return "Unable to fetch Grid Infrastructure credential from the pool definition";
			}else if(errorCode == CLD_CODE_UNABLE_TO_FETCH_LISTENER_DETAILS){
				return "Unable to fetch listener details";
			}else if(errorCode == CLD_CODE_UNABLE_TO_FETCH_NORMAL_CREDENTIALS){
				return "Unable to fetch normal credential from the pool definition";
			}else if(errorCode == CLD_CODE_UNABLE_TO_FETCH_ROOT_CREDENTIALS){
				return "Unable to fetch root credential from the pool definition";
			}else if(errorCode == CLD_CODE_UNABLE_TO_UPDATE_MAINTENANCE_WINDOW_STATUS){
				return "Unable to update maintenance operation";
			}
			else if(errorCode == CLD_CODE_NO_TARGET_FOUND_FOR_MIGRATION){
				return "No listener target found for migration";
			}else if(errorCode == CLD_CODE_ERROR_IN_FETCHING_TARGET_FOR_MIGRATION){
				return "Error in getting targets for migration";
			}
			else if(errorCode == CLD_CODE_ERROR_IN_INVALID_TARGET_FOR_MIGRATION){
				return "Some of the targets are not eligible for migration";
			}
			else if(errorCode == CLD_CODE_ERROR_IN_ACTIVATION_NOT_DONE){
				return "New Oracle Home location not found. Please check if the 'Activation' activity for the pool is completed";
			}
			else if(errorCode == CLD_CODE_ERROR_IN_FETCHING_TARGET_FOR_ROLLBACK){
				return "Error in getting target details for rollback listener operation";
			}
			
			else if(errorCode == CLD_CODE_HOST_PDP_NOT_SET){
				return "Privilege delegation not set for all hosts";
			}
			else if(errorCode == CLD_CODE_SWLIB_PATCH_VERIFICATION){
				return "Unable to verify if the patches required is available in the swlib";
			}
			else if(errorCode == CLD_CODE_SWLIB_PATCH_UNAVAILABLE){
				return "Required Patches for Update is not available in the software library.";
			}else if(errorCode == CLD_CODE_ERROR_TARGET_LIST_FOR_MIGRATE_LISTENER){
				return "Target List is not supported for MIGRATE_LISTENER purpose."
						+ "The target list will be calculated by the operaion."
						+ "Submit the operation again without the target list";
			}else if(errorCode == CLD_CODE_ERROR_GRID_TARGETS_NOT_SAME_VERSION){
				return "The Grid Targets belong to different versions";
			}else if(errorCode == CLD_CODE_ERROR_GRID_TARGETS_LESS_THAN_DB_VERSION){
				return "The DB version is higher than the Grid version. Update the Grid and then proceed with DB Update";
			}else if(errorCode == CLD_CODE_ERROR_PRIMARY_POOL_NOT_SUBSCRIBED){
				return "The primary database is associated with a pool which is not subscribed to any image.";
			}
			else if(errorCode == CLD_CODE_ERROR_PRIMARY_POOL_NO_CURRENT_VERSION){
				return "The primary database is associated with a pool which does not have any current version.";
			}
			else if(errorCode == CLD_CODE_ERROR_PRIMARY_POOL_VERSION_MISMATCH){
				return "The primary database is associated with a pool which has a different version set as current than the primary one";
			}
			else if(errorCode == CLD_CODE_ERROR_PRIMARY_POOL_VERSION_DIFFERENT){
				return "The primary database is already updated to a different version.";
			}
			else if(errorCode == CLD_CODE_ERROR_STANDBY_POOL_NOT_SUBSCRIBED){
				return "The standby database is associated with a pool which is not subscribed to any image.";
			}
			else if(errorCode == CLD_CODE_ERROR_STANDBY_POOL_NO_CURRENT_VERSION){
				return "The standby database is associated with a pool which does not have any current version.";
			}
			else if(errorCode == CLD_CODE_ERROR_STANDBY_POOL_VERSION_MISMATCH){
				return "The standby database is associated with a pool which has a different version set as current than the primary one";
			}
			else if(errorCode == CLD_CODE_ERROR_STANDBY_POOL_VERSION_DIFFERENT){
				return "The standby database is already updated to a different version.";
			}
			else if(errorCode == CLD_CODE_ERROR_PRIMARY_DB_MORE_THAN_ONE_STANDBY){
				return "The primary database has more than one standby's. This topolgy is currently not supported.";
			}
			else if(errorCode == CLD_CODE_ERROR_STANDBY_POOL_NOT_ACTIVATED){
				// This branch belongs to -45, the last code of the -41 to -45 block that has a
				// message; -41 to -44 fall through to the empty-string branch.
				return "The pool is not yet activated, hence update will not be possible";
			}
			
			
			else if(errorCode == CLD_CODE_INVALID_UPDATE_TARGET){
				return "Invalid target has been passed as an argument for update.";
			}
			else if(errorCode == CLD_CODE_INVALID_ROLLBACK){
				return "The version of the new oracle home is different from the version of the old oracle home, this rollback is not supported.";
			}
			else if(errorCode == CLD_CODE_UNABLE_TO_FETCH_CDB_CREDENTIALS){
				return "Unable to fetch CDB credential from the pool definition";
			}
			else if (errorCode == CLD_CODE_ERROR_PDBRESIZE_FAILED ) {
				return "PDB Resizing failed...";
			}
			else if (errorCode == CLD_CODE_TARGETS_ARE_NOT_UNIQUE) {
				return "Target list has standby and primary databases. Cannot update primary and standby in a single step. Specify only the pool specific targets alone.";
			}else if (errorCode == CLD_CODE_ERROR_STANDBY_NOT_PATCHED) {
				return "Standby database is not patched. Patch standby databases before patching primary database.";
			}else if (errorCode == CLD_CODE_ERROR_TARGETS_INVALID) {
				return "The given target name is not part of this pool.";
			}
			else{
				return "";
			}
}
	
	/**
	 * The three states are declared in the order ACTIVE, PASSIVE, INACTIVE, and ordinal() and
	 * compareTo follow that order. Reordering the constants therefore changes any stored ordinal
	 * or any sort based on it.
	 */
	public enum PoolStatus{
	    ACTIVE,
	    PASSIVE,
	    INACTIVE
	}
	
	/**
	 * Eleven numeric identifiers stored as strings. Checking membership needs String.equals
	 * against the string form of a value, not ==, and an int must be converted to a String first.
	 * A lookup has to scan the array, and the shown code gives the order of its entries no
	 * meaning.
	 */
	public static final String[] ignorePlatList = {
		"304", "308", "303", "89", "243", "1", "87", "197", "278", "999", "59"
 };
}
