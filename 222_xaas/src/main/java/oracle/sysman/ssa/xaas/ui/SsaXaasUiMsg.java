package oracle.sysman.ssa.xaas.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DeploymentPlanSelectorModel, PoolsTrainViewModel and Utils.
 */
public class SsaXaasUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "PLAN_DLG_TITLE", "Plan dlg title" },
        { "SSA_ZONE_DLG_TITLE", "SSA zone dlg title" },
        { "XAAS_COMMON_CDPSELECTOR_SOFTWARE_PLATFORM", "Xaas common cdpselector software platform" },
        { "XAAS_COMMON_CDPSELECTOR_SOFTWARE_VERSION", "Xaas common cdpselector software version" },
        { "XAAS_COMMON_ROLES_DLG_ERR", "Xaas common roles dlg err" },
        { "XAAS_COMMON_SELECTOR_TITLE_RESOURCE_POOL", "Xaas common selector title resource pool" },
        { "XAAS_COMMON_SELECTOR_TITLE_SERVICE_TEMPLATE", "Xaas common selector title service template" },
        { "XAAS_INSTALL_LOC_NAME", "Xaas install loc name" },
        { "XAAS_NOT_AVAILABLE", "Xaas not available" },
        { "XAAS_SELECT_LABEL", "Xaas select" },
        { "XAAS_SETUP_ACTION_CREATE", "Xaas setup action create: {0}" },
        { "XAAS_SETUP_ACTION_EDIT", "Xaas setup action edit: {0}" },
        { "XAAS_SETUP_GENERIC_ERROR", "Xaas setup generic error" },
        { "XAAS_SETUP_INVALID_NAME_DETAIL", "Xaas setup invalid name detail: {0}" },
        { "XAAS_SETUP_INVALID_SVCTEMP_NAME_DETAIL", "Xaas setup invalid svctemp name detail" },
        { "XAAS_SETUP_OBJECT_CREATE_DLG_BASE_TITLE", "Xaas setup object create dlg base title: {0}" },
        { "XAAS_SETUP_OBJECT_EDIT_DLG_BASE_TITLE", "Xaas setup object edit dlg base title: {0}" },
        { "XAAS_SETUP_POOLS_CAMELCAPS", "Xaas setup pools camelcaps" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_GENERAL_TITLE", "Xaas setup pools create dlg general title" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_HEADER", "Xaas setup pools create dlg header" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_INFRASTRUCTURE_TITLE", "Xaas setup pools create dlg infrastructure title" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_NAME_TITLE", "Xaas setup pools create dlg name title" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_REVIEW_TITLE", "Xaas setup pools create dlg review title" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_TARGET_TITLE", "Xaas setup pools create dlg target title" },
        { "XAAS_SETUP_POOLS_CREATE_INSTRUCTIONS", "Xaas setup pools create instructions" },
        { "XAAS_SETUP_POOLS_OH_NOT_SPECIFIED", "Xaas setup pools oh not specified: {0}" },
        { "XAAS_SETUP_TEMPLATES_CAMELCAPS", "Xaas setup templates camelcaps" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_CONFIGURATION_TITLE", "Xaas setup templates create dlg configuration title" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_GENERAL_TITLE", "Xaas setup templates create dlg general title" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_HEADER", "Xaas setup templates create dlg header" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_MISSING_DP", "Xaas setup templates create dlg missing DP: {0}" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_MISSING_PL", "Xaas setup templates create dlg missing pl: {0}" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_NAME_HELP", "Xaas setup templates create dlg name help" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_NAME_TITLE", "Xaas setup templates create dlg name title" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_REVIEW_TITLE", "Xaas setup templates create dlg review title" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_ROLES_TITLE", "Xaas setup templates create dlg roles title" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_ZONE_TITLE", "Xaas setup templates create dlg zone title" },
        { "XAAS_SETUP_TEMPLATE_MISSING_PLAN", "Xaas setup template missing plan: {0}" },
        { "XAAS_SETUP_TEMPLATE_MISSING_POOL", "Xaas setup template missing pool: {0}" },
        { "XAAS_SETUP_TEMPLATE_MISSING_ZONE", "Xaas setup template missing zone: {0}" },
        { "XAAS_SETUP_TEMPLATE_NAME_EXCEED_LENGTH", "Xaas setup template name exceed length" },
        { "XAAS_SETUP_TEMPLATE_NAME_MULTIBYTE", "Xaas setup template name multibyte" },
        { "XAAS_SETUP_ZONES_CAMELCAPS", "Xaas setup zones camelcaps" },
        { "XAAS_SETUP_ZONES_CREATE_CANCEL_CONFIRM_DETAIL_TEXT", "Xaas setup zones create cancel confirm detail" },
        { "XAAS_SETUP_ZONES_CREATE_CANCEL_CONFIRM_TEXT", "Xaas setup zones create cancel confirm" },
        { "XAAS_SETUP_ZONES_CREATE_CONFIRMATION_ERROR_MSG", "Xaas setup zones create confirmation error" },
        { "XAAS_SETUP_ZONES_CREATE_CONFIRMATION_SUC_MSG", "Xaas setup zones create confirmation suc" },
        { "XAAS_SETUP_ZONES_CREATE_CRED_MSG", "Xaas setup zones create cred" },
        { "XAAS_SETUP_ZONES_CREATE_DLG_GENERAL_TITLE", "Xaas setup zones create dlg general title" },
        { "XAAS_SETUP_ZONES_CREATE_DLG_HEADER", "Xaas setup zones create dlg header" },
        { "XAAS_SETUP_ZONES_CREATE_DLG_MEMBER_TITLE", "Xaas setup zones create dlg member title" },
        { "XAAS_SETUP_ZONES_CREATE_DLG_NAME_TITLE", "Xaas setup zones create dlg name title" },
        { "XAAS_SETUP_ZONES_CREATE_DLG_REVIEW_TITLE", "Xaas setup zones create dlg review title" },
        { "XAAS_SETUP_ZONES_CREATE_DLG_ROLES_TITLE", "Xaas setup zones create dlg roles title" },
        { "XAAS_SETUP_ZONES_CREATE_ERROR_TARGETS_NOT_HOMOGENEOUS", "Xaas setup zones create error targets not homogeneous" },
        { "XAAS_SETUP_ZONES_CREATE_MSG", "Xaas setup zones create" },
        { "XAAS_SETUP_ZONES_CREDENTIALS_MSG", "Xaas setup zones credentials" },
        { "XAAS_SETUP_ZONES_EDIT_CANCEL_CONFIRM_DETAIL_TEXT", "Xaas setup zones edit cancel confirm detail" },
        { "XAAS_SETUP_ZONES_EDIT_CANCEL_CONFIRM_TEXT", "Xaas setup zones edit cancel confirm" },
        { "XAAS_SETUP_ZONES_EDIT_CONFIRMATION_ERROR_MSG", "Xaas setup zones edit confirmation error" },
        { "XAAS_SETUP_ZONES_EDIT_CONFIRMATION_SUC_MSG", "Xaas setup zones edit confirmation suc" },
        { "XAAS_SETUP_ZONES_EDIT_MSG", "Xaas setup zones edit" },
        { "XAAS_SETUP_ZONES_HOST_MEMBER_TYPE", "Xaas setup zones host member type" },
        { "XAAS_SETUP_ZONES_NO_CRED_SET_ERR_MSG", "Xaas setup zones no cred set err: {0}" },
        { "XAAS_SETUP_ZONES_OH_NOT_SPECIFIED", "Xaas setup zones oh not specified: {0}" },
        { "XAAS_SETUP_ZONES_OVMZONE_MEMBER_TYPE", "Xaas setup zones ovmzone member type" },
        { "XAAS_SETUP_ZONE_TARGETNAMEDCREDS_EMPTY", "Xaas setup zone targetnamedcreds empty" },
        { "XAAS_SETUP_ZONE_TARGETNAMEDCREDS_ERROR_MSG", "Xaas setup zone targetnamedcreds error" },
        { "XAAS_SETUP_ZONE_TARGETNAMEDCREDS_ERROR_MSG_NO_TARGET_NAME", "Xaas setup zone targetnamedcreds error msg no target name" },
        { "XAAS_SETUP_ZONE_TARGETNAMEDCREDS_SUCC_MSG", "Xaas setup zone targetnamedcreds succ" },
      };
}
