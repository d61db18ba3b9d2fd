package oracle.sysman.ssa.taas.model.report.olt;

/**
 * Utility class for holding constants pertaining to OLT reporting
 */
public class OltReportConstants
{
  // Can't be instantiated, only used for holding reusable constants
  private OltReportConstants()
  {
  }

  /**
   * Property name under which a trial stores its OLT session name; the session queries join on it.
   */
  public static final String OLT_REPORT_SESSION_NAME = "SESSION_NAME";
}
