/*
 * Maps a server target as a JPA entity and turns its collected configuration and latest-metric
 * rows into summary values, sorted detail lists and status strings for display. Each getter reads
 * lists inherited from Server, such as the CPU, memory, disk, component-info and
 * hardware-component lists, and joins them by component id or by the last path segment of that id.
 * Health lookups go through componentStates, a transient map built from the component-state list
 * on first use and then reused by every later lookup on the same object. Latest performance
 * metrics come from the OneToMany GcMetricLatest fields, which the nested customizers bind to
 * metric names. The deployed_on association fields link this server to other servers through a
 * shared association table.
 */
package oracle.sysman.si.extension.model.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.component.HwComponent;
import oracle.sysman.emInternalSDK.si.target.host.entity.Host;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentPowerSupplyConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentState;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.DNSConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.PowerUsageSummary;
import oracle.sysman.emInternalSDK.si.target.metrics.TelemetryAlertConfig;
import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emInternalSDK.si.target.server.metrics.ControllersConfig;
import oracle.sysman.emInternalSDK.si.target.server.metrics.DcuConfig;
import oracle.sysman.emInternalSDK.si.target.server.metrics.FanUsage;
import oracle.sysman.emInternalSDK.si.target.server.metrics.PCIDeviceConfig;
import oracle.sysman.emInternalSDK.si.target.server.metrics.PdomConfig;
import oracle.sysman.emInternalSDK.si.target.server.metrics.SPClientsConfig;
import oracle.sysman.emInternalSDK.si.target.server.metrics.SystemStatus;
import oracle.sysman.emInternalSDK.si.target.server.metrics.SystemSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.entity.VirtualServer;
import oracle.sysman.emSDK.core.generalRegion.GeneralRegionBean;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;
import oracle.sysman.si.extension.util.LatestPerfMetricCustomizer;

@Entity
@NamedQueries({
        // The query reads the Target entity filtered on entityType, so it returns every target of
        // that type rather than filtering by class.
        @NamedQuery(
                name = "XServer.findAll",
                query = "select o from Target o where o.entityType='oracle_si_server_map'")
})
@org.eclipse.persistence.annotations.Customizer(XServer.Customizer.class)
public class XServer extends Server implements IRealizableTarget {
    private static final long serialVersionUID = 1L;

    // Matched exactly, and case-sensitively, against SPClientsConfig client names by
    // getClientAddressByClientName.
    private static final String NTP_SERVER_1_CLIENT_NAME = "/SP/clients/ntp/server/1";
    private static final String NTP_SERVER_2_CLIENT_NAME = "/SP/clients/ntp/server/2";
    // The two values getUseDHCP can return.
    private static final String SP_DNS = "DNS";
    private static final String SP_DHCP = "DHCP";

    // getCSMonitoringErrMsg looks for this text inside component-state ids.
    private static final String DISK_COMPONENT = "/Storage/Disks";
    // Used with String.matches on the lower-cased error detail, so the whole message must match
    // and the pattern must stay lower case.
    private static final String HMP_MESSAGE_PATTERN = "comprehensive system monitoring .*";

    // Physical-class names compare case-insensitively against summary and component-info rows; CPU
    // is also used as a case-sensitive substring of component ids.
    private static final String CPU = "CPU";
    private static final String MEMORY2 = "MEMORY";
    private static final String MEMORY_MODULE = "MEMORY_MODULE";
    // These mixed-case words, and the lower-case ones further down, are case-sensitive substrings
    // that the detail lists look for in component ids.
    private static final String MEMORY_STATUS = "Memory";
    private static final String POWER_SUPPLY = "POWER_SUPPLY";
    private static final String POWER_SUPPLY_STATUS = "Power";
    private static final String FAN = "FAN";
    private static final String COOLING_STATUS = "Cooling";
    private static final String FAN_MODULE = "FAN_MODULE";
    // Physical-class values passed to getServerTargetComponentDetailList, which compares them
    // case-insensitively.
    private static final String SERVICE_PROCESSOR = "SERVICE_PROCESSOR";
    private static final String PROXY_SERVICE_PROCESSOR = "PROXY_SERVICE_PROCESSOR";
    private static final String SCALABILITY_SWITCH_BOARD = "SCALABILITY_SWITCH_BOARD";
    private static final String POWER_DISTRIBUTION_BOARD = "POWER_DISTRIBUTION_BOARD";
    private static final String CLOCK_BOARD = "CLOCK_BOARD";
    private static final String CPU_MODULE = "CPU_MODULE";
    private static final String CPU_MEMORY_IO_UNIT = "CPU_MEMORY_IO_UNIT";

    // Physical class passed to getOverallStatus for the storage summary.
    private static final String DISK_TYPE = "DISK";
    // Case-sensitive substrings searched in component ids by the storage, controller and expander
    // detail lists.
    private static final String DISKS = "Disks";
    private static final String DISKS_CONTROLLER = "Controllers";
    private static final String DISKS_EXPANDER = "Expander";
    private static final String DISK = "disk";
    private static final String CPUL = "cpu";
    private static final String FANL = "fan";
    private static final String MEMORY = "memory";
    private static final String PSU = "psu";
    private static final String SLOT = "slot";

    // Compared against the upper-cased port id, so a lower-case "/sp" prefix also matches.
    private static final String SP_PORT_PREFIX = "/SP";

    /* list of server models that are non-rackable; spaces in the model name are replaced by underscores */
    private static final List<String> nonRackableModels = Arrays.asList(
        new String[] {
            "SPARC_M5-32",
            "SPARC_M6-32"
        }
    );

    private static final Logger logger = Logger.getLogger(XServer.class.getName());
    
    // Each GcMetricLatest list is paired by name with a LatestPerfMetricCustomizer below, and
    // getPerformanceMetricMap selects the list by metric name.
    @OneToMany(mappedBy = "parentManageableEntity")
    private List<GcMetricLatest> powerUsageSummaryGcMLs;

    @OneToMany(mappedBy = "parentManageableEntity")
    private List<GcMetricLatest> fanUsageGcMLs;

    @OneToMany(mappedBy = "parentManageableEntity")
    private List<GcMetricLatest> spStatusGcMLs;

    @OneToMany(mappedBy = "parentManageableEntity")
    private List<GcMetricLatest> temperatureInfoGcMLs;

    @OneToMany(mappedBy = "parentManageableEntity")
    private List<GcMetricLatest> componentStateGcMLs;

    // A target counts as realizable only when both the system summary config and the SP config are
    // present; either one missing gives false.
    @Override
    public boolean isRealizable() {
        return getSystemSummaryConfig() != null && getSPConfig() != null;
    }

    // Applied through the Customizer annotation on the class. It bundles eight customizers: six
    // bind a latest-metric field to a metric name, and two set up the deployed_on association
    // fields.
    public static class Customizer extends CompositeCustomiser {
        public Customizer() {
            super(PowerUsageSummaryGcMLsCustomizer.class,
                    FanUsageGcMLsCustomizer.class,
                    SPStatusGcMLsCustomizer.class,
                    TemperatureInfoGcMLsCustomizer.class,
                    ComponentStateGcMLsCustomizer.class,
                    SystemStatusGcMLsCustomizer.class,
                    ServerDeployedOnCustomizer.class,
                    DeployedOnServerCustomizer.class
            );
        }
    }

    // The first argument must equal a declared field name. The second must equal the name tested
    // in getPerformanceMetricMap, or the field is never selected.
    public static class PowerUsageSummaryGcMLsCustomizer extends LatestPerfMetricCustomizer {
        public PowerUsageSummaryGcMLsCustomizer() {
            super("powerUsageSummaryGcMLs", "PowerUsageSummary");
        }
    }

    public static class FanUsageGcMLsCustomizer extends LatestPerfMetricCustomizer {
        public FanUsageGcMLsCustomizer() {
            super("fanUsageGcMLs", "FanUsage");
        }
    }

