package oracle.sysman.core.bmp.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiskLayoutView, NetworkView and OVSProvisionViewBean.
 */
public class CoreBmpUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "BOOT_SERVER_CREDENTIAL_NAME_EXISTS", "Boot server credential name exists" },
        { "COMPONENT_NOT_SELECTED", "Component not selected" },
        { "CREDENTIAL_NAMES_PROVIDED_MUST_BE_UNIQUE", "Credential names provided must be unique" },
        { "DEPLOYMENT_PLAN_SAVE_SUCCESS_MSG", "Deployment plan save success" },
        { "DHCP_SERVER_CREDENTIAL_NAME_EXISTS", "Dhcp server credential name exists" },
        { "DISK_CAPACITY_EXCEPTION", "Disk capacity exception" },
        { "DISK_SIZE_TYPE_EXCEPTION", "Disk size type exception" },
        { "DUPLICATE_NETWORK_INTERFACE_NAME", "Duplicate network interface name" },
        { "EMPTY_LOGICAL_VOLUMN_GROUP_EXCEPTION", "Empty logical volumn group exception" },
        { "EMPTY_LOGICAL_VOLUMN_MOUNTPOINT_EXCEPTION", "Empty logical volumn mountpoint exception" },
        { "EMPTY_LOGICAL_VOLUMN_NAME_EXCEPTION", "Empty logical volumn name exception" },
        { "FILE_NOT_SELECTED", "File not selected: {0}" },
        { "GROUP_VOLUMN_SIZE_MISMATCH", "Group volumn size mismatch" },
        { "HOST_TARGET_CREDENTIAL_NAME_EXISTS", "Host target credential name exists" },
        { "INPUT_FILE_EMPTY", "Input file empty: {0}" },
        { "INVALID_DNSSERVER", "Invalid dnsserver" },
        { "INVALID_DOM0_MEMORY_TEXT", "Invalid dom 0 memory" },
        { "INVALID_DOM0_MEMORY_TITLE", "Invalid dom 0 memory title" },
        { "INVALID_GATEWAY", "Invalid gateway" },
        { "INVALID_HOSTNAME", "Invalid hostname" },
        { "INVALID_INTERFACE_NAME", "Invalid interface name" },
        { "INVALID_IP_ADDRESS", "Invalid IP address" },
        { "INVALID_MAC_ADDRESS", "Invalid mac address" },
        { "INVALID_NETMASK", "Invalid netmask" },
        { "LOGICAL_VOLUMN_CONDITION_EXCEPTION", "Logical volumn condition exception" },
        { "LOGICAL_VOLUMN_GROUP_MISSING_EXCEPTION", "Logical volumn group missing exception" },
        { "LOGICAL_VOLUMN_SIZE_EXCEPTION", "Logical volumn size exception" },
        { "MP_DUPLICATE_EXCEPTION", "Mp duplicate exception" },
        { "NETWORK_PROFILE_NOT_SELECTED", "Network profile not selected" },
        { "NOT_CSV", "Not CSV: {0}" },
        { "PARTITION_DELETION_WARNING", "Partition deletion warning" },
        { "PARTITION_DISK_SIZE_EXCEPTION", "Partition disk size exception" },
        { "RAID5_PARTICIPATION_EXCEPTION", "Raid 5 participation exception" },
        { "RAID6_PARTICIPATION_EXCEPTION", "Raid 6 participation exception" },
        { "RAID_BOOT_PART_EXCEPTION01", "Raid boot part exception 01" },
        { "RAID_BOOT_PART_EXCEPTION02", "Raid boot part exception 02" },
        { "RAID_PARTICIPATION_EXCEPTION", "Raid participation exception" },
        { "STAGE_SERVER_CREDENTIAL_NAME_EXISTS", "Stage server credential name exists" },
        { "SUBNET_IP_EXISTS", "Subnet IP exists" },
        { "UNIQUE_NETOWRK_INTERFACE_NAMES", "Unique netowrk interface names" },
      };
}
