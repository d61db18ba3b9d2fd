/*
 * Supplies English display texts for the manager target as a java.util.ListResourceBundle:
 * getContents hands the bundle machinery one array of key/text pairs, which it turns into a lookup
 * table the first time a key is requested. The keys match the constants of oracle_vm_managerMsgID
 * one for one and in the same order.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_vm_managerMsg extends ListResourceBundle {

  /**
   * Returns the shared static array; ListResourceBundle requires each row to hold a String key and
   * a non-null value, and a null in either throws NullPointerException when the table is built.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {

    {"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared"},
    {"oracle_vm_manager", "Oracle VM Manager"},
    {"ovmm_response", "Response"},
    {"ovmm_status", "Status"},
    {"ovm_state", "OVM State"},
    {"ovm_is_locked", "Is Object Locked"},
    {"ovmm_data", "OVM Data Retrieval Metric"},
    {"ovmm_data_type", "OVM Data Type"},
    {"ovmm_data_content", "OVM Data Content"},
    {"ovmm_config", "OVM Manager Configuration"},
    {"OVM_MGR_EVENTS_DATA", "OVM Manager Events Data"},
    {"EVENT_ID", "Event ID"},
    {"EVENT_NAME", "Event Name"},
    {"OBJECT_NAME", "Object Name"},
    {"OBJECT_TYPE", "Object Type"},
    {"OBJECT_UUID", "Object UUID"},
    {"ovmm_credentials_type", "Oracle VM Manager Credentials"},
    {"ovmm_username", "Oracle VM Manager Username"},
    {"ovmm_password", "Oracle VM Manager Password"},
    {"ovmm_credentials_set", "Oracle VM Manager Monitoring Credentials"},
    {"ovmm_credentials_admin_set", "Oracle VM Manager Admin Credentials"},
    {"ovmm_ovmm_url", "OVM Manager URL"},
    {"ovmm_console_url", "OVM Manager Console URL"},
    {"current_operation", "Current Operation"},
	{"ovm_job_retry_count","OVM Job Retry Count"},
	{"ovm_job_retry_sleep_interval","OVM Job Retry Sleep Interval"},
    { "ovm_uuid", "Oracle VM UUID" },
    {"ovmm_response_status_down", "Oracle VM Manager {0} is down"},
    {"ovmm_response_status_down_clear", "CLEARED - Oracle VM Manager {0} is down"},
    {"ovmm_credentials", "Oracle VM Manager Credentials"},
    { "response_status_clear", "Oracle VM Manager {0} is up" },
    {"is_exalogic", "Deployed on Exalogic"},

    { "network_timeout_settings", "Timeout Settings For Network Configuration Of Deployment (minutes)" },
    { "product_timeout_settings", "Timeout Settings For Product Configuration Of Deployment (minutes)" },
    { "ssh_service_timeout_settings", "Timeout Value for Checking if SSH service is Running on a deployed Virtual Machine (minutes)" },
    { "ovm_job_short_running_timeout", "Timeout value for short running OVM Job (minutes)"}
  };
}