    public static class SPStatusGcMLsCustomizer extends LatestPerfMetricCustomizer {
        public SPStatusGcMLsCustomizer() {
            super("spStatusGcMLs", "SPStatus");
        }
    }

    public static class TemperatureInfoGcMLsCustomizer extends LatestPerfMetricCustomizer {
        public TemperatureInfoGcMLsCustomizer() {
            super("temperatureInfoGcMLs", "TemperatureInfo");
        }
    }

    // Routes each of the six metric names to its own mapped list; for example "FanUsage" reads
    // fanUsageGcMLs and ignores the metrics argument. Any other name falls back to the list the
    // caller passed in.
    @Override
    protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(String metricName, List<GcMetricLatest> metrics){      
       if ("PowerUsageSummary".equals(metricName))
            return super.getPerformanceMetricMap(metricName, powerUsageSummaryGcMLs);
        else if ("FanUsage".equals(metricName))
            return super.getPerformanceMetricMap(metricName, fanUsageGcMLs);
        else if ("SPStatus".equals(metricName)) 
            return super.getPerformanceMetricMap(metricName, spStatusGcMLs);
        else if ("TemperatureInfo".equals(metricName))
            return super.getPerformanceMetricMap(metricName, temperatureInfoGcMLs);
        else if ("ComponentState".equals(metricName))
        	return super.getPerformanceMetricMap(metricName, componentStateGcMLs);
        else if ("SystemStatus".equals(metricName))
        	return super.getPerformanceMetricMap(metricName, systemStatusGcMLs);
        else
        	return super.getPerformanceMetricMap(metricName, metrics);
    }

    // Cache filled only by getComponentState; nothing in this class sets it back to null, so
    // changes to the component-state list after the first lookup are not seen.
    @Transient
    private Map<String, ComponentState> componentStates = null;

    @OneToMany(mappedBy = "parentManageableEntity")
    private List<GcMetricLatest> systemStatusGcMLs;
    
   
    // Binds componentStateGcMLs to the ComponentState metric; the same name is routed in
    // getPerformanceMetricMap.
    public static class ComponentStateGcMLsCustomizer extends LatestPerfMetricCustomizer {
        public ComponentStateGcMLsCustomizer() {
            super("componentStateGcMLs", "ComponentState");
        }
    }

    public static class SystemStatusGcMLsCustomizer extends LatestPerfMetricCustomizer {
        public SystemStatusGcMLsCustomizer() {
            super("systemStatusGcMLs", "SystemStatus");
        }
    }

    // Returns null when there is no system status or no health string; otherwise spaces become
    // underscores, so "Service Required" becomes "Service_Required".
    public String getSystemHealthStatus(){
        SystemStatus ss = this.getSystemStatus();
    	if(ss == null)
    		return null;
    	
    	String hs =ss.getHealthStatus();
    	
    	if (hs == null)
    		return null;
    	
    	return hs.replace(' ','_');
    }
	
    // Uses only the first CPU config. intValue truncates, so 3.6 GHz gives 3; a missing list, an
    // empty list or a null first clock speed gives -1.
    public int getProcessorSpeed() {
        List<CpuInfoConfig> cpuInfoConfigList = getCpuInfoConfigList();
        if (cpuInfoConfigList != null && cpuInfoConfigList.size() > 0
                && cpuInfoConfigList.get(0).getClockSpeedInGHz() != null) {
            return cpuInfoConfigList.get(0).getClockSpeedInGHz().intValue();
        }
        return -1;
    }

    // The count is the size of the config list, but only when the first entry has a clock speed;
    // otherwise the result is -1, the same as for an empty list.
    public int getCPUCount() {
    	List<CpuInfoConfig> cpuInfoConfigList = getCpuInfoConfigList();
        if (cpuInfoConfigList != null && cpuInfoConfigList.size() > 0
                && cpuInfoConfigList.get(0).getClockSpeedInGHz() != null) {
            return cpuInfoConfigList.size();
        }
        return -1;
    }
    
    /* Get current system power usage in watts
     */
    public Number getCurrentSystemPowerUsage(){
    	// Matches a PowerUsageSummary row whose type is exactly "SYSTEM".
    	return getCurrentPowerUsageForComponent("SYSTEM");
    }

    /* Get current CPU power usage in watts
     */
    public Number getCurrentCPUPowerUsage(){
    	return getCurrentPowerUsageForComponent("CPU");
    }

    /* Get current memory power usage in watts
     */
    public Number getCurrentMemoryPowerUsage(){
    	return getCurrentPowerUsageForComponent("MEMORY");
    }

    /* Get current CPU, Memory and System power usage in watts
     */
    private Number getCurrentPowerUsageForComponent(String componentType) {
        // The result stays null when the summary list is null or no row has this type; the first
        // row whose type matches exactly, case-sensitively, wins.
        Number currPowerUsage = null;
        final List<PowerUsageSummary> pwrUsageSummaryList = getPowerUsageSummaryList();
        if (pwrUsageSummaryList == null) {
            return currPowerUsage;
        }

        for (PowerUsageSummary pwrUsageSummary : pwrUsageSummaryList) {
            if (componentType.equals(pwrUsageSummary.getType())) {
                currPowerUsage = pwrUsageSummary.getCurrentPowerInWatts();
                break;
            }
        }
        return currPowerUsage;
    }

    /**
     * Get current fan usage in percentage(%).
     */
    public Number getCurrentFanUsage() {
        // Averages the fan percentages. intValue truncates each value, and the divisor counts
        // every fan, including those with a null percentage: 45.7, 50.2 and null give (45+50)/3 =
        // 31. A sum of 0 returns null. The list is iterated without a null check, so the getter
        // must return a list.
        Number currentFanUsage = null;
        int allFanPct = 0;
        final List<FanUsage> allFanUsageList = getFanUsageList();
        Number singleFanPct = null;
        for (FanUsage fanUsage : allFanUsageList) {
            singleFanPct = fanUsage.getRealPct();
            if (null != singleFanPct) 
                allFanPct += singleFanPct.intValue();
        }
        if (allFanPct > 0) {
           currentFanUsage = allFanPct/allFanUsageList.size();
        }
        return currentFanUsage;
    }

    // Prefers the first collected alert config. Otherwise it builds one from the system summary's
    // name and getIlomIPAddress value, with the literal type string and a null fourth argument.
    // The result is null when both sources are missing.
    public TelemetryAlertConfig getTelemetryAlertConfig() {
        TelemetryAlertConfig telemetryAlertConfig = null;
        final List<TelemetryAlertConfig> alertConfigList = getTelemetryAlertConfigList(); 
        if (alertConfigList != null && !alertConfigList.isEmpty()) {
             telemetryAlertConfig = alertConfigList.get(0);
        } 
        else {
            SystemSummaryConfig sysSummaryConfig = getSystemSummaryConfig();
            if (sysSummaryConfig != null) {
                telemetryAlertConfig = new TelemetryAlertConfig(
                      sysSummaryConfig.getName(), 
                      sysSummaryConfig.getIlomIPAddress(), 
                      "ILOM", 
                      null
                );
            }
        }
        return telemetryAlertConfig;
    }

    // Sums enabled cores over every CPU config and skips null counts, so configs with 4, null and
    // 8 give 12; a null list gives 0.
    public int getEnableCoreCount() {
        int activeCores = 0;
      
        final List<CpuInfoConfig> cpuInfoConfigList = getCpuInfoConfigList();   
        if (cpuInfoConfigList != null) {
              Number enabledCores = null;
              for (CpuInfoConfig cpuInfoConfig : cpuInfoConfigList) {
                  enabledCores = cpuInfoConfig.getEnabledCores();
                  if (null != enabledCores) {
                      activeCores += enabledCores.intValue();	
                  }
              }
        }
        return activeCores;
    }

    public String getNTPServer1ClientAddress() {
        return getClientAddressByClientName(NTP_SERVER_1_CLIENT_NAME);
    }

