package oracle.sysman.ssa.taas.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by OltI18nUtil, ReportLocalizer and TDMServiceHelper.
 */
public class SsaTaasModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EXCEPTION_TEST_DRIVER_TYPE_NOT_FOUND", "Exception test driver type not found" },
        { "TAAS_INSTANCE_TYPE_ENV_INS", "Taas instance type env ins" },
        { "TAAS_INSTANCE_TYPE_TD_INS", "Taas instance type td ins" },
        { "TAAS_REPORT_OLT_SUMMARY_DATABASE_ACCESS_ERROR", "Taas report olt summary database access error" },
        { "TAAS_REPORT_OLT_SUMMARY_SEC_NANE", "Taas report olt summary sec nane" },
        { "TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_EM", "Taas report olt trial metric root EM" },
        { "TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_OLT", "Taas report olt trial metric root olt" },
      };
}
