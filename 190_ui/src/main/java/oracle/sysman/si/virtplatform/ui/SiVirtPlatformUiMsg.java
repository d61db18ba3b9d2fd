package oracle.sysman.si.virtplatform.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiLDOMPlatformSummaryRegionModel, SiVirtPlatformCoresRegionModel and SiVirtPlatformModel.
 */
public class SiVirtPlatformUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ALL_POOLS_LABEL", "All pools label" },
        { "ANY_LABEL", "Any label" },
        { "DEDICATED_LABEL", "Dedicated label" },
        { "DEFAULT_MEM_POOL_DESC", "Default mem pool desc" },
        { "DEFAULT_POOL_NAME_LABEL", "Default pool name label" },
        { "DEFAULT_POOL_TYPE_LABEL", "Default pool type label" },
        { "DEFAULT_VCPU_POOL_DESC", "Default vcpu pool desc" },
        { "EXCEPT_KERNEL_ZONES_LABEL", "Except kernel zones label" },
        { "FREE_MEMORY_DESC", "Free memory desc" },
        { "FREE_MEMORY_LABEL", "Free memory label" },
        { "FREE_VCPU_DESC", "Free vcpu desc" },
        { "FREE_VCPU_LABEL", "Free vcpu label" },
        { "GUESTS_WITH_INCIDENTS", "Guests with incidents" },
        { "GUEST_CPU_DISTRIBUTION_COUNT_LABEL", "Guest CPU distribution count" },
        { "GUEST_MEM_DISTRIBUTION_COUNT_LABEL", "Guest mem distribution count" },
        { "GUEST_POWER_DISTRIBUTION_COUNT_LABEL", "Guest power distribution count" },
        { "HARDWARE_SHORT_LABEL", "Hardware short label" },
        { "KZ_DEDICATED_MEMORY_DESC", "Kz dedicated memory desc" },
        { "LDOM_VCC_LABEL", "Console Service" },
        { "LDOM_VDS_LABEL", "Virtual Disk Service" },
        { "LDOM_VIRTUALIZATION_TYPE_LABEL", "Ldom virtualization type" },
        { "LDOM_VLDC_LABEL", "Virtual Logical Domain Channel" },
        { "LDOM_VSW_LABEL", "Virtual Switch Service" },
        { "ONLY_KERNEL_ZONES_LABEL", "Only kernel zones label" },
        { "ONLY_NOT_RUNNING_GUESTS_LABEL", "Only not running guests label" },
        { "ONLY_NOT_RUNNING_ZONES_LABEL", "Only not running zones label" },
        { "ONLY_RUNNING_GUESTS_LABEL", "Only running guests label" },
        { "ONLY_RUNNING_ZONES_LABEL", "Only running zones label" },
        { "SHARED_LABEL", "Shared label" },
        { "SOLARIS_ZONES_LABEL", "Solaris zones label" },
        { "SOLARIS_ZONE_LABEL", "Solaris zone label" },
        { "SORT_BY_GUEST_TYPE", "Sort by guest type" },
        { "SORT_BY_INCIDENT_COUNT", "Sort by incident count" },
        { "SORT_BY_MEMORY_CONFIGURED", "Sort by memory configured" },
        { "SORT_BY_SERVICE_NAME", "Sort by service name" },
        { "SORT_BY_SERVICE_TYPE", "Sort by service type" },
        { "SORT_BY_VCPU_CONFIGURED", "Sort by vcpu configured" },
        { "TOTAL_LABEL", "Total label" },
        { "TOTAL_MEMORY_DESC", "Total memory desc" },
        { "TOTAL_MEMORY_LABEL", "Total memory label" },
        { "TOTAL_VCPU_DESC", "Total vcpu desc" },
        { "TOTAL_VCPU_LABEL", "Total vcpu label" },
        { "UNKNOWN_LABEL", "Unknown label" },
        { "UNUSED_CORES_LABEL", "Unused cores label" },
        { "UNUSED_CORE_LABEL", "Unused core label" },
        { "USER_DEF_KZ_RESOURCE_POOL_DESC", "User def kz resource pool desc" },
        { "USER_DEF_SHARED_RESOURCE_POOL_DESC", "User def shared resource pool desc" },
        { "VO_NOT_FOUND_DETAIL", "VO not found detail" },
        { "VP_NOT_FOUND", "Vp not found" },
        { "VP_NOT_FOUND_DETAIL", "Vp not found detail" },
        { "ZONES_WITH_INCIDENTS", "Zones with incidents" },
        { "ZONE_CAPPED_MEM_CFG_MSG", "Zone capped mem cfg: {0}" },
        { "ZONE_DEDICATED_MEM_CFG_MSG", "Zone dedicated mem cfg: {0}" },
        { "ZONE_DEDICATED_POOL_CPU_ALLOC_MSG", "Zone dedicated pool CPU alloc: {0}" },
        { "ZONE_SHARED_POOL_CPU_ALLOC_MSG", "Zone shared pool CPU alloc: {0}, {1}" },
        { "ZONE_SHARED_POOL_CPU_CFG_MSG", "Zone shared pool CPU cfg: {0}, {1}, {2}, {3}" },
        { "ZONE_VIRTUALIZATION_TYPE_LABEL", "Zone virtualization type" },
      };
}