    public String getNTPServer2ClientAddress() {
        return getClientAddressByClientName(NTP_SERVER_2_CLIENT_NAME);
    }

    public String getUseDHCP() {
    	DNSConfig dnsConfig = getDNSConfig();
    	// Returns DHCP when a DNS config exists and its flag is nonzero, and DNS otherwise. The
    	// flag is unboxed without a null check, so a present config must carry it.
    	if(dnsConfig != null && dnsConfig.getUseDHCP().intValue() != 0)
                return SP_DHCP;
    	else
    		return SP_DNS;
    }
    
	
	public String getIpAddress() {
		String ipAddress = null;

		// Prefer the host address from the telemetry alert configuration.
		TelemetryAlertConfig tac = getTelemetryAlertConfig();
		if (tac != null) {
			ipAddress = tac.getHostIPAddress();
		}

		// Fall back to the ILOM address from the system summary when missing or link-local.
		if (ipAddress == null || ipAddress.isEmpty() || isLinkLocalIpAddress(ipAddress)) {
			SystemSummaryConfig systemSummaryConfig = getSystemSummaryConfig();
			if (systemSummaryConfig != null) {
				String ilomIPAddress = systemSummaryConfig.getIlomIPAddress();
				if (ilomIPAddress != null && !ilomIPAddress.isEmpty()) {
					ipAddress = ilomIPAddress;
				}
			}
		}
		return ipAddress;
	}

	private static boolean isLinkLocalIpAddress(String ipAddress) {
		boolean linkLocalIP = false;
		if (ipAddress != null) {
			linkLocalIP = ipAddress.startsWith("169.254.");
		}
		return linkLocalIP;
	}
      
	// Counts come from the CPU summary row and architecture and model from the system summary;
	// each stays null when its source is missing. The clock speed is the highest value among
	// configs whose id contains "CPU".
	public CpuSummary getCpuSummary() {
		Number maxCpu = null, installedCpu = null;
		String architecture = null, model = null, overallStatus = null;
		Number clockSpeed;
		ComponentSummaryConfig csc = getComponentSummaryConfig(CPU);
		if (csc != null) {

			maxCpu = csc.getMaxComponents();
			installedCpu = csc.getInstalledComponents();
		} 
		SystemSummaryConfig systemSummeryConfig = getSystemSummaryConfig();
		if (systemSummeryConfig != null) {

			architecture = systemSummeryConfig.getArchitecture();
			model = systemSummeryConfig.getModel();

		}

		// Starts at zero so the comparison below always has a value. If no config qualifies, the
		// summary reports 0.0.
		clockSpeed = (Number) 0;
		List<CpuInfoConfig> configs = getCpuInfoConfigList();
		if (configs != null) {
			Number clockSpeedInGHz = null;
			for (CpuInfoConfig config : configs) {
				clockSpeedInGHz = config.getClockSpeedInGHz();
				// The id test is case-sensitive, so configs whose ids contain only lower-case
				// "cpu" are not considered for the maximum.
				if (config.getComponentId().contains(CPU) && clockSpeedInGHz != null)
					if (clockSpeedInGHz.doubleValue() > clockSpeed.doubleValue())
						clockSpeed = clockSpeedInGHz;
			}

		} 
		// Converts the chosen Number to a Double, so the summary always carries a floating value,
		// for example 3 becomes 3.0.
		clockSpeed = clockSpeed.doubleValue();
		overallStatus = getOverallStatus(CPU);

		return new CpuSummary(maxCpu, installedCpu, architecture, clockSpeed, model, overallStatus);

	}

	// Slot counts come from the memory-module summary row. The installed size sums sizeInGB once
	// per distinct component id, so rows A=16, A=16 and B=32 give 48. The list and each size are
	// used without null checks.
	public MemorySummary getMemorySummary() {
		Number installedDimms = null;
		Number maxDimms = null;
		Number installedSize = null;
		String overallStatus = null;
		ComponentSummaryConfig csc = getComponentSummaryConfig(MEMORY_MODULE);
		if (csc != null) {
			maxDimms = csc.getMaxComponents();
			installedDimms = csc.getInstalledComponents();
		}

		List<MemoryInfoConfig> configs = getMemoryInfoConfigList();
		HashSet<String> component = new HashSet<String>();
		installedSize = 0;
		for (MemoryInfoConfig config : configs) {
			if (!component.contains(config.getComponentId())) {
				component.add(config.getComponentId());
				// longValue truncates fractional sizes before adding them, so 7.5 contributes 7.
				installedSize = installedSize.longValue() + config.getSizeInGB().longValue();
			}

		}

		overallStatus = getOverallStatus(MEMORY_MODULE);
		return new MemorySummary(installedDimms, maxDimms, installedSize, overallStatus);

	}

	// Counts come from the power-supply summary row and stay null without one; the status is
	// aggregated over power-supply hardware components.
	public PowerSupplySummary getPowerSupplySummary() {
		Number installedPowerSupplies = null;
		Number maxPowerSupplies = null;
		String overallStatus = null;
		ComponentSummaryConfig csc = getComponentSummaryConfig(POWER_SUPPLY);
		if (csc != null) {
			maxPowerSupplies = csc.getMaxComponents();
			installedPowerSupplies = csc.getInstalledComponents();
		}
		overallStatus = getOverallStatus(POWER_SUPPLY);
		return new PowerSupplySummary(installedPowerSupplies, maxPowerSupplies, overallStatus);

	}
	
	// The FAN summary row fills the power-supply-unit fan fields. The chassis fan fields are never
	// set and are passed as null.
	public CoolingSummary getCoolingSummary() {
        Number totalPowerSupplyUnitFans = null;
        Number maxPowerSupplyUnitFans = null;
        Number totalClasssisFans = null;
        Number maximumClassisFans = null;
        String overallStatus = null;
        ComponentSummaryConfig csc = getComponentSummaryConfig(FAN);
        if (csc != null) {
            maxPowerSupplyUnitFans = csc.getMaxComponents();
            totalPowerSupplyUnitFans = csc.getInstalledComponents();
        }
        overallStatus = getOverallStatus(FAN);
		return new CoolingSummary(totalPowerSupplyUnitFans, maxPowerSupplyUnitFans, totalClasssisFans, maximumClassisFans, overallStatus);
	}

	public StorageSummary getStorageSummary() {
		Number installedSize = null;
		Number installedDisk = null;
		Number logicalVolumes = null;
		Number maxDisks = null;
		String overallStatus = null;
		List<DiskComponentConfig> diskComponentConfigs = getDiskComponentConfigList();
		// logicalVolumes and maxDisks are not collected and stay null.
		 if(diskComponentConfigs != null)
		 {
			 // An empty disk list still gives a count of 0 here, which the checks below turn into
			 // null.
			 installedDisk = diskComponentConfigs.size();
			 installedSize = (Number)0;
			 for (DiskComponentConfig diskComponentConfig : diskComponentConfigs) {
				 // Disks without a size still count toward installedDisk but add nothing to the
				 // size.
				 if(diskComponentConfig.getSizeInGB()==null)
					 continue;
				installedSize = installedSize.longValue()+diskComponentConfig.getSizeInGB().longValue();
			}
			 // Zero values become null, so an empty list, or a list whose sizes are all null or 0,
			 // reports no size instead of 0.
			 if(installedDisk.intValue() == 0)
				 installedDisk = null;
			 
			 if(installedSize.longValue() == 0)
				 installedSize = null;
		 }
		 	 
		overallStatus = getOverallStatus(DISK_TYPE);

		return new StorageSummary(installedSize, installedDisk,
				logicalVolumes, maxDisks, overallStatus);
	}

