package oracle.sysman.vt.olvcentral.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DeleteOlvTargetConfirmationView, OlvManagerRegisterBean and OlvManagerSyncView.
 */
public class VtOlvcentralUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "DELETE", "Delete" },
        { "DELETE_CLUSTER_WARNING", "Delete cluster warning" },
        { "DELETE_DATACENTER_CLUSTER_WARNING", "Delete datacenter cluster warning" },
        { "DELETE_GUEST_WARNING", "Delete guest warning" },
        { "DEREGISTER_SERVER_WARNING", "Deregister server warning" },
        { "HOME_PERF_TOOLTIP", "Home perf tooltip" },
        { "INTERNAL_ERROR", "Internal error" },
        { "INVALID_PRIVILEGE_ERROR_MSG", "Invalid privilege error: {0}" },
        { "INVALID_STATE_ERROR_MSG", "Invalid state error: {0}" },
        { "INVALID_STATE_EXCEPTION", "Invalid state exception" },
        { "INVALID_TARGET_ERROR_MSG", "Invalid target error" },
        { "INVALID_TARGET_EXCEPTION", "Invalid target exception" },
        { "INVALID_TARGET_SIZE", "Invalid target size" },
        { "INVALID_TARGET_SIZE_ERROR_MSG", "Invalid target size error" },
        { "JOBS_SUBMISSION_INFORMATION", "Jobs submission information: {0}, {1}" },
        { "JOB_SUBMISSION_INFORMATION", "Job submission information: {0}, {1}" },
        { "LBL_DEREGISTER_OLV_MANAGER_ACT", "Lbl deregister olv manager act" },
        { "LBL_VIEW_OLV_CL_VW", "Lbl view olv cl vw" },
        { "LBL_VIEW_OLV_DC_VW", "Lbl view olv dc vw" },
        { "LBL_VIEW_OLV_GVM_VW", "Lbl view olv gvm vw" },
        { "LBL_VIEW_OLV_MANAGER_VW", "Lbl view olv manager vw" },
        { "LBL_VIEW_OLV_VS_VW", "Lbl view olv vs vw" },
        { "OLVM_CLUSTER", "Olvm cluster" },
        { "OLVM_DATACENTER", "Olvm datacenter" },
        { "OLVM_DEREG_FAILURE_DETAIL", "Olvm dereg failure detail" },
        { "OLVM_DEREG_FAILURE_SUMMARY", "Olvm dereg failure summary" },
        { "OLVM_DEREG_TITLE", "Olvm dereg title" },
        { "OLVM_DEREG_WARNING", "Olvm dereg warning" },
        { "OLVM_EDIT_HEADER_TEXT", "Olvm edit header" },
        { "OLVM_EDIT_INSTRUCTION_TEXT", "Olvm edit instruction" },
        { "OLVM_EDIT_TITLE", "Olvm edit title" },
        { "OLVM_ERROR_DELETE_CLUSTER_FAILURE_DETAIL", "Olvm error delete cluster failure detail" },
        { "OLVM_ERROR_DELETE_CLUSTER_FAILURE_SUMMARY", "Olvm error delete cluster failure summary" },
        { "OLVM_ERROR_DELETE_DATACENTER_FAILURE_DETAIL", "Olvm error delete datacenter failure detail" },
        { "OLVM_ERROR_DELETE_DATACENTER_FAILURE_SUMMARY", "Olvm error delete datacenter failure summary" },
        { "OLVM_ERROR_DELETE_GUEST_FAILURE_DETAIL", "Olvm error delete guest failure detail" },
        { "OLVM_ERROR_DELETE_GUEST_FAILURE_SUMMARY", "Olvm error delete guest failure summary" },
        { "OLVM_ERROR_DELETE_SERVER_FAILURE_DETAIL", "Olvm error delete server failure detail" },
        { "OLVM_ERROR_DELETE_SERVER_FAILURE_SUMMARY", "Olvm error delete server failure summary" },
        { "OLVM_GUEST", "Olvm guest" },
        { "OLVM_GUESTS", "Olvm guests" },
        { "OLVM_JOB_SUBMIT_SUCCEEDED", "Olvm job submit succeeded" },
        { "OLVM_REG_HEADER_TEXT", "Olvm reg header" },
        { "OLVM_REG_INSTRUCTION_TEXT", "Olvm reg instruction" },
        { "OLVM_REG_TITLE", "Olvm reg title" },
        { "OLVM_SERVER", "Olvm server" },
        { "OLV_MANAGER_TARGET_MENU", "Olv manager target menu" },
        { "OPERATION_NOT_SUPPORTED_EXCEPTION", "Operation not supported exception" },
        { "REMOVE_SYNCHRONIZATION_WARNING", "Remove synchronization warning" },
        { "TARGETS_NOT_IN_SAME_TYPE", "Targets not in same type" },
        { "TARGETS_NOT_IN_SAME_TYPE_ERROR_MSG", "Targets not in same type error: {0}, {1}" },
        { "VIRTUAL_SERVER_FOR_CONFIRMATION_PAGE", "Virtual server for confirmation page" },
        { "VT_JOB_CONFIRM_NAV_ERROR_DET", "Vt job confirm nav error det" },
        { "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "Vt job confirm nav error summ" },
        { "VT_OLV_CENTRAL_FIND_A_OF_B", "Vt olv central find a of b: {0}, {1}" },
        { "VT_OLV_CENTRAL_FIND_TARGETS_NUM", "Vt olv central find targets num: {0}" },
        { "VT_OLV_CENTRAL_NO_MATCHED_VT_TARGET", "Vt olv central no matched vt target: {0}" },
        { "VT_OLV_TARGET_FLUX_TOOLTIP_DELETED", "Vt olv target flux tooltip deleted" },
        { "VT_OLV_TARGET_FLUX_TOOLTIP_NEW", "Vt olv target flux tooltip new" },
        { "VT_OLV_TARGET_HOME_NEW_TARGET_FLUX", "Vt olv target home new target flux" },
        { "VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_1", "Vt olv target home perc util column 1" },
        { "VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_2", "Vt olv target home perc util column 2" },
        { "VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_3", "Vt olv target home perc util column 3" },
        { "VT_OLV_TARGET_HOME_PERC_UTIL_COLUMN_4", "Vt olv target home perc util column 4" },
        { "VT_OLV_TARGET_HOME_VS_LIST", "Vt olv target home vs list: {0}" },
      };
}
