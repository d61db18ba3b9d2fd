/*
 * Defines the lookup keys for the schema template messages held in SchaasTemplateMsg, so callers
 * pass these constants instead of literal strings. Nearly every constant's value is its own name,
 * so the key text matches the constant name. The four encryption algorithm keys are the exception.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

/**
* This class contains the message keys for the schema template messages
 */
public class SchaasTemplateMsgID 
{
	/**
	 * The class holds only static constants, and the constructor does nothing beyond what Object's
	 * does.
	 */
	public SchaasTemplateMsgID()
	{
		super();
	}
	
	/**
	 * Supply the message key for retrieving the corresponding message
	 */	
	
	public static final String  SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE = "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE";
	/**
	 * Each key from SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE through
	 * SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET has a row under the same key in SchaasTemplateMsg. A
	 * key added here without a row there makes getString throw MissingResourceException for it.
	 */
	public static final String  NO_PROFILE = "NO_PROFILE";
	public static final String  INVALID_PROFILE = "INVALID_PROFILE";
	public static final String  NO_MASTER = "NO_MASTER";
	public static final String  SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS = "SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS";
	public static final String  EMPTY_WORKLOADS = "EMPTY_WORKLOADS";
	public static final String  NO_INITIAL = "NO_INITIAL";
	public static final String  INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX = "INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX";
	public static final String  NO_INCREMENTAL = "NO_INCREMENTAL";
	public static final String  NO_MAX_SIZE_PERCENTAGE = "NO_MAX_SIZE_PERCENTAGE";
	public static final String  NO_AUTO_EXTEND = "NO_AUTO_EXTEND";
	public static final String  INIT_SIZE_MORE_THAN_MAX = "INIT_SIZE_MORE_THAN_MAX";
	public static final String  INIT_SIZE_SUM_MORE_THAN_MAX = "INIT_SIZE_SUM_MORE_THAN_MAX";
	public static final String  MAX_SIZE_PERCENTAGE_TOTAL_ERR = "MAX_SIZE_PERCENTAGE_TOTAL_ERR";
	public static final String  AUTO_EXTEND_SIZE_MORE_THAN_MAX = "AUTO_EXTEND_SIZE_MORE_THAN_MAX";
	public static final String  AUTO_EXTEND_INCREMENT_MORE_THAN_MAX= "AUTO_EXTEND_INCREMENT_MORE_THAN_MAX";
	public static final String  SCHAAS_CREATE_WORKLOAD_ERROR = "SCHAAS_CREATE_WORKLOAD_ERROR";
	public static final String  SCHAAS_ROLE_PRIV_EMPTY_ERROR = "SCHAAS_ROLE_PRIV_EMPTY_ERROR";
	public static final String  SCHAAS_ROLES_EMPTY_ERROR = "SCHAAS_ROLES_EMPTY_ERROR";
	public static final String  EMPTY_SHARED_LOC = "EMPTY_SHARED_LOC";
	public static final String  INVALID_DUMP_FILE = "INVALID_DUMP_FILE";
	public static final String  EMTPY_DUMP_FILE = "EMTPY_DUMP_FILE";
	public static final String  EMPTY_DUMP_FILE_LIST = "EMPTY_DUMP_FILE_LIST";
	public static final String  CRED_ERROR_FOR_VALIDATION = "CRED_ERROR_FOR_VALIDATION";
	public static final String  CROSS_DEPENDENCIES_EXISTS = "CROSS_DEPENDENCIES_EXISTS";
	public static final String  SCHAAS_WORKLOAD_DUPLICATE_ERROR = "SCHAAS_WORKLOAD_DUPLICATE_ERROR";
	public static final String  SCHAAS_PROFILE_EDIT_MASTER_ABSENT = "SCHAAS_PROFILE_EDIT_MASTER_ABSENT";
	public static final String  SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET = "SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET";

	
	/**
	 * These four encryption keys all share the value OBSOLETE, so they are not distinct keys.
	 * SchaasTemplateMsg has no row for OBSOLETE, and only the NONE encryption option has text.
	 */
	public static final String SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168 = "OBSOLETE";
	public static final String SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128 = "OBSOLETE";
	public static final String SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192 = "OBSOLETE";
	public static final String SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256 = "OBSOLETE";
	
	/**
	 * Both target property messages take the property name as {0}.
	 */
	public static final String  TARGET_PROPERTY_VAL_EMPTY = "TARGET_PROPERTY_VAL_EMPTY";
    public static final String TARGET_PROPERTY_IS_LOCK_VAL_EMPTY = "TARGET_PROPERTY_IS_LOCK_VAL_EMPTY";
    /**
     * Key for the post SQL script label rather than for an error message.
     */
    public static final String POST_SQL_DISPLAY_LABEL = "POST_SQL_DISPLAY_LABEL";

}
