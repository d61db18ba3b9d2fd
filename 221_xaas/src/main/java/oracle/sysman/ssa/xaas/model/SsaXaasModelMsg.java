package oracle.sysman.ssa.xaas.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by AbstractCdpServiceExecutableHandler, AbstractDPServiceRequestHandler and CdpServiceExecutable.
 */
public class SsaXaasModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CDP_SE_CANNOT_RETRIEVE_ERR_MSG", "Cdp se cannot retrieve err" },
        { "CDP_SE_CANNOT_SAVE_ERR_MSG", "Cdp se cannot save err" },
        { "CDP_SE_UNABLE_TO_LOAD_CDP_ERR_MSG", "Cdp se unable to load cdp err" },
        { "CDP_SE_UNABLE_TO_SAVE_CUSTOM_ATTRS_ERR_MSG", "Cdp se unable to save custom attrs err" },
        { "DP_REQUEST_DELETE_ERROR_MSG", "DP request delete error" },
        { "DP_REQUEST_DELETE_E_ERROR_MSG", "DP request delete e error" },
        { "DP_REQUEST_DELETE_PAFE_ERROR_MSG", "DP request delete pafe error" },
        { "INVALID_SE_ERR_MSG", "Invalid se err" },
        { "NO_CONNECTION_EMEXEC_CONTEXT_ERR_MRG", "No connection emexec context err mrg" },
        { "SCHEDULE_END_DATE_AFTER_LIMIT", "Schedule end date after limit: {0}" },
        { "SCHEDULE_END_DATE_BEFORE_START", "Schedule end date before start" },
        { "SCHEDULE_END_DATE_EQUAL_TO_START", "Schedule end date equal to start" },
        { "SCHEDULE_END_DATE_IN_PAST", "Schedule end date in past" },
        { "SCHEDULE_INDEF_END_DATE_NOT_ALLOWED", "Schedule indef end date not allowed" },
        { "SCHEDULE_START_DATE_IN_PAST", "Schedule start date in past" },
        { "SCHEDULE_START_DATE_LIMIT", "Schedule start date limit: {0}" },
        { "SE_CANNOT_DELETE_ERR_MSG", "Se cannot delete err" },
        { "SSA_DP_INVALID_CDP_EXCEPTION", "SSA DP invalid cdp exception: " },
        { "VIRTUAL_RESOURCE_POOL_HANDLER_DESCRIPTION", "Virtual resource pool handler description" },
        { "VIRTUAL_RESOURCE_POOL_HANDLER_NAME", "Virtual resource pool handler name" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_PARENT_ZONE", "Xaas setup pools create dlg parent zone" },
        { "XAAS_SETUP_POOLS_CREATE_DLG_TARGET_TYPE", "Xaas setup pools create dlg target type" },
        { "XAAS_SETUP_TEMPLATES_CREATE_DLG_INNER_CDP", "Xaas setup templates create dlg inner cdp" },
      };
}
