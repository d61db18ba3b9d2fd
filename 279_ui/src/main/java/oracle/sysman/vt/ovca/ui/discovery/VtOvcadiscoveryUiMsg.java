package oracle.sysman.vt.ovca.ui.discovery;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiscoveryConnectionHelper, ovcaDiscoveryBean and ovcaDiscoveryMsgUtil.
 */
public class VtOvcadiscoveryUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ALREADY_ASSOCIATED", "Already associated" },
        { "ASSOCIATE_EXT_ZFS_FAIL", "Associate ext ZFS fail" },
        { "ASSOCIATE_EXT_ZFS_PASS", "Associate ext ZFS pass" },
        { "ASSOCIATION_SKIPPED", "Association skipped" },
        { "CREDS_ERRORS", "Creds errors" },
        { "DETAILED_SUCCESS_MESSAGE", "Detailed success" },
        { "DISASSOCIATE_EXT_ZFS_FAIL", "Disassociate ext ZFS fail" },
        { "DISASSOCIATE_EXT_ZFS_PASS", "Disassociate ext ZFS pass" },
        { "DISC_AGET_EMDURL_REQ", "Disc aget emdurl req" },
        { "DISC_EXEC_ERR_GENERIC", "Disc exec err generic: {0}" },
        { "DISC_EXEC_ERR_NO_RESULT", "Disc exec err no result" },
        { "DISC_EXEC_SUCCEEDED_RACK", "Disc exec succeeded rack: {0}" },
        { "DISC_EXEC_SUCCEEDED_SYSTEM", "Disc exec succeeded system: {0}" },
        { "DISC_EXEC_SUCCEEDED_TARGETS", "Disc exec succeeded targets: {0}" },
        { "DISC_INPUT_VALIDATION_FAILED", "Disc input validation failed" },
        { "DISC_PREREQ_ERRORS", "Disc prereq errors" },
        { "DISC_SUCCCES_DISCOVERY_COMPLETED", "Disc succces discovery completed: {0}" },
        { "DISC_TASK_TITLE", "Disc task title" },
        { "FAILED", "Failed" },
        { "INPUTS_AGENT_SEARCH_HEADER", "Inputs agent search header" },
        { "MONITORING_CREDENTIALS_PAGE_TITLE", "Monitoring credentials page title: {0}" },
        { "OFM_PLUGIN_OR_CERTIFICATE_MISSING", "Ofm plugin or certificate missing" },
        { "PROM_TASK_FAILED", "Prom task failed: {0}" },
        { "PROM_TASK_TITLE", "Prom task title" },
        { "SUCCESS", "Success" },
        { "SUCCESS_MESSAGE", "Success" },
        { "TEST_CONNECTION_FAILED_EX", "Test connection failed ex: {0}, {1}" },
        { "TEST_CONNECTION_NOT_SUPPORTED", "Test connection not supported: {0}" },
        { "TEST_CONNECTION_SUCCEEDED", "Test connection succeeded: {0}, {1}, {2}" },
        { "TITLE", "Title" },
        { "TT_FOLDER_COMPUTE_NODES", "Tt folder compute nodes" },
        { "TT_FOLDER_ETHERNET_SWITCHES", "Tt folder ethernet switches" },
        { "TT_FOLDER_EXT_ZFS_STORAGE_SERVERS", "Tt folder ext ZFS storage servers" },
        { "TT_FOLDER_IB_SWITCHES", "Tt folder ib switches" },
        { "TT_FOLDER_MANAGEMENT", "Tt folder management" },
        { "TT_FOLDER_OPUS", "Tt folder opus" },
        { "TT_FOLDER_OVCA", "Tt folder ovca" },
        { "TT_FOLDER_PDUS", "Tt folder pdus" },
        { "TT_FOLDER_RACKS", "Tt folder racks" },
        { "TT_FOLDER_XSIGO", "Tt folder xsigo" },
        { "TT_FOLDER_ZFS_STORAGE_SERVERS", "Tt folder ZFS storage servers" },
        { "XSIGO_CREDS_INVALID", "Xsigo creds invalid" },
      };
}
