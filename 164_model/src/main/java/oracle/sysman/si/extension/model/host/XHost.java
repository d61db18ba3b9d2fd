/*
 * Models a monitored host as a persistent target and turns its latest collected metric rows into
 * typed values for display. The nested Customizer classes bind each GcMetricLatest list field to
 * one metric name and bind deployedOnServer to a server association. The getters pass those lists
 * through getPerformanceMetricMap and parseNumber and build metric objects, keeping either every
 * row or only the first. Derived getters for memory, swap and CPU pick their source by target
 * type: "oracle_si_host_remote" reads the MemoryUsage and SwapUsage metrics, and every other type
 * reads the Load metric and hardware configuration. Service counts are computed once per instance
 * and kept in a transient field.
 */
package oracle.sysman.si.extension.model.host;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.core.model.target.TargetProperty;
import oracle.sysman.emInternalSDK.si.target.component.Filesystem;
import oracle.sysman.emInternalSDK.si.target.host.component.Lvm;
import oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentStatus;
import oracle.sysman.emInternalSDK.si.target.host.metrics.CPUUsageSummary;
import oracle.sysman.emInternalSDK.si.target.host.metrics.CpuFrequencyState;
import oracle.sysman.emInternalSDK.si.target.host.metrics.CpuPowerState;
import oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHw;
import oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHwCpu;
import oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOs;
import oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOsProperty;
import oracle.sysman.emInternalSDK.si.target.host.metrics.IpcsSharedMemory;
import oracle.sysman.emInternalSDK.si.target.host.metrics.KernelMemoryUsage;
import oracle.sysman.emInternalSDK.si.target.host.metrics.Load;
import oracle.sysman.emInternalSDK.si.target.host.metrics.MemoryUsage;
import oracle.sysman.emInternalSDK.si.target.host.metrics.NewCpuUsage;
import oracle.sysman.emInternalSDK.si.target.host.metrics.PsetUsage;
import oracle.sysman.emInternalSDK.si.target.host.metrics.SwapAreaStatus;
import oracle.sysman.emInternalSDK.si.target.host.metrics.SwapUsage;
import oracle.sysman.emInternalSDK.si.target.host.metrics.SystemLoad;
import oracle.sysman.emInternalSDK.si.target.host.metrics.SystemTime;
import oracle.sysman.emInternalSDK.si.target.host.metrics.Users;
import oracle.sysman.emInternalSDK.si.target.hostremote.entity.HostRemote;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.OSServiceStatus;
import oracle.sysman.emInternalSDK.si.target.metrics.TelemetryAlertConfig;
import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualPlatform;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConfiguredGuestsConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.entity.VirtualServer;
import oracle.sysman.emSDK.core.generalRegion.GeneralRegionBean;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.model.host.storage.LocalFilesystemComponent;
import oracle.sysman.si.extension.model.host.storage.LocalFilesystemTypeDistribution;
import oracle.sysman.si.extension.model.host.storage.LocalVolumeComponent;
import oracle.sysman.si.extension.model.host.storage.SANInitiatorComponent;
import oracle.sysman.si.extension.model.host.storage.StorageLVMOsNodes;
import oracle.sysman.si.extension.model.host.storage.StorageZpoolOsNodes;
import oracle.sysman.si.extension.model.host.storage.helper.LVMVolGroupHelper;
import oracle.sysman.si.extension.model.host.storage.helper.LocalFilesystemHelper;
import oracle.sysman.si.extension.model.host.storage.helper.LocalVolumeHelpers;
import oracle.sysman.si.extension.model.host.storage.helper.SANHelper;
import oracle.sysman.si.extension.model.host.storage.helper.ZpoolHelper;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;
import oracle.sysman.si.extension.util.LatestPerfMetricCustomizer;
import oracle.sysman.si.extension.util.ModelUtils;

/**
 * Persistent host entity that adds typed metric access and derived figures to the base remote-host
 * target. The Customizer named in the annotation fills the metric list fields and the server
 * association, and every getter below reads from them.
 */
@Entity
@NamedQueries(value = { @NamedQuery(name = "XHost.findAll", query = "select o from Target o") })
@org.eclipse.persistence.annotations.Customizer(XHost.Customizer.class)
public class XHost extends HostRemote implements IRealizableTarget {
	public static final String SOLARIS_DEFAULT_PROCESSOR_SET_NAME = "pset_default";
	private static final long serialVersionUID = 11L;
	// Used only for low-level diagnostics: an unparsable service time is logged at finest, and a
	// host without an IP_address property is logged at fine.
	private static final Logger logger = Logger.getLogger(XHost.class.getName());

	// Not persisted. It holds the result of getSvcsState, which builds it on the first call and
	// returns the same object on every later call for this instance.
	@Transient
	private ServicesStateInfo stateInfo;

	// Serves two purposes: it is the zone passed to BootEnvironmentHelper when selecting global
	// boot environments, and it is the zonename value that isGlobalZone treats as the global zone.
	private static final String GLOBAL_BE = "global";
	// Shared by CpuFrequencyStateGcMLsCustomizer and getCpuFrequencyStateList, so the metric that
	// is loaded and the metric that is read keep the same name.
	private static final String CPU_FREQUENCY_STATE = "CpuFrequencyState";
	// Column of the CPU frequency metric that gives the share of time spent at each frequency.
	private static final String PERCENTAGE_TIME = "PctTime";
	// SimpleDateFormat pattern for service times: day-of-week and month names, day, hour in the
	// 1-24 range (kk), minutes, seconds and a four-digit year. The names are parsed in the default
	// locale.
	private static final String SERVICE_UPTIME_PATTERN = "EEE MMM dd kk:mm:ss yyyy";
	// Only the "ver" group is used, and it must be digits, a dot, then digits. Tracing "Distro
	// release 7.9 (X)": find() fails at each earlier start, matches from the space before
	// "release", and ver is "7.9". A name that has "release 10" with no dot gives no match.
	private static final String OS_VERSION_REGEX = "(?<name>(\\S\\s)*)\\s+(?<rel>(release))\\s+(?<ver>(\\d+\\.\\d+))\\s*(?<code>(\\S)*)\\s*";
	// Case-sensitive token that getCPUArchitecture searches for and keeps on Solaris.
	private static final String SPARC_ARCHITECTURE = "SPARC";
	// Dynamic target property read by getIsRemotelyMonitored. Boolean.parseBoolean treats a
	// missing value as false.
	private static final String DYNAMIC_PROP_REMOTELY_MONITORED = "IS_REMOTELY_MONITORED";

	// A host counts as realizable only when its OS configuration is loaded and at least one
	// telemetry alert configuration row exists. A null list and an empty list both make it false.
	@Override
	public boolean isRealizable() {
		List<TelemetryAlertConfig> telemetryAlert = getTelemetryAlertConfigList();
		// make sure host has all resources required
		return getEcmOs() != null && telemetryAlert != null && !telemetryAlert.isEmpty();
	}

	// Builds one busy-percentage entry per CPU thread from the NewCpuUsage rows, sorted by CPU id
	// ascending. Rows with no idle percentage are left out, so the result can be shorter than
	// getNoOfCpuThreads.
	public List<CPUThreadsUsage> getCPUThreadsUsage() {
		List<CPUThreadsUsage> cpuThreadsUsage = new ArrayList<CPUThreadsUsage>();
		List<NewCpuUsage> newCPUUsage = getNewCpuUsageList();

		if (newCPUUsage != null) {
			Number cpuIdlePct = null;
			for (NewCpuUsage cpuUsage : newCPUUsage) {
				cpuIdlePct = cpuUsage.getIdleTimePct();
				if (cpuIdlePct != null) {
					// Busy time is 100 minus the truncated idle percentage. For example, idle 12.7
					// gives intValue 12, so 88 is stored.
					cpuThreadsUsage.add(new CPUThreadsUsage(cpuUsage.getCpuId(), 100 - cpuIdlePct.intValue()));
				}
			}
			// Sorts in place by the natural order of the CPU id, so entries do not depend on the
			// order in which metric rows were loaded.
			Collections.sort(cpuThreadsUsage, new Comparator<CPUThreadsUsage>() {
				@Override
				public int compare(CPUThreadsUsage o1, CPUThreadsUsage o2) {
					return o1.getCpuId().compareTo(o2.getCpuId());
				}
			});
		}

		return cpuThreadsUsage;
	}

	// Each GcMetricLatest list below is owned by this host through parentManageableEntity. The
	// customizer with the same field name restricts it to one metric, so every list holds only the
	// latest rows of that metric.
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> systemTimeUsageGcMls;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> cpuUsageSummaryGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> systemLoadGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> memoryUsageGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> swapUsageGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> newCpuUsageGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> usersGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> osServiceStatusGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> cpuFrequencyStateGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> bootEnvironmentStatusGcMLs;

	// The metric name behind this list is "Swap_Area_Status", which differs in spelling from the
	// field name, as bound in SwapAreaStatusList2GcMLsCustomizer.
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> swapAreaStatusList2GcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> cpuPowerStateGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> psetUsageGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> ipcsSharedMemoryListGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> kernelMemoryUsageGcMLs;

	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> loadGcMLs;

