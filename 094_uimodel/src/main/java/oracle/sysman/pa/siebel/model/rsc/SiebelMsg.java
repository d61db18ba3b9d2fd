package oracle.sysman.pa.siebel.model.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by EntDiagTabUiModel, EntEventLogTabUiModel and EntHomeTabUiModel.
 */
public class SiebelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ALL", "All" },
        { "ALL_SIEBEL_ENTERPRISES", "All siebel enterprises" },
        { "ALL_SIEBEL_SERVICES", "All siebel services" },
        { "AVAILABLE", "Available" },
        { "COMPONENT", "Component" },
        { "CONN_ERR_MSG", "Conn err" },
        { "END_DATE", "End date" },
        { "ERROR_TITLE", "Error title" },
        { "FAILED", "Failed" },
        { "IN_PROGRESS", "In progress" },
        { "NOT_AVAILABLE_SHORT", "Not available short" },
        { "NO_SEARCH_RESULT", "No search result" },
        { "OF", " of " },
        { "PRECHECK", "Precheck" },
        { "REPORT_SCHEDULED_FAILURE", "Report scheduled failure" },
        { "REPORT_SCHEDULED_FAILURE_1", "Report scheduled failure 1" },
        { "REPORT_SCHEDULED_SUCCESS", "Report scheduled success" },
        { "SELECT_SIEBEL_ENTERPRISE", "Select siebel enterprise" },
        { "SERVER", "Server" },
        { "SERVER_PERF_REPORT", "Server perf report" },
        { "START_DATE", "Start date" },
        { "TASKS_ROLL", "Tasks roll: {0}, {1}" },
        { "USER_NAME", "User name" },
        { "USER_PERF_REPORT", "User perf report" },
        { "VER_TIT", "Ver tit" },
      };
}
