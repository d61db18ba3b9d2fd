/*
 * Holds OLT counter names as fixed strings so that report code matches counters by the same text;
 * the class carries only constants.
 */
package oracle.sysman.ssa.taas.model.report.olt;

public class CounterNameConstants
{
  // define constants for counter names so that they are consistent across
  // the entire OLT reporting code
  public static final String OLT_COUNTER_NUMBER_VUS = "Number of VUs";
  public static final String OLT_COUNTER_VUS_ERRORS = "VUs with Errors";
  public static final String OLT_COUNTER_TRANS_SEC = "Trans/sec";
  public static final String OLT_COUNTER_TRANS_FAILED_SEC = "Trans Failed/sec";
  public static final String OLT_COUNTER_PAGES_SEC = "Pages Rcvd/sec";
  public static final String OLT_COUNTER_HITS_SEC = "Hits/sec";
  public static final String OLT_COUNTER_KB_SEC = "Kb Rcvd/sec";
  public static final String OLT_COUNTER_AVG_PERFORMANCE_SEC = "Avg Performance (sec)";
  public static final String OLT_COUNTER_AVG_SERVER_TIME_SEC = "Avg Server Time (sec)";

  /**
   * Private so that no instance can be created; the constants are reached statically.
   */
  private CounterNameConstants()
  {
  }
}
