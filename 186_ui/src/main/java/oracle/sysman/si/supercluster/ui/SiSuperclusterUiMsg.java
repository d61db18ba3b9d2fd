package oracle.sysman.si.supercluster.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiSuperclusterDiscoveryBean.
 */
public class SiSuperclusterUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENTS_VALIDATION_FAILED", "Agents validation failed" },
        { "COMPS_SSC_SEARCH_HEADER", "Comps ssc search header" },
        { "CONN_TEST_TASK_FAILED", "Conn test task failed: {0}" },
        { "CREDS_ERRORS", "Creds errors" },
        { "DISC_AGET_EMDURL_REQ", "Disc aget emdurl req" },
        { "DISC_CREDS_CN_SAVE_FAILED", "Disc creds cn save failed: {0}" },
        { "DISC_CREDS_SW_SAVE_FAILED", "Disc creds sw save failed: {0}" },
        { "DISC_EXEC_COMPLETED_FAILED", "Disc exec completed failed" },
        { "DISC_EXEC_COMPLETED_SUCCESS", "Disc exec completed success: {0}, {1}" },
        { "DISC_EXEC_ERR_GENERIC", "Disc exec err generic: {0}" },
        { "DISC_EXEC_ERR_MULTI_SYSTEM", "Disc exec err multi system" },
        { "DISC_EXEC_ERR_NO_RESULT", "Disc exec err no result" },
        { "DISC_EXEC_ERR_NO_SYSTEM", "Disc exec err no system" },
        { "DISC_EXEC_SUCCEEDED_RACK", "Disc exec succeeded rack: {0}" },
        { "DISC_EXEC_SUCCEEDED_SYSTEM", "Disc exec succeeded system: {0}, {1}" },
        { "DISC_EXEC_SUCCEEDED_TARGETS", "Disc exec succeeded targets: {0}" },
        { "DISC_IB_SW_HOSTNAME_REQ", "Disc ib sw hostname req" },
        { "DISC_INPUT_VALIDATION_FAILED", "Disc input validation failed" },
        { "DISC_PREREQ_ERRORS", "Disc prereq errors" },
        { "DISC_TASK_TITLE", "Disc task title" },
        { "INPUTS_AGENT_SEARCH_HEADER", "Inputs agent search header" },
        { "PROM_TASK_FAILED", "Prom task failed: {0}" },
        { "PROM_TASK_TITLE", "Prom task title" },
        { "TEST_CONNECTION_TASK_TITLE", "Test connection task title" },
        { "TT_FOLDER_COMPUTE_NODES", "Tt folder compute nodes" },
        { "TT_FOLDER_ETHERNET_SWITCHES", "Tt folder ethernet switches" },
        { "TT_FOLDER_EXADATA_KVM_SWITCHES", "Tt folder exadata kvm switches" },
        { "TT_FOLDER_EXADATA_STORAGE_SERVERS", "Tt folder exadata storage servers" },
        { "TT_FOLDER_IB_SWITCHES", "Tt folder ib switches" },
        { "TT_FOLDER_PDUS", "Tt folder pdus" },
        { "TT_FOLDER_RACKS", "Tt folder racks" },
        { "TT_FOLDER_SUPERCLUSTERS", "Tt folder superclusters" },
        { "TT_FOLDER_ZFS_STORAGE_SERVERS", "Tt folder ZFS storage servers" },
      };
}
