package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ListResourceBundle;

/**
 * Default messages read by OSImageViewBean, OVSProvisionPageModel and TargetPageModel.
 */
public class VtOvsUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADD_TARGETS", "Add targets" },
        { "AGENT_PASSWORD_MISMATCH_ERROR", "Agent password mismatch error" },
        { "BOOT_SERVER_CREDS_INSTRUCTION_TEXT", "Boot server creds instruction" },
        { "DHCP_SERVER_CREDS_INSTRUCTION_TEXT", "Dhcp server creds instruction" },
        { "DUPLICATE_ENTRIES", "Duplicate entries" },
        { "IMAGE_WITH_SAME_NAME_EXISTS", "Image with same name exists" },
        { "INVALID_MACS", "Invalid macs" },
        { "INVALID_TARGETS_FOR_PROVISIONING", "Invalid targets for provisioning" },
        { "INVALID_TARGETS_FOR_PROVISIONING_TEXT", "Invalid targets for provisioning" },
        { "PASSWORD_MISMATCH_ERROR", "Password mismatch error" },
        { "STAGE_SERVER_CREDS_INSTRUCTION_TEXT", "Stage server creds instruction" },
        { "SUBNET_INFO_MISSING", "Subnet info missing" },
        { "SUBNET_IP_INVALID", "Subnet IP invalid" },
        { "SUBNET_MASK_INVALID", "Subnet mask invalid" },
        { "USER_EXISTS", "User exists" },
        { "USER_PASSWORD_MISMATCH_ERROR", "User password mismatch error" },
      };
}
