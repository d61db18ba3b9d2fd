/*
 * Gives a virtualized guest (a logical domain or a zone) computed views: its type set, its
 * operational status, its CPU and memory configuration, its collected metric values, its console
 * port and its disk bindings. The data comes from inherited configuration getters (getVirtConfig,
 * getVirtDomainConfig, getVirtOSContainerConfig) and from metric rows that the Customizer below
 * loads into the GcMetricLatest list fields. getVirtType picks the LDOM or ZONE branch for most
 * CPU and memory calculations. The status from getOperationalStatus is rebuilt from the VirtState
 * rows on every call, and it decides whether CPU usage, LDOM CPU counts and the LDOM memory
 * percentage are computed. Most getters return -1, null or an empty collection when data is
 * missing.
 */
package oracle.sysman.si.extension.model.virt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.host.metrics.PsetUsage;
import oracle.sysman.emInternalSDK.si.target.host.metrics.SystemTime;
import oracle.sysman.emInternalSDK.si.target.metrics.PowerUsageSummary;
import oracle.sysman.emInternalSDK.si.target.server.metrics.CpuExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualPlatform;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.entity.VirtualServer;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.CPUUsage;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.GuestTypesConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MemoryUsage;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.UpTime;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtOSContainerConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtState;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.virt.storage.BindingsPathElement;
import oracle.sysman.si.extension.model.virt.storage.VirtualDisk;
import oracle.sysman.si.extension.model.virt.storage.VirtualDiskBinding;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;
import oracle.sysman.si.extension.util.LatestPerfMetricCustomizer;

/**
 * The extension to the VirtualServer target. XVirtualServerType is a enum representing the
 * virtualization domain type.
 * virtualization and their types are not always the same, e.g. LDOM has
 * MGMT_DOMAIN,ROOT_DOMAIN, IO_DOMAIN, SERVICE_DOMAIN, GUEST_DOMAIN. Zones have their own types
 * such as KERNEL_ZONE and BRANDED_ZONE.
 *
 */

@org.eclipse.persistence.annotations.Customizer(XVirtualServer.Customizer.class)
@Entity
@NamedQueries(value =
{
	@NamedQuery(name = "XVirtualServer.findAll", query = "select o from Target o where o.entityType='oracle_si_virtual_server_map'"),
	@NamedQuery(name = "XVirtualServer.findByGuestName", query = "SELECT vs from XVirtualServer vs, "
	        + "VirtualPlatform vp " + "  JOIN vs.virtConfig cfg "
	        + "  WHERE vp.entityName =:virtualPlatformTN "
	        + "AND vp IN (vs.deployedOnVirtualPlatform) " + "AND cfg.guestName = :guestName"),
})
public class XVirtualServer extends VirtualServer implements IRealizableTarget
{
	// Classifies a guest into one or more roles. A guest can hold several roles at once, so
	// toTypes returns a set.
	public  enum XVirtualServerType implements Comparator<XVirtualServerType>
	{
		/**
		 * The order values overlap between families: KERNEL_ZONE ties with ROOT_DOMAIN at 2, and
		 * BRANDED_ZONE ties with IO_DOMAIN at 3, so compare returns 0 for those pairs.
		 */
		MGMT_DOMAIN("Management Domain", 0x01), ROOT_DOMAIN("Root Domain", 0x02), IO_DOMAIN("IO Domain", 0x03), SERVICE_DOMAIN(
		        "Service Domain", 0x04), GUEST_DOMAIN("Guest Domain", 0x05), KERNEL_ZONE("Kernel Zone"
		                , 0x02), BRANDED_ZONE("Branded zone", 0x03);

		private final String description;
		private final int order;
		private static final long serialVersionUID = 1L;

		XVirtualServerType(String description, int order)
		{
			this.description = description;
			this.order = order;
		}

		/**
		 * Returns the difference of the order values. For example, MGMT_DOMAIN (1) against
		 * GUEST_DOMAIN (5) gives -4. The receiver is ignored, so any constant can act as the
		 * comparator.
		 */
		public int compare(XVirtualServerType o1, XVirtualServerType o2)
		{
			return o1.order - o2.order;
		}

		public String getDescription()
		{
			return description;
		}

		/**
		 * Returns the constant's identifier, such as "KERNEL_ZONE", not its description.
		 */
		public String getName()
		{
			return this.name();
		}

		/**
		 * Throws on a null server. It returns an empty set when there is no VirtConfig or no
		 * virtualization type. The guest named "global" always gets exactly MGMT_DOMAIN. Any other
		 * guest gets the union of its guest-type rows, and duplicate rows collapse in the set.
		 * Example: the rows LDOM_SERVICE, LDOM_ROOT and LDOM_IO give {ROOT_DOMAIN, IO_DOMAIN,
		 * SERVICE_DOMAIN}.
		 */
		public static Set<XVirtualServerType> toTypes(XVirtualServer xvs)
		{
			if (xvs == null)
			{
				throw new IllegalArgumentException("xvs == null");
			}
			VirtConfig virtConfig = xvs.getVirtConfig();
			if (virtConfig == null || virtConfig.getVirtualizationType() == null)
			{
				logger.fine("cannot compute types , virtConfig == null");
				// Collections.emptySet is immutable, so callers must not add to the result.
				return Collections.emptySet();
			}
			// A TreeSet built with no comparator orders by the enum's natural order (declaration
			// order), not by the compare method. So getGuestType lists roles as MGMT, ROOT, IO,
			// SERVICE, GUEST, KERNEL, BRANDED.
			Set<XVirtualServerType> types = new TreeSet<XVirtualServerType>();
			List<GuestTypesConfig> domainModelTypes = xvs.getGuestTypesConfigList();
			// the global zone is always treated as the management domain
			if ("global".equals(xvs.getGuestName()))
			{
				types.add(MGMT_DOMAIN);
			}
			else
			{
				for (GuestTypesConfig guestType : domainModelTypes)
				{
					switch (guestType.getGuestType())
					{
					case LDOM_CONTROL:
						types.add(MGMT_DOMAIN);
						break;
					case LDOM_ROOT:
						types.add(ROOT_DOMAIN);
						break;
					case LDOM_IO:
						types.add(IO_DOMAIN);
						break;
					case LDOM_SERVICE:
						types.add(SERVICE_DOMAIN);
						break;
					// LDOM_GUEST has no break, so it falls through to the zone cases and adds
					// GUEST_DOMAIN.
					case LDOM_GUEST:
						// whole and sparse zones map to guest too
					case ZONE_WHOLE:
					case ZONE_SPARSE:
						types.add(GUEST_DOMAIN);
						break;
					case ZONE_BRANDED_S8:
					case ZONE_BRANDED_S9:
					case ZONE_BRANDED_S10:
					case ZONE_BRANDED_LINUX:
						types.add(BRANDED_ZONE);
						break;
					case ZONE_KERNEL:
						types.add(KERNEL_ZONE);
						break;
					// Unmatched guest types are only logged and add nothing, so the result can be
					// empty even when rows exist.
					default:
						logger.warning("Unsupported virtual server type [" + guestType.toString()
						        + "]");
					}
				}
			}
			return types;
		}
	}

