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
        { "HOST_ALERT_VALIDATION_STARTED", "Host alert validation started" },
        { "MONITORING_CREDENTIALS_PAGE_TITLE", "Monitoring credentials page title: {0}" },
        { "MON_AGENT_CREDENTIALS_SAVE_FAILED", "Mon agent credentials save failed" },
        { "MON_AGENT_HOST_CREDENTIALS", "Mon agent host credentials: {0}" },
        { "MON_AGENT_NOT_FOUND", "Mon agent not found: {0}" },
        { "PAGE_TITLE", "Page title: {0}" },
        { "PAGE_TITLE_GENERIC", "Page title generic" },
        { "SI_COMPOUND_TARGET_DELETE_SKIPPED", "Si compound target delete skipped" },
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
        { "TEST_CONNECTION_FAILED_EX", "Test connection failed ex" },
        { "TEST_CONNECTION_FAILED_NULL", "Test connection failed null" },
        { "TEST_CONNECTION_SUCCEEDED", "Test connection succeeded" },
      };
}
