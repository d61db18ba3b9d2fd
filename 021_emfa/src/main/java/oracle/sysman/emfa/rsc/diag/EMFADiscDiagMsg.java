package oracle.sysman.emfa.rsc.diag;

import java.util.ListResourceBundle;

/**
 * Default messages read by BestPracticesView, FAAssocOtherCompTest and FADbTest.
 */
public class EMFADiscDiagMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADDITIONAL_ASSOCS", "Additional assocs" },
        { "ALL_PF", "All pf" },
        { "BP_DIAG_COMP_STD", "Bp diag comp std" },
        { "BP_DIAG_PRECHECKS", "Bp diag prechecks" },
        { "BP_RUN_DIAG_CHECKS", "Bp run diag checks" },
        { "DIAG_ALL_MS_DOWN_SERVERS_IMPACT", "Diag all ms down servers impact" },
        { "DIAG_ALL_MS_DOWN_SERVERS_REC", "Diag all ms down servers rec" },
        { "DIAG_ASSOC_BI", "Diag assoc bi" },
        { "DIAG_ASSOC_BI_IMPACT", "Diag assoc bi impact" },
        { "DIAG_ASSOC_BI_REC", "Diag assoc bi rec" },
        { "DIAG_ASSOC_IDM", "Diag assoc idm" },
        { "DIAG_ASSOC_IDM_IMPACT", "Diag assoc idm impact" },
        { "DIAG_ASSOC_IDM_REC", "Diag assoc idm rec" },
        { "DIAG_ASSOC_OSN", "Diag assoc osn" },
        { "DIAG_ASSOC_OSN_IMPACT", "Diag assoc osn impact" },
        { "DIAG_ASSOC_OSN_REC", "Diag assoc osn rec" },
        { "DIAG_DB_DISC", "Diag DB disc" },
        { "DIAG_DB_DISC_IMPACT", "Diag DB disc impact" },
        { "DIAG_DB_DISC_IMPACT_2ARGS", "Diag DB disc impact 2 args: {0} {1}" },
        { "DIAG_DB_DISC_REC", "Diag DB disc rec" },
        { "DIAG_DOWN_SERVERS_IMPACT", "Diag down servers impact" },
        { "DIAG_IMPACT_GEN_VIEW_LOG", "Diag impact gen view log" },
        { "DIAG_TESTS", "Diag tests" },
        { "DISC_DIAG_HEADER", "Disc diag header" },
        { "DISC_DIAG_HEADER_EXIST_FA", "Disc diag header exist FA: {0}" },
        { "STEP_FUNC_SETUP", "Step func setup" },
        { "STEP_PROD_FAMILY", "Step prod family" },
        { "STEP_TARGET_FOUND", "Step target found" },
        { "TIP_STEP_PRD_FMLY", "Tip step prd fmly" },
      };
}
