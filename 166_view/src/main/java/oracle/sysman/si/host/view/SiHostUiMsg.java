package oracle.sysman.si.host.view;

import java.util.ListResourceBundle;

/**
 * Default messages read by FmaMetricAlertCustDetails, HostUIHelper and SiStorageDefaultRegionModel.
 */
public class SiHostUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ALL", "All" },
        { "BY_NAME", "By name" },
        { "BY_SIZE", "By size" },
        { "BY_UTILIZATION", "By utilization" },
        { "CPU_HALT_STATE", "CPU halt state" },
        { "CPU_OPERATING_STATE", "CPU operating state" },
        { "CPU_SLEEP_STATE", "CPU sleep state" },
        { "CPU_STOP_CLOCK", "CPU stop clock" },
        { "FAULT_DETAILS_NOT_AVAILABLE", "Fault details not available" },
        { "FREE_MEMORY", "Free memory" },
        { "FaultAffects", "Fault affects" },
        { "FaultUUID", "Fault uuid" },
        { "KERNEL_MEMORY", "Kernel memory" },
        { "LOCAL", "Local" },
        { "OTHER_SHARED_MEMORY", "Other shared memory" },
        { "REMOTE", "Remote" },
        { "SHARED_MEMORY", "Shared memory" },
        { "USED_MEMORY", "Used memory" },
        { "ZFSARC_CACHE_MEMORY", "Zfsarc cache memory" },
      };
}