	// Targets reached through GC_ASSOC_INSTANCES rows whose source is this entity's GUID and whose
	// destination GUID is the other target. AssociatedServerCustomizer narrows the association
	// further. The deployed-on getters iterate this list directly, so it must be loaded (non-null)
	// before they are called.
	@OneToMany
	@JoinTable(name = "GC_ASSOC_INSTANCES", joinColumns = {
			@JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES") }, inverseJoinColumns = {
					@JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES") })
	private List<Target> deployedOnServer;

	// EclipseLink customizer that chains one customizer per metric list plus one for the server
	// association. Adding a metric list field needs a matching customizer class and an entry in
	// this constructor; otherwise the field is never restricted to its metric.
	public static class Customizer extends CompositeCustomiser {
		public Customizer() {
			super(SystemTimeGcMLsCustomizer.class, CpuUsageSummaryGcMLsCustomizer.class,
					SystemLoadGcMLsCustomizer.class, MemoryUsageGcMLsCustomizer.class, SwapUsageGcMLsCustomizer.class,
					NewCpuUsageGcMLsCustomizer.class, UsersGcMLsCustomizer.class, OsServiceStatusGcMLsCustomizer.class,
					CpuFrequencyStateGcMLsCustomizer.class, BootEnvironmentStatusGcMLsCustomizer.class,
					SwapAreaStatusList2GcMLsCustomizer.class, CpuPowerStateGcMLsCustomizer.class,
					PsetUsageGcMLsCustomizer.class, KernelMemoryUsageGcMLsCustomizer.class,
					LoadGcMLsCustomizer.class, IpcsSharedMemoryListGcMLsCustomizer.class,
					AssociatedServerCustomizer.class);
		}
	}

	// Each metric customizer takes the Java field name as a string and then the metric name. A
	// renamed field must be renamed in this string too, or the mapping will not find it.
	public static class SystemTimeGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public SystemTimeGcMLsCustomizer() {
			super("systemTimeUsageGcMls", "SystemTime");
		}
	}

	public static class CpuUsageSummaryGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public CpuUsageSummaryGcMLsCustomizer() {
			super("cpuUsageSummaryGcMLs", "CPUUsageSummary");
		}
	}

