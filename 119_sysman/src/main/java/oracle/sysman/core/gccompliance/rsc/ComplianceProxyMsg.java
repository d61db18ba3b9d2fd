package oracle.sysman.core.gccompliance.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by ConsoleCSGSummaryVORowImpl, ConsoleComplianceSummaryVORowImpl and GroupTargetCriticalCSTrendVORowImpl.
 * The code looks up no fixed key in it, so it holds none.
 */
public class ComplianceProxyMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
      };
}
