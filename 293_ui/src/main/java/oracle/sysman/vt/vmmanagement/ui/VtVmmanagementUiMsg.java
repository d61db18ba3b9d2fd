package oracle.sysman.vt.vmmanagement.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by EditGVMGeneralPageModel, EditGVMGeneralView and EditGVMNetworkPageModel.
 */
public class VtVmmanagementUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ANY_NETWORK_TYPE", "Any network type" },
        { "EDIT_GVM_JOB_HAS_BEEN_SUBMITTED_SUCCESS", "Edit gvm job has been submitted success" },
        { "MSG_ERROR_DUPLICATED_DISK_NAME", "Msg error duplicated disk name" },
        { "MSG_ERROR_EMPTY_BACKEND_NETWORK", "Msg error empty backend network" },
        { "MSG_ERROR_EMPTY_DISK_NAME", "Msg error empty disk name" },
        { "MSG_ERROR_EMPTY_MAC", "Msg error empty mac" },
        { "MSG_ERROR_EMPTY_STORAGE_NAME", "Msg error empty storage name" },
        { "MSG_ERROR_FAILED_TO_CHECK_AGENT_VT_PLUGIN", "Msg error failed to check agent vt plugin" },
        { "MSG_ERROR_FAILED_TO_CHECK_GVM_HIERARCHY", "Msg error failed to check gvm hierarchy" },
        { "MSG_ERROR_FAILED_TO_CHECK_GVM_STATUS", "Msg error failed to check gvm status" },
        { "MSG_ERROR_FAILED_TO_CHECK_OVM_VERSION", "Msg error failed to check OVM version" },
        { "MSG_ERROR_FAILED_TO_GET_AVAILABLE_VNICS", "Msg error failed to get available vnics" },
        { "MSG_ERROR_FAILED_TO_GET_GVM_PROPERTY", "Msg error failed to get gvm property" },
        { "MSG_ERROR_FAILED_TO_GET_NETWORK_INFO", "Msg error failed to get network info" },
        { "MSG_ERROR_FAILED_TO_GET_NETWORK_QOS_INFO", "Msg error failed to get network qos info" },
        { "MSG_ERROR_FAILED_TO_GET_OVM_INFO", "Msg error failed to get OVM info" },
        { "MSG_ERROR_FAILED_TO_GET_STORAGE_QOS_INFO", "Msg error failed to get storage qos info" },
        { "MSG_ERROR_FAILED_TO_GET_VM_SIZE_INFO", "Msg error failed to get VM size info" },
        { "MSG_ERROR_FAILED_TO_INITIALIZE", "Msg error failed to initialize" },
        { "MSG_ERROR_FAILED_TO_SET_CONTEXT", "Msg error failed to set context" },
        { "MSG_ERROR_INVALID_BOOTPATH_FORMAT", "Msg error invalid bootpath format" },
        { "MSG_ERROR_INVALID_DISK_SIZE", "Msg error invalid disk size" },
        { "MSG_ERROR_INVALID_HVM_MEMORY", "Msg error invalid hvm memory" },
        { "MSG_ERROR_INVALID_TAGS_FORMAT", "Msg error invalid tags format" },
        { "MSG_ERROR_INVALID_TAGS_LENGTH", "Msg error invalid tags length" },
        { "MSG_ERROR_NO_GVM_TARGET_FOUND", "Msg error no gvm target found" },
        { "MSG_ERROR_SUMMARY", "Msg error summary" },
      };
}
