/*
 * Holds the string keys, property names, default values and status codes that the procedure step,
 * its helper and its printer share, so input keys, stored property names and result codes stay
 * consistent among them.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.UpdateStorageMonitoring;

public class UpdateStorageMonitoringCredsConstants
{

  public static final String CONVERSION_STORAGE_MON_CREDS_CONTEXT = "ConversionStorageMonCreds";

  public static final String ORACLE_EXADATA_TARGET_TYPE       = "oracle_exadata";
  public static final String ORACLE_DBMACHINE_TARGET_TYPE     = "oracle_dbmachine";
  /**
   * Keys of the dbMachineMap execution variable and its entries; the machine-name and
   * agent-credential entries are lists, the others single values.
   */
  public static final String DB_MACHINE_MAP                   = "dbMachineMap";
  public static final String DB_MACHINE_NAME                  = "dbMachineName";
  public static final String AGENT_NAMED_CREDS                = "agentNamedCreds";
  public static final String REST_NAMED_CREDS                 = "restNamedCreds";
  public static final String MONITORING_MECHANISM             = "monitoringMechanism";
  public static final String SELF_SIGNED_CERTIFICATE          = "selfSignedCertificate";
  /**
   * Target property names written on each cell; SupportExacli is also read first to decide whether
   * a cell is skipped.
   */
  public static final String SUPPORT_EXACLI                   = "SupportExacli";
  public static final String TRUST_SELF_SIGNED_CERT           = "TrustSelfSignedCert";
  /**
   * Credential set and credential type under which each cell's monitoring credential is stored.
   */
  public static final String EXACLI_CRED_SET                  = "ExaCLIMonitoringCreds";
  public static final String EXACLI_CRED_TYPE                 = "ExaCLICred";
  /**
   * Mechanism values as stored in SupportExacli: "1" for EXACLI and "2" for RESTAPI, which is also
   * the default when no mechanism is given.
   */
  public static final String RESTAPI_MONITORING_MECHANISM     = "2";
  public static final String SECURITY_PROTOCOL                = "securityProtocol";
  public static final String RESTFUL_API_TRUST_SELF_SIGNED_CERTIFICATE_DEFAULT = "1";
  public static final String RESTFUL_API_SECURITY_PROTOCOL_DEFAULT = "TLSv1.2";
  public static final String EXACLI_MONITORING_MECHANISM      = "1";
 
  
  public static final String SECURITY_PROTOCOL_PROP = "SecurityProtocol";
  /**
   * Plain-text reasons placed in the failed-cells map and shown in the error summary.
   */
  public static final String TARGET_MODIFICATION_FAILURE_MSG = "Target modification failed";
  public static final String SET_MON_CREDS_FAILURE_MSG = "Updation of monitoring credentials failed";
  /**
   * Each of these string values equals its own constant name.
   */
  public static final String REST_NAMED_CREDS_NOT_EXIST  = "REST_NAMED_CREDS_NOT_EXIST";
  public static final String REST_NAMED_CREDS_NOT_EXACLI  = "REST_NAMED_CREDS_NOT_EXACLI";
  public static final String REST_NAMED_CREDS_EMPTY = "REST_NAMED_CREDS_EMPTY";
  public static final String AGENT_NAMED_CREDS_INVALID_TYPE = "AGENT_NAMED_CREDS_INVALID_TYPE";
  public static final String DB_MACHINE_DETAILS_MISSING_ERR = "DB_MACHINE_DETAILS_MISSING_ERR";
  public static final String AGENT_NAMED_CRED_DETAILS_MISSING_ERR = "AGENT_NAMED_CRED_DETAILS_MISSING_ERR";
  /**
   * Attribute names for the username and password; they also key the credential map read from the
   * named credentials.
   */
  public static final String RESTFUL_USERNAME = "ExaCLIUserName";
  public static final String RESTFUL_PASSWORD = "ExaCLIPassword";
 
  /**
   * Status values returned by the update method; execute treats anything but SUCCESS as failure.
   */
  public static final int SUCCESS                             = 0;
  public static final int FAILURE                             = -1;

  
  /**
   * Distinct numeric error codes, one for each kind of input, credential or target failure.
   */
  public static final int FAILED_TO_MODIFY_TARGET_ERR_CODE = 20004;
  
  public static final int INCORRECT_NUMBER_INPUTS_ERR_CODE = 20018;
  public static final int CREDS_INPUT_SYNTAX_ERR_CODE = 20019;
  public static final int DB_MACHINE_NOT_EXIST_ERR_CODE = 20020;
  public static final int INVALID_SELF_SIGNED_CERT_ERR_CODE = 20021;
  public static final int INVALID_MON_MECHANISM_ERR_CODE = 20022;
  public static final int CRED_ERR_CODE = 20023;
  public static final int DB_MACHINE_MISSING_ERR_CODE = 20024;
  public static final int REST_NAMED_CREDS_MISSING_ERR_CODE = 20025;
  public static final int MON_MECHANISM_MISSING_ERR_CODE = 20026;
  public static final int INVALID_HTTPS_PROTOCOL_CERT_ERR_CODE = 20027;
}
