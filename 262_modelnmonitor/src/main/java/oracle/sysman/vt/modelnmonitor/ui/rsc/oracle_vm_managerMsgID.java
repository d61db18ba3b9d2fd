/*
 * Declares one String constant per key of the oracle_vm_managerMsg bundle, each valued with its
 * own name and listed in the bundle's order, so callers can pass a named identifier to
 * ResourceBundle.getString instead of a literal. Keeping the two classes in step is manual: a key
 * added to the bundle without a constant here can only be reached by literal, and a constant whose
 * string is missing from the bundle makes getString throw MissingResourceException.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

/**
 * No state or methods; as compile-time constants, the values are copied into calling classes, so
 * an edit here takes effect only after those callers are recompiled.
 */
public class oracle_vm_managerMsgID
{
  public final static String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  public final static String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE      = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY  = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
  public final static String oracle_vm_manager = "oracle_vm_manager";
  public final static String ovmm_response = "ovmm_response";
  public final static String ovmm_status  = "ovmm_status";
  public final static String ovm_state  = "ovm_state";
  public final static String ovm_is_locked  = "ovm_is_locked";
  public final static String ovmm_data  = "ovmm_data";
  public final static String ovmm_data_type  = "ovmm_data_type";
  public final static String ovmm_data_content  = "ovmm_data_content";
  public final static String ovmm_config  = "ovmm_config";
  public final static String OVM_MGR_EVENTS_DATA = "OVM_MGR_EVENTS_DATA";
  public final static String EVENT_ID = "EVENT_ID";
  public final static String EVENT_NAME = "EVENT_NAME";
  public final static String OBJECT_NAME = "OBJECT_NAME";
  public final static String OBJECT_TYPE = "OBJECT_TYPE";
  public final static String OBJECT_UUID = "OBJECT_UUID";
  public final static String ovmm_credentials_type = "ovmm_credentials_type";
  public final static String ovmm_username = "ovmm_username";
  public final static String ovmm_password = "ovmm_password";
  public final static String ovmm_credentials_set = "ovmm_credentials_set";
  public final static String ovmm_credentials_admin_set = "ovmm_credentials_admin_set";
  public final static String ovmm_ovmm_url = "ovmm_ovmm_url";
  public final static String ovmm_console_url = "ovmm_console_url";
  public final static String current_operation = "current_operation";
  public final static String ovm_job_retry_count = "ovm_job_retry_count";
  public final static String ovm_job_retry_sleep_interval = "ovm_job_retry_sleep_interval";
  public final static String ovm_uuid = "ovm_uuid";
  public final static String ovmm_response_status_down = "ovmm_response_status_down";
  public final static String ovmm_response_status_down_clear = "ovmm_response_status_down_clear";
  public final static String ovmm_credentials = "ovmm_credentials";
  public final static String response_status_clear = "response_status_clear";
  public final static String is_exalogic = "is_exalogic";

  /**
   * The bundle texts for these four timeout keys state the unit as minutes; the keys themselves
   * carry no unit.
   */
  public final static String network_timeout_settings = "network_timeout_settings";
  public final static String product_timeout_settings = "product_timeout_settings";
  public final static String ssh_service_timeout_settings = "ssh_service_timeout_settings";
  public final static String ovm_job_short_running_timeout = "ovm_job_short_running_timeout";
}
