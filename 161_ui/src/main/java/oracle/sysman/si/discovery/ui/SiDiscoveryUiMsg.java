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
        { "MON_AGENT_CREDENTIALS_SAVE_FAILED", "Mon agent credentials save failed" },
        { "SI_COMPOUND_TARGET_DELETE_SKIPPED", "Si compound target delete skipped" },
        { "SI_SERVER_DELETE_SNMP_UNSUBS_FAILURE", "Si server delete SNMP unsubs failure: {0}, {1}" },
        { "SI_SERVER_DELETE_SNMP_UNSUBS_FAILURE_2", "Si server delete SNMP unsubs failure 2: {0}" },
        { "SI_SERVER_DELETE_SNMP_UNSUBS_SUCCESS", "Si server delete SNMP unsubs success: {0}" },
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
