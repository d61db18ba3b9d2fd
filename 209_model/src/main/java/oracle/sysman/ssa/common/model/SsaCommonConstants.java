package oracle.sysman.ssa.common.model;

/**
 * The class {@code SsaCommonConstants} has constants which are required across Ssa release.
 *
 */
public class SsaCommonConstants {

    /* Metadata constants */

    /** Self service application zone target type. */
    public static final String ZONE_TARGET_TYPE  = "self_service_zone";
    
    /** Self service provisioning pool target type. */
    public static final String POOL_TARGET_TYPE  = "oracle_cloud_zone";
   
    /** Self service family name. */
    public static final String SERVICE_FAMILY = "DBAAS";

    /** NORMAL host credential GUID property name of self service application zone. */
    public static final String ZONE_TARGET_CRED_GUID_PROP_NAME = "normal_credential_guid";

    /** Host credential GUID property name of self service provisioning pool. */
    public static final String POOL_TARGET_NORMAL_CRED_GUID_PROP_NAME  = "host_credential_guid";

    /** Root user credential GUID property name of self service provisioning pool. */
    public static final String POOL_TARGET_PRIV_CRED_GUID_PROP_NAME  = "root_credential_guid";

    /** GI credential GUID property name of self service provisioning pool. */
    public static final String POOL_TARGET_GI_CRED_GUID_PROP_NAME  = "gi_credential_guid";

    /** ASM credential GUID property name of self service provisioning pool. */
    public static final String POOL_TARGET_ASM_CREDENTIAL_GUID = "asm_credential_guid";

    /** Database profile subtype name, a string which will be used to perform search of DB profile entities. */
    public static final String DB_PROFILE_SUBTYPE_NAME = "SUB_DbProfile";

    /* SSA Privilege constants */
    
    /** Display name of ACCESS privilege of self service application. */
    public static final String SSA_ACCESS        = "SSA_ACCESS";
    
    /** Display name of ADMINISTRATION privilege of self service application. */
    public static final String SSA_ADMIN         = "SSA_ADMINISTRATION";
    
    /** Display name of SSA ADMIN role of self service application. */
    public static final String SSA_ADMIN_ROLE    = "EM_SSA_ADMINISTRATOR";
    
    /** Display name of cloud engine user role of self service application. */
    public static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
    
    /**
     * Privilege class name checked when a user must read a named credential.
     */
    public static final String NAMED_CRED_PRIVS_CLASS = "NAMED_CREDENTIALS";
    
    /**
     * Privilege within NAMED_CREDENTIALS needed to fetch a credential's contents.
     */
    public static final String GET_NAMED_CRED_PRIV = "GET_CREDENTIAL";
    
    /**
     * Entity property naming the data content of a profile; its mode is held in DATA_CONTENT_MODE.
     */
    public static final String ENT_PROP_DATA_CONTENT = "DATA_CONTENT";
    public static final String ENT_PROP_DATA_CONTENT_MODE = "DATA_CONTENT_MODE";
    
	public static final String PROFILE_IMAGE_ID = "PROFILE_IMAGE_ID";
    
    /**
     * Allowed values of DATA_CONTENT_MODE, one per way a profile's data can be supplied.
     */
    public static final String ENT_PROP_VAL_DATA_CONTENT_MODE_TP = "THIN_PROVISIONING";
    public static final String ENT_PROP_VAL_DATA_CONTENT_MODE_CS = "CONT_SYNC";
    public static final String ENT_PROP_VAL_DATA_CONTENT_MODE_EXPORT = "EXPORT";
	public static final String ENT_PROP_VAL_DATA_CONTENT_MODE_RMAN = "RMAN";
    public static final String ENT_PROP_VAL_DATA_CONTENT_MODE_DNFS = "DNFS";
    public static final String ENT_PROP_VAL_DATA_CONTENT_MODE_DBCA = "DBCA_TEMPLATE";
    
    /**
     * Entity property recording whether a profile was created at a user's request; stored as
     * "true" or "false".
     */
    public static final String ENT_PROP_USER_INITIATED = "USER_INITIATED";
    /**
     * Separator used when several values are held in one string.
     */
    public static final String SEP_COMMA      = ",";
    
    /* CDB target property name. */
    public static final String CDB_TARGET_PROPERTY_NAME = "CDB";
    
    /* CDB target property value. */
    public static final String CDB_TARGET_PROPERTY_VAL = "YES";
    
    /**
     * Keys used to hold reference database details and targets in input and entity property maps.
     */
    public static final String COMMON_DB_SID = "COMMON_DB_SID";
    
    public static final String TARGET_GUID = "TARGET_GUID";

    public static final String REF_DB_NAME = "REF_DB_NAME";
    
    public static final String REF_DB_TYPE = "REF_DB_TYPE";
    
    public static final String DB_ORACLE_HOME_LOC = "DB_ORACLE_HOME_LOC";
    
    /**
     * Preferred credential set names and credential display names, matched as exact strings.
     */
    public static final String HOST_PRIV_PREF_CREDSET_NAME = "HostCredsPriv";
    
    public static final String HOST_NORMAL_PREF_CREDSET_NAME = "HostCredsNormal";
    
    public static final String CRED_NORMAL_HOST_CRED = "Normal Host Credentials";
    
    public static final String ASM_CREDS_SET_SYSDBA = "ASMCredsSYSDBA";
    
    public static final String CREDS_DB_SET_SYSDBA = "SYSDBA Database Credentials";
    
    public static final String CRED_PRIV_HOST_CRED = "Privileged Host Credentials";
    
    public static final String DB_CREDS_SET_SYSDBA = "DBCredsSYSDBA";
    
    /**
     * Credential type value for preferred credentials.
     */
    public static final String PREF_CRED_TYPE = "pref_creds";
    
    /**
     * Property name holding the GUID of the container database credential.
     */
    public static final String CDB_CREDENTIAL_GUID = "cdb_credential_guid";

}
