/*
 * Provides English text for detailed business process labels, metric names and the down and
 * cleared alert messages. It is a ListResourceBundle keyed by the values in oracle_dbpMsgID.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

import java.util.ListResourceBundle;

public class oracle_dbpMsg extends ListResourceBundle {

    /* (non-Javadoc)
       * @see java.util.ListResourceBundle#getContents()
       */
    @Override
    public Object[][] getContents() {
        // Returns the single static array, not a copy; ListResourceBundle builds its key map from
        // it on first lookup.
        return contents;
    }
  
  /**
   * Rows are {key, text}. A null key or text throws NullPointerException during that load, and a
   * repeated key keeps the later row.
   */
  static final Object[][] contents = {
    {"detailed_business_process_label", "Detailed Business Process"},
    {"detailed_business_process_short_desc","Detailed Business Process"},
    {"detailed_business_process_desc","Detailed Business Process"},
    {"version_id","Version"},
    {"dbp_response","Response"},
    {"dbp_response_status", "Status"},
    {"dbp_overview", "Overview"},
    {"dbp_started", "Instances Started"},
    {"dbp_completed","Instances Completed"},
    {"dbp_errors", "Errors"},
    {"dbp_in_progress","Instances In Progress"},
    {"dbp_completion_time", "Average time to completion (minutes)"},
    {"dbp_total_breached","Total instances that breached threshold"},
    {"dbp_in_progress_breached","In Progress instances that breached threshold"},
    {"Response_Status_down", "The Detailed Business Process is down"},
    {"Response_Status_down_clear", "CLEARED - The Detailed Business Process is up"},
  };

}