	// Counts all ports. The status is "OK" only when every port id starts with "/SP", ignoring
	// case; any other port clears it to null. An empty list gives a count of 0 with status "OK",
	// and a null list leaves both null.
	public NetworkPortsSummary getNetworkPortsSummary() {
		Number installedEthernetNics = null;
		String overallStatus = null;
		List<NetworkPortsTargetComponent> components = getNetworkPortsTargetComponentList();
		if (components != null) {
			installedEthernetNics = new Integer(components.size());
			overallStatus = "OK";
			for (NetworkPortsTargetComponent component : components) {
				if (!component.getPortId().toUpperCase().startsWith(SP_PORT_PREFIX)) {
					overallStatus = null;
					break;
				}	
			}
		} 
		return new NetworkPortsSummary(installedEthernetNics, overallStatus);
	}
	
	// Selects components whose id contains "CPU" or "cpu". The display name is the last id segment
	// with underscores shown as spaces, while core counts are looked up with the unconverted
	// segment. Health comes from getComponentHealthState, and the list is sorted by normalized
	// name.
	public List<CpuDetail> getCpuDetailList() {		
		List<CpuDetail> cpuDetails = new ArrayList<CpuDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		String componentId = null;
                 
		for (ComponentInfoConfigTargetComponent component : components) {
			componentId = component.getComponentId();
			if (componentId.contains(CPU) || componentId.contains(CPUL)) {
				String name = parseName(componentId);
				String[] cpuStatus = getComponentHealthState(componentId);
				cpuDetails.add(new CpuDetail(name.replaceAll("_", " "), getEnabledCores(name),
						getNumCores(name), component.getSerialNumber(),
						component.getPartNumber(), null, component
								.getInternalLocationId(), component
								.getPhysicalParentRelPos(), cpuStatus[0], cpuStatus[1]));
			}
		}		
		// Rows with a null normalized name sort after all named rows, and named rows follow String
		// order. The same ordering is used by every sorted detail list below.
		Collections.sort(cpuDetails, new Comparator<CpuDetail>() {
			public int compare(CpuDetail o1, CpuDetail o2) {
				if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
					return 0;
				}
				if (o1.getNormalizedName()==null) {
					return 1;
				}
				if (o2.getNormalizedName()==null) {
					return -1;
				}
				return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
			}			
		});
		return cpuDetails;
	}
	
	// Selects component ids containing "Memory" or "memory" (case-sensitive). The size comes from
	// the first memory config with the same last segment.
	public List<MemoryDetail> getMemoryDetailList() {
		List<MemoryDetail> memoryDetails = new ArrayList<MemoryDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		String componentId = null;
		
		for (ComponentInfoConfigTargetComponent component : components) {
			componentId = component.getComponentId();
			if (componentId.contains(MEMORY_STATUS) || componentId.contains(MEMORY)) {
				String name = parseName(componentId);
				String[] memoryStatus = getComponentHealthState(componentId);
				memoryDetails.add(new MemoryDetail(name.replaceAll("_", " "),
						getMemorySize(name), component.getManufacturer(),
						component.getPartNumber(), component.getSerialNumber(),
						component.getInternalLocationId(), component
								.getPhysicalParentRelPos(), memoryStatus[0], memoryStatus[1]));
			}
		}
		Collections.sort(memoryDetails, new Comparator<MemoryDetail>() {
			public int compare(MemoryDetail o1, MemoryDetail o2) {
				if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
					return 0;
				}
				if (o1.getNormalizedName()==null) {
					return 1;
				}
				if (o2.getNormalizedName()==null) {
					return -1;
				}
				return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
			}			
		});
		return memoryDetails;
	}
	
	// Selects component ids containing "Power" or "psu". Output power comes from the first PSU
	// config with exactly the same id, and stays null when none matches.
	public List<PowerSupplyDetail> getPowerSupplyDetailList() {
		List<PowerSupplyDetail> powerSupplyDetails = new ArrayList<PowerSupplyDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		List<ComponentPowerSupplyConfig> componentPSUConfigList = getComponentPowerSupplyConfigList();
		Number outputPower = null;
		String componentId = null;
		
		for (ComponentInfoConfigTargetComponent component : components) {
			componentId = component.getComponentId();
			if (componentId.contains(POWER_SUPPLY_STATUS) || componentId.contains(PSU)) {
				// Reset for each component so that a value found for an earlier supply is not
				// carried into one with no config row.
				outputPower = null;
				for (ComponentPowerSupplyConfig compPSUConfig : componentPSUConfigList) {
                                      if (compPSUConfig.getComponentId().equals(component.getComponentId())) {
                                           outputPower = compPSUConfig.getOutputPowerInWatts();
                                           break;
                                      }
                                }
				String name = parseName(componentId);
				String[] powerStatus = getComponentHealthState(componentId);
				powerSupplyDetails.add(new PowerSupplyDetail(name.replaceAll("_", " "),
						component.getManufacturer(), component.getPartNumber(),
						component.getSerialNumber(), outputPower,
						component.getInternalLocationId(),
						component.getPhysicalParentRelPos(), powerStatus[0], powerStatus[1]));
			}
		}
		Collections.sort(powerSupplyDetails,
			new Comparator<PowerSupplyDetail>() {
				public int compare(PowerSupplyDetail o1, PowerSupplyDetail o2) {
					if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
						return 0;
					}
					if (o1.getNormalizedName()==null) {
						return 1;
					}
					if (o2.getNormalizedName()==null) {
						return -1;
					}
					return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
				}			
			}
		);
		return powerSupplyDetails;
	}
	
	// Selects component ids containing "Cooling" or "fan". The percentage comes from getRealPct,
	// matched by the last id segment.
	public List<CoolingDetail> getCoolingDetailList() {
		List<CoolingDetail> coolingDetails = new ArrayList<CoolingDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		String componentId = null;
		
		for (ComponentInfoConfigTargetComponent component : components) {
			componentId = component.getComponentId();
			if (componentId.contains(COOLING_STATUS) || componentId.contains(FANL)) {
				String name = parseName(componentId);
				String [] coolingStatus = getComponentHealthState(componentId);
				coolingDetails.add(new CoolingDetail(name.replaceAll("_", " "),
						component.getSerialNumber(), component.getPartNumber(),
						getRealPct(name), component.getInternalLocationId(),
						component.getManufacturer(),
						component.getPhysicalParentRelPos(), coolingStatus[0], coolingStatus[1]));
			}
		}
		Collections.sort(coolingDetails, new Comparator<CoolingDetail>() {
			public int compare(CoolingDetail o1, CoolingDetail o2) {
				if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
					return 0;
				}
				if (o1.getNormalizedName()==null) {
					return 1;
				}
				if (o2.getNormalizedName()==null) {
					return -1;
				}
				return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
			}			
		});
		return coolingDetails;
	}

	// Selects by physical class, ignoring case, instead of by id text. Unlike the other detail
	// lists, it is not sorted and keeps the component-list order.
	public List<CoolingDetail> getFanModuleDetailList() {
		List<CoolingDetail> coolingDetails = new ArrayList<CoolingDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		String componentType = null;
		
		for (ComponentInfoConfigTargetComponent component : components) {
			componentType = component.getPhysicalClass();
			if (componentType.equalsIgnoreCase(FAN_MODULE)) {
				String name = parseName(component.getComponentId());
				String [] coolingStatus = getComponentHealthState(component.getComponentId());
				coolingDetails.add(new CoolingDetail(name.replaceAll("_", " "),
						component.getSerialNumber(), component.getPartNumber(),
						getRealPct(name), component.getInternalLocationId(),
						component.getManufacturer(),
						component.getPhysicalParentRelPos(), coolingStatus[0], coolingStatus[1]));
			}
		}
		return coolingDetails;
	}	
	
	// This and the next six getters only choose the physical class passed to
	// getServerTargetComponentDetailList.
	public List<ServerTargetComponent> getSPDetailList() {
		return getServerTargetComponentDetailList(SERVICE_PROCESSOR);
	}
	
	public List<ServerTargetComponent> getProxySPDetailList() {
		return getServerTargetComponentDetailList(PROXY_SERVICE_PROCESSOR);
	}
	
	public List<ServerTargetComponent> getScalabilitySwitchBoardList() {
		return getServerTargetComponentDetailList(SCALABILITY_SWITCH_BOARD);
	}
	
	public List<ServerTargetComponent> getPowerDistributionBoardList() {
		return getServerTargetComponentDetailList(POWER_DISTRIBUTION_BOARD);
	}
	
	public List<ServerTargetComponent> getClockBoardDetailList() {
		return getServerTargetComponentDetailList(CLOCK_BOARD);
	}
	
	public List<ServerTargetComponent> getCMUDetailList() {
		return getServerTargetComponentDetailList(CPU_MODULE);
	}
	
	
	public List<ServerTargetComponent> getCPUMemIODetailList() {
		return getServerTargetComponentDetailList(CPU_MEMORY_IO_UNIT);
	}
	
	// Size and use are indexed by disk component id, and a later config with the same id
	// overwrites an earlier one. Components whose id contains "Disks" or "disk" are listed, and a
	// component with no matching disk config gets null size and type.
	public List<StorageDetail> getStorageDetailList() {
		List<StorageDetail> storageDetails = new ArrayList<StorageDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();		
		List<DiskComponentConfig> diskComponentConfigs = getDiskComponentConfigList();
		Map<String, Number> diskSpaceMap = new HashMap<String, Number>();
		Map<String, String> diskTypeMap = new HashMap<String, String>();
		for(DiskComponentConfig dcc:diskComponentConfigs )
		{
			diskSpaceMap.put(dcc.getComponentId(), dcc.getSizeInGB());
			diskTypeMap.put(dcc.getComponentId(), dcc.getUse());
			
		}
		String compId = null;
		for (ComponentInfoConfigTargetComponent component : components) {
			compId = component.getComponentId();
			if (compId.contains(DISKS) || compId.contains(DISK)) {
				String name = parseName(compId);
				String [] storageStatus = getComponentHealthState(compId);
				storageDetails.add(new StorageDetail(name.replaceAll("_", " "),
				component.getManufacturer(),
				component.getSerialNumber(), component.getPartNumber(), 
				component.getPhysicalParentRelPos(),
				diskSpaceMap.get(compId), diskTypeMap.get(compId), component.getVersion(), component.getModel(), storageStatus[0], storageStatus[1]));
			}
		}
		Collections.sort(storageDetails, new Comparator<StorageDetail>() {
			public int compare(StorageDetail o1, StorageDetail o2) {
				if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
					return 0;
				}
				if (o1.getNormalizedName()==null) {
					return 1;
				}
				if (o2.getNormalizedName()==null) {
					return -1;
				}
				return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
			}			
		});
		return storageDetails;
	}
	
	// Selects component ids containing "Controllers"; health comes from the state lookup by full
	// id.
	public List<DiskControllerDetail> getDiskControllerDetailList() {
		List<DiskControllerDetail> diskControllerDetails = new ArrayList<DiskControllerDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		
		for (ComponentInfoConfigTargetComponent component : components) {
			if (component.getComponentId().contains(DISKS_CONTROLLER)) {	
				String componentId = component.getComponentId();
				String name = parseName(componentId);
				String [] dcStatus = getComponentHealthState(componentId);
				diskControllerDetails.add(new DiskControllerDetail(name.replaceAll("_", " "),
						component.getSerialNumber(), component.getModel(),
						component.getManufacturer(), dcStatus[0], 
						dcStatus[1]));
			}
		}
		Collections.sort(diskControllerDetails, new Comparator<DiskControllerDetail>() {
			public int compare(DiskControllerDetail o1, DiskControllerDetail o2) {
				if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
					return 0;
				}
				if (o1.getNormalizedName()==null) {
					return 1;
				}
				if (o2.getNormalizedName()==null) {
					return -1;
				}
				return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
			}			
		});
		return diskControllerDetails;
	}
	
	// Builds the complete expander list only to test whether it has at least one entry.
	public boolean isDiskExpanderAvailable() {
		boolean diskExpanderAvailable = true;
		List<DiskExpanderDetail> diskExpanderDetails = getDiskExpanderDetailList();
		if ((diskExpanderDetails == null) || (diskExpanderDetails.size() < 1)) {
			diskExpanderAvailable = false;
		}
		return diskExpanderAvailable;
	}
	
	// Builds and sorts the complete controller list only to test whether it has at least one
	// entry.
	public boolean isDiskControllerAvailable() {
		boolean diskControllerAvailable = true;
		List<DiskControllerDetail> diskControllerDetails = getDiskControllerDetailList();
		if ((diskControllerDetails == null) || (diskControllerDetails.size() < 1)) {
			diskControllerAvailable = false;
		}
		return diskControllerAvailable;
	}
	
	// True when getPCIDeviceDetailList finds rows in either of its two sources.
	public boolean isPCIControllerAvailable() {
		boolean pciControllerAvailable = true;
		List<PciDeviceDetail> pciControllerDetails = getPCIDeviceDetailList();
		if ((pciControllerDetails == null) || (pciControllerDetails.isEmpty())) {
			pciControllerAvailable = false;
		}
		return pciControllerAvailable;
	}
	
	// Selects component ids containing "Expander". No health lookup is made, and the two
	// status-related arguments are passed as null.
	public List<DiskExpanderDetail> getDiskExpanderDetailList() {
		List<DiskExpanderDetail> diskExpanderDetails = new ArrayList<DiskExpanderDetail>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		
		for (ComponentInfoConfigTargetComponent component : components) {
			if (component.getComponentId().contains(DISKS_EXPANDER)) {		
				String name = parseName(component.getComponentId());
				diskExpanderDetails.add(new DiskExpanderDetail(name.replaceAll("_", " "),
						component.getManufacturer(), null,
						component.getVersion(), component.getModel(), null));
			}
		}
		Collections.sort(diskExpanderDetails, new Comparator<DiskExpanderDetail>() {
			public int compare(DiskExpanderDetail o1, DiskExpanderDetail o2) {
				if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
					return 0;
				}
				if (o1.getNormalizedName()==null) {
					return 1;
				}
				if (o2.getNormalizedName()==null) {
					return -1;
				}
				return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
			}			
		});
		return diskExpanderDetails;
	}
	
	// Lists every port. The status is "OK" for ports whose id starts with "/SP", ignoring case,
	// and null for the rest, in line with getNetworkPortsSummary.
	public List<NetworkportsDetail> getNetworkportsDetailList() {
		List<NetworkportsDetail> networkportsDetails = new ArrayList<NetworkportsDetail>();
		List<NetworkPortsTargetComponent> components = getNetworkPortsTargetComponentList();
		
		for (NetworkPortsTargetComponent component : components) {
			String operStatus = null;
			if (component.getPortId().toUpperCase().startsWith(SP_PORT_PREFIX)) {
				operStatus = "OK";
			}
			networkportsDetails.add(new NetworkportsDetail(component.getPortId(),
					component.getPhysicalAddress(), component.getDescription(),
					operStatus));
		}
		Collections.sort(networkportsDetails, new Comparator<NetworkportsDetail>() {
			public int compare(NetworkportsDetail o1, NetworkportsDetail o2) {
				if (o1.getNormalizedName()==null && o2.getNormalizedName()==null) {
					return 0;
				}
				if (o1.getNormalizedName()==null) {
					return 1;
				}
				if (o2.getNormalizedName()==null) {
					return -1;
				}
				return o1.getNormalizedName().compareTo(o2.getNormalizedName());		
			}			
		});
		return networkportsDetails;
	}	
	
	// Uses controller configs when there are any. PCI device configs are read only when that list
	// is null or empty, and only that fallback supplies a frequency. The result is sorted by
	// normalized controller id, with nulls last.
	public List<PciDeviceDetail> getPCIDeviceDetailList() {
		List<PciDeviceDetail> pciDeviceDetails = new ArrayList<PciDeviceDetail>();
		List<ControllersConfig> controllerConfigList = getControllersConfigList();
		if (controllerConfigList != null && controllerConfigList.size() > 0) {
			for (ControllersConfig config : controllerConfigList) {
				pciDeviceDetails.add(new PciDeviceDetail(config.getControllerId(),
						config.getControllerDesc(), config.getCardType(),
						config.getPciDeviceId(), config.getPciVendorId(),
						config.getPciEndpoint(), config
								.getPciSubsystemDeviceId(), config
								.getPciSubsystemVendorId(), null));
			}
		} else {
			List<PCIDeviceConfig> configs =
				getPCIDeviceConfigList();
			if (configs != null && configs.size() > 0) {
				for (PCIDeviceConfig config : configs) {
					pciDeviceDetails.add(new PciDeviceDetail(config.getName(),
							config.getPciClass(), config.getPciDeviceType(),
							config.getPciDeviceId(), config.getPciVendorId(),
							config.getPciEndPoint(),
							config.getPciSubsystemDeviceId(), config
									.getPciSubsystemVendorId(),
							config.getFrequencyInMHz()));
				}
			}
		}
		Collections.sort(pciDeviceDetails, new Comparator<PciDeviceDetail>() {
			public int compare(PciDeviceDetail o1, PciDeviceDetail o2) {
				if (o1.getNormalizedControllerId()==null && o2.getNormalizedControllerId()==null) {
					return 0;
				}
				if (o1.getNormalizedControllerId()==null) {
					return 1;
				}
				if (o2.getNormalizedControllerId()==null) {
					return -1;
				}
				return o1.getNormalizedControllerId().compareTo(o2.getNormalizedControllerId());		
			}			
		});
		return pciDeviceDetails;
	}
	
	// Rows of the association table where this server is the destination; the mapped servers are
	// the sources.
	@OneToMany
	@JoinTable(name="GC_ASSOC_INSTANCES", 
				joinColumns=@JoinColumn(name="DEST_ME_GUID", referencedColumnName="ENTITY_GUID", table="GC_MANAGEABLE_ENTITIES"),
				inverseJoinColumns=@JoinColumn(name="SOURCE_ME_GUID", referencedColumnName="ENTITY_GUID", table="GC_MANAGEABLE_ENTITIES")
			   )
	private List<Server> serverDeployedOn;

	// Differs from DeployedOnServerCustomizer only in the field name and the final flag, matching
	// the opposite join direction of its field.
	static public class ServerDeployedOnCustomizer extends AssociationCustomizer {
		public ServerDeployedOnCustomizer() {
			super("serverDeployedOn", Server.class, "deployed_on", "oracle_si_server_map", false);
		}
		
	}
    // Returns the mapped list as it is held by the entity.
    public List<Server> getPdomServerDeployedOn() {
    	return serverDeployedOn;
    }

	// Rows of the association table where this server is the source; the mapped servers are the
	// destinations.
	@OneToMany
	@JoinTable(name="GC_ASSOC_INSTANCES", 
				joinColumns=@JoinColumn(name="SOURCE_ME_GUID", referencedColumnName="ENTITY_GUID", table="GC_MANAGEABLE_ENTITIES"),
				inverseJoinColumns=@JoinColumn(name="DEST_ME_GUID", referencedColumnName="ENTITY_GUID", table="GC_MANAGEABLE_ENTITIES")
			   )
	private List<Server> deployedOnServer;

	static public class DeployedOnServerCustomizer extends AssociationCustomizer {
		public DeployedOnServerCustomizer() {
			super("deployedOnServer", Server.class, "deployed_on", "oracle_si_server_map", true);
		}
		
	}
	
	// Returns the first associated target that is an XServer but not a VirtualServer, or null when
	// there is none.
	public XServer getPhysicalServer() {
    	for (Target t : deployedOnServer) {
    		if (t instanceof XServer && !(t instanceof VirtualServer))
    			return (XServer)t;
    	}
    	return null;
    }

	// The DCU list is built once and passed to both helpers, so each PDOM row only filters it.
	// Each row carries the PDOM name, its configured flag, its DCU names and a derived status; the
	// rows are sorted by normalized PDOM name.
	public List<PdomsDetail> getPdomDetailList() {
		List<PdomsDetail> pdomsDetails = new ArrayList<PdomsDetail>();
		List<PdomConfig> configs = getPdomConfigList();
		List<DcusDetail> dcusDetails = getDcusDetailList();
		for (PdomConfig config : configs) {
			String pdomName = config.getPdomName();
			pdomsDetails.add(new PdomsDetail(pdomName, config.getIsConfigured(),
				getDcusAssigned(pdomName, dcusDetails),
				getPdomOperationalStatus(pdomName, dcusDetails)));
		}
		Collections.sort(pdomsDetails, new Comparator<PdomsDetail>() {
			public int compare(PdomsDetail o1, PdomsDetail o2) {
				if (o1.getNormalizedPdomName()==null && o2.getNormalizedPdomName()==null) {
					return 0;
				}
				if (o1.getNormalizedPdomName()==null) {
					return 1;
				}
				if (o2.getNormalizedPdomName()==null) {
					return -1;
				}
				return o1.getNormalizedPdomName().compareTo(o2.getNormalizedPdomName());		
			}			
		});
		return pdomsDetails;
		
	}
	
	// Joins the names of DCUs whose PDOM id equals the PDOM name exactly, in list order, for
	// example "DCU0, DCU1". It is an empty string when none match.
	private String getDcusAssigned(String pdomName, List<DcusDetail> dcusDetails) {
		String result = "";
		for (DcusDetail dcuDetail : dcusDetails) {
			if (pdomName.equals(dcuDetail.getPdomId())) {
				if (result.isEmpty()) {
					result = dcuDetail.getDcuName();
				} else {
					result += ", " + dcuDetail.getDcuName();
				}
			}
		}
		return result;
	}
	
	// Null when no DCU belongs to the PDOM, "OK" when every state is OK or Healthy, ignoring case,
	// and "Warning" at the first other state. A null state also counts as Warning, so OK, null
	// gives "Warning".
	private String getPdomOperationalStatus(String pdomName, List<DcusDetail> dcusDetails) {
		String status = null;
		for (DcusDetail dcuDetail : dcusDetails) {
			if (!pdomName.equals(dcuDetail.getPdomId())) {
				continue;
			}
			String [] dcuStatus = getDcuOperationalStatus(dcuDetail.getDcuName());
			if (!"OK".equalsIgnoreCase(dcuStatus[0])
					&& !"Healthy".equalsIgnoreCase(dcuStatus[0])) {
				status = "Warning";
				break;
			} else {
				status = "OK";
			}
		}
		return status;
	}
	
	// Passes true so the DCU name is compared with the last segment of each hardware entity name.
	private String [] getDcuOperationalStatus(String dcuName) {
		return getComponentHealthState(true, dcuName);
	}

	// Lazily builds a map of component id to component state.
	private ComponentState getComponentState(String componentId) {
		// Built once from the component-state list; when two states share an id, the later one
		// replaces the earlier. The list is read without a null check.
		if (componentStates == null) {
			Map<String, ComponentState> css = new LinkedHashMap<String, ComponentState>();
			List<ComponentState> l = getComponentStateList();
			for (ComponentState cs : l) {
				css.put(cs.getComponentId(), cs);
			}
			componentStates = css;
		}
		return componentStates.get(componentId);
	}
	
	// Returns {state, errorDetail}, both null when the id is null or nothing matches. The id
	// matches an entity name, or its last segment when parseName is true, ignoring case; the state
	// is then fetched by the full entity name. A "Not Available" state becomes null, other states
	// get underscores for spaces, and a matched entity without a state does not stop the search.
	private String [] getComponentHealthState(boolean parseName, String componentId) {
		String [] result = new String[2];
		if (componentId == null) {
			return result;
		}
		List< HwComponent> hwComponentList = getTChwComponentList();
		ComponentState compState = null;
		if (hwComponentList != null) {
			for (HwComponent hwComponent : hwComponentList) {
				if (hwComponent == null) {
					continue;
				}
				boolean nameMatch = parseName
					? componentId.equalsIgnoreCase(parseName(hwComponent.getEntityName()))
					: componentId.equalsIgnoreCase(hwComponent.getEntityName());
				if (nameMatch) {
					compState = getComponentState(hwComponent.getEntityName());
					if (compState != null) {
						String compStatus = compState.getComponentState();
						if (compStatus != null) {
							result[0] = compStatus.trim().equalsIgnoreCase("Not Available")
								? null
								: compStatus.replace(' ', '_');
						}
						result[1] = compState.getErrorDetail();
						break;
					}
				}
			}
		}
		return result;
	}
	
	private String [] getComponentHealthState(String compID) {
		return getComponentHealthState(false, compID);
	}
	
	// Returns 1 when the first hardware component whose name matches, ignoring case, has an OK or
	// Healthy state. Any other state, a missing state, no match or a null id gives 0.
	private Number getOperationalStatus(String compID) {
		if (compID == null) return 0;
		List< HwComponent> hwComponentList = getTChwComponentList();
		ComponentState compState = null;
		if (hwComponentList != null) {
			for (HwComponent hwComponent : hwComponentList) {
				compState = null;
				if (hwComponent != null
						&& compID.equalsIgnoreCase(hwComponent.getEntityName())) {
					compState = getComponentState(hwComponent.getEntityName());
					if ((compState != null)
							&& ("OK".equalsIgnoreCase(compState.getComponentState())
							|| "Healthy".equalsIgnoreCase(compState.getComponentState()))) {
						return 1;
					} else {
						return 0;
					}
				}
			}
		}
		return 0;
	}
	
	
	// Each DCU's health is found by matching its id against last segments of hardware entity
	// names. The rows are sorted by normalized DCU name with nulls last, and the config list is
	// read without a null check.
	public List<DcusDetail> getDcusDetailList() {
		List<DcusDetail> dcusDetails = new ArrayList<DcusDetail>();
		List<DcuConfig> configs=getDcuConfigList();
		for (DcuConfig config : configs) {
			String dcuId = config.getDcuId();
			String [] dcuStatus = getDcuOperationalStatus(dcuId);
			dcusDetails.add(new DcusDetail(dcuId, config.getNumberOfCpus(),
					config.getMemoryInGB(), config.getNumberOfFans(),
					config.getPdomId(), 
					config.getPowerStatus(),
					dcuStatus[0], dcuStatus[1]));
		}
		Collections.sort(dcusDetails, new Comparator<DcusDetail>() {
			public int compare(DcusDetail o1, DcusDetail o2) {
				if (o1.getNormalizedDcuName()==null && o2.getNormalizedDcuName()==null) {
					return 0;		
				}
				if (o1.getNormalizedDcuName()==null) {
					return 1;
				}
				if (o2.getNormalizedDcuName()==null) {
					return -1;
				}
				return o1.getNormalizedDcuName().compareTo(o2.getNormalizedDcuName());		
			}			
		});
		return dcusDetails;
	}

	// The first config whose id has the name as its last path segment wins.
	private Number getEnabledCores(String name) {
		List<CpuInfoConfig> cConfigs = getCpuInfoConfigList();
		for (CpuInfoConfig config : cConfigs) {
			if (name.equals(parseName(config.getComponentId()))) {
				return config.getEnabledCores();
			}
		}
		return null;
	}

	// Same lookup as getEnabledCores but returns the total core count.
	private Number getNumCores(String name) {
		List<CpuInfoConfig> cConfigs = getCpuInfoConfigList();
		for (CpuInfoConfig config : cConfigs) {
			if (name.equals(parseName(config.getComponentId()))) {
				return config.getNumCores();				
			}
		}
		return null;
	}
	
	// The first SP client whose name matches exactly supplies the address; the result is null when
	// none matches.
	private String getClientAddressByClientName(String clientName){
		String clientAddress = null;
		List<SPClientsConfig> spClientsConfigs = getSPClientsConfigList();
		for(SPClientsConfig spClientsConfig:spClientsConfigs){
		    if(spClientsConfig.getClientName().equals(clientName))
		    {
		    	clientAddress=spClientsConfig.getClientAddress();
		    	break;
		    }
		}
		
		return clientAddress;
	}
	
	// Selects components whose physical class equals the type, ignoring case. The status is the 1
	// or 0 from getOperationalStatus; the list is not sorted.
	private List<ServerTargetComponent> getServerTargetComponentDetailList(String type) {
		List<ServerTargetComponent> svrCmpDetailList = new ArrayList<ServerTargetComponent>();
		List<ComponentInfoConfigTargetComponent> components
			= getComponentInfoConfigTargetComponentList();
		
		String componentType = null;
		
		for (ComponentInfoConfigTargetComponent component : components) {
			componentType = component.getPhysicalClass();
			if (componentType.equalsIgnoreCase(type)) {
				String name = parseName(component.getComponentId());
				svrCmpDetailList.add(new ServerTargetComponent(name.replaceAll("_", " "),
						component.getSerialNumber(), component.getPartNumber(),
						component.getInternalLocationId(), component.getManufacturer(),
						component.getPhysicalParentRelPos(), getOperationalStatus(component.getComponentId())));
			}
		}
		return svrCmpDetailList;
	}

	// Returns the first summary row whose physical class matches, ignoring case, or null when the
	// list is null or nothing matches.
	private ComponentSummaryConfig getComponentSummaryConfig(String type) {
		List<ComponentSummaryConfig> components = getComponentSummaryConfigList();
		if (components != null) {
			for (ComponentSummaryConfig component : components) {
				if (component.getPhysicalClass().equalsIgnoreCase(type)) {
					return component;
				}
			}
		}
		return null;
	}

	// Aggregates the states of all hardware components of the given physical class.
	private String getOverallStatus(String type) {
		// Only hardware components whose component-info physical class matches the type are
		// counted, and components without component info are skipped.
		if (type == null) {
			return null;
		}
		final List<HwComponent> hwComponentList = getTChwComponentList(); 
		if (hwComponentList == null || hwComponentList.isEmpty()) {
			return null;
		}
		String overallStatus = null;
		int emptyCompStatusCount = 0;
		int okStatusCompCount = 0;
		int warningStatusCount = 0;
		int totalComponents = 0;
		ComponentInfoConfigTargetComponent compInfoConfigTgtComp = null;
		ComponentState compState = null;
		for (HwComponent hwComponent : hwComponentList) {
			compInfoConfigTgtComp = null;
			compState = null;
			if (hwComponent != null)	{
				compInfoConfigTgtComp = hwComponent.getComponentInfoConfigTargetComponent();
			}
			if (compInfoConfigTgtComp == null) {
				continue;				
			}
			if (type.equalsIgnoreCase(compInfoConfigTgtComp.getPhysicalClass())) {
				totalComponents += 1;
				compState = getComponentState(hwComponent.getEntityName());
				if (compState == null || compState.getComponentState() == null
						|| "Not Available".equalsIgnoreCase(compState.getComponentState())) {
					// A missing or "Not Available" state counts as empty instead of as a problem.
					++emptyCompStatusCount;			
					continue;
				}
				if(!"OK".equalsIgnoreCase(compState.getComponentState())
						&& !"Healthy".equalsIgnoreCase(compState.getComponentState())) {
					++warningStatusCount;
					// The first state other than OK or Healthy ends the scan, so the remaining
					// components are not counted.
					break;
				}
				else	{
					++okStatusCompCount;
				}
			}			
		}
		// Without a warning, every counted component is either empty or OK. OK with empty gives
		// "INFO" (for example OK, Not Available, OK), all OK gives "OK", and all empty or no match
		// gives null.
		if (totalComponents > 0) {
			if (warningStatusCount > 0)	{
				overallStatus = "Warning";
			} else if ((emptyCompStatusCount > 0)
					&& (okStatusCompCount > 0)) {
				overallStatus = "INFO";
			} else if (okStatusCompCount == totalComponents) {
				overallStatus = "OK";
			} else if (emptyCompStatusCount == totalComponents) {
				overallStatus = null;
			}
		} 
		return overallStatus;
	}

	// As with the core lookups, the first memory config whose id has the name as its last path
	// segment supplies the size.
	private Number getMemorySize(String name) {
		List<MemoryInfoConfig> mConfigs = getMemoryInfoConfigList();
		for(MemoryInfoConfig mConfig : mConfigs) {
			if(name.equals(parseName(mConfig.getComponentId()))) {
				return mConfig.getSizeInGB();
			}
		}
		return null;
	}
	
	// Reads numCores from the first CPU config only: 8 gives T4 and any other count gives T5. A
	// null or empty list logs a warning and gives T4.
	public  CPUSPec getCpuSpec(){
		List<CpuInfoConfig> cpuInfoConfigList= getCpuInfoConfigList();
		if(cpuInfoConfigList != null && !cpuInfoConfigList.isEmpty()){
			int numberOfCorePerChip= cpuInfoConfigList.get(0).getNumCores().intValue();
			if(numberOfCorePerChip==8)
				return  CPUSPec.T4;
            if(numberOfCorePerChip==16)
			return  CPUSPec.T5;  
            
            return CPUSPec.T5;
		}else{
			logger.warning("cannot get physical CPU info of the server. assuming T4");
		}
		
        return  CPUSPec.T4;
		
	}
	
	// Returns the percentage of the first fan-usage row whose id contains the name anywhere, not
	// only as the last segment, or null when none does.
	private Number getRealPct(String name) {
		List <FanUsage> fanUsages = getFanUsageList();
		for (FanUsage fanUsage : fanUsages) {
			if (fanUsage.getComponentId().contains(name)) {
				return fanUsage.getRealPct();
			}
		}
		return null;
	}
	
	// Returns the text after the last slash, so "/A/B/C" gives "C"; an id with no slash is
	// returned whole because lastIndexOf gives -1.
	private String parseName(String id) {
		return id.substring(id.lastIndexOf("/") + 1);
	}	
	
	/**
	 * Get the servers this server is associated with through "installed_at".
	 */
	public List<Server> getDiskshelfServerInstalledAtList(){
        // Passes false as the direction flag; getServerInstallHomeList queries the same
        // association with true.
        return queryAssociates("installed_at", Server.class, false, null);
	} 
	
	/**
	 * Get the hosts associated with this server through "deployed_on".
	 */
	public List<Host> getHostDeployedOnServerList(){
        // Reads hosts through the same association name that the serverDeployedOn fields use.
        return queryAssociates("deployed_on", Host.class, false, null);
	}
	
	/**
	 * Get the servers associated with this server through the reverse "installed_at" association.
	 */
	public List<Server> getServerInstallHomeList(){

		List<Server> associated = queryAssociates("installed_at", Server.class, true, null);

		return associated;
	}
	
	// True only when the system summary architecture equals "SPARC", ignoring case; a missing
	// summary gives false.
	public boolean getIsSparc(){
		boolean result = false;
		SystemSummaryConfig systemSummaryConfig = getSystemSummaryConfig();
		if(systemSummaryConfig  != null){
			String architecture = systemSummaryConfig.getArchitecture();
			result = "SPARC".equalsIgnoreCase(architecture);
		}
		return result;
	
	}
	
	// Only the first component state whose id contains the disk path decides the result: its error
	// detail if it matches the pattern, otherwise an empty string. With no such component the
	// result is also empty.
	public String getCSMonitoringErrMsg() {
		String errorDetail="";
		List<HwComponent> hwComponentList = getTChwComponentList();
		if (hwComponentList != null) {
			for (HwComponent hwComp : hwComponentList) {
				ComponentState compState = getComponentState(hwComp.getEntityName());
				if (compState == null) {
					continue;
				} else {
					String compId = compState.getComponentId();
					if (compId != null && compId.contains(DISK_COMPONENT)) {
						errorDetail = compState.getErrorDetail();
						if (errorDetail != null && errorDetail.toLowerCase().matches(HMP_MESSAGE_PATTERN)) {
							return errorDetail;
						} else {
							errorDetail="";
							return errorDetail;
						}

					}
				}
			}
		}
		return errorDetail;
	}
	
	// Returns the version of the first firmware row whose type matches, ignoring case; rows
	// without a type are skipped.
	public String getSystemFirmwareVersion(){
		return getFirmwareVersion("ILOM Firmware");
	}
	
	private String getFirmwareVersion(String type){
		List<FirmwareInfoConfig> fwInfoList = getFirmwareInfoConfigList();
		for(FirmwareInfoConfig fwInfo:fwInfoList){
			String ftype = fwInfo.getType();
			if(ftype == null)
				continue;
			if(ftype.equalsIgnoreCase(type))
				return fwInfo.getVersion();
		}
		
		return null;
	}
	
	// Creates a new GeneralRegionBean on each call and returns the availability "since" label for
	// this target. Any exception gives null.
	public String getAgentUpStatus(){
		GeneralRegionBean gb = new GeneralRegionBean();
		try {
			TargetInstance ti = new TargetInstance(getTargetType(),getTargetName());
			Map<String, String> availPercentMap = new HashMap<String, String>();
			Map<String, String> availSinceMap = new HashMap<String, String>();
			gb.getAvailabilityPercentageAndSinceTime(ti,availPercentMap,availSinceMap);
			return availSinceMap.get(GeneralRegionBean.LABEL_KEY);
		} catch (Exception e) {
			return null;
		}
	}
	
	// True only when the pdom-container flag equals 1; a missing summary or flag gives false.
	public boolean isMSeriesServer() {
		SystemSummaryConfig ssConfig = getSystemSummaryConfig();
		if (ssConfig != null && ssConfig.getIsPdomContainer() != null) {
			return ssConfig.getIsPdomContainer().intValue() == 1;
		} else
			return false;
	}

	// True when some firmware row has the exact type "System" and a component id under
	// "/Servers/PDomains"; the list is read without a null check.
	public boolean isPdomServer() {
		List<FirmwareInfoConfig> fwConfigs = getFirmwareInfoConfigList();
		for (FirmwareInfoConfig fwConfig : fwConfigs) {
			if ("System".equals(fwConfig.getType())) {
				String componentId = fwConfig.getComponentId();
				if (componentId != null && componentId.startsWith("/Servers/PDomains")) {
					return true;
				}
			}
		}
		return false;
	}

    // Whitespace in the model becomes underscores before the list check, so a model of "NAME 5" is
    // checked as "NAME_5". A server without a model counts as rackable.
    public boolean isRackable() {
        SystemSummaryConfig config = getSystemSummaryConfig();
        if (config != null && config.getModel() != null) {
            String normalizedModel = config.getModel().replaceAll("\\s", "_");
            return !nonRackableModels.contains(normalizedModel);
        }
        return true;
    }


    // Looks up this server's name among its physical server's PDOM configs. Its host MAC address
    // is compared with each PDOM uuid, ignoring case, and the first match wins. The result is
    // null, with a warning where logged, when there is no physical server, no summary, no MAC
    // address or no match.
    public String getPdomName() {
	       XServer mserver = getPhysicalServer();
	       if (mserver == null)
	          return null;
	       SystemSummaryConfig cfg = getSystemSummaryConfig();
	       if (cfg == null) {
	    	   logger.warning("No System Summary Config for PDOM: " + this.getEntityName());
	           return null;
	       }
	       String uuid = cfg.getHostMacAddress();
	       if (uuid == null) {
	           logger.warning("No Host Mac Address for PDOM: " + this.getEntityName());
	           return null;
	       }
	       String name = null;
	       for (PdomConfig mcfg: mserver.getPdomConfigList()) {
	          if (uuid.equalsIgnoreCase(mcfg.getPdomUuid())) {
	             name = mcfg.getPdomName();
	             break;
	          }
	       }
	       return name;
    }
	
}
