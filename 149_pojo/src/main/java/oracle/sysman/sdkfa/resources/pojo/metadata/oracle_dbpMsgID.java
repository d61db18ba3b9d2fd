/*
 * Names each key of the oracle_dbpMsg bundle as a constant whose value equals its field name, one
 * field per bundle row, so callers look up detailed business process text without string literals.
 * They are compile-time constants and are inlined into callers, which must be recompiled when a
 * value changes.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_dbpMsgID {

  public final static String detailed_business_process_label = "detailed_business_process_label";
  public final static String detailed_business_process_short_desc = "detailed_business_process_short_desc";
  public final static String detailed_business_process_desc = "detailed_business_process_desc";
  public final static String version_id = "version_id";
  public final static String dbp_response = "dbp_response";
  public final static String dbp_response_status = "dbp_response_status";
  public final static String dbp_overview = "dbp_overview";
  public final static String dbp_started = "dbp_started";
  public final static String dbp_completed = "dbp_completed";
  public final static String dbp_errors = "dbp_errors";
  public final static String dbp_in_progress = "dbp_in_progress";
  public final static String dbp_completion_time = "dbp_completion_time";
  public final static String dbp_total_breached = "dbp_total_breached";
  public final static String dbp_in_progress_breached = "dbp_in_progress_breached";
  /**
   * The texts of this pair differ by the "CLEARED - " prefix on the second and by "down" versus
   * "up".
   */
  public final static String Response_Status_down = "Response_Status_down";
  public final static String Response_Status_down_clear = "Response_Status_down_clear";

}