	// Declaration order is significant. isResourceBound compares ordinals against BOUND, so
	// reordering these constants changes which states count as bound.
	public static enum VirtualServerOperationalStatus
	{
		UNKNOWN, UNBOUND, STOPPING, STOPPED, BOUND, STARTING, STARTED;

		private static final long serialVersionUID = 1L;

		/**
		 * Matches the raw state case-insensitively, and the first matching branch wins. "INACTIVE"
		 * is caught by the UNBOUND branch before the STOPPED list is reached. A null or
		 * unrecognised state matches nothing and yields UNKNOWN. The type argument only affects
		 * the "STOPPED" string.
		 */
		public static VirtualServerOperationalStatus fromXvirtualServerState(XVirtualizationType type,
		        String state)
		{

			if ("RUNNING".equalsIgnoreCase(state) // zone
			        || "ACTIVE".equalsIgnoreCase(state) // logical domain
			)
			{
				return STARTED;
			}
			else if ("INACTIVE".equalsIgnoreCase(state) // logical domain
			        || "DETACHED".equalsIgnoreCase(state) // logical domain
			)
			{
				return UNBOUND;
			}
			else if ("CONFIGURED".equalsIgnoreCase(state) // logical domain
			        || "INCOMPLETE".equalsIgnoreCase(state) // zone
			        || "UNAVAILABLE".equalsIgnoreCase(state) // zone
			        || "INSTALLED".equalsIgnoreCase(state) // zone
			        || "DOWN".equalsIgnoreCase(state) // zone
			        || "MOUNTED".equalsIgnoreCase(state) // zone
			        || "INACTIVE".equalsIgnoreCase(state) // ldom
			)
			{
				return STOPPED;
			}
			else if ("STOPPED".equalsIgnoreCase(state))
			{
				// For example, ("stopped", LDOM) yields BOUND, while ("stopped", ZONE) yields
				// STOPPED.
				return XVirtualizationType.LDOM.equals(type) ? BOUND : STOPPED;
			}
			else if ("BOUND".equalsIgnoreCase(state) // ldom
			        || "READY".equalsIgnoreCase(state) // zone
			)
			{
				return BOUND;
			}
			else if ("SHUTTING_DOWN".equalsIgnoreCase(state)// ldom
			        || "STOPPING".equalsIgnoreCase(state)
			)
			{
				return STOPPING;
			}
			return UNKNOWN;
		}

		/**
		 * True when this constant's ordinal is at least BOUND's, so only BOUND, STARTING and
		 * STARTED qualify. For STARTING, BOUND.compareTo gives 4 - 5 = -1, which is true; for
		 * STOPPED it gives a positive value, which is false.
		 */
		public boolean isResourceBound()
		{
			return BOUND.compareTo(this) <= 0;
		}

		public String getName()
		{
			return name();
		}

	}

	// Registered on the entity through the @Customizer annotation. It combines one customizer per
	// metric list field and one for the platform association.
	public static class Customizer extends CompositeCustomiser
	{

		public Customizer()
		{
			super(virStateGcMLsCustomizer.class, powerUsageSummaryGcMLsCustomizer.class,
			        cpuUsageGcMLsCustomizer.class, memoryUsageSummaryGcMLsCustomizer.class,
			        upTimeGcMLsCustomizer.class,
			        DeployedOnVirtualPlatformCustomizer.class);

		}

	}

