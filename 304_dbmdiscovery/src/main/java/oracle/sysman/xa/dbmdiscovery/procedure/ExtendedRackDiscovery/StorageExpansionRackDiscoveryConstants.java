/*
 * Names the keys and default values that storage expansion rack discovery uses when it reads its
 * input. Keys come in two forms: camelCase names for the JSON maps (rack map, server EM map,
 * monitoring map, properties map) and snake_case names for procedure arguments. So the same
 * setting, such as the primary agent URL, has one spelling per input form. Defaults and the cell
 * monitoring mechanism codes are held as strings, except the timeout.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

public class StorageExpansionRackDiscoveryConstants
{
  //JSON constants
  public static final String RACK_MAP                                             = "rackMap";
  /**
   * The rack map and the server properties map both use the key name, and NAME_ARG_KEY below has
   * the same text, so the key alone does not show which object a value came from.
   */
  public static final String RACK_MAP_NAME                                        = "name";
  public static final String RACK_MAP_SLOT                                        = "rackSlot";
  public static final String EXA_SERVER_EM_MAP                                    = "exaServerEMMap";
  public static final String EXA_SERVER_EM_MAP_SERVER_TGT_NAME                    = "serverTargetName";
  public static final String EM_SERVER_EM_MAP_SERVER_DISPLAY_NAME                 = "serverDisplayName";
  public static final String EXA_SERVER_MONITORING_MAP                            = "exaServerMonitoringMap";
  public static final String EXA_SERVER_MON_MAP_MONITORING_NAMED_CRED             = "exadataMonitoringNamedCred";
  public static final String EXA_SERVER_MON_MAP_PRIMARY_AGENT_URL                 = "primaryAgentUrl";
  public static final String EXA_SERVER_MON_MAP_PRIMARY_AGENT_NAMED_CRED          = "primaryAgentUserNamedCred";
  public static final String EXA_SERVER_MON_MAP_BACKUP_AGENT_URL                  = "backupAgentUrl";
  public static final String EXA_SERVER_MON_MAP_BACKUP_AGENT_NAMED_CRED           = "backupAgentUserNamedCred";
  public static final String EXA_SERVER_MON_MAP_SNMP_SUBSCRIPTION                 = "snmpSubscription";
  public static final String EXA_SERVER_MON_MAP_EXA_ADMIN_NAMED_CRED              = "exadataAdminNamedCred";
  public static final String EXA_SERVER_MON_MAP_EXA_SNMP_NAMED_CRED               = "exadataSnmpNamedCred";
  public static final String EXA_SERVER_PROP_MAP                                  = "exaServerPropertiesMap";
  public static final String EXA_SERVER_PROP_MAP_NAME                             = "name";
  public static final String EXA_SERVER_PROP_MAP_MGMT_IP_ADDRESS                  = "mgmtIPAddress";
  public static final String EXA_SERVER_PROP_MAP_MONITORING_MECHANISM             = "monitoringMechanism";
  public static final String EXA_SERVER_PROP_MAP_HTTPS_PROTOCOL                   = "httpsProtocol";
  public static final String EXA_SERVER_PROP_MAP_SELF_SIGNED_CERTIFICATE          = "selfSignedCertificate";
  
  //ARGUMENT NAMES
  public static final String MONITOR_MODE                                         = "monitor_mode";
                                                                                  
  public static final String TIMEOUT_ARG_KEY                                      = "timeout";
  public static final String RESTFUL_HTTPS_PROTOCOL_ARG_KEY                       = "https_protocol";
  public static final String RESTFUL_SELF_SIGNED_CERTIFICATE_ARG_KEY              = "self_signed_certificate";
                                                                                  
  /**
   * These two keys are written in capitalized words rather than snake_case, so any lookup has to
   * use them exactly as spelled.
   */
  public static final String SI_RACK_BEGIN_POSITION_ARG_KEY                       = "RackBeginPosition";
  public static final String SI_RACK_TARGET_SLOT_HEIGHT_ARG_KEY                   = "RackHeight";

  /**
   * Held as the text 2 rather than an int, so a caller doing arithmetic with it, for example with
   * a begin slot, has to parse it first.
   */
  public static final String SI_RACK_CELL_TGT_OCUPPY_HEIGHT                       = "2";
                                                                                  
  //default 
  public static final String ILOM_SNMP_PORT_DEFAULT                               = "161";
  /**
   * The SNMP port default is 161, the standard SNMP port, held as text. The timeout default just
   * below is the only default held as an int.
   */
  public static final int    TIME_OUT_DEFAULT                                     = 600;
  /**
   * The default mechanism 2 equals RESTAPI_MONITORING_MECHANISM, so falling back to it means the
   * REST API mechanism. Likewise, the self-signed certificate default 1 equals
   * RESTFUL_API_USE_SELF_SIGNED_CERTIFICATE.
   */
  public static final String CELL_MONITORING_MECHANISM_DEFAULT                    = "2";
  /**
   * A protocol name in the form that javax.net.ssl uses.
   */
  public static final String RESTFUL_API_HTTPS_PROTOCOL_DEFAULT                   = "TLSv1.2";
  public static final String RESTFUL_API_TRUST_SELF_SIGNED_CERTIFICATE_DEFAULT    = "1";

  // Cell monitoring mechanism
  public static final String CELLCLI_MONITORING_MECHANISM                         = "0";
  /**
   * The mechanism codes 0, 1 and 2 are strings, so an int value from input needs converting before
   * it can equal any of them.
   */
  public static final String EXACLI_MONITORING_MECHANISM                          = "1";  
  public static final String RESTAPI_MONITORING_MECHANISM                         = "2"; 
  /**
   * Flag values for the self-signed certificate setting, also text: 1 to use it, 0 not to.
   */
  public static final String RESTFUL_API_USE_SELF_SIGNED_CERTIFICATE              = "1";
  public static final String RESTFUL_API_NOT_USE_SELF_SIGNED_CERITIFICATE         = "0";
  
  
  // common arg keys.
  public static final String SI_RACK_NAME_ARG_KEY                                  = "si_rack_name";
  public static final String SI_RACK_SLOT_BEGIN_ARG_KEY                            = "si_rack_slot_begin";
  public static final String NAME_ARG_KEY                                          = "name";
  public static final String TYPE_ARG_KEY                                          = "type";
  public static final String HOST_NAME_ARG_KEY                                     = "host";
  public static final String PRIMARY_AGENT_URL_ARG_KEY                             = "primary_agent_url";
  public static final String PRIMARY_AGENT_USER_NAMED_CRED_ARG_KEY                 = "primary_agent_user_named_cred";
  public static final String BACKUP_AGENT_URL_ARG_KEY                              = "backup_agent_url";
  public static final String BACKUP_AGENT_USER_NAMED_CRED_ARG_KEY                  = "backup_agent_user_named_cred";
  /**
   * Agent URL and named-credential keys come in primary and backup pairs, matching the pairs in
   * the JSON monitoring map above.
   */
  public static final String EXADATA_MONITOR_NAMED_CRED_ARG_KEY                    = "exadata_monitoring_named_cred";
  public static final String SNMP_SUBSCRIPTION_ARG_KEY                             = "snmp_subscription";
  public static final String EXADATA_SNMP_NAMED_CRED_ARG_KEY                       = "exadata_snmp_named_cred";
  public static final String EXADATA_ADMIN_NAMED_CRED_ARG_KEY                      = "exadata_admin_named_cred";
  public static final String DISPLAY_NAME_ARG_KEY                                  = "display_name";
  /**
   * Two separate keys exist for time zone input, timezone_region and time_zone, and code that
   * reads one does not see a value passed under the other.
   */
  public static final String TZ_REGION_ARG_KEY                                     = "timezone_region";
  public static final String TIMEZONE_ARG_KEY                                      = "time_zone";
  public static final String PROPERTIES_ARG_KEY                                    = "properties";
  /**
   * These name the argument keys that carry the delimiters, not the delimiter characters
   * themselves.
   */
  public static final String SEPARATOR_ARG_KEY                                     = "separator";
  public static final String SUBSEPARATOR_ARG_KEY                                  = "subseparator";
  
}
