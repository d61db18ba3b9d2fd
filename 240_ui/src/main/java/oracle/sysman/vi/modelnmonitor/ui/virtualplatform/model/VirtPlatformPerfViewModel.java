/*
 * Maps each performance chart to a metric name and a metric column. initializeData reads the
 * target name and type from view-scope key attributes and asks a utility for the nimbulaMonitoring
 * flag. That flag picks between VirtualPlatform_LoadDomZero and LoadDomZero for the CPU, swap,
 * process and memory charts, while every other getter returns a fixed constant. initializeData
 * must run before those getters, since the flag is false until it is set. If the lookup throws
 * SQLException, the error is logged and the flag keeps its previous value.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.model;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class VirtPlatformPerfViewModel extends EMObject
{

  /**
   * Metric names paired with column names; each name getter below is meant to be read together
   * with its matching column getter.
   */
  private static final String VIRTUAL_PLATFORM_NIMBULA_LOAD_METRIC_NAME = "VirtualPlatform_LoadDomZero";
  private static final String VIRTUAL_PLATFORM_LOAD_METRIC_NAME = "VirtualPlatform_Load";
  private static final String VIRTUAL_PLATFORM_CPU_UTIL_METRIC_COLUMN = "domzero_cpuUtil";
  private static final String VIRTUAL_PLATFORM_PHY_CPU_UTIL_METRIC_COLUMN = "physical_cpuUtil";
  private static final String VIRTUAL_PLATFORM_NETWORK_ACTIVITY_METRIC_NAME = "VirtualPlatform_NetworkActivity_Summary";
  private static final String VIRTUAL_PLATFORM_NETWORK_ACTIVITY_METRIC_COLUMN = "total_throughput";
  private static final String VIRTUAL_PLATFORM_SWAP_UTIL_METRIC_COLUMN = "domzero_swapSpaceUtil";
  private static final String VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME = "LoadDomZero";
  private static final String VIRTUAL_PLATFORM_TOTAL_PROCESSES_METRIC_COLUMN = "domzero_processesTotal";
  private static final String VIRTUAL_PLATFORM_CPU_KERNEL_UTIL_METRIC_COLUMN = "domzero_cpuKernel";
  private static final String VIRTUAL_PLATFORM_CPU_USER_UTIL_METRIC_COLUMN = "domzero_cpuUser";
  private static final String VIRTUAL_PLATFORM_PAGING_ACTIVITY_METRIC_NAME = "PagingActivity";
  private static final String VIRTUAL_PLATFORM_PAGING_ACTIVITY_METRIC_COLUMN = "activePages";
  private static final String VIRTUAL_PLATFORM_CPU_IO_WAIT_METRIC_COLUMN = "domzero_cpuIoWait";
  private static final String VIRTUAL_PLATFORM_MEM_UTIL_METRIC_COLUMN = "domzero_memUtil";
  private static final String VIRTUAL_PLATFORM_PHY_MEM_UTIL_METRIC_COLUMN = "physical_memUtil";
  private static final String VIRTUAL_PLATFORM_DISK_ACTIVITY_METRIC_NAME = "VirtualPlatform_DiskActivity_Summary";
  /**
   * Same column text as the network summary column; the metric name it is paired with decides
   * which data it refers to.
   */
  private static final String VIRTUAL_PLATFORM_DISK_ACTIVITY_METRIC_COLUMN = "total_throughput";
  private static final String VIRTUAL_PLATFORM_ALL_NETWORK_ACTIVITY_METRIC_NAME = "VirtualPlatform_NetworkActivity";
  private static final String VIRTUAL_PLATFORM_NETWORK_UTIL_METRIC_COLUMN = "combined_util";
  private static final String VIRTUAL_PLATFORM_NETWORK_ERR_RATE_METRIC_COLUMN = "totalErrorRatePct";
  private static final String VIRTUAL_PLATFORM_GUEST_REL_CPU_UTIL_METRIC_COLUMN = "total_guest_rel_cpuUtil";

  private static final Logger logger = Logger.getLogger(VirtPlatformPerfViewModel.class);
  
	/**
	 * Filled by initializeData; before it runs the names are null and the flag is false.
	 */
	private String targetName;
	private String targetType;
	private boolean nimbulaMonitoring;

	public void initializeData() {
		// Target name and type come from the key attributes in view scope, so this needs a page
		// that sets them.
		targetName = (String) AdfUtil
        .resolveVariable("viewScope.keyAttrs.target");
    targetType = (String) AdfUtil
        .resolveVariable("viewScope.keyAttrs.type");
    
    try
    {
      Connection conn = ViModelnmonitorUiUtil.getConnection();
      // The flag is assigned only if the lookup returns normally.
      nimbulaMonitoring = ViModelnmonitorUiUtil.isNimbulaMonitoring(conn, targetName, targetType);
    }
    catch (SQLException e)
    {
      // On failure the error is logged with the target name and the method ends, leaving the flag
      // as it was.
      logger.log(Level.SEVERE, ViModelnmonitorUiUtil.getLocalizedMsg("DM_VP_ERROR_FETCHING_CONFIG_METRICS"
          , new String[] {targetName}), new Object[] {});
    }
	}

  /**
   * @return the nimbulaMonitoring
   */
  public boolean isNimbulaMonitoring()
  {
    return nimbulaMonitoring;
  }
	
	/* Methods for each metric's query */
	/**
	 * CPU UTIL query details
	 * 
	 * @return
	 */
	public String getMetricNameForCPUUtil() {
		// Worked case: with the flag true this gives VirtualPlatform_LoadDomZero, with it false
		// LoadDomZero; the column domzero_cpuUtil is the same either way.
		if(nimbulaMonitoring)
		  return VIRTUAL_PLATFORM_NIMBULA_LOAD_METRIC_NAME;
		else
		  return VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME;		  
	}

	public String getMetricColumnsForCPUUtil() {
		return VIRTUAL_PLATFORM_CPU_UTIL_METRIC_COLUMN;
	}
	
	/**
	 * Physical CPU always reads VirtualPlatform_Load, whatever the flag.
	 */
	public String getMetricNameForPhyCPUUtil() {
    return VIRTUAL_PLATFORM_LOAD_METRIC_NAME;
  }
	
	public String getMetricColumnsForPhyCPUUtil() {
    return VIRTUAL_PLATFORM_PHY_CPU_UTIL_METRIC_COLUMN;
  }
  
  // Network Activity Summary
  public String getMetricNameForNetworkActivitySumm() {
    // Summary throughput comes from the summary metric; the utilization and error-rate getters
    // further down read a different network metric.
    return VIRTUAL_PLATFORM_NETWORK_ACTIVITY_METRIC_NAME;
  }

  public String getMetricColumnsForNetworkActivitySumm() {
    return VIRTUAL_PLATFORM_NETWORK_ACTIVITY_METRIC_COLUMN;
  }
	
	/*****************************************
	 * Process Monitoring Metrics            *
	 *****************************************/
	
	// Swap util pct
	public String getMetricColumnsForSwapUtil() {
		return VIRTUAL_PLATFORM_SWAP_UTIL_METRIC_COLUMN;
	}
	public String getMetricNameForSwapUtil() {
    // Same switch as CPU utilization; the swap column does not change with the flag.
    if(nimbulaMonitoring)
      return VIRTUAL_PLATFORM_NIMBULA_LOAD_METRIC_NAME;
    else
      return VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME;
  }

	// Total Processes
	public String getMetricNameForTotalProcesses() {
    // Same switch again; the column stays domzero_processesTotal.
    if(nimbulaMonitoring)
      return VIRTUAL_PLATFORM_NIMBULA_LOAD_METRIC_NAME;
    else
      return VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME;
  }

	public String getMetricColumnsForTotalProcesses() {
		return VIRTUAL_PLATFORM_TOTAL_PROCESSES_METRIC_COLUMN;
	}
	
	// CPU User util
	public String getMetricNameForCPUUserUtil() {
	  // Unlike CPU utilization, the user, kernel and IO-wait getters always name LoadDomZero and
	  // ignore the flag.
	  return VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME;
	}
	
	public String getMetricColumnsForCPUUserUtil() {
    return VIRTUAL_PLATFORM_CPU_USER_UTIL_METRIC_COLUMN;
  }
	
	// CPU Kernel util
  public String getMetricNameForCPUKernelUtil() {
    return VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME;
  }
  
  public String getMetricColumnsForCPUKernelUtil() {
    return VIRTUAL_PLATFORM_CPU_KERNEL_UTIL_METRIC_COLUMN;
  }
  
  // Paging Activity
  public String getMetricNameForPagingActivity() {
    // Paging uses its own metric, with no flag check.
    return VIRTUAL_PLATFORM_PAGING_ACTIVITY_METRIC_NAME;
  }

  public String getMetricColumnsForPagingActivity() {
    return VIRTUAL_PLATFORM_PAGING_ACTIVITY_METRIC_COLUMN;
  }
  
  //CPU IO Wait Time pct
  public String getMetricNameForCPUIOWait() {
    return VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME;
  }

  public String getMetricColumnsForCPUIOWait() {
    return VIRTUAL_PLATFORM_CPU_IO_WAIT_METRIC_COLUMN;
  }

  /*****************************************
   * Virtualpaltform Home Monitoring Metrics            *
   *****************************************/
	// Memory Utilization
  public String getMetricNameForMemoryUtil() {
    // Memory follows the same flag switch as CPU, while physical memory always reads
    // VirtualPlatform_Load.
    if(nimbulaMonitoring)
      return VIRTUAL_PLATFORM_NIMBULA_LOAD_METRIC_NAME;
    else
      return VIRTUAL_PLATFORM_LOADDOMZERO_METRIC_NAME;
  }
  
  public String getMetricColumnsForMemoryUtil() {
    return VIRTUAL_PLATFORM_MEM_UTIL_METRIC_COLUMN;
  }
  
  public String getMetricNameForPhyMemoryUtil() {
    return VIRTUAL_PLATFORM_LOAD_METRIC_NAME;
  }
  
  public String getMetricColumnsForPhyMemoryUtil() {
    return VIRTUAL_PLATFORM_PHY_MEM_UTIL_METRIC_COLUMN;
  }
  
  // Disk Activity Summary
  public String getMetricNameForDiskActivity() {
    // Disk summary uses total_throughput, the same column text as the network summary but under a
    // different metric.
    return VIRTUAL_PLATFORM_DISK_ACTIVITY_METRIC_NAME;
  }

  public String getMetricColumnsForDiskActivity() {
    return VIRTUAL_PLATFORM_DISK_ACTIVITY_METRIC_COLUMN;
  }

  // Network Activity
  public String getMetricNameForNetworkActivity() {
    // One metric name serves both the utilization and the error-rate column getters below.
    return VIRTUAL_PLATFORM_ALL_NETWORK_ACTIVITY_METRIC_NAME;
  }

  public String getMetricColumnsForNetworkUtilPct() {
    return VIRTUAL_PLATFORM_NETWORK_UTIL_METRIC_COLUMN;
  }

  public String getMetricColumnsForNetworkErrRatePct() {
    return VIRTUAL_PLATFORM_NETWORK_ERR_RATE_METRIC_COLUMN;
  }
  
  /**
   * Guest-relative CPU reads VirtualPlatform_Load regardless of the flag.
   */
  public String getMetricNameForGuestRelCPUUtil() {
    return VIRTUAL_PLATFORM_LOAD_METRIC_NAME;
  }

  public String getMetricColumnsForGuestRelCPUUtil() {
    return VIRTUAL_PLATFORM_GUEST_REL_CPU_UTIL_METRIC_COLUMN;
  }

}
