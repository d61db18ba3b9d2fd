package oracle.sysman.si.minicluster.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiMiniclusterDiscoveryBean, SiMiniclusterDiscoveryStartBean and SiMiniclusterDiscoveryTrainBean.
 */
public class SiMiniclusterUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENTS_VALIDATION_DISKSHELF", "Agents validation diskshelf" },
        { "AGENTS_VALIDATION_FAILED", "Agents validation failed" },
        { "COMPS_SSC_SEARCH_HEADER", "Comps ssc search header" },
        { "CONN_TEST_TASK_FAILED", "Conn test task failed: {0}" },
        { "CREDS_ERRORS", "Creds errors" },
        { "DISC_AGET_EMDURL_REQ", "Disc aget emdurl req" },
        { "DISC_EXEC_COMPLETED_FAILED", "Disc exec completed failed" },
        { "DISC_EXEC_COMPLETED_SUCCESS", "Disc exec completed success: {0}, {1}" },
        { "DISC_EXEC_ERR_GENERIC", "Disc exec err generic: {0}" },
        { "DISC_EXEC_ERR_MULTI_SYSTEM", "Disc exec err multi system" },
        { "DISC_EXEC_ERR_NO_RESULT", "Disc exec err no result" },
        { "DISC_EXEC_ERR_NO_SYSTEM", "Disc exec err no system" },
        { "DISC_EXEC_SUCCEEDED_SYSTEM", "Disc exec succeeded system: {0}, {1}" },
        { "DISC_EXEC_SUCCEEDED_TARGETS", "Disc exec succeeded targets: {0}" },
        { "DISC_INPUT_VALIDATION_FAILED", "Disc input validation failed" },
        { "DISC_PREREQ_ERRORS", "Disc prereq errors" },
        { "DISC_TASK_TITLE", "Disc task title" },
        { "INPUTS_AGENT_SEARCH_HEADER", "Inputs agent search header" },
        { "INTRO_PROCESS_CREDS_AGENT_LABEL", "Intro process creds agent" },
        { "INTRO_PROCESS_CREDS_ILOM_LABEL", "Intro process creds ILOM" },
        { "INTRO_PROCESS_CREDS_TYPE_DISKSHELF_LABEL", "Intro process creds type diskshelf" },
        { "INTRO_PROCESS_CREDS_TYPE_SERVER_LABEL", "Intro process creds type server" },
        { "PROM_TASK_FAILED", "Prom task failed: {0}" },
        { "PROM_TASK_TITLE", "Prom task title" },
        { "TEST_CONNECTION_TASK_TITLE", "Test connection task title" },
        { "TITLE", "Title" },
        { "TT_FOLDER_COMPUTE_NODES", "Tt folder compute nodes" },
        { "TT_FOLDER_DISK_SHELVES", "Tt folder disk shelves" },
        { "TT_FOLDER_MINI_CLUSTERS", "Tt folder mini clusters" },
      };
}
