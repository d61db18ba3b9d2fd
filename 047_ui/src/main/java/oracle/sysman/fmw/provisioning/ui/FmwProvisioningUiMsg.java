package oracle.sysman.fmw.provisioning.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by CreateProfileView, FmwProvisioningTrainBean and FmwProvisioningUiUtil.
 */
public class FmwProvisioningUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CLONING", "Cloning: {0}" },
        { "CREATE_PROVISIONING_PROFILE", "Create provisioning profile" },
        { "CUSTOM_TO_TYPICAL_WARNING_DESC", "Custom to typical warning desc" },
        { "CUSTOM_TO_TYPICAL_WARNING_TEXT", "Custom to typical warning" },
        { "INVALID_VERSION_FOR_PARTITION", "Invalid version for partition" },
        { "MIDDLEWARE_PROVISIONING", "Middleware provisioning" },
        { "PROC_SAVED", "Proc saved" },
        { "PROC_SAVED_TO", "Proc saved to: {0}" },
        { "PROC_SAVE_FAILED", "Proc save failed" },
        { "PROC_SAVE_FAILED_DESC", "Proc save failed desc: {0}" },
        { "PROFILE_CANCEL_CONFIRM_DETAIL_TEXT", "Profile cancel confirm detail" },
        { "PROFILE_CANCEL_CONFIRM_TEXT", "Profile cancel confirm" },
        { "PROFILE_TYPE_DOMAIN_EXPORT_NAME", "Profile type domain export name" },
        { "PROFILE_TYPE_DOMAIN_NAME", "Profile type domain name" },
        { "PROFILE_TYPE_IM_NAME", "Profile type im name" },
        { "PROFILE_TYPE_OH_NAME", "Profile type oh name" },
        { "PROFILE_TYPE_PARTITION_EXPORT_NAME", "Profile type partition export name" },
        { "PROVISIONING_CANCEL_CONFIRM_DETAIL_TEXT", "Provisioning cancel confirm detail" },
        { "PROVISIONING_CANCEL_CONFIRM_TEXT", "Provisioning cancel confirm" },
        { "TEST_CRED_SUC_INFO_HDR", "Test cred suc info hdr" },
        { "TEST_CRED_SUC_INFO_MSG", "Test cred suc info" },
        { "USE_NEWLY_ADDED_HOST", "Use newly added host" },
      };
}