	public static class SystemLoadGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public SystemLoadGcMLsCustomizer() {
			super("systemLoadGcMLs", "SystemLoad");
		}
	}

	public static class MemoryUsageGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public MemoryUsageGcMLsCustomizer() {
			super("memoryUsageGcMLs", "MemoryUsage");
		}
	}

	public static class SwapUsageGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public SwapUsageGcMLsCustomizer() {
			super("swapUsageGcMLs", "SwapUsage");
		}
	}

	public static class NewCpuUsageGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public NewCpuUsageGcMLsCustomizer() {
			super("newCpuUsageGcMLs", "NewCpuUsage");
		}
	}

	public static class UsersGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public UsersGcMLsCustomizer() {
			super("usersGcMLs", "Users");
		}
	}

	public static class OsServiceStatusGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public OsServiceStatusGcMLsCustomizer() {
			super("osServiceStatusGcMLs", "OSServiceStatus");
		}
	}

	public static class CpuFrequencyStateGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public CpuFrequencyStateGcMLsCustomizer() {
			// Uses the shared constant so this binding and getCpuFrequencyStateList read the same
			// metric.
			super("cpuFrequencyStateGcMLs", CPU_FREQUENCY_STATE);
		}
	}

	public static class BootEnvironmentStatusGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public BootEnvironmentStatusGcMLsCustomizer() {
			super("bootEnvironmentStatusGcMLs", "BootEnvironmentStatus");
		}
	}

	public static class SwapAreaStatusList2GcMLsCustomizer extends LatestPerfMetricCustomizer {
		public SwapAreaStatusList2GcMLsCustomizer() {
			super("swapAreaStatusList2GcMLs", "Swap_Area_Status");
		}
	}

	public static class CpuPowerStateGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public CpuPowerStateGcMLsCustomizer() {
			super("cpuPowerStateGcMLs", "CpuPowerState");
		}
	}

	public static class PsetUsageGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public PsetUsageGcMLsCustomizer() {
			super("psetUsageGcMLs", "PsetUsage");
		}
	}

	public static class IpcsSharedMemoryListGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public IpcsSharedMemoryListGcMLsCustomizer() {
			super("ipcsSharedMemoryListGcMLs", "IpcsSharedMemory");
		}
	}

	public static class KernelMemoryUsageGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public KernelMemoryUsageGcMLsCustomizer() {
			super("kernelMemoryUsageGcMLs", "KernelMemoryUsage");
		}
	}

	public static class LoadGcMLsCustomizer extends LatestPerfMetricCustomizer {
		public LoadGcMLsCustomizer() {
			super("loadGcMLs", "Load");
		}
	}

	public static class AssociatedServerCustomizer extends AssociationCustomizer {
		public AssociatedServerCustomizer() {
			// Binds deployedOnServer with association name "deployed_on", two target type names
			// and a final flag of true. getServerDeployedOn and getVirtualServerDeployedOn then
			// split the result by Java type.
			super("deployedOnServer", Target.class, "deployed_on",
					Arrays.asList("oracle_si_server_map", "oracle_si_virtual_server_map"), true);
		}
	}

	// Returns the kernel memory figures from the first non-empty KernelMemoryUsage row, or null
	// when there is none. Each column is looked up by name. A missing column gives a null that is
	// passed to parseNumber, and the arguments must stay in the order the KernelMemoryUsage
	// constructor expects.
	public KernelMemoryUsage getKernelMemoryUsage() {
		List<KernelMemoryUsage> retVal = new ArrayList<KernelMemoryUsage>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("KernelMemoryUsage",
				kernelMemoryUsageGcMLs)) {
			// Empty maps carry no columns to read, so they are skipped here and in every getter
			// below that follows the same pattern.
			if (colMap.isEmpty()) {
				continue;
			}
			KernelMemoryUsage entry = new KernelMemoryUsage(
					parseNumber(null != colMap.get("PageSizeInBytes") ? colMap.get("PageSizeInBytes").getValue()
							: null),
					parseNumber(null != colMap.get("AvailRmemPages") ? colMap.get("AvailRmemPages").getValue() : null),
					parseNumber(null != colMap.get("DesFreePages") ? colMap.get("DesFreePages").getValue() : null),
					parseNumber(null != colMap.get("DesScanPages") ? colMap.get("DesScanPages").getValue() : null),
					parseNumber(null != colMap.get("EContigPages") ? colMap.get("EContigPages").getValue() : null),
					parseNumber(null != colMap.get("FastScanPages") ? colMap.get("FastScanPages").getValue() : null),
					parseNumber(null != colMap.get("FreeMemPages") ? colMap.get("FreeMemPages").getValue() : null),
					parseNumber(
							null != colMap.get("KernelBasePages") ? colMap.get("KernelBasePages").getValue() : null),
					parseNumber(null != colMap.get("LotsFreePages") ? colMap.get("LotsFreePages").getValue() : null),
					parseNumber(null != colMap.get("MinFreePages") ? colMap.get("MinFreePages").getValue() : null),
					parseNumber(null != colMap.get("NAllocPages") ? colMap.get("NAllocPages").getValue() : null),
					parseNumber(
							null != colMap.get("NAllocCallsPages") ? colMap.get("NAllocCallsPages").getValue() : null),
					parseNumber(null != colMap.get("NFreePages") ? colMap.get("NFreePages").getValue() : null),
					parseNumber(
							null != colMap.get("NFreeCallsPages") ? colMap.get("NFreeCallsPages").getValue() : null),
					parseNumber(null != colMap.get("NScanPages") ? colMap.get("NScanPages").getValue() : null),
					parseNumber(null != colMap.get("PagesFree") ? colMap.get("PagesFree").getValue() : null),
					parseNumber(null != colMap.get("PagesLocked") ? colMap.get("PagesLocked").getValue() : null),
					parseNumber(null != colMap.get("PagesTotal") ? colMap.get("PagesTotal").getValue() : null),
					parseNumber(null != colMap.get("PhysMemPages") ? colMap.get("PhysMemPages").getValue() : null),
					parseNumber(null != colMap.get("PPKernelPages") ? colMap.get("PPKernelPages").getValue() : null),
					parseNumber(null != colMap.get("SlowScanPages") ? colMap.get("SlowScanPages").getValue() : null),
					parseNumber(null != colMap.get("SnapTime") ? colMap.get("SnapTime").getValue() : null),
					parseNumber(
							null != colMap.get("ZfsArcstatSizeInMB") ? colMap.get("ZfsArcstatSizeInMB").getValue()
									: null),
					parseNumber(null != colMap.get("KernelMemoryInMB") ? colMap.get("KernelMemoryInMB").getValue()
							: null)

					);
			retVal.add(entry);
		}
		// Only one snapshot is expected. Any further rows are built but ignored, and an empty
		// result gives null rather than an empty object.
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	// Returns load averages, per-core loads, cores, users and processes from the first non-empty
	// SystemLoad row, or null. getNoOfCpuCores falls back to its core count.
	public SystemLoad getSystemLoad() {
		List<SystemLoad> retVal = new ArrayList<SystemLoad>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("SystemLoad", systemLoadGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			SystemLoad entry = new SystemLoad(
					parseNumber(null != colMap.get("SystemLoad1Min") ? colMap.get("SystemLoad1Min").getValue() : null),
					parseNumber(null != colMap.get("SystemLoad5Min") ? colMap.get("SystemLoad5Min").getValue() : null),
					parseNumber(null != colMap.get("SystemLoad15Min") ? colMap.get("SystemLoad15Min").getValue() : null),
					parseNumber(null != colMap.get("NoOfCores") ? colMap.get("NoOfCores").getValue() : null),
					parseNumber(
							null != colMap.get("SystemLoad1MinPerCore") ? colMap.get("SystemLoad1MinPerCore").getValue()
									: null),
					parseNumber(
							null != colMap.get("SystemLoad5MinPerCore") ? colMap.get("SystemLoad5MinPerCore").getValue()
									: null),
					parseNumber(null != colMap.get("SystemLoad15MinPerCore")
							? colMap.get("SystemLoad15MinPerCore").getValue() : null),
					parseNumber(null != colMap.get("NoOfUsers") ? colMap.get("NoOfUsers").getValue() : null),
					parseNumber(null != colMap.get("NoOfProcs") ? colMap.get("NoOfProcs").getValue() : null));
			retVal.add(entry);
		}
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	// Builds a Load from the first non-empty Load row, or returns null. The Load constructor is
	// positional and wide: the null arguments fill columns this getter does not read. Adding or
	// moving a column means counting positions against the constructor order. The local-host swap
	// and memory getters read swapUtil, usedSwap, memUsedPct and memfreePct from here.
	public Load getLoad() {
		List<Load> retVal = new ArrayList<Load>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("Load", loadGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			Load entry = new Load(
					parseNumber(null != colMap.get("cpuLoad_1min") ? colMap.get("cpuLoad_1min").getValue() : null),
					parseNumber(null != colMap.get("cpuLoad") ? colMap.get("cpuLoad").getValue() : null),
					parseNumber(null != colMap.get("cpuLoad_15min") ? colMap.get("cpuLoad_15min").getValue() : null),
					parseNumber(null != colMap.get("noOfProcs") ? colMap.get("noOfProcs").getValue() : null),
					parseNumber(null != colMap.get("noOfUsers") ? colMap.get("noOfUsers").getValue() : null), null,
					null, null, null, null, null, null, null, null, null, null, null,
					parseNumber(null != colMap.get("activeMem") ? colMap.get("activeMem").getValue() : null), null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null,
					parseNumber(null != colMap.get("pgScanRate") ? colMap.get("pgScanRate").getValue() : null),
					parseNumber(null != colMap.get("freeLogicMem") ? colMap.get("freeLogicMem").getValue() : null),
					parseNumber(null != colMap.get("usedSwap") ? colMap.get("usedSwap").getValue() : null), null,
					parseNumber(null != colMap.get("swapUtil") ? colMap.get("swapUtil").getValue() : null),
					parseNumber(null != colMap.get("memUsedPct") ? colMap.get("memUsedPct").getValue() : null),
					parseNumber(null != colMap.get("memfreePct") ? colMap.get("memfreePct").getValue() : null),
					parseNumber(
							null != colMap.get("logicMemfreePct") ? colMap.get("logicMemfreePct").getValue() : null),
					parseNumber(null != colMap.get("activeLogicalMem") ? colMap.get("activeLogicalMem").getValue()
							: null),
					null, null, null, null, null, null, null, null,
					parseNumber(null != colMap.get("cpuUtil") ? colMap.get("cpuUtil").getValue() : null),
					parseNumber(null != colMap.get("cpuUser") ? colMap.get("cpuUser").getValue() : null),
					parseNumber(null != colMap.get("cpuKernel") ? colMap.get("cpuKernel").getValue() : null),
					parseNumber(null != colMap.get("cpuIOWait") ? colMap.get("cpuIOWait").getValue() : null),
					parseNumber(null != colMap.get("usedLogicalMemoryPct")
							? colMap.get("usedLogicalMemoryPct").getValue() : null),
					parseNumber(null != colMap.get("cpuSteal") ? colMap.get("cpuSteal").getValue() : null));
			retVal.add(entry);
		}
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	// Returns one entry per shared memory row. Text columns are passed through unchanged, and
	// numeric ones go through parseNumber. The list is empty, never null, when no rows exist.
	public List<IpcsSharedMemory> getIpcsSharedMemoryList() {
		List<IpcsSharedMemory> retVal = new ArrayList<IpcsSharedMemory>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("IpcsSharedMemory",
				ipcsSharedMemoryListGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			// All columns of one map share the row key, so any column gives the key part. Key part
			// 1 must be numeric, because Long.parseLong throws NumberFormatException otherwise.
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			IpcsSharedMemory entry = new IpcsSharedMemory(Long.parseLong(sampleCol.getKeyPart1()),
					(null != colMap.get("shmKey") ? colMap.get("shmKey").getValue() : null),
					(null != colMap.get("shmgroup") ? colMap.get("shmgroup").getValue() : null),
					(null != colMap.get("shmowner") ? colMap.get("shmowner").getValue() : null),
					(null != colMap.get("shmperms") ? colMap.get("shmperms").getValue() : null),
					(null != colMap.get("shmatime") ? colMap.get("shmatime").getValue() : null),
					(null != colMap.get("shmcgroup") ? colMap.get("shmcgroup").getValue() : null),
					parseNumber(null != colMap.get("shmcpid") ? colMap.get("shmcpid").getValue() : null),
					(null != colMap.get("shmcreator") ? colMap.get("shmcreator").getValue() : null),
					(null != colMap.get("shmctime") ? colMap.get("shmctime").getValue() : null),
					(null != colMap.get("shmdtime") ? colMap.get("shmdtime").getValue() : null),
					parseNumber(null != colMap.get("shmlpid") ? colMap.get("shmlpid").getValue() : null),
					parseNumber(
							null != colMap.get("shmnattachprocess") ? colMap.get("shmnattachprocess").getValue() : null),
					parseNumber(null != colMap.get("shmsegsz") ? colMap.get("shmsegsz").getValue() : null),
					(null != colMap.get("shmzone") ? colMap.get("shmzone").getValue() : null)

			);
			retVal.add(entry);
		}
		return retVal;
	}

	// Wraps the overall CPU usage percentage from the first non-empty row, or returns null when no
	// row exists.
	public CPUUsageSummary getCPUUsageSummary() {
		List<CPUUsageSummary> retVal = new ArrayList<CPUUsageSummary>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("CPUUsageSummary", cpuUsageSummaryGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			CPUUsageSummary entry = new CPUUsageSummary(parseNumber(
					null != colMap.get("OverAllUsagePct") ? colMap.get("OverAllUsagePct").getValue() : null));
			retVal.add(entry);
		}
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	// Remote hosts take their total, used, free and used-percentage memory figures from this
	// metric; local hosts use Load and hardware configuration instead.
	public MemoryUsage getMemoryUsage() {
		List<MemoryUsage> retVal = new ArrayList<MemoryUsage>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("MemoryUsage", memoryUsageGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			MemoryUsage entry = new MemoryUsage(
					parseNumber(null != colMap.get("TotalMemoryInMB") ? colMap.get("TotalMemoryInMB").getValue()
							: null),
					parseNumber(
							null != colMap.get("FreeMemoryInMB") ? colMap.get("FreeMemoryInMB").getValue() : null),
					parseNumber(
							null != colMap.get("UsedMemoryInMB") ? colMap.get("UsedMemoryInMB").getValue() : null),
					parseNumber(null != colMap.get("UsedMemoryPct") ? colMap.get("UsedMemoryPct").getValue() : null),
					parseNumber(null != colMap.get("FreeMemoryPct") ? colMap.get("FreeMemoryPct").getValue() : null),
					parseNumber(null != colMap.get("ZfsFileData") ? colMap.get("ZfsFileData").getValue() : null),
					parseNumber(null != colMap.get("ZfsFileDataPct") ? colMap.get("ZfsFileDataPct").getValue() : null));
			retVal.add(entry);
		}
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	// Remote hosts take swap totals and percentages from this metric. The values are returned as
	// stored, with no unit conversion, unlike the local-host path.
	public SwapUsage getSwapUsage() {
		List<SwapUsage> retVal = new ArrayList<SwapUsage>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("SwapUsage", swapUsageGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			SwapUsage entry = new SwapUsage(
					parseNumber(null != colMap.get("TotalSpace") ? colMap.get("TotalSpace").getValue() : null),
					parseNumber(null != colMap.get("FreeSpace") ? colMap.get("FreeSpace").getValue() : null),
					parseNumber(null != colMap.get("UsedSpace") ? colMap.get("UsedSpace").getValue() : null),
					parseNumber(null != colMap.get("UsedSpacePct") ? colMap.get("UsedSpacePct").getValue() : null),
					parseNumber(null != colMap.get("FreeSpacePct") ? colMap.get("FreeSpacePct").getValue() : null)

			);
			retVal.add(entry);
		}
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	// Returns one entry per CPU row with the numeric key part as its id. It returns an empty list,
	// never null, when there are no rows. getCPUThreadsUsage and getNoOfCpuThreads both build on
	// this list.
	public List<NewCpuUsage> getNewCpuUsageList() {
		List<NewCpuUsage> retVal = new ArrayList<NewCpuUsage>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("NewCpuUsage", newCpuUsageGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			NewCpuUsage entry = new NewCpuUsage(Long.parseLong(sampleCol.getKeyPart1()),
					parseNumber(null != colMap.get("idleTimePct") ? colMap.get("idleTimePct").getValue() : null),
					parseNumber(
							null != colMap.get("SystemTimePct") ? colMap.get("SystemTimePct").getValue() : null),
					parseNumber(null != colMap.get("UserTimePct") ? colMap.get("UserTimePct").getValue() : null),
					parseNumber(null != colMap.get("UsageCap") ? colMap.get("UsageCap").getValue() : null),
					parseNumber(null != colMap.get("UsageCapPct") ? colMap.get("UsageCapPct").getValue() : null),
					parseNumber(null != colMap.get("InterruptsPerSecond")
							? colMap.get("InterruptsPerSecond").getValue() : null),
					parseNumber(null != colMap.get("ContextSwitchesPerSecond")
							? colMap.get("ContextSwitchesPerSecond").getValue() : null),
					parseNumber(null != colMap.get("SoftInterruptsTimePct")
							? colMap.get("SoftInterruptsTimePct").getValue() : null),
					parseNumber(
							null != colMap.get("HardInterruptsPct") ? colMap.get("HardInterruptsPct").getValue()
									: null),
					parseNumber(
							null != colMap.get("HypervisorWaitPct") ? colMap.get("HypervisorWaitPct").getValue()
									: null),
					parseNumber(null != colMap.get("IOWaitPct") ? colMap.get("IOWaitPct").getValue() : null),
					parseNumber(null != colMap.get("cpuUtil") ? colMap.get("cpuUtil").getValue() : null)

			);
			retVal.add(entry);
		}

		return retVal;
	}

	// One entry per user row, keyed by the text of key part 1. getNumOfUsersLoggedOn counts these
	// entries rather than summing numLogons.
	public List<Users> getUsersList() {
		List<Users> retVal = new ArrayList<Users>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("Users", usersGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			Users entry = new Users(sampleCol.getKeyPart1(),
					parseNumber(null != colMap.get("numLogons") ? colMap.get("numLogons").getValue() : null));
			retVal.add(entry);
		}
		return retVal;
	}

	// Unlike the other list getters, the first constructor argument here is the row's entity name
	// rather than a key part. getOSServices later matches that value against each service
	// component's FMRI id.
	public List<OSServiceStatus> getOSServiceStatusList() {
		List<OSServiceStatus> retVal = new ArrayList<OSServiceStatus>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("OSServiceStatus", osServiceStatusGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			OSServiceStatus entry = new OSServiceStatus(sampleCol.getEntityName(),
					(null != colMap.get("ServiceState") ? colMap.get("ServiceState").getValue() : null),
					(null != colMap.get("NextServiceState") ? colMap.get("NextServiceState").getValue() : null),
					(null != colMap.get("ServiceTime") ? colMap.get("ServiceTime").getValue() : null),
					(null != colMap.get("ServiceEnabled") ? colMap.get("ServiceEnabled").getValue() : null),
					(null != colMap.get("IsInsecure") ? colMap.get("IsInsecure").getValue() : null),
					parseNumber(null != colMap.get("ContractId") ? colMap.get("ContractId").getValue() : null),
					(null != colMap.get("ErrorDetails") ? colMap.get("ErrorDetails").getValue() : null)

			);
			retVal.add(entry);
		}
		return retVal;
	}

	// Returns CPU frequency rows, with key part 1 parsed as a long, sorted ascending by frequency
	// through CpuFrequencyComparator.
	public List<CpuFrequencyState> getCpuFrequencyStateList() {
		List<CpuFrequencyState> retVal = new ArrayList<CpuFrequencyState>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap(CPU_FREQUENCY_STATE,
				cpuFrequencyStateGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			CpuFrequencyState entry = new CpuFrequencyState(Long.parseLong(sampleCol.getKeyPart1()),
					parseNumber(null != colMap.get(PERCENTAGE_TIME) ? colMap.get(PERCENTAGE_TIME).getValue() : null));
			retVal.add(entry);
		}

		Collections.sort(retVal, new CpuFrequencyComparator());

		return retVal;
	}

	// One entry per boot environment row named by key part 1. The active, active-on-reboot and
	// bootable flags are parsed as numbers, not booleans.
	public List<BootEnvironmentStatus> getBootEnvironmentStatusList() {
		List<BootEnvironmentStatus> retVal = new ArrayList<BootEnvironmentStatus>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("BootEnvironmentStatus",
				bootEnvironmentStatusGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			BootEnvironmentStatus entry = new BootEnvironmentStatus(sampleCol.getKeyPart1(),
					parseNumber(null != colMap.get("IsActive") ? colMap.get("IsActive").getValue() : null),
					parseNumber(null != colMap.get("ActiveOnReboot") ? colMap.get("ActiveOnReboot").getValue() : null),
					parseNumber(null != colMap.get("IsBootable") ? colMap.get("IsBootable").getValue() : null),
					parseNumber(null != colMap.get("Size") ? colMap.get("Size").getValue() : null)

			);
			retVal.add(entry);
		}
		return retVal;
	}

	// One entry per power state row. The state name is kept as text so that getCPUStates can match
	// it by substring.
	public List<CpuPowerState> getCpuPowerStateList() {
		List<CpuPowerState> retVal = new ArrayList<CpuPowerState>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("CpuPowerState", cpuPowerStateGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			CpuPowerState entry = new CpuPowerState(
					(null != colMap.get("CState") ? colMap.get("CState").getValue() : null),
					parseNumber(null != colMap.get("StatePct") ? colMap.get("StatePct").getValue() : null),
					parseNumber(null != colMap.get("AvgTimeToWakeupInMs") ? colMap.get("AvgTimeToWakeupInMs").getValue()
							: null)

			);
			retVal.add(entry);
		}
		return retVal;
	}

	// Boot time and current time are kept as raw strings. Only the running time in minutes is
	// parsed, and getSysRunningTime reads it.
	public SystemTime getSystemTime() {
		List<SystemTime> retVal = new ArrayList<SystemTime>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("SystemTime", systemTimeUsageGcMls)) {
			if (colMap.isEmpty()) {
				continue;
			}
			SystemTime entry = new SystemTime((null != colMap.get("SystemTime") ? colMap.get("SystemTime").getValue()
					: null),
					(null != colMap.get("SystemBootTime") ? colMap.get("SystemBootTime").getValue() : null),
					parseNumber(null != colMap.get("SystemRunningTimeInMins")
							? colMap.get("SystemRunningTimeInMins").getValue() : null)

			);
			retVal.add(entry);
		}
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	// Returns every processor set row with its idle, system, user and process time percentages and
	// CPU count.
	public List<PsetUsage> getPsetUsageList() {
		List<PsetUsage> retVal = new ArrayList<PsetUsage>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("PsetUsage", psetUsageGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			PsetUsage entry = new PsetUsage(sampleCol.getKeyPart1(),
					parseNumber(null != colMap.get("IdleTimePct") ? colMap.get("IdleTimePct").getValue() : null),
					parseNumber(
							null != colMap.get("SystemTimePct") ? colMap.get("SystemTimePct").getValue() : null),
					parseNumber(null != colMap.get("UserTimePct") ? colMap.get("UserTimePct").getValue() : null),
					parseNumber(null != colMap.get("ProcessTimePct") ? colMap.get("ProcessTimePct").getValue()
							: null),
					parseNumber(null != colMap.get("Ncpus") ? colMap.get("Ncpus").getValue() : null)

			);
			retVal.add(entry);
		}
		return retVal;
	}

	// Linear search for the processor set whose key part equals psetName; the first match wins and
	// null means no match. psetName must be non-null because equals is called on it.
	public PsetUsage getPsetUsage(String psetName) {
		PsetUsage usage = null;
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("PsetUsage", psetUsageGcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			if (psetName.equals(sampleCol.getKeyPart1())) {
				usage = new PsetUsage(sampleCol.getKeyPart1(),
						parseNumber(null != colMap.get("IdleTimePct") ? colMap.get("IdleTimePct").getValue() : null),
						parseNumber(
								null != colMap.get("SystemTimePct") ? colMap.get("SystemTimePct").getValue() : null),
						parseNumber(null != colMap.get("UserTimePct") ? colMap.get("UserTimePct").getValue() : null),
						parseNumber(null != colMap.get("ProcessTimePct") ? colMap.get("ProcessTimePct").getValue()
								: null),
						parseNumber(null != colMap.get("Ncpus") ? colMap.get("Ncpus").getValue() : null)

				);
				break;
			}
		}
		return usage;

	}

	// Lists the service components whose state matches status case-insensitively, or every
	// component with a known state when status is exactly "All". The latest status metric
	// overrides each component's stored state, and uptime is set in milliseconds from the service
	// time. The components returned are mutated in place, which getSvcsState and the sorted
	// service getters rely on. If two status rows share an id, the later one wins in the map.
	public List<XOsservice> getOSServices(String status) {
		// A new formatter is built on each call, so no formatter instance is shared between calls.
		SimpleDateFormat sdf = new SimpleDateFormat(SERVICE_UPTIME_PATTERN);
		List<XOsservice> xossList = new ArrayList<XOsservice>();
		Map<String, OSServiceStatus> ossMap = new HashMap<String, OSServiceStatus>();
		for (OSServiceStatus os : getOSServiceStatusList()) {
			ossMap.put(os.getServiceId(), os);
		}
		List<XOsservice> xoss = getTCListByType(XOsservice.class);
		for (XOsservice xos : xoss) {
			OSServiceStatus oss = ossMap.get(xos.getFMRIID());
			if (null != oss) {
				xos.setState(oss.getServiceState());
			}
			// For example, status "online" matches state "ONLINE", but "all" in lower case is not
			// the wildcard and only matches a state literally named all.
			if (null != xos.getState()
					&& (xos.getState().equalsIgnoreCase(status) || "All".equals(status))) {
				// The metric's service time is preferred. The component's own time is used only
				// when no status row matched, so a metric row with a null time leaves the uptime
				// unchanged.
				String svcTime = null != oss ? oss.getServiceTime() : xos.getServiceTime();
				try {
					if (null != svcTime) {
						// Uptime is now minus the parsed start, in milliseconds. A time parsed as
						// 90,000 ms before now stores 90000. On a parse failure the service is
						// still listed, keeping whatever uptime it had.
						long timeSince = System.currentTimeMillis() - sdf.parse(svcTime).getTime();
						xos.setServiceUptime(timeSince);
					}
				} catch (ParseException pe) {
					logger.finest("Failed to parse the service time - " + pe);
				}
				xossList.add(xos);
			}
		}
		return xossList;
	}

	/**
	 *
	 * @return ip address as from host properties
	 */
	public String getIPAddress() {
		// Remote hosts take the IP from the first telemetry alert configuration. Other hosts use
		// the first target property named exactly IP_address, and return null after a fine-level
		// log when there is none.
		String hostIPAddress;
		if ("oracle_si_host_remote".equals(getTargetType())) {
			hostIPAddress = getRemoteIPAddress();
		} else {
			List<TargetProperty> hostProps = getTargetProperties();
			TargetProperty ipAddressProperty = null;

			if (hostProps != null) {
				for (TargetProperty prop : hostProps) {
					if ("IP_address".equals(prop.getPropertyName())) {
						ipAddressProperty = prop;
						break;
					}
				}
			}

			if (ipAddressProperty == null) {
				logger.fine("Found no IP address in host properties for " + getTargetName());
				hostIPAddress = null;
			} else {
				hostIPAddress = ipAddressProperty.getPropertyValue();
			}
		}
		return hostIPAddress;
	}

	/**
	 * This method returns No. of compute hardware threads
	 *
	 * @return
	 */
	public Number getNoOfCpuThreads() {
		// Counts NewCpuUsage rows, one per hardware thread, including rows with no idle value. It
		// returns 0 when there are no rows.
		List<NewCpuUsage> cpuUsageList = getNewCpuUsageList();
		if (null == cpuUsageList) {
			return null;
		}
		return cpuUsageList.size();
	}

	/**
	 * This method returns number of Cores
	 *
	 * @return Number of Cores
	 */
	public Number getNoOfCpuCores() {
		// Prefers the CPU count from hardware configuration. It falls back to SystemLoad's core
		// count only when that is missing, and returns null when both are absent.
		Number result = null;
		EcmHw ecmHw = getEcmHw();

		// the cpuCount field (vendor and OS dependent)
		if (ecmHw != null) {
			result = ecmHw.getCpuCount();
		}

		// second choice, info from the SystemLoad metric
		if (result == null) {
			SystemLoad load = getSystemLoad();

			if (load != null) {
				result = load.getNoOfCores();
			}
		}

		return result;
	}

	/**
	 * This method returns the CPU-architecture (x86 or SUN SPARC).
	 *
	 * @return CPU-architecture, or <code>null</code>
	 */
	public String getCPUArchitecture() {
		// The trailer is cut only when '(' appears after the first character, so a value that
		// starts with '(' is kept whole.
		String cpuType = null;

		// first choice: From emecmhwcpu->impl
		EcmHwCpu ecmCpu = getEcmHwCpu();

		if (ecmCpu != null) {
			cpuType = ecmCpu.getImpl();

			// remove model trailer (if any) - 'i86pc (model 58)' => 'i86pc'

			if ((cpuType != null) && (cpuType.length() > 0) && (cpuType.indexOf('(') > 0)) {
				cpuType = cpuType.substring(0, cpuType.indexOf('('));
			}
		}

		// all SPARC architectures are referenced as "SPARC", but the cpuType of some
		// sparc systems carries a prefix such as "sun4v-", so the prefix is removed
		// and only the part starting with "SPARC" is returned
		if (getIsSolaris() && (null != cpuType)) {
			//here we make sure we do the remove only if the cpuType contains SPARC word, in order not to make 
			// the cpuType null
			if (cpuType.contains(SPARC_ARCHITECTURE)) {
				// lastIndexOf keeps the text from the last SPARC occurrence onward. For example,
				// "sun4v-SPARC" becomes "SPARC". The match is case-sensitive and applies only on
				// Solaris.
				cpuType = cpuType.substring(cpuType.lastIndexOf(SPARC_ARCHITECTURE));
			}
		}

		return cpuType;
	}

	/**
	 * This method returns Total Swap Space in MB
	 *
	 * @return
	 */
	public Double getTotalSwapSpaceInMB() {
		// Returns total swap in MB, or null when no source has data. Local hosts derive it from
		// Load and fall back to the swap area list; remote hosts return SwapUsage's TotalSpace as
		// stored.
		if (getIsLocalHost()) {
			Load load = getLoad();
			// using swapSpace figure and swap utilization percent value calculate
			// total swapspace
			// If value is zero then using the swap area status calculate total
			// swapspace
			if (load != null && load.getSwapUtil() != null && load.getUsedSwap() != null) {
				// Total is used divided by used fraction. For example, 2048 KB used at 25 percent
				// gives 2048 / 25 * 100 = 8192 KB, which is then converted to MB.
				double usedSwapPct = load.getSwapUtil().doubleValue();
				double usedSwapKb = load.getUsedSwap().doubleValue();
				// A zero percentage would make the division infinite, and zero usage gives no
				// information, so either case falls through to summing the swap areas.
				if (usedSwapPct > 0 && usedSwapKb > 0) {
					return ModelUtils.convertKBToMB((usedSwapKb / usedSwapPct) * 100);
				}
			}

			Double totalSwapKb = null;
			// Swap areas with no length are skipped. If none has a length, totalSwapKb stays null
			// and that null is what gets converted.
			for (SwapAreaStatus swapPartition : getSwapAreaStatusList()) {
				if (swapPartition.getSwaplen() != null) {
					totalSwapKb = (totalSwapKb == null ? swapPartition.getSwaplen().doubleValue() : totalSwapKb
							+ swapPartition.getSwaplen().doubleValue());
				}
			}
			return ModelUtils.convertKBToMB(totalSwapKb);
		} else {
			SwapUsage su = this.getSwapUsage();
			if (su != null && su.getTotalSpace() != null) {
				return su.getTotalSpace().doubleValue();
			} else {
				return null;
			}
		}
	}

	/**
	 * This method returns Swap Space used Percentage
	 *
	 * @return
	 */
	public Double getUsedSwapPct() {
		// Local hosts use Load's swapUtil, and remote hosts use SwapUsage's used-space percentage.
		// The result is null when the chosen metric or its column is missing.
		Double loadPct = null;
		if (getIsLocalHost()) {
			Load load = getLoad();
			if (null != load) {
				loadPct = (load.getSwapUtil() == null ? null : load.getSwapUtil().doubleValue());
			}
		} else {
			SwapUsage su = getSwapUsage();
			if (null != su) {
				loadPct = (su.getUsedSpacePct() == null ? null : su.getUsedSpacePct().doubleValue());
			}
		}
		return loadPct;
	}

	/**
	 * This method returns Swap Space used in MB
	 *
	 * @return
	 */
	public Double getUsedSwapSpaceInMB() {
		// Local hosts read usedSwap in KB from Load and convert it to MB. Remote hosts return
		// SwapUsage's UsedSpace as stored, with no conversion.
		Double usedSwap = null;
		if (getIsLocalHost()) {
			Load load = getLoad();
			if (null != load) {
				usedSwap = (load.getUsedSwap() == null ? null : load.getUsedSwap().doubleValue());
			}
			return ModelUtils.convertKBToMB(null != usedSwap ? usedSwap : null);
		} else {
			SwapUsage su = getSwapUsage();
			if (su != null) {
				usedSwap = (su.getUsedSpace() == null ? null : su.getUsedSpace().doubleValue());
			}
		}
		return usedSwap;
	}

	/**
	 * This method Returns Total Disk Space for Root FSystem
	 *
	 * @return Total FS
	 */
	public Number getTotalDiskSpaceForRootFS() {
		// Total root filesystem size is used plus free bytes, summed as BigInteger from each
		// Number's string form. For example, used 1000 and free 500 give 1500. Both values must be
		// non-null once root statistics exist.
		FilesystemStatistics fs = getRootDiskStat();
		return (null != fs ? (new BigInteger(fs.getUsedSpaceInBytes().toString())).add(new BigInteger(fs
				.getFreeSpaceInBytes().toString())) : null);
	}

	/**
	 * This method Returns Used Disk Size for Root FS
	 *
	 * @return used root FS
	 */
	public Number getUsedDiskSpaceForRootFS() {
		// Used bytes of the root filesystem, or null when there is no filesystem named "/".
		FilesystemStatistics fs = getRootDiskStat();
		return null != fs ? fs.getUsedSpaceInBytes() : null;
	}

	// Returns the statistics of the first filesystem component named exactly "/", or null. Null
	// entries are skipped, and the component list itself must be non-null.
	private FilesystemStatistics getRootDiskStat() {
		FilesystemStatistics rootFs = null;
		List<Filesystem> filesystems = getTCfilesystemList();
		for (Filesystem fs : filesystems) {
			if (null != fs && "/".equals(fs.getEntityName())) {
				rootFs = fs.getFilesystemStatistics();
				break;
			}
		}
		return rootFs;
	}

	// For Services page
	public ServicesStateInfo getSvcsState() {
		// Buckets every service from getOSServices("All") by state, case-insensitively. For
		// example, ONLINE, online and maintenance give online 2 and others 1. The counts are built
		// once and then served from stateInfo for the life of this instance.
		if (null == stateInfo) {
			List<XOsservice> svsList = getOSServices("All");
			long runningStateCount = 0;
			long stoppedStateCount = 0;
			long onlineStateCount = 0;
			long offlineStateCount = 0;
			long noStateCount = 0;
			long othersCount = 0;
			String serviceState = null;

			for (XOsservice svc : svsList) {
				serviceState = svc.getState();
				if (null == serviceState) {
					noStateCount++;
				} else if (serviceState.equalsIgnoreCase("running")) {
					runningStateCount++;
				} else if (serviceState.equalsIgnoreCase("stopped")) {
					stoppedStateCount++;
				} else if (serviceState.equalsIgnoreCase("online")) {
					onlineStateCount++;
				} else if (serviceState.equalsIgnoreCase("offline")) {
					offlineStateCount++;
				} else {
					othersCount++;
				}
			}
			stateInfo = new ServicesStateInfo(runningStateCount, stoppedStateCount, onlineStateCount,
					offlineStateCount, noStateCount, othersCount);
		}
		return stateInfo;
	}

	/**
	 * Returns flag indicating if the host monitored by this target is running OS $SunOS$
	 */
	public boolean getIsSolaris() {
		// True only when the OS name equals SunOS ignoring case. A missing OS configuration or
		// name gives false.
		EcmOs ecmOs = getEcmOs();
		boolean isSolaris = false;
		if (ecmOs != null) {
			String name = ecmOs.getName();
			isSolaris = ((name != null) && name.equalsIgnoreCase("SunOS"));
		}
		return isSolaris;
	}

	/**
	 * Returns flag indicating if the host monitored by this target is running OS $Linux/SUSE/Ubuntu/DEBIAN$
	 */
	public boolean getIsLinux() {
		// Substring test on the lower-cased OS name, so any name containing linux, suse, ubuntu or
		// debian in any case counts. For example, "openSUSE" matches.
		EcmOs ecmOs = getEcmOs();
		boolean isLinux = false;
		if (ecmOs != null) {
			String name = ecmOs.getName();
			isLinux = ((name != null) && (name.toLowerCase().contains("Linux".toLowerCase())
					|| name.toLowerCase().contains("SUSE".toLowerCase())
					|| name.toLowerCase().contains("UBUNTU".toLowerCase())
					|| name.toLowerCase().contains("DEBIAN".toLowerCase())));
		}
		return isLinux;
	}

	// Each storage getter below builds a new helper around this host on every call, so nothing is
	// cached between calls.
	public List<LocalVolumeComponent> getLocalVolumes() {
		return new LocalVolumeHelpers(this).getAllVolumes();
	}

	public List<LocalFilesystemComponent> getLocalFilesystems() {
		return new LocalFilesystemHelper(this).getLocalFilesystems();
	}

	public List<StorageZpoolOsNodes> getStorageZpoolOsNodes() throws ParseException {
		return new ZpoolHelper(this).getZpoolComponents();
	}

	public List<StorageLVMOsNodes> getStorageLVMOsNodes() throws ParseException {
		return new LVMVolGroupHelper(this).getLVMComponents();
	}

	public List<SANInitiatorComponent> getSANInitiatorProperties() throws ParseException {
		return new SANHelper(this).getSANComponent();
	}

	/**
	 * ZFS is always treated as installed on a host.
	 *
	 * @return
	 */
	public boolean getIsZPoolInstalled() {
		return true;
	}

	// True when at least one LVM component exists; null and empty lists both give false.
	public boolean getIsLVGInstalled() {
		List<Lvm> lvgs = getTClvmList();
		if (lvgs != null && !lvgs.isEmpty()) {
			return true;
		}
		return false;
	}

	public List<LocalFilesystemTypeDistribution> getLocalFilesystemsDistribution() {
		return new LocalFilesystemHelper(this).getFilesystemDistribution();
	}

	// Running time in whole minutes. longValue truncates any fraction, and a missing metric or
	// column gives null.
	public Long getSysRunningTime() {
		SystemTime systemTime = getSystemTime();
		Long systemRunningTimeInMins = null;
		if (systemTime != null) {
			Number systemRunningTimeInMinsObj = systemTime.getSystemRunningTimeInMins();
			if (systemRunningTimeInMinsObj != null) {
				systemRunningTimeInMins = systemRunningTimeInMinsObj.longValue();
			}
		}
		return systemRunningTimeInMins;
	}

	// Builds the global zone's boot environments with their snapshots from configuration and
	// status rows. It then moves the first active one to the front, keeping the others in order.
	// For example, [B, A*, C] becomes [A*, B, C]. The helper's list must be mutable for the move.
	public List<BootEnvironmentInfo> getGlobalBEs() {
		List<BootEnvironmentInfo> globalBEs = BootEnvironmentHelper.getBEAndSnapshotsList(
				getBootEnvironmentsConfigList(), getBootEnvironmentStatusList(),
				getBootEnvironmentSnapshotsConfigList(), GLOBAL_BE);

		// Ensuring the active boot environment is always at the first position in the list
		if (!globalBEs.isEmpty() && !globalBEs.get(0).isActive()) {
			for (int i = 0; i < globalBEs.size(); i++) {
				if (globalBEs.get(i).isActive()) {
					// remove shifts the tail left and add(0) shifts everything right. Returning at
					// once means only the first active entry is moved.
					globalBEs.add(0, globalBEs.remove(i));
					return globalBEs;
				}
			}
		}

		return globalBEs;
	}

	// Returns size and sharing details for the local filesystems that BootEnvironmentHelper keeps
	// for beName. Three parallel lists hold the statistics, component configuration and extended
	// configuration of each local filesystem at the same index. The kept configurations are then
	// joined back to the statistics by name.
	public List<BEFilesytemsInfo> getBESelectedFilesystems(String beName) {
		List<BEFilesytemsInfo> beFilesystems = new ArrayList<BEFilesytemsInfo>();
		List<ConfiguredGuestsConfig> guestConfig = new ArrayList<ConfiguredGuestsConfig>();
		List<FilesystemStatistics> filesStatList = new ArrayList<FilesystemStatistics>();
		List<FilesystemTargetComponentConfig> fileSysTgtComp = new ArrayList<FilesystemTargetComponentConfig>();
		List<FilesystemExtendedConfig> fileSysExtendedConfigList = new ArrayList<FilesystemExtendedConfig>();

		for (Filesystem fs : getTCfilesystemList()) {
			if (null != fs && null != fs.getFilesystemTargetComponentConfig()
					&& null != fs.getFilesystemStatistics()) {
				FilesystemTargetComponentConfig fsCompConfig = fs.getFilesystemTargetComponentConfig();
				// Filesystems whose local flag is unknown are skipped, so they never enter the
				// parallel lists.
				if (fsCompConfig.getIsLocal() == null) {
					continue;
				}
				String fsID = fsCompConfig.getIdentifier();
				// Only a flag of exactly 1 after truncation counts as local; for example, 1.0
				// passes and 0 or 2 do not.
				Number isLocal = fsCompConfig.getIsLocal().intValue();
				if (isLocal.intValue() == 1) {
					FilesystemStatistics fss = fs.getFilesystemStatistics();
					filesStatList.add(fss);
					fileSysTgtComp.add(fsCompConfig);

					FilesystemExtendedConfig matchedExt = null;
					// The first extended configuration with the same identifier wins. Each entry's
					// identifier must be non-null because equals is called on it.
					for (FilesystemExtendedConfig fsExt : getFilesystemExtendedConfigList()) {
						if (null != fsExt && fsExt.getIdentifier().equals(fsID)) {
							matchedExt = fsExt;
							break;
						}
					}
					fileSysExtendedConfigList.add(matchedExt);
				}
			}
		}

		// Only a physical server is used here, because getServerDeployedOn excludes virtual
		// servers.
		Server serverDeployedOn = getServerDeployedOn();

		if (serverDeployedOn != null) {
			List<VirtualPlatform> virtualPlatformList = serverDeployedOn.getVirtualPlatformDeployedOnList();
			VirtualPlatform virtualPlatform = null;

			if (virtualPlatformList != null && virtualPlatformList.size() > 0) {
				// Only the first virtual platform on the server supplies guest configuration. When
				// there is none, guestConfig stays an empty list.
				virtualPlatform = virtualPlatformList.get(0);
			}

			if (virtualPlatform != null) {
				guestConfig = virtualPlatform.getConfiguredGuestsConfigList();
			}
		}

		// The helper receives the local filesystem configurations, boot environment status and
		// guest configuration, and returns the configurations that belong to beName.
		List<FilesystemTargetComponentConfig> fsTargetCompConf = BootEnvironmentHelper.removeOtherBEFS(beName,
				fileSysTgtComp, getBootEnvironmentStatusList(), guestConfig);
		String name = null;
		for (FilesystemTargetComponentConfig fs : fsTargetCompConf) {
			for (int i = 0; i < filesStatList.size(); i++) {
				FilesystemStatistics stat = filesStatList.get(i);
				FilesystemExtendedConfig fec = null;

				// Extended configs are matched to statistics by list index. A local filesystem with
				// no matching extended config holds a null entry, so the indices stay aligned.
				if (fileSysExtendedConfigList != null && i < fileSysExtendedConfigList.size()) {
					fec = fileSysExtendedConfigList.get(i);
				}

				// share flag switched ON
				boolean shared = ((null != fec) && (fec.getShareNFS().equalsIgnoreCase("ON") || fec.getShareSMB()
						.equalsIgnoreCase("ON")));
				name = fs.getName();

				// Every statistic whose identifier equals the configuration name adds an entry, so
				// duplicate identifiers add duplicate rows.
				if (name.equals(stat.getIdentifier())) {
					Long usedSpace = (null != stat.getUsedSpaceInBytes() ? stat.getUsedSpaceInBytes().longValue()
							: null);
					Long availableSpace = (null != stat.getAvailableSpaceInBytes() ? stat
							.getAvailableSpaceInBytes().longValue() : null);

					// Total is used plus available bytes. For example, 300 and 700 give 1000; if
					// either is null the total is null. This differs from
					// getTotalDiskSpaceForRootFS, which adds free bytes.
					beFilesystems.add(new BEFilesytemsInfo(name, fs.getType(), usedSpace, availableSpace,
							(null != usedSpace && null != availableSpace ? Long
									.valueOf(usedSpace.longValue() + availableSpace.longValue()) : null), fs
									.getMountPoint(), shared));
				}
			}
		}

		return beFilesystems;
	}

	// Converts each swap area's length and free size, counted in 512-byte blocks, into used and
	// free gigabytes. Both columns are required on every row, because their longValue is taken
	// without a null check.
	public List<SwapAreaStatus> getSwapAreaStatusList2() {
		final int BLOCK_SIZE = 512;
		// 1024 * 1024 * 1024 equals 1,073,741,824, which fits in an int before widening to double,
		// and the double divisor makes the results fractional.
		final double GB = (1024 * 1024) * 1024;
		List<SwapAreaStatus> retVal = new ArrayList<SwapAreaStatus>();

		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("Swap_Area_Status",
				swapAreaStatusList2GcMLs)) {
			if (colMap.isEmpty()) {
				continue;
			}
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			Number swaplenNum = parseNumber(null != colMap.get("swaplen") ? colMap.get("swaplen").getValue() : null);
			Number swapfreesizeNum = parseNumber(null != colMap.get("swapfreesize") ? colMap.get("swapfreesize")
					.getValue() : null);

			// The subtraction and the multiplication run in long before the division. For example,
			// 4,194,304 blocks with 2,097,152 free gives 2,097,152 * 512 / GB = 1.0 GB used.
			double swapusedsize = ((swaplenNum.longValue() - swapfreesizeNum.longValue()) * BLOCK_SIZE) / GB;

			SwapAreaStatus entry = new SwapAreaStatus(sampleCol.getKeyPart1(), swapusedsize,
					(swapfreesizeNum.longValue() * BLOCK_SIZE) / GB);
			retVal.add(entry);
		}
		return retVal;

	}

	/*
	 * Method to get CPU frequency states
	 */

	public List<CPUFrequencyStateInfo> getCPUFrequencyStates() {
		// Converts the sorted frequency rows into display entries, leaving out rows with no
		// frequency.
		List<CPUFrequencyStateInfo> cpuFrequencyStates = new ArrayList<CPUFrequencyStateInfo>();
		List<CpuFrequencyState> cpuList = getCpuFrequencyStateList();
		for (CpuFrequencyState cpuFreq : cpuList) {
			if (cpuFreq.getFrequencyInMhz() != null) { // we skip this since when it happens the data is inconsistent
														// (CPU freq missing)
				cpuFrequencyStates.add(new CPUFrequencyStateInfo(cpuFreq.getFrequencyInMhz(), cpuFreq.getPctTime()));
			}
		}
		return cpuFrequencyStates;
	}

	/*
	 * Method to get Name of the host monitored by this target
	 */

	public String getXHostName() {
		// Remote hosts take their name from telemetry configuration, and all others use the base
		// target's host name.
		String hostname = null;
		if ("oracle_si_host_remote".equals(getTargetType())) {
			hostname = getRemoteHostName();
		} else {
			hostname = super.getHostName();
		}
		return hostname;
	}

	/**
	 *
	 * @return remote host name
	 */
	public String getRemoteHostName() {
		// Host name from the first telemetry alert configuration, or null when there is none. The
		// list must be non-null because isEmpty is called directly.
		List<TelemetryAlertConfig> telemetryAlertConfig = getTelemetryAlertConfigList();
		String remoteHostName = null;
		if (!telemetryAlertConfig.isEmpty()) {
			remoteHostName = telemetryAlertConfig.get(0).getHostname();
		}
		return remoteHostName;
	}

	/**
	 * @return remote host IP address
	 */
	public String getRemoteIPAddress() {
		// IP address from the first telemetry alert configuration, on the same terms as
		// getRemoteHostName.
		List<TelemetryAlertConfig> telemetryAlertConfig = getTelemetryAlertConfigList();
		String remoteIPAddress = null;
		if (!telemetryAlertConfig.isEmpty()) {
			remoteIPAddress = telemetryAlertConfig.get(0).getHostIPAddress();
		}
		return remoteIPAddress;
	}

	// getIsSolaris returns true only after seeing a non-null OS configuration, which is what
	// allows ecmOs to be dereferenced inside the check.
	public boolean getIsSol11OrHigher() {
		EcmOs ecmOs = getEcmOs();
		if (getIsSolaris()) {
			if (null != ecmOs.getBaseVersion()) {
				// The version is compared part by part, so base version "5.11" counts as 11 or
				// higher while "5.10" and "5.9" do not.
				return VersionUtil.compareVersion(ecmOs.getBaseVersion(), "5.11") >= 0;
			}
		}

		// Hosts that are not Solaris, or that have no base version, return false.
		return false;
	}

	// Maps power states to C0 through C3 percentages by substring, checking C0 first. States that
	// match none are ignored, states with no rows stay 0.0, and a later row for the same state
	// overwrites an earlier one. Each matched row must have a non-null percentage.
	public CPUPowerStateInfo getCPUStates() {
		double c0Pct = 0.0;
		double c1Pct = 0.0;
		double c2Pct = 0.0;
		double c3Pct = 0.0;

		List<CpuPowerState> cpuPowerState = getCpuPowerStateList();
		String cState = null;
		Number statePct = null;

		for (CpuPowerState power : cpuPowerState) {
			cState = power.getCState();
			statePct = power.getStatePct();

			if (null != cState && cState.contains("C0")) {
				c0Pct = statePct.doubleValue();
			} else if (null != cState && cState.contains("C1")) {
				c1Pct = statePct.doubleValue();
			} else if (null != cState && cState.contains("C2")) {
				c2Pct = statePct.doubleValue();
			} else if (null != cState && cState.contains("C3")) {
				c3Pct = statePct.doubleValue();
			}
		}

		return new CPUPowerStateInfo(c0Pct, c1Pct, c2Pct, c3Pct);

	}

	// Counts user rows, not logons. For example, two rows with numLogons 3 and 1 give 2.
	public Number getNumOfUsersLoggedOn() {
		List<Users> usersList = getUsersList();
		Number numOfUsersLoggedOn = null;

		if (usersList != null) {
			numOfUsersLoggedOn = usersList.size();
		}

		return numOfUsersLoggedOn;
	}

	// Every target type other than oracle_si_host_remote counts as local, and that choice drives
	// all the local and remote branches above. The target type must be non-null.
	public boolean getIsLocalHost() {
		return !getTargetType().equals("oracle_si_host_remote");
	}

	// True for remote-type hosts, or when the IS_REMOTELY_MONITORED property reads true in any
	// case.
	public boolean getIsRemotelyMonitored() {
		return getTargetType().equals("oracle_si_host_remote")
				|| Boolean.parseBoolean(getPropertyValue(DYNAMIC_PROP_REMOTELY_MONITORED));
	}

	// Status matching is case-insensitive, so the mixed-case literals in these getters behave
	// alike. Each result is sorted by spawned process count, highest first.
	public List<XOsservice> getOnlineSvc() {
		List<XOsservice> xossvc = getOSServices("ONLINE");
		return sortOnSpawnedProcessCount(xossvc);
	}

	public List<XOsservice> getOfflineSvc() {
		List<XOsservice> xossvc = getOSServices("OFFLINE");
		return sortOnSpawnedProcessCount(xossvc);
	}

	public List<XOsservice> getRunningSvc() {
		List<XOsservice> xossvc = getOSServices("running");
		return sortOnSpawnedProcessCount(xossvc);
	}

	public List<XOsservice> getStoppedSvc() {
		List<XOsservice> xossvc = getOSServices("stopped");
		return sortOnSpawnedProcessCount(xossvc);
	}

	public List<XOsservice> getAllSvc() {
		List<XOsservice> xossvc = getOSServices("All");
		return sortOnSpawnedProcessCount(xossvc);
	}

	// Current status code from the target's availability record, which must be non-null.
	public Long getAdministrativeStatus() {
		return getTargetAvailability().getCurrentStatus();
	}

	/**
	 * This method returns Total Memory in MB
	 *
	 * @return
	 */
	public Double getTotalMemoryUsageInMB() {
		// Local hosts use the memory size from hardware configuration, and remote hosts use
		// MemoryUsage's total. Either path gives null when its data is missing.
		Double totalUsage = null;
		if (getIsLocalHost()) {
			EcmHw ecmHw = getEcmHw();
			if (ecmHw != null) {
				totalUsage = (ecmHw.getMemorySizeInMb() == null ? null : ecmHw.getMemorySizeInMb().doubleValue());
			}
		} else {
			MemoryUsage mu = getMemoryUsage();
			if (null != mu) {
				totalUsage = (mu.getTotalMemoryInMB() == null ? null : mu.getTotalMemoryInMB().doubleValue());
			}
		}
		return totalUsage;
	}

	// Local used memory is total times the used percentage. For example, 16384 MB at 25 percent
	// gives 4096 MB. Remote hosts read UsedMemoryInMB directly.
	public Double getUsedMemoryUsageInMB() {
		Double usedMem = null;
		if (getIsLocalHost()) {
			Double totalMemory = getTotalMemoryUsageInMB();
			Load load = getLoad();
			if (load != null && totalMemory != null) {
				usedMem = (load.getMemUsedPct() == null ? null : totalMemory
						* (load.getMemUsedPct().doubleValue() / 100));
			}
		} else {
			MemoryUsage mu = getMemoryUsage();
			if (mu != null) {
				usedMem = (mu.getUsedMemoryInMB() == null ? null : mu.getUsedMemoryInMB().doubleValue());
			}
		}
		return usedMem;
	}

	// Queries the repository for the latest Load cpuUtil value by target name and type, instead of
	// reading the loaded loadGcMLs rows.
	public Double getCpuUtilization() {
		Double cpuUtil = null;

		cpuUtil = SiAbstractRepository.getLatestMetricValue(PersistenceManager.getEntityManager(), getTargetName(),
				getTargetType(), "Load", "cpuUtil");

		return cpuUtil;
	}

	/**
	 * This method returns Used memory in percentage of the TotalMemory.
	 *
	 * @return
	 */
	public Double getUsedMemoryUsagePct() {
		// For local hosts, the loaded Load row only gates the call; the value itself comes from a
		// fresh repository query for memUsedPct. Remote hosts read MemoryUsage's used percentage.
		Double usedMemPct = null;
		if (getIsLocalHost()) {
			Load load = getLoad();
			if (null != load) {
				usedMemPct = SiAbstractRepository.getLatestMetricValue(PersistenceManager.getEntityManager(),
						getTargetName(), getTargetType(), "Load", "memUsedPct");
			}
		} else {
			MemoryUsage mu = getMemoryUsage();
			if (null != mu) {
				usedMemPct = (mu.getUsedMemoryPct() == null ? null : mu.getUsedMemoryPct().doubleValue());
			}
		}
		return usedMemPct;
	}

	// Local free memory is total times the free percentage. For example, 16384 MB at 75 percent
	// gives 12288 MB. Remote hosts read FreeMemoryInMB directly.
	public Double getFreeMemoryUsageInMB() {
		Double freeMem = null;
		if (getIsLocalHost()) {
			Double totalMemory = getTotalMemoryUsageInMB();
			Load load = getLoad();
			if (load != null && totalMemory != null) {
				freeMem = (load.getMemfreePct() == null ? null : totalMemory
						* (load.getMemfreePct().doubleValue() / 100));
			}
		} else {
			MemoryUsage mu = getMemoryUsage();
			if (null != mu) {
				freeMem = (mu.getFreeMemoryInMB() == null ? null : mu.getFreeMemoryInMB().doubleValue());
			}
		}
		return freeMem;
	}

	/**
	 * This method returns the actual OS Version of Host
	 *
	 * @return
	 */
	public String getOSVersion() {
		// Linux hosts take the version from the OS name through OS_VERSION_REGEX. Every other host
		// takes the first OS property named exactly "version (VER)", whose name must be non-null.
		// The result is null when neither source matches.
		String osVersion = null;
		if (getIsLinux()) {
			String distName = getEcmOs().getName();
			if (null != distName) {
				Pattern p = Pattern.compile(OS_VERSION_REGEX, Pattern.MULTILINE);
				Matcher m = p.matcher(distName);
				if (m.find()) {
					osVersion = m.group("ver");
				}
			}
		} else { // Solaris
			List<EcmOsProperty> osPropList = getEcmOsPropertyList();
			if (null != osPropList && !osPropList.isEmpty()) {
				for (EcmOsProperty osProp : osPropList) {
					if (osProp != null) {
						if (osProp.getName().equals("version (VER)")) {
							osVersion = osProp.getValue();
							break;
						}
					}
				}
			}
		}
		return osVersion;
	}

	// Alias of the entity type. The target-type checks throughout this class go through it.
	public String getTargetType() {
		return getEntityType();
	}

	public String getTargetName() {
		return getEntityName();
	}

	// Returns the availability-since label for this target, or null if building or querying it
	// throws anything. The percentage map is filled but discarded.
	public String getAgentUpStatus() {
		GeneralRegionBean gb = new GeneralRegionBean();
		TargetInstance ti;
		try {
			ti = new TargetInstance(getTargetType(), getTargetName());
			Map<String, String> availPercentMap = new HashMap<String, String>();
			Map<String, String> availSinceMap = new HashMap<String, String>();
			gb.getAvailabilityPercentageAndSinceTime(ti, availPercentMap, availSinceMap);
			return availSinceMap.get(GeneralRegionBean.LABEL_KEY);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * This method returns Virtual Server Instance linked to this Host
	 *
	 * @return VirtualServer object
	 */
	public VirtualServer getVirtualServerDeployedOn() {
		// Returns the first virtual server among the associated targets, or null.
		for (Target t : deployedOnServer) {
			if (t instanceof VirtualServer) {
				return (VirtualServer) t;
			}
		}
		return null;
	}

	/**
	 * This method returns Server Instance linked to this Host
	 *
	 * @return Server object
	 */
	public Server getServerDeployedOn() {
		// Skips virtual servers, so this getter and getVirtualServerDeployedOn never return the
		// same target.
		for (Target t : deployedOnServer) {
			if ((t instanceof Server) && !(t instanceof VirtualServer)) {
				return (Server) t;
			}
		}
		return null;
	}

	/**
	 * @return true if this host is in global zone.
	 */
	public boolean isGlobalZone() {
		// True when an OS property read from /usr/bin/zonename has the value "global". Properties
		// from other sources are ignored.
		List<EcmOsProperty> properties = getEcmOsPropertyList();
		if (properties != null) {
			for (EcmOsProperty property : properties) {
				if ("/usr/bin/zonename".equals(property.getSource())) {
					if (GLOBAL_BE.equals(property.getValue())) {
						return true;
					}
				}
			}
		}

		return false;
	}

	// Sorts the given list in place, highest spawned process count first, and returns the same
	// list. For example, counts 3, 10 and 5 become 10, 5 and 3.
	private List<XOsservice> sortOnSpawnedProcessCount(List<XOsservice> xoss) {

		Collections.sort(xoss, new Comparator<XOsservice>() {
			@Override
			public int compare(final XOsservice o1, final XOsservice o2) {
				return o2.getSpawnedProcessCount() - o1.getSpawnedProcessCount();
			}
		});

		return xoss;
	}

	// Orders CPU frequency rows by ascending frequency using the natural order of
	// getFrequencyInMhz.
	private static class CpuFrequencyComparator implements Comparator<CpuFrequencyState> {
		@Override
		public int compare(CpuFrequencyState f1, CpuFrequencyState f2) {
			return f1.getFrequencyInMhz().compareTo(f2.getFrequencyInMhz());
		}
	}

}