	// Each metric customizer names a field of this class and a metric. The field string must match
	// the field name exactly, including case (for example "cpuUsageGcMls"), so renaming a field
	// means updating its string here.
	public static class virStateGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public virStateGcMLsCustomizer()
		{
			super("virStateGcMLs", "VirtState");
		}
	}

	public static class powerUsageSummaryGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public powerUsageSummaryGcMLsCustomizer()
		{
			super("powerUsageSummaryGcMLs", "PowerUsageSummary");
		}
	}

	public static class cpuUsageGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public cpuUsageGcMLsCustomizer()
		{
			super("cpuUsageGcMls", "CPUUsage");
		}
	}

	public static class upTimeGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public upTimeGcMLsCustomizer()
		{
			super("upTimeGcMls", "UpTime");
		}
	}

	public static class memoryUsageSummaryGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public memoryUsageSummaryGcMLsCustomizer()
		{
			super("memoryUsageGcMls", "MemoryUsage");
		}

	}

	// Attaches the "deployed_on" association to the deployedOnVirtualPlatform field, with
	// destination entity type oracle_si_virtual_platform_map.
	public static class DeployedOnVirtualPlatformCustomizer extends AssociationCustomizer
	{
		public DeployedOnVirtualPlatformCustomizer()
		{
			super("deployedOnVirtualPlatform", Target.class, "deployed_on",
			        "oracle_si_virtual_platform_map", true);
		}
	}

	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(XVirtualServer.class.getName());
	public static final String LDOM_MGMT_DOMAIN_NAME = "primary";
	// Same value as the literal "global" used in toTypes, getCpuCountInSolarisContainerPset and
	// getGuestOperatingSystem, so keep them in step.
	public static final String ZONE_MGMT_DOMAIN_NAME = "global";

	// Holds the latest VirtState rows, one per metric column. getVirtState reads them, and through
	// it so do getOperationalStatus and every status-gated method.
	@OneToMany(mappedBy = "parentManageableEntity")
	private java.util.List<GcMetricLatest> virStateGcMLs;

	// Read through getPerformanceMetricMap("PowerUsageSummary", ...) in getPowerUsageSummaryList.
	@OneToMany(mappedBy = "parentManageableEntity")
	private java.util.List<GcMetricLatest> powerUsageSummaryGcMLs;

	// Read by getCpuUsage. The field name matches the string given to cpuUsageGcMLsCustomizer.
	@OneToMany(mappedBy = "parentManageableEntity")
	private java.util.List<GcMetricLatest> cpuUsageGcMls;

	@OneToMany(mappedBy = "parentManageableEntity")
	private java.util.List<GcMetricLatest> upTimeGcMls;

	@OneToMany(mappedBy = "parentManageableEntity")
	private java.util.List<GcMetricLatest> memoryUsageGcMls;

	// Join rows go from this entity's GUID to the destination GUID.
	// DeployedOnVirtualPlatformCustomizer is bound to this field by name, and
	// getVirtualPlatformDeployedOn uses only the first element.
	@OneToMany
	@JoinTable(name = "GC_ASSOC_INSTANCES", joinColumns =
	{ @JoinColumn(name = "SOURCE_ME_GUID", table = "GC_MANAGEABLE_ENTITIES", referencedColumnName = "ENTITY_GUID") }, inverseJoinColumns =
	{ @JoinColumn(name = "DEST_ME_GUID", table = "GC_MANAGEABLE_ENTITIES", referencedColumnName = "ENTITY_GUID") })
	private List<VirtualPlatform> deployedOnVirtualPlatform;

	// No-argument constructor for the persistence provider.
	protected XVirtualServer()
	{
	}

	// VirtConfig is the one requirement here. Without it, type, guest name and type set all fall
	// back to UNKNOWN, null or empty.
	public boolean isRealizable()
	{
		if (getVirtConfig() != null)
		{
			return true;
		}
		logger.logp(Level.FINE, "XVirtualServer", "isRealizable", "getVirtConfig() == null");
		return false;
	}

	/**
	 * Get the VirtState
	 * 
	 * @return the VirtState, null if neither state nor flags were collected
	 */
	public VirtState getVirtState()
	{
		VirtState.VirtualServerState virtualServerState = null;
		String virtualServerFlags = null;
		// Rows are scanned in list order, so a later row for the same column overwrites an earlier
		// one. valueOf throws on an unknown state name; getOperationalStatus catches that.
		for (GcMetricLatest gcMl : virStateGcMLs)
		{
			switch (gcMl.getMetricColumnName())
			{
			case "VirtualServerState":
				if (gcMl.getValue() != null)
				{
					virtualServerState = VirtState.VirtualServerState.valueOf(gcMl.getValue());
				}
				break;
			case "VirtualServerFlags":
				virtualServerFlags = gcMl.getValue();
				break;
			default:
				break;
			}
		}
		// Returns null only when both columns are absent. A VirtState can therefore carry flags
		// with a null state.
		return (virtualServerState == null && virtualServerFlags == null) ? null
		        : new VirtState(virtualServerState, virtualServerFlags);
	}

	// Returns the first associated platform, or null when the list is null or empty.
	public VirtualPlatform getVirtualPlatformDeployedOn()
	{
		List<VirtualPlatform> virtualPlatformList = deployedOnVirtualPlatform;
		VirtualPlatform virtualPlatform = null;

		if ((virtualPlatformList != null) && (virtualPlatformList.size() > 0))
		{
			virtualPlatform = virtualPlatformList.get(0);
		}

		return virtualPlatform;
	}

	/**
	 * Get the guest name from the VirtConfig.
	 *
	 * @return the guest name, null if there is no VirtConfig
	 */
	public String getGuestName()
	{
		// Every guest-name comparison in this class goes through this value: the "global" check,
		// pset matching and console and disk binding lookups.
		VirtConfig virtConfig = getVirtConfig();
		if (virtConfig != null)
		{
			return virtConfig.getGuestName();
		}
		logger.logp(Level.FINER, "XVirtualServer", "getGuestName",
		        "getVirtConfig() == null for " + getTargetName());
		return null;
	}

	// Joins the enum identifiers with '|' in TreeSet order. For example, {ROOT_DOMAIN,
	// SERVICE_DOMAIN} gives "ROOT_DOMAIN|SERVICE_DOMAIN", and an empty set gives "". The builder
	// argument is only an initial capacity.
	public String getGuestType()
	{
		Set<XVirtualServerType> types = getGuestTypes();
		StringBuilder s = new StringBuilder(types.size());
		for (XVirtualServerType type : types)
		{
			if (s.length() != 0)
			{
				s.append('|');
			}
			s.append((type.toString()));
		}
		return s.toString();
	}

	/**
	 * Get the types of this guest, e.g. for logical domains:
	 * {Management Domain - the control domain, configuring the hypervisor and managing the
	 * other domains.}
	 * {Root Domain - an I/O domain that is also a service domain.}
	 * {IO Domain - a domain with direct hardware access.}
	 * {Service Domain - a domain providing services to other guests.}
	 * {Guest Domain - a domain using services provided by the I/O and service domains.}
	 *
	 * @return the types of this guest, empty if they cannot be computed
	 */
	public Set<XVirtualServerType> getGuestTypes()
	{
		// Recomputed from VirtConfig and the guest-type rows on every call; nothing is cached.
		return XVirtualServerType.toTypes(this);
	}

	public XVirtualizationType getVirtType()
	{
		// Returns UNKNOWN when either the config or its type is missing. Otherwise the config
		// type's name is parsed into XVirtualizationType, so the two enums must share names.
		VirtConfig config = getVirtConfig();
		if (config == null || config.getVirtualizationType() == null)
		{
			logger.logp(Level.FINE, "XVirtualServer", "getVirtType",
			        "getVirtConfig() == null for " + getTargetName());
			return XVirtualizationType.UNKNOWN;
		}
		return XVirtualizationType.parseType(config.getVirtualizationType().getName());
	}

	public String getVirtTypeName()
	{
		return getVirtType().toString();
	}

	/**
	 * Get VirtualServerCpuInfo for this VirtualServer
	 *
	 * @return the VirtualServerCpuInfo for this VirtualServer, null if unable to compute
	 */
	public VirtualServerCpuInfo getCpuInfo()
	{
		// Any type other than LDOM or ZONE, including UNKNOWN, yields null. Every caller in this
		// class treats null as "cannot compute".
		XVirtualizationType type = getVirtType();
		switch (type)
		{
		case LDOM:
			return getLdomVirtualServerCpuInfo();
		case ZONE:
			return getZoneVirtualServerCpuInfo();
		default:
			logger.logp(Level.WARNING, XVirtualServer.class.getSimpleName(), "getCpuInfo",
			        "Unsupported virt type " + type);
			return null;
		}

	}

	// When the core count is positive, returns (cores, max cores), with the maximum defaulting to
	// the core count. For example, 4 cores and a null maximum give (4, 4). Otherwise it uses the
	// vCPU count, or 0 if that is null, as an exclusive binding. When the status is not
	// resource-bound, the second and fifth counts are -1.
	private VirtualServerCpuInfo getLdomVirtualServerCpuInfo()
	{
		if (getVirtDomainConfig() == null)
		{
			logger.logp(Level.FINER, "XVirtualServer", "getLdomVirtualServerCpuInfo",
			        "getVirtDomainConfig() == null for " + getTargetName());
			return null;
		}
		Number numcore = getVirtDomainConfig().getCPUCoreCount();
		Number max_numcore = getVirtDomainConfig().getMaxCPUCoreCount();
		if (numcore != null && numcore.intValue() > 0)
		{
			if (max_numcore == null)
			{
				max_numcore = numcore;
			}
			return new VirtualServerCpuInfo(numcore.intValue(), max_numcore.intValue());
		}
		else
		{
			// The initial -1 is always replaced by the branch below.
			int count = -1;
			if (getVirtDomainConfig().getVCPUCount() != null)
			{
				count = getVirtDomainConfig().getVCPUCount().intValue();
			}
			else
			{
				count = 0;
			}
			// Reaches getOperationalStatus, which rebuilds the state from the metric rows.
			if (getOperationalStatus().isResourceBound())
			{
				return new VirtualServerCpuInfo(true, count, count, count, count, count, count);
			}
			else
			{
				return new VirtualServerCpuInfo(true, count, -1, count, count, -1, count);
			}
		}

	}

	// Walks from the hosting platform to its "global" guest, then to that guest's operating
	// system, then to the processor set named like this guest. Returns that set's CPU count, or -1
	// at the first missing link. The cast requires the deployed-on platform to be an
	// XVirtualPlatform.
	private int getCpuCountInSolarisContainerPset()
	{
		XVirtualPlatform vp = (XVirtualPlatform) getVirtualPlatformDeployedOn();
		if (vp == null)
		{
			logger.finest("cannot get the hosting VirtualPlatform");
			return -1;
		}
		XVirtualServer gz = vp.getGuestByName("global");
		if (gz == null)
		{
			logger.finest("cannot get the global zone XVirtualServer");
			return -1;
		}
		XHost gzOS = gz.getGuestOperatingSystem();
		if (gzOS == null)
		{
			logger.finest("cannot get the global zone XVirtualServer OS");
			return -1;
		}
		for (PsetUsage psu : gzOS.getPsetUsageList())
		{
			if (psu.getPSetName().equals(this.getGuestName()))
			{
				if (psu.getNcpus() != null)
				{
					return psu.getNcpus().intValue();
				}
			}
		}
		return -1;
	}

	// Configured dedicated CPUs (a non-null maximum) mean an exclusive binding. The physical range
	// is min (default 1) to max, the runtime count comes from the processor set, and the vCPU
	// range copies the physical range. Kernel zones then replace the vCPU range with their virtual
	// CPU settings, but only when a minimum is set. Example: dedicated min null and max 4, on a
	// kernel zone with virtual min 2 and max null, gives vCPU 2..2 and pCPU 1..4. Without
	// dedicated CPUs, the result is built from CPU shares only.
	private VirtualServerCpuInfo getZoneVirtualServerCpuInfo()
	{
		boolean isExclusive = false;
		int min_vcpu_count = 1;
		int max_vcpu_count = -1;
		int min_pcpu_count = 1;
		int max_pcpu_count = -1;
		int runtime_pcpu_count = -1;
		Number mindedicated = null;
		Number maxdedicated = null;
		if (getVirtOSContainerConfig() == null)
		{
			logger.logp(Level.FINER, "XVirtualServer", "getZoneVirtualServerCpuInfo",
			        "getVirtOSContainerConfig() == null for " + getTargetName());
			return null;
		}
		mindedicated = getVirtOSContainerConfig().getSchedulingMinDedicatedCPUs();
		maxdedicated = getVirtOSContainerConfig().getSchedulingMaxDedicatedCPUs();
		// dedicated CPUs configured --> exclusive binding
		if (maxdedicated != null)
		{
			min_pcpu_count = mindedicated != null ? mindedicated.intValue() : min_pcpu_count;
			max_pcpu_count = maxdedicated.intValue();
			isExclusive = true;
			runtime_pcpu_count = getCpuCountInSolarisContainerPset();
			max_vcpu_count = max_pcpu_count;
			min_vcpu_count = min_pcpu_count;
			// The virtual CPU override applies only to kernel zones; other zones keep vCPU equal
			// to pCPU.
			if (getGuestTypes().contains(XVirtualServerType.KERNEL_ZONE))
			{
				if (getVirtOSContainerConfig().getMinVirtualCPUs() != null)
				{
					min_vcpu_count = getVirtOSContainerConfig().getMinVirtualCPUs().intValue();

					if (getVirtOSContainerConfig().getMaxVirtualCPUs() != null)
					{
						max_vcpu_count = getVirtOSContainerConfig().getMaxVirtualCPUs().intValue();
					}
					else
					{
						max_vcpu_count = min_vcpu_count;
					}
				}
			}

			return new VirtualServerCpuInfo(isExclusive, min_vcpu_count, runtime_pcpu_count,
			        max_vcpu_count, min_pcpu_count, runtime_pcpu_count, max_pcpu_count);
		}
		// otherwise, use the cpu_shares
		Number shares = getVirtOSContainerConfig().getSchedulingCPUShares();
		// Shares of 20 give VirtualServerCpuInfo(20); null shares give 0.
		return new VirtualServerCpuInfo(shares != null ? shares.intValue() : 0);
	}

	// LDOM returns the constant 8. Other types read the thread count of the first CPU extended
	// config on the server behind the platform, and return -1 when there is no platform or no
	// config.
	protected int getPlatformCpuCoreThreadCount()
	{
		if (getVirtType() == XVirtualizationType.LDOM)
		{
			return 8;
		}
		VirtualPlatform platform = getVirtualPlatformDeployedOn();
		if (platform == null)
		{
			logger.finer("Not attached to a platform");
			return -1;
		}
		List<CpuExtendedConfig> configList = platform.getServerDeployedOn()
		        .getCpuExtendedConfigList();
		if (configList.isEmpty())
		{
			logger.finer("empty CPU extended information returned ");
			return -1;
		}

		return configList.get(0).getNumThreads().intValue();
	}

	// Calls getVirtState twice, and each call rescans the rows. Any exception, such as an unknown
	// state name or a VirtState that has flags but no state, is logged, and UNKNOWN is returned.
	public VirtualServerOperationalStatus getOperationalStatus()
	{
		try
		{
			if (getVirtState() != null)
			{
				return VirtualServerOperationalStatus
				        .fromXvirtualServerState(getVirtType(),
				                getVirtState().getVirtualServerState().getName());
			}
			else if (logger.isLoggable(Level.FINE))
			{
				logger.log(Level.FINE, "getVirtState() == null for " + getGuestName());
			}
		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "FIXME !! fetch of vserver state raise exception");
		}
		return VirtualServerOperationalStatus.UNKNOWN;
	}

	/**
	 * @see #getOperationalStatus()
	 * @see VirtualServerOperationalStatus#getName()
	 */
	public String getOperationalStatusName()
	{
		// toString on these constants gives the same identifier as getName.
		return getOperationalStatus().toString();
	}

	public boolean isVcpuExclusivelyAllocated()
	{
		// Runs the full CPU computation; false covers both "not exclusive" and "unknown".
		VirtualServerCpuInfo info = getCpuInfo();
		if (info == null)
		{
			logger.logp(Level.FINER, "XVirtualServer", "isVcpuExclusivelyAllocated",
			        "getCpuInfo() == null for " + getTargetName());
			return false;
		}
		return info.isExclusiveBinding();
	}

	public int getConfiguredVCPU()
	{
		VirtualServerCpuInfo info = getCpuInfo();
		if (info == null)
		{
			logger.logp(Level.FINER, "XVirtualServer", "getConfiguredVCPU",
			        "getCpuInfo() == null for " + getTargetName());
			return -1;
		}
		// Returns the maximum vCPU count from the computed info, or -1 when either is missing.
		return info.getMaxVcpucount() != null ? info.getMaxVcpucount().intValue() : -1;
	}

	public boolean isMemoryExclusivelyAllocated()
	{
		// Only logical domains report memory as exclusively allocated; zones and unknown types
		// give false.
		return XVirtualizationType.LDOM.equals(getVirtType());
	}

	public int getConfiguredMemory()
	{
		// Only logical domains have configured memory here; other types return -1.
		if (XVirtualizationType.LDOM.equals(getVirtType()))
		{
			return getConfiguredMemoryForLdomGuests();
		}
		return -1;
	}

	// LDOM uses the configured maximum allocation with both flags false. A ZONE with a physical
	// cap uses the cap with both flags true. A ZONE without a cap falls back to the platform's
	// free memory with flags (false, true). Returns null when the needed data is absent or the
	// type is not LDOM or ZONE.
	public VirtualServerMemoryInfo getMemoryInfo()
	{
		VirtualServerMemoryInfo info = null;
		switch (getVirtType())
		{
		case LDOM:
		{
			VirtDomainConfig config = getVirtDomainConfig();
			if (config == null)
			{
				// Leaving the inner block here exits the switch with info still null.
				break;
			}
			Number allocatedMemory = config.getMaxMemoryAllocMB();
			if (allocatedMemory == null)
			{
				break;
			}
			info = new VirtualServerMemoryInfo(allocatedMemory.longValue(), false, false);
		}
		break;
		case ZONE:
		{
			VirtOSContainerConfig config = getVirtOSContainerConfig();
			if (config == null)
			{
				break;
			}
			Number maxMemory = config.getMemoryCapPhysicalMB();
			if (maxMemory == null)
			{
				if ((getVirtualPlatformDeployedOn() != null)
				        && (getVirtualPlatformDeployedOn().getPlatformConfig() != null)
				        && getVirtualPlatformDeployedOn().getPlatformConfig().getMemoryFree()
				                != null)
				{
					info = new VirtualServerMemoryInfo(
					        getVirtualPlatformDeployedOn().getPlatformConfig().getMemoryFree().longValue(),
					        false, true);
				}
			}
			else
			{
				info = new VirtualServerMemoryInfo(maxMemory.intValue(), true, true);
			}
		}
		break;
		default:
			logger.logp(Level.FINE, "XVirtualServer", "getMemoryInfo",
			        "Unknown virt type" + getVirtType());
		}
		return info;
	}

	// LDOM reuses the configured memory, ZONE uses the cap or the platform's free memory, and
	// other types return -1.
	public int getUsableMemory()
	{
		logger.logp(Level.FINEST, "XVirtualServer", "getUsableMemory", "entering");
		XVirtualizationType type = getVirtType();
		switch (type)
		{
		case LDOM:
			return getConfiguredMemoryForLdomGuests();
		case ZONE:
			return getUsableMemoryForZoneGuests();
		default:
			logger.logp(Level.FINE, "XVirtualServer", "getUsableMemory",
			        "Unknown virt type" + type);
			return -1;
		}
	}

	/**
	 * Memory cap of this zone.
	 * If {@link VirtOSContainerConfig#getMemoryCapPhysicalMB()} is null, return the free amount
	 * of memory of the platform as the usable amount of memory for this zone.
	 * If we are unable to get sufficient information, return -1.
	 *
	 * @return usable amount of memory for this zone, -1 if unable to compute.
	 */
	private int getUsableMemoryForZoneGuests()
	{
		VirtOSContainerConfig config = getVirtOSContainerConfig();
		if (config == null)
		{
			logger.logp(Level.FINER, "XVirtualServer", "getUsableMemoryForZoneGuests",
			        "getVirtOSContainerConfig() == null");
			return -1;
		}
		Number maxMemory = config.getMemoryCapPhysicalMB();
		if (maxMemory == null)
		{
			if (getVirtualPlatformDeployedOn() != null
			        && getVirtualPlatformDeployedOn().getPlatformConfig() != null)
			{
				// getMemoryFree may itself be null; the final line then returns -1.
				maxMemory = getVirtualPlatformDeployedOn().getPlatformConfig()
				        .getMemoryFree();
			}
			else
			{
				logger.logp(Level.FINE, "XVirtualServer", "getAllocatedMemoryForZoneGuests",
				        "getVirtualPlatformDeployedOn() == null for " + getTargetName());
				maxMemory = new Integer(-1);
			}
		}
		logger.logp(Level.FINEST, "XVirtualServer", "getAllocatedMemoryForZoneGuests",
		        "Returning " + maxMemory);
		return maxMemory != null ? maxMemory.intValue() : -1;
	}

	/**
	 *
	 * @return configured memory for logical domains, -1 if we could not compute it.
	 */
	private int getConfiguredMemoryForLdomGuests()
	{
		VirtDomainConfig config = getVirtDomainConfig();
		if (config == null)
		{
			logger.logp(Level.FINER, "XVirtualServer", "getConfiguredMemoryForLdomGuests",
			        "getVirtDomainConfig() == null");
			return -1;
		}
		Number configuredMemory = config.getMaxMemoryAllocMB();
		if (configuredMemory == null)
		{
			logger.logp(Level.FINER, "XVirtualServer", "getConfiguredMemoryForLdomGuests",
			        "getMaxMemoryAllocMB() == null");
			return -1;
		}
		// intValue truncates, so a fractional megabyte value is rounded toward zero.
		return configuredMemory.intValue();
	}

	// Finds XVirtualPlatform targets over "deployed_on" through the inherited queryAssociates with
	// the flag false. This is a live query, separate from the deployedOnVirtualPlatform field.
	public List<XVirtualPlatform> getHostedXVirtualPlatforms()
	{
		logger.fine("Looks for the hosted platforms of: " + getTargetName());
		List<XVirtualPlatform> platforms = queryAssociates("deployed_on",
		        XVirtualPlatform.class, false, null);
		logger.fine("found hosted platforms: " + platforms.size());
		return platforms;
	}

	// For an LDOM or a kernel zone, the host is looked up from the "global" guest of the first
	// platform returned by getHostedXVirtualPlatforms; when there is no such platform, this server
	// is used. If that platform has no "global" guest, the result is null. Otherwise it is the
	// first XHost associated with the chosen server over "deployed_on".
	public XHost getGuestOperatingSystem()
	{
		XHost host = null;
		XVirtualServer hostingVirtualServer = this;
		logger.fine("Looking for a (remote) host associated to " + getTargetName());
		// virtconfig is not null for valid instances
		VirtConfig virtConfig = getVirtConfig();
		if (null != virtConfig)
		{
			if (XVirtualizationType.LDOM.equals(getVirtType())
			        || this.getGuestTypes().contains(XVirtualServerType.KERNEL_ZONE))
			{
				// if ldom guest or kernel zone, the actual host is the one of the hosted platform
				List<XVirtualPlatform> platforms = getHostedXVirtualPlatforms();
				if (platforms.size() > 0)
				{
					XVirtualPlatform platform = platforms.get(0);
					// get the guest with name 'global'
					hostingVirtualServer = platform
					        .getGuestByName("global");
				}
			}
			if (hostingVirtualServer != null)
			{
				List<XHost> associatedHosts = hostingVirtualServer.queryAssociates(
				        "deployed_on", XHost.class, false, null);
				if (associatedHosts.size() > 0)
				{
					host = associatedHosts.get(0);
				}
			}
		}
		if (host == null)
		{
			logger.fine("Found no host");
		}
		else
		{
			logger.fine("Found host " + host.getTargetName());
			logger.finest("Host found has target type " + host.getTargetType());
		}
		return host;
	}

	// Returns -1 when there are no summary rows. Otherwise it sums the current watts, skipping
	// null readings, so rows that are all null give 0. Example: 120 W + null + 80 W = 200.
	public int getPowerUsage()
	{
		List<PowerUsageSummary> puss = getPowerUsageSummaryList();
		if (puss == null || puss.isEmpty())
		{
			return -1;
		}
		int total = 0;
		for (PowerUsageSummary pus : puss)
		{
			if (pus.getCurrentPowerInWatts() != null)
			{
				total += pus.getCurrentPowerInWatts().intValue();
			}
		}
		return total;
	}

	public int getCpuUsage()
	{
		// Any status other than STARTED returns -1 without reading the metrics.
		if (!VirtualServerOperationalStatus.STARTED.equals(getOperationalStatus()))
		{
			return -1;
		}
		// Uses only the first non-empty row's "CPUUsage" column. A missing column raises an
		// exception that is logged at INFO, and -1 is returned.
		try
		{
			List<CPUUsage> retVal = new ArrayList<CPUUsage>();
			for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("CPUUsage",
			        cpuUsageGcMls))
			{
				if (colMap.isEmpty())
				{
					continue;
				}
				CPUUsage entry = new CPUUsage(
				        parseNumber(colMap.get("CPUUsage").getValue()));
				retVal.add(entry);
			}
			final CPUUsage cpuUsage = (false == retVal.isEmpty()) //
			        ? retVal.iterator().next()
			        : null;
			if (null == cpuUsage)
			{
				return -1;
			}
			final Number num = cpuUsage.getCPUUsage();
			if (null == num)
			{
				return -1;
			}
			return num.intValue();
		}
		catch (Exception e)
		{
			logger.log(Level.INFO, "ERROR WHILE GETTING CPU USAGE", e);
		}
		return -1;
	}

	// Requires a resource-bound status, a platform and its memory count. The result is configured
	// MB divided by platform MB, times 100, truncated. Example: 4096 of 16384 MB gives 25.
	private int getPhysicalMemoryPercentageForLdom()
	{
		if (!getOperationalStatus().isResourceBound())
		{
			return -1;
		}
		VirtualPlatform platform = getVirtualPlatformDeployedOn();
		if (platform == null)
		{
			logger.fine("Cannot get platform running on");
			return -1;
		}
		if (platform.getPlatformConfig() == null
		        || platform.getPlatformConfig().getMemoryCount() == null)
		{
			logger.fine("Cannot get platform memory count");
			return -1;
		}
		// /!\ => BOTH IN MEGABYTE
		double countInMB = platform.getPlatformConfig().getMemoryCount().doubleValue();
		double amoutnInMB = getConfiguredMemoryForLdomGuests();
		// return percentage
		return (new Double((amoutnInMB / countInMB) * 100).intValue());
	}

	// Uses the first non-empty row and returns its PhysicalMemory value as collected, with no
	// scaling. Returns -1 when there are no rows or the value is null.
	private int getPhysicalMemoryUsageForZone()
	{
		List<MemoryUsage> retVal = new ArrayList<MemoryUsage>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("MemoryUsage",
		        memoryUsageGcMls))
		{
			if (colMap.isEmpty())
			{
				continue;
			}
			MemoryUsage entry = new MemoryUsage(
			        parseNumber(colMap.get("PhysicalMemory").getValue()),
			        parseNumber(colMap.get("VirtualMemory").getValue()),
			        parseNumber(colMap.get("LockedMemory").getValue()));
			retVal.add(entry);
		}
		final MemoryUsage memoryUsage = (false == retVal.isEmpty()) //
		        ? retVal.iterator().next()
		        : null;
		if (null == memoryUsage)
		{
			return -1;
		}
		final Number num = memoryUsage.getPhysicalMemory();
		if (null == num)
		{
			return -1;
		}
		return num.intValue();
	}

	/**
	 * Return percentage of physical memory utilization of this virtual server
	 *
	 * @return percentage of physical memory utilization of this virtual server
	 */
	public int getPhysicalMemoryUsage()
	{
		// The zone branch returns the raw PhysicalMemory metric, while the LDOM branch returns a
		// computed percentage of platform memory.
		if (XVirtualizationType.ZONE.equals(getVirtType()))
		{
			return getPhysicalMemoryUsageForZone();
		}
		// LDOM
		else if (XVirtualizationType.LDOM.equals(getVirtType()))
		{
			return getPhysicalMemoryPercentageForLdom();
		}
		logger.logp(
		        Level.FINER,
		        "XVirtualServer",
		        "getPhysicalMemoryUsage",
		        "unknown type - return -1 " + getTargetName());
		return -1;
	}

	/**
	 * Return the running time in seconds
	 *
	 * @return the running time in seconds, or -1 if we cannot compute it
	 */
	public long getRunningTime()
	{
		// Use the UpTime metric if collected. Otherwise, for a started zone, fall back
		// to the running time of the host operating system.
		UpTime uptime = getUpTime();
		// The collected UpTime value wins whenever it is present, whatever the type or status.
		if (null != uptime && null != uptime.getUpTime())
		{
			return uptime.getUpTime().longValue();
		}
		VirtConfig virtConfig = getVirtConfig();
		if (virtConfig == null)
		{
			logger.logp(Level.FINE, "XVirtualServer", "getRunningTime",
			        "getVirtConfig() == null");
			return -1L;
		}
		VirtualServerOperationalStatus operationalStatus = getOperationalStatus();
		// Compares the config's own enum directly instead of going through getVirtType.
		if (VirtConfig.VirtualizationType.ZONE.equals(virtConfig.getVirtualizationType())
		        && VirtualServerOperationalStatus.STARTED.equals(operationalStatus))
		{
			// We want to get the uptime of the host => we return the system running time
			// of the whole platform !
			XHost host = getGuestOperatingSystem();
			if (null != host)
			{
				final Number systemRunningTimeInMins;
				SystemTime systemTime = host.getSystemTime();
				if (null != systemTime)
				{
					systemRunningTimeInMins = systemTime.getSystemRunningTimeInMins();
				}
				else
				{
					systemRunningTimeInMins = null;
				}
				if (null != systemRunningTimeInMins)
				{
					// The host reports minutes, so the value is scaled to seconds. For example, 90
					// minutes gives 5400.
					return systemRunningTimeInMins.longValue() * 60L;
				}
				else
				{
					logger.logp(Level.FINER, "XVirtualServer", "getRunningTime",
					        "Host system running time not yet collected");
				}
			}
			else
			{
				logger.logp(Level.FINER, "XVirtualServer", "getRunningTime",
				        "cannot find associated operating system");
			}
		}
		return -1L;
	}

	// Returns the first non-empty row, or null when none exist. A missing "UpTime" column passes
	// null to parseNumber instead of failing on the lookup.
	public UpTime getUpTime()
	{
		List<UpTime> retVal = new ArrayList<UpTime>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("UpTime",
		        upTimeGcMls))
		{
			if (colMap.isEmpty())
			{
				continue;
			}
			UpTime entry = new UpTime(
			        parseNumber((null != (colMap.get("UpTime"))) //
			                ? colMap.get("UpTime").getValue() //
			                : null));
			retVal.add(entry);
		}
		return retVal.isEmpty() ? null : retVal.iterator().next();
	}

	/**
	 * if this guest is an ldom guest, look on the ldom manager (head of the hosting platform) for
	 * desired port.
	 */
	public int getConsolePortNumber()
	{
		// Returns the first console binding on the hosting platform whose consumer domain equals
		// this guest's name and that has a port, or -1 when none matches or there is no platform.
		VirtualPlatform vp = getVirtualPlatformDeployedOn();
		if (vp != null)
		{
			List<ConsoleServiceBindingsConfig> csbcl = vp.getConsoleServiceBindingsConfigList();
			if (csbcl != null && !csbcl.isEmpty())
			{
				for (ConsoleServiceBindingsConfig csbc : csbcl)
				{
					if (getVirtConfig().getGuestName().equals(csbc.getConsumerDomainName())
					        && csbc.getPortNumber() != null)
					{
						return csbc.getPortNumber().intValue();
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Warning: the pair (service,volume) is not unique. The first matching entry is returned.
	 *
	 * @param serviceName
	 * @param volumeName
	 * @return the matching config, null if not found
	 */
	private DiskServiceConfig getDiskServiceConfig(String serviceName, String volumeName)
	{
		// Both names are required; a null throws IllegalArgumentException, which propagates to
		// getVirtualDiskBindings.
		if (serviceName == null)
		{
			throw new IllegalArgumentException("serviceName == null");
		}
		if (volumeName == null)
		{
			throw new IllegalArgumentException("volumeName == null");
		}
		// Searches the disk service configs of the platform this server is deployed on.
		List<DiskServiceConfig> diskServiceConfiList = getVirtualPlatformDeployedOn()
		        .getDiskServiceConfigList();
		for (DiskServiceConfig config : diskServiceConfiList)
		{
			if (serviceName.equals(config.getServiceName())
			        && volumeName.equals(config.getVolumeName()))
			{
				return config;
			}
		}
		logger.logp(Level.FINEST, "XVirtualServer", "getDiskServiceConfig",
		        serviceName + "@" + volumeName + " not found");
		return null;
	}

	// Builds one binding for each platform disk-service binding whose consumer is this guest:
	// position from the disk ID, and the disk name. When the matching service config exists, its
	// options set the read-only and exclusive flags, and two path elements are added: the physical
	// device first, then "volume@service". A binding without a service config is still added, with
	// no paths. Returns an empty list when there is no platform.
	public List<VirtualDiskBinding> getVirtualDiskBindings()
	{
		ArrayList<VirtualDiskBinding> bindings = new ArrayList<VirtualDiskBinding>(0);
		VirtualPlatform vp = getVirtualPlatformDeployedOn();
		if (vp == null)
		{
			return bindings;
		}
		VirtualDiskBinding newBinding = null;
		VirtualDisk newDisk = null;
		BindingsPathElement vds = null;
		BindingsPathElement physical = null;
		DiskServiceConfig svcConfig = null;
		List<DiskServiceBindingsConfig> diskServiceLst = vp.getDiskServiceBindingsConfigList();
		for (DiskServiceBindingsConfig config : diskServiceLst)
		{
			// we are only interested by bindings related to this domain
			if (getVirtConfig().getGuestName().equals(config.getConsumerDomainName()))
			{
				newBinding = new VirtualDiskBinding();
				newDisk = new VirtualDisk();
				newBinding.setPosition(config.getDiskID().intValue());
				newDisk.setName(config.getDiskName());
				newBinding.setVirtualDisk(newDisk);
				svcConfig = getDiskServiceConfig(config.getServiceName(),
				        config.getVolumeName());
				if (svcConfig != null)
				{
					if (svcConfig.getOptions() != null)
					{
						// options are a comma separated list
						String[] os = svcConfig.getOptions().split(",");
						for (int i = 0; i < os.length; i++)
						{
							if ("ro".equalsIgnoreCase(os[i].trim()))
							{
								newBinding.setReadonly(true);
							}
							if ("excl".equalsIgnoreCase(os[i].trim()))
							{
								newBinding.setExclusive(true);
							}
						}
					}
					physical = new BindingsPathElement();
					physical.setElementName(svcConfig.getDevicePath());
					physical.setElementType(BindingsPathElement.TYPE.PHYSICAL_DEVICE);
					newBinding.addPath(physical);
					vds = new BindingsPathElement();
					vds.setElementName(svcConfig.getVolumeName() + "@" + svcConfig.getServiceName());
					vds.setElementType(BindingsPathElement.TYPE.VOLUME);
					newBinding.addPath(vds);
				}
				bindings.add(newBinding);
			}
		}
		return bindings;
	}

	// Produces "name@type(realizable)", for example "vs1@oracle_si_virtual_server_map(true)".
	// isRealizable may log at FINE.
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(getTargetName()).append('@').append(getTargetType());
		sb.append('(').append(isRealizable()).append(')');
		return sb.toString();
	}

	// Identity is the target GUID alone. Any XVirtualServer subclass instance with the same GUID
	// is equal, and two instances with null GUIDs are equal.
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		if (obj == this)
		{
			return true;
		}
		if (obj instanceof XVirtualServer == false)
		{
			return false;
		}
		XVirtualServer other = (XVirtualServer) obj;
		return Objects.equals(other.getTargetGuid(), this.getTargetGuid());
	}

	// Hashes the same GUID that equals compares, so the two stay consistent.
	public int hashCode()
	{
		return Objects.hashCode(getTargetGuid());
	}

	public List<PowerUsageSummary> getPowerUsageSummaryList()
	{
		List<PowerUsageSummary> retVal = new ArrayList<PowerUsageSummary>();
		for (Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("PowerUsageSummary",
		        powerUsageSummaryGcMLs))
		{
			if (colMap.isEmpty())
			{
				continue;
			}

			// Takes the key from an arbitrary column of the row, which relies on all columns of
			// one row sharing the same first key part.
			final GcMetricLatest sampleCol = colMap.values().iterator().next();
			PowerUsageSummary entry = new PowerUsageSummary(sampleCol.getKeyPart1(),
			        parseNumber(colMap.get("CurrentPowerInWatts").getValue()),
			        parseNumber(colMap.get("PowerOneMinAvgInWatts").getValue()));
			retVal.add(entry);
		}
		return retVal;
	}

	public Long getAdministrativeStatus()
	{
		// Reads the current status from the inherited target availability record.
		return getTargetAvailability().getCurrentStatus();
	}

}
