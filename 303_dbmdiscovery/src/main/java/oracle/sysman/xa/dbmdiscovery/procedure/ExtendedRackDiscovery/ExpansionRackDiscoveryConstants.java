/*
 * Gathers the string context names and integer error codes used by rack discovery into one
 * constants class with no behaviour. The codes fall into three commented blocks: generic rack
 * discovery errors, server target property and credential errors, and extended rack errors. Apart
 * from SUCCESS and two small codes, the values come from one numbering series that starts at 20001
 * and is interleaved across the blocks rather than split into ranges per block. All members are
 * public static final primitives or strings, which makes them compile-time constants that Java
 * copies into the classes that reference them; changing a value therefore means recompiling those
 * classes as well.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

/**
 *  Expansion Rack Constants for the Generic Rack Discovery Errors
 */

public class ExpansionRackDiscoveryConstants {

	/**
	 * These three strings name contexts such as a target verb and the storage and compute
	 * expansion rack discoveries. They are text values and stay separate from the integer error
	 * codes below.
	 */
	public static final String ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT        = "AddExadataStorageServerTargetVerb";
	public static final String STORAGE_EXPANSION_RACK_DISCOVERY_CONTEXT              = "StorageExpansionRackDiscovery";
	public static final String COMPUTE_EXPANSION_RACK_DISCOVERY_CONTEXT              = "ComputeExpansionRackDiscovery";
	

//Generic Rack Discovery Constants

// Error Blocks


public static final int SUCCESS                                                            = 0;
/**
 * TARGET_ALREADY_EXISTS_ERR_CODE and CELL_MONITORING_MECHANISM_ERR_CODE at the end of this block
 * use the small values 103 and 104, outside the 20000 series. They differ from the target-specific
 * existence codes 20045 and 20073 in the other blocks.
 */
public static final int TARGET_ALREADY_EXISTS_ERR_CODE                                     = 103;
/**
 * The generic codes start at 20001 but skip numbers, such as 20006 and 20008 to 20013, that belong
 * to the server property block. Before choosing a new value, check every block, not just this one.
 */
public static final int FAILED_WHILE_VALIDATING_RACK_SLOT_AVAILABILITY_ERR_CODE            = 20001;
public static final int FAILED_WHILE_PLACING_SERVER_IN_RACK_ERR_CODE                       = 20002;
public static final int FAILED_WHILE_PROMOTING_TARGET_ERR_CODE                             = 20003;
public static final int FAILED_TO_CREATE_TARGET_ERR_CODE                                   = 20004;
public static final int PREPARE_ME_FAILED_ERR_CODE                                         = 20005;
public static final int RACK_TARGET_NOT_EXIST_ERR_CODE                                     = 20007;
/**
 * Agent checks come in primary and backup forms. Missing and invalid primary URLs are 20014 and
 * 20015 while the invalid backup URL is 20017; missing credentials are 20018 and 20020; not-found
 * credentials are 20026 and 20029; agent status not up is 20043 and 20044; credential failure is
 * 20046 and 20047.
 */
public static final int MISSING_MANDATORY_PRIMARY_AGENT_URL_ERR_CODE                       = 20014;
public static final int INVALID_MANDATORY_PRIMARY_AGENT_URL_ERR_CODE                       = 20015;
public static final int MISSING_MANDATORY_PROPERTY_ERR_CODE                                = 20016;
public static final int INVALID_BACKUP_AGENT_URL_ERR_CODE                                  = 20017;
public static final int PRIMARY_AGENT_CREDS_MISSING_ERR_CODE                               = 20018;
public static final int CREDS_INPUT_SYNTAX_ERR_CODE                                        = 20019;
public static final int BACKUP_AGENT_CREDS_MISSING_ERR_CODE                                = 20020;
public static final int INVALID_SNMP_SUB_VALUE_ERR_CODE                                    = 20021;
public static final int PRIMARY_AGENT_CRED_NOT_FOUND_ERR_CODE                              = 20026;
/**
 * The wrong credential type for a named credential has separate primary and backup codes, 20027
 * and 20028, alongside the not-found pair.
 */
public static final int WRONG_CRED_TYPE_PRIMARY_AGENT_NAMED_CRED                           = 20027;
public static final int WRONG_CRED_TYPE_BACKUP_AGENT_NAMED_CRED                            = 20028;
public static final int BACKUP_AGENT_CRED_NOT_FOUND_ERR_CODE                               = 20029;
public static final int CRED_ERR_CODE                                                      = 20034;
public static final int PLACE_CREDS_EXCEPTION_ERR_CODE                                     = 20036;
public static final int INPUT_VALIDATION_FAILED_ERR_CODE                                   = 20037;
public static final int FAILED_SET_MONITORING_CREDS_ERR_CODE                               = 200038;
public static final int SNMP_SUB_FAILED_ERR_CODE                                           = 20039;
public static final int SSH_SETUP_FAILED_ERR_CODE                                          = 20040;
public static final int FAILED_PLACING_VALUES_IN_TARGET_ERR_CODE                           = 20042;
public static final int PRIMARY_AGENT_STATUS_NOT_UP_ERR_CODE                               = 20043;
public static final int BACKUP_AGENT_STATUS_NOT_UP_ERR_CODE                                = 20044;
public static final int PRIMARY_AGENT_CRED_FAIL_ERR_CODE                                   = 20046;
public static final int BACKUP_AGENT_CRED_FAIL_ERR_CODE                                    = 20047;
public static final int FAIL_UNKNOWN_ERR_CODE                                              = 20054;
public static final int FAIL_TARGET_SETUP_ERR_CODE                                         = 20062;
public static final int CELL_MONITORING_MECHANISM_ERR_CODE                                 = 104;

	
	
//Exadata Server Targets Properties Constants
	
public static final int EXA_SERVER_PROP_CELLNAME_MISSING_ERR_CODE                          = 20008;
/**
 * Server property codes run from 20008 to 20013 and cover the cell name, the management IP
 * address, the ILOM address, the ILOM SNMP port and the self-signed certificate setting.
 */
public static final int EXA_SERVER_PROP_MGMT_IP_ADDR_MISSING_ERR_CODE                      = 20009;
public static final int EXA_SERVER_PROP_MGMT_IP_ADDR_INVALID_ERR_CODE                      = 20010;
public static final int EXA_SERVER_PROP_ILOM_MGMT_IP_ADDR_INVALID_ERR_CODE                 = 20011;
public static final int EXA_SERVER_PROP_INVALID_ILOM_SNMP_PORT_ERR_CODE                    = 20012;
public static final int EXA_SERVER_PROP_INVALID_SELF_SIGNED_CERT_ERR_CODE                  = 20013;
/**
 * The rack slot code 20006 sits in this block but fills the gap between the generic codes 20005
 * and 20007.
 */
public static final int EXA_SERVER_RACK_SLOT_ERR_CODE                                      = 20006;
/**
 * Named credential codes separate a mandatory credential that is absent from one that is not found
 * (20030, 20032, 20035) and from one of the wrong type (20025, 20033).
 */
public static final int MISSING_MANDATORY_EXA_MONITORING_CREDS_ERR_CODE                    = 20022;
public static final int MISSING_EXA_SNMP_NAMED_CRED_ERR_CODE                               = 20023;
public static final int MISSING_EXA_ADMIN_NAMED_CRED_SNMP_SUB_ERR_CODE                     = 20024;
public static final int WRONG_CRED_TYPE_EXA_MON_NAMED_CRED                                = 20025;
public static final int EXA_MON_CRED_NOT_FOUND_ERR_CODE                                    = 20030;
public static final int WRONG_EXA_SNMP_CRED_ERR_CODE                                       = 20031;
public static final int EXA_ADMIN_CRED_NOT_FOUND_ERR_CODE                                  = 20032;
public static final int WRONG_CRED_TYPE_EXA_ADMIN_NAMED_CRED_ERR_CODE                      = 20033;
public static final int EXA_SNMP_NAMED_CRED_NOT_FOUND_ERR_CODE                             = 20035;
public static final int EXA_SERVER_RACK_PLACEMENT_FAILED_ERR_CODE                          = 20041;
public static final int EXA_TARGET_ALREADY_EXISTS_ERR_CODE                                 = 20045;
/**
 * Cell monitoring and admin credential failures are split by agent role, with codes 20048 and
 * 20049 for monitoring and 20050 and 20051 for admin, in primary then backup order.
 */
public static final int CELL_MON_CRED_PRIMARY_AGENT_FAIL_ERR_CODE                          = 20048;
public static final int CELL_MON_CRED_BACKUP_AGENT_FAIL_ERR_CODE                           = 20049;
public static final int CELL_ADMIN_CRED_PRIMARY_AGENT_FAIL_ERR_CODE                        = 20050;
public static final int CELL_ADMIN_CRED_BACKUP_AGENT_FAIL_ERR_CODE                         = 20051;
public static final int CRED_VALIDATION_FAIL_ERR_CODE                                      = 20052;
public static final int CELLCLI_USER_NOT_ROOT_ERR_CODE                                     = 20053;
	
	
// Extended Rack Constants
public static final int EM_EXA_SERVER_NAME_DETAILS_MISSING_ERR_CODE                        = 20055;
/**
 * The extended rack block is the only one numbered without gaps, running from 20055 through 20075
 * in the order listed.
 */
public static final int EM_EXA_SERVER_CELL_NAME_MISSING_ERR_CODE                           = 20056;
public static final int EM_EXA_SERVER_MGMT_IP_ADDRESS_MISSING_ERR_CODE                     = 20057;
/**
 * Four slot codes tell apart a missing slot value, a non-integer value, an unsupported value and
 * two servers given colliding slots.
 */
public static final int EM_EXPANSION_RACK_SLOT_DETAILS_MISSING_ERR_CODE                    = 20058;
public static final int EM_EXPANSION_RACK_SLOT_NOT_INTEGER_ERR_CODE                        = 20059;
public static final int EM_EXPANSION_RACK_SLOT_NOT_SUPPORTED_VALUE_ERR_CODE                = 20060;
public static final int EM_RACK_SLOTS_COLLISSION_ERR_CODE                                  = 20061;
public static final int EM_EXPANSION_RACK_CREATION_FAIL_ERR_CODE                           = 20062;
public static final int DB_SERVER_FQDN_NAME_DETAILS_MISSING_ERR_CODE                       = 20063;
public static final int DB_SERVER_ILOM_NAME_DETAILS_MISSING_ERR_CODE                       = 20064;
public static final int AP_CREATION_FAIL_ERR_CODE                                          = 20065;
/**
 * Server ILOM credential codes come in pairs for each access method, SSH and REST, with one code
 * for an invalid credential type and one for a failed validation. SNMP has a single
 * invalid-credential code.
 */
public static final int DB_SERVER_ILOM_SSH_INVALID_CRED_TYPE_ERR_CODE                      = 20066;
public static final int DB_SERVER_ILOM_SSH_CRED_VALID_FAIL_ERR_CODE                        = 20067;
public static final int DB_SERVER_ILOM_REST_INVALID_CRED_TYPE_ERR_CODE                     = 20068;
public static final int DB_SERVER_ILOM_REST_CRED_VALID_FAIL_ERR_CODE                       = 20069;
public static final int DB_SERVER_ILOM_SNMP_INVALID_CRED_ERR_CODE                          = 20070;
public static final int DB_SERVER_HOST_ADMIN_INVALID_CRED_TYPE_ERR_CODE                    = 20071;
public static final int DB_SERVER_HOST_ADMIN_CRED_VALIDATION_FAIL_ERR_CODE                 = 20072;
public static final int DB_SERVER_TARGET_ALREADY_EXISTS_ERR_CODE                           = 20073;
/**
 * The EMRA unsupported agent URL codes keep the same primary-then-backup ordering used by the
 * generic agent URL codes.
 */
public static final int EMRA_UNSUPPORTED_PRIMARY_AGENT_URL_ERR_CODE                        = 20074;
public static final int EMRA_UNSUPPORTED_BACKUP_AGENT_URL_ERR_CODE                         = 20075;
	
}
