package oracle.sysman.emfa.rsc.swb;

import java.util.ListResourceBundle;

/**
 * Default messages read by FaIncidentPackagingTrainBean, FaJ2eeAppUiProvider and FaJ2eeAppUserActionManager.
 */
public class SwbMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ODF_PUNCHOUT_LABEL", "Odf punchout" },
        { "SWB_CLUSTER_APP", "SWB cluster app" },
        { "SWB_CLUSTER_APP_DIAGNOSTIC_SUMMARY", "SWB cluster app diagnostic summary" },
        { "SWB_COMPLIANCE_DUMP_DESC", "SWB compliance dump desc" },
        { "SWB_CREDENTIALS", "SWB credentials" },
        { "SWB_DC", "SWB dc" },
        { "SWB_DUMPS", "SWB dumps" },
        { "SWB_Diagnostic_Summary_Help", "SWB diagnostic summary help: {0}" },
        { "SWB_Diagnostics_Label", "SWB diagnostics" },
        { "SWB_FA_PACKAGING", "SWB FA packaging" },
        { "SWB_FUSION_INSTANCE", "SWB fusion instance" },
        { "SWB_HOST_CREDENTIAL_ERROR", "SWB host credential error: {0}, {1}" },
        { "SWB_HOST_LOGIN_ADR_ACCESS_ERROR", "SWB host login adr access error" },
        { "SWB_HOST_LOGIN_ERROR", "SWB host login error: {0}, {1}, {2}, {3}" },
        { "SWB_INSTANCE_DIAGNOSTIC_SUMMARY", "SWB instance diagnostic summary" },
        { "SWB_NO_INCIDENTS_ERROR", "SWB no incidents error" },
        { "SWB_NO_INCIDENTS_SELECTED", "SWB no incidents selected" },
        { "SWB_NO_LOCAL_AGENT", "Swb no local agent: {0}" },
        { "SWB_NO_PROBLEM_ERROR", "SWB no problem error" },
        { "SWB_PACKAGE_DETAILS", "SWB package details" },
        { "SWB_PD_NO_DB_CRED", "SWB pd no DB cred: {0}" },
        { "SWB_PD_NO_DB_SELECTED", "SWB pd no DB selected" },
        { "SWB_PD_NO_DS_SELECTED", "SWB pd no ds selected" },
        { "SWB_PD_NO_HD", "SWB pd no hd" },
        { "SWB_PF_DIAGNOSTIC_SUMMARY", "SWB pf diagnostic summary" },
        { "SWB_POP_CREATE_ADD_AWR", "SWB pop create add awr" },
        { "SWB_POP_CREATE_ADD_AWR_DONE", "SWB pop create add awr done" },
        { "SWB_POP_CREATE_ADD_AWR_FAIL", "SWB pop create add awr fail: {0}, {1}" },
        { "SWB_POP_CREATE_ADD_AWR_SUCC", "SWB pop create add awr succ: {0}, {1}" },
        { "SWB_POP_CREATE_ADD_DS", "SWB pop create add ds" },
        { "SWB_POP_CREATE_ADD_DS_DONE", "SWB pop create add ds done" },
        { "SWB_POP_CREATE_ADD_DS_FAIL", "SWB pop create add ds fail: {0}" },
        { "SWB_POP_CREATE_ADD_DS_SUCC", "SWB pop create add ds succ: {0}" },
        { "SWB_POP_CREATE_ADD_HD", "SWB pop create add hd" },
        { "SWB_POP_CREATE_ADD_HD_DONE", "SWB pop create add hd done" },
        { "SWB_POP_CREATE_ADD_HD_FAIL", "SWB pop create add hd fail: {0}" },
        { "SWB_POP_CREATE_ADD_HD_SUCC", "SWB pop create add hd succ: {0}" },
        { "SWB_POP_CREATE_ADD_HM", "SWB pop create add hm" },
        { "SWB_POP_CREATE_ADD_HM_DONE", "SWB pop create add hm done" },
        { "SWB_POP_CREATE_ADD_HM_FAIL", "SWB pop create add hm fail: {0}" },
        { "SWB_POP_CREATE_ADD_HM_SUCC", "SWB pop create add hm succ: {0}" },
        { "SWB_POP_CREATE_ADD_INCIDENTS", "SWB pop create add incidents" },
        { "SWB_POP_CREATE_ADD_INCIDENTS_FAIL", "SWB pop create add incidents fail" },
        { "SWB_POP_CREATE_ADD_INCIDENTS_SUCC", "SWB pop create add incidents succ" },
        { "SWB_POP_CREATE_ADD_JVMD", "SWB pop create add jvmd" },
        { "SWB_POP_CREATE_ADD_JVMD_DONE", "SWB pop create add jvmd done" },
        { "SWB_POP_CREATE_ADD_JVMD_FAIL", "SWB pop create add jvmd fail: {0}" },
        { "SWB_POP_CREATE_ADD_JVMD_SUCC", "SWB pop create add jvmd succ: {0}" },
        { "SWB_POP_CREATE_ADD_WL", "SWB pop create add wl" },
        { "SWB_POP_CREATE_ADD_WL_DONE", "SWB pop create add wl done" },
        { "SWB_POP_CREATE_ADD_WL_FAIL", "SWB pop create add wl fail: {0}" },
        { "SWB_POP_CREATE_ADD_WL_SUCC", "SWB pop create add wl succ: {0}" },
        { "SWB_POP_CREATE_PKG", "SWB pop create pkg" },
        { "SWB_POP_CREATE_PKG_FAIL", "SWB pop create pkg fail" },
        { "SWB_POP_CREATE_PKG_START", "SWB pop create pkg start" },
        { "SWB_POP_CREATE_PKG_SUCC", "SWB pop create pkg succ" },
        { "SWB_POP_FINALIZE_PKG", "SWB pop finalize pkg" },
        { "SWB_POP_FINALIZE_PKG_DONE", "SWB pop finalize pkg done" },
        { "SWB_POP_FINALIZE_PKG_FAIL", "SWB pop finalize pkg fail" },
        { "SWB_POP_GENERATE_PKG", "SWB pop generate pkg" },
        { "SWB_POP_GENERATE_PKG_DONE", "SWB pop generate pkg done" },
        { "SWB_POP_PKG_DONE", "SWB pop pkg done" },
        { "SWB_PRODUCT_FAMILY", "SWB product family" },
        { "SWB_REVIEW", "SWB review" },
        { "SWB_RW_BACK_ERROR", "SWB rw back error" },
        { "SWB_SELECT_HOST_CREDS_HELP", "SWB select host creds help" },
        { "SWB_SELECT_WLS_CREDS_HELP", "SWB select WLS creds help" },
        { "SWB_SUMMARY_CHART_OTHER", "SWB summary chart other" },
        { "SWB_SUMMARY_CHART_OTHER_FAS", "SWB summary chart other fas" },
        { "SWB_SUMMARY_CHART_OTHER_PROBLEMS", "SWB summary chart other problems" },
        { "SWB_SUMMARY_CHART_OTHER_PRODUCTS", "SWB summary chart other products" },
        { "SWB_WLS_CREDENTIAL_ERROR", "SWB WLS credential error: {0}, {1}" },
        { "WLS_CREDENTIAL_ERROR", "WLS credential error: {0}, {1}" },
        { "WLS_LOGIN_ERROR", "WLS login error: {0}, {1}, {2}" },
      };
}
