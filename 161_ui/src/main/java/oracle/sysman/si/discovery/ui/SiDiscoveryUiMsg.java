package oracle.sysman.si.discovery.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by PduCustomPromotion, SiCompoundTargetConfigHandler and SiDefaultTargetConfigHandler.
 */
public class SiDiscoveryUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADD_TARGET_FAILED", "Add target failed: {0}, {1}" },
        { "ADD_TARGET_FAILED_EX", "Add target failed ex: {0}, {1}, {2}" },
        { "ADD_TARGET_SUCCEEDED", "Add target succeeded: {0}, {1}" },
        { "BACKUP_AGENT_NOT_FOUND", "Backup agent not found: {0}" },
        { "DISC_HINT", "Disc hint: {0}" },
        { "DISPATCH_HOST", "Dispatch host" },
        { "HOST_ALERT_VALIDATION", "Host alert validation" },
        { "HOST_ALERT_VALIDATION_CONFIGURED", "Host alert validation configured: {0}" },
        { "HOST_ALERT_VALIDATION_ERROR", "Host alert validation error: {0}" },
        { "HOST_ALERT_VALIDATION_ERROR_RELOADING_METRIC", "Host alert validation error reloading metric: {0}" },
        { "HOST_ALERT_VALIDATION_NO_DATA", "Host alert validation no data: {0}" },
        { "HOST_ALERT_VALIDATION_SOLARIS_NOT_CONFIGURED", "Host alert validation solaris not configured: {0}" },
        { "HOST_ALERT_VALIDATION_STARTED", "Host alert validation started" },
        { "MISSING_VALUE_FOR_DISPATCH_URL", "Missing value for dispatch URL" },
        { "MISSING_VALUE_FOR_DISPATCH_URL_MULTI", "Missing value for dispatch URL multi: {0}" },
        { "MISSING_VALUE_FOR_TARGET_NAME_MULTI", "Missing value for target name multi: {0}" },
        { "MONITORING_CREDENTIALS_PAGE_TITLE", "Monitoring credentials page title: {0}" },
        { "MON_AGENT_CREDENTIALS_SAVE_FAILED", "Mon agent credentials save failed: {0}" },
        { "MON_AGENT_HOST_CREDENTIALS", "Mon agent host credentials: {0}" },
        { "MON_AGENT_NOT_FOUND", "Mon agent not found: {0}" },
        { "PAGE_TITLE", "Page title: {0}" },
        { "PAGE_TITLE_GENERIC", "Page title generic" },
        { "SI_COMPOUND_TARGET_DELETE_SKIPPED", "Si compound target delete skipped: {0}, {1}" },
        { "SI_SERVER_DELETE_SNMP_UNSUBS_FAILURE", "Si server delete SNMP unsubs failure: {0}, {1}" },
        { "SI_SERVER_DELETE_SNMP_UNSUBS_FAILURE_2", "Si server delete SNMP unsubs failure 2: {0}" },
        { "SI_SERVER_DELETE_SNMP_UNSUBS_SUCCESS", "Si server delete SNMP unsubs success: {0}" },
        { "SI_TARGET_DELETE", "Si target delete: {0}, {1}" },
        { "SI_TARGET_DELETE_FAILED_DETAIL", "Si target delete failed detail: {0}, {1}" },
        { "SI_TARGET_DELETE_SKIPPED", "Si target delete skipped: {0}" },
        { "SI_TARGET_DELETE_SNMP_UNSUBS_FAILURE", "Si target delete SNMP unsubs failure: {0}, {1}" },
        { "SI_TARGET_DELETE_SNMP_UNSUBS_FAILURE_2", "Si target delete SNMP unsubs failure 2: {0}" },
        { "SI_TARGET_DELETE_SNMP_UNSUBS_SUCCESS", "Si target delete SNMP unsubs success: {0}" },
        { "SI_TARGET_DELETE_SUCCESS", "Si target delete success: {0}" },
        { "TARGET_ALREADY_EXISTS", "Target already exists: {0}, {1}" },
        { "TEST_CONNECTION_FAILED_EX", "Test connection failed ex: {0}, {1}" },
        { "TEST_CONNECTION_FAILED_NULL", "Test connection failed null: {0}, {1}" },
        { "TEST_CONNECTION_NOT_SUPPORTED", "Test connection not supported: {0}" },
        { "TEST_CONNECTION_SUCCEEDED", "Test connection succeeded: {0}, {1}, {2}" },
      };
}
