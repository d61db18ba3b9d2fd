/*
 * Holds message-key constants for business process activity text. Each field's value equals its
 * own name, so code can name a key such as "bp_activity_started" through a checked field instead
 * of a literal.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_bp_activityMsgID {

  /**
   * These are compile-time String constants, so javac inlines them into each class that reads
   * them; a changed value reaches such a class only after it is recompiled.
   */
  public static final String bp_activity_label = "bp_activity_label";
  public static final String bp_activity_short_desc = "bp_activity_short_desc";
  public static final String bp_activity_desc = "bp_activity_desc";
  public static final String version_id = "version_id";
  public static final String bp_activity_response = "bp_activity_response";
  public static final String bp_activity_response_status = "bp_activity_response_status";
  public static final String bp_activity_overview = "bp_activity_overview";
  public static final String bp_activity_started = "bp_activity_started";
  public static final String bp_activity_completed = "bp_activity_completed";
  public static final String bp_activity_errors = "bp_activity_errors";
  public static final String bp_activity_in_progress = "bp_activity_in_progress";
  public static final String bp_activity_completion_time = "bp_activity_completion_time";
  public static final String bp_activity_total_breached = "bp_activity_total_breached";
  public static final String bp_activity_in_progress_breached = "bp_activity_in_progress_breached";
  
  /**
   * These two keys carry no bp_activity_ prefix, like version_id, so lookups must use them exactly
   * as written.
   */
  public static final String Response_Status_down = "Response_Status_down";
  public static final String Response_Status_down_clear = "Response_Status_down_clear";

}
