package oracle.sysman.emas.mwc.common.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by LbrConfigsTrainView, LbrConfigsTrainViewModel and LbrTargetGeneralInfoViewModel.
 */
public class MwcCommonUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "FIELD_VALUE_REQUIRED", "Field value required: {0}" },
        { "LBR_CONFIG_EXISTS_ERROR", "Lbr config exists error: {0}" },
        { "LBR_CONFIG_NAME_EXCEED_LENGTH", "Lbr config name exceed length" },
        { "LBR_CONFIG_PORT_RANGE_FORMAT", "Lbr config port range format" },
        { "LBR_CONFIG_PORT_RANGE_VALUE_DIFFERENCE", "Lbr config port range value difference" },
        { "LBR_CONFIG_PORT_RANGE_VALUE_NUMERIC", "Lbr config port range value numeric" },
        { "LBR_TYPE_OHS", "Lbr type OHS" },
        { "LBR_TYPE_OTD", "Lbr type OTD" },
        { "LBR_TYPE_TP", "Lbr type TP" },
        { "MWAAS_SETUP_GENERIC_ERROR", "Mwaas setup generic error" },
        { "MWAAS_SETUP_LBR_CONFIGS_DELETE_ERROR_INST", "Mwaas setup lbr configs delete error inst" },
        { "MWAAS_SETUP_LBR_CONFIG_AGENT_HOST", "Mwaas setup lbr config agent host" },
        { "MWAAS_SETUP_LBR_CONFIG_AGENT_HOST_CREDS", "Mwaas setup lbr config agent host creds" },
        { "MWAAS_SETUP_LBR_CONFIG_AGENT_TGT_SELECTOR", "Mwaas setup lbr config agent tgt selector" },
        { "MWAAS_SETUP_LBR_CONFIG_CREATE_CRED_MSG", "Mwaas setup lbr config create cred" },
        { "MWAAS_SETUP_LBR_CONFIG_CREATE_DLG_TYPE_HELP", "Mwaas setup lbr config create dlg type help: {0}" },
        { "MWAAS_SETUP_LBR_CONFIG_CREATE_DLG_TYPE_TITLE", "Mwaas setup lbr config create dlg type title: {0}" },
        { "MWAAS_SETUP_LBR_CONFIG_CREATE_EDIT_ERROR", "Mwaas setup lbr config create edit error" },
        { "MWAAS_SETUP_LBR_CONFIG_DETAILS", "Mwaas setup lbr config details: {0}" },
        { "MWAAS_SETUP_LBR_CONFIG_HOST", "Mwaas setup lbr config host" },
        { "MWAAS_SETUP_LBR_CONFIG_HOST_TGT_SELECTOR", "Mwaas setup lbr config host tgt selector" },
        { "MWAAS_SETUP_LBR_CONFIG_INSTANCE_HOME", "Mwaas setup lbr config instance home" },
        { "MWAAS_SETUP_LBR_CONFIG_ORACLE_HOME", "Mwaas setup lbr config oracle home" },
        { "MWAAS_SETUP_LBR_CONFIG_OTD_CREDS", "Mwaas setup lbr config OTD creds" },
        { "MWAAS_SETUP_LBR_CONFIG_PROCESS_NAME", "Mwaas setup lbr config process name" },
        { "MWAAS_SETUP_LBR_CONFIG_STEP_GENERAL", "Mwaas setup lbr config step general" },
        { "MWAAS_SETUP_LBR_CONFIG_STEP_REVIEW", "Mwaas setup lbr config step review" },
        { "MWAAS_SETUP_LBR_CONFIG_STEP_TARGETS", "Mwaas setup lbr config step targets" },
        { "MWAAS_SETUP_LBR_CONFIG_STEP_TYPE", "Mwaas setup lbr config step type" },
        { "MWAAS_SETUP_LBR_CONFIG_TP_DIRECTIVE", "Mwaas setup lbr config TP directive" },
        { "MWAAS_SETUP_OBJECT_CREATE_DLG_BASE_TITLE", "Mwaas setup object create dlg base title" },
        { "MWAAS_SETUP_OBJECT_DELETE_ERROR", "Mwaas setup object delete error" },
        { "MWAAS_SETUP_OBJECT_DELETE_FAILURE_SUMMARY", "Mwaas setup object delete failure summary" },
        { "MWAAS_SETUP_OBJECT_EDIT_DLG_BASE_TITLE", "Mwaas setup object edit dlg base title: {0}" },
        { "MWAAS_SETUP_QUOTAS_DELETE_CONFIRM", "Mwaas setup quotas delete confirm" },
        { "MWAAS_SETUP_QUOTAS_DELETE_TITLE", "Mwaas setup quotas delete title" },
        { "MWAAS_SETUP_QUOTAS_NUMBER_EXPECTED", "Mwaas setup quotas number expected" },
        { "MWAAS_SETUP_QUOTAS_POSTIVEINT_EXPECTED", "Mwaas setup quotas postiveint expected" },
        { "MWAAS_SETUP_QUOTA_CREATE_DLG_TITLE", "Mwaas setup quota create dlg title" },
        { "MWAAS_SETUP_QUOTA_EDIT_DLG_TITLE", "Mwaas setup quota edit dlg title" },
        { "MWC_POOL_EDIT_UPGRADED_ERROR", "Mwc pool edit upgraded error" },
        { "NO_LABEL", "No" },
        { "POOL_ADMIN_ERR", "Pool admin err" },
        { "ROLE_NAME_EMPTY_ERROR", "Role name empty error" },
        { "ROUTING_PROTOCOL", "Routing protocol" },
        { "SELECT", "Select" },
        { "SELECT_DIRECTIVE", "Select directive" },
        { "SELECT_MW_POOLS", "Select mw pools" },
        { "SELECT_ROLE", "Select role" },
        { "YES_LABEL", "Yes" },
      };
}
