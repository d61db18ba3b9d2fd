/*
 * Models a virtual platform target as a persistent entity with its guest virtual servers and the
 * servers it is deployed on. Both lists come from the same association table, read in opposite
 * directions, and the named query batch-loads the guests' metrics. Most capacity and usage getters
 * read the platform config metric and return -1 when it or the needed value is missing. Thread
 * allocations, virtual services and memory and core consumers come from a delegate picked lazily
 * from the virtualization type, so they need a platform config naming LDOM or ZONE.
 */
package oracle.sysman.si.extension.model.virt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.QueryHint;
import javax.persistence.Transient;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.metrics.PowerUsageSummary;
import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualPlatform;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MemoryUsage;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.entity.VirtualServer;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.model.io.Bus;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.extension.model.virt.platform.CpuCoreConsumer;
import oracle.sysman.si.extension.model.virt.platform.MemoryConsumer;
import oracle.sysman.si.extension.model.virt.platform.VCPUConsumer;
import oracle.sysman.si.extension.model.virt.platform.XVirtualPlatformDelegate;
import oracle.sysman.si.extension.model.virt.platform.XVirtualPlatformLdomDelegate;
import oracle.sysman.si.extension.model.virt.platform.XVirtualPlatformZoneDelegate;
import oracle.sysman.si.extension.model.virt.platform.threadallocation.CPU;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;

import org.eclipse.persistence.annotations.Noncacheable;

/**
 * Extended virtual platform class.
 */
@Entity
@NamedQueries(value = {
        @NamedQuery(name = "XVirtualPlatform.findByName", query = "select o from XVirtualPlatform o where o.entityName=:targetName and o.entityType='oracle_si_virtual_platform_map'", hints = {
                @QueryHint(name = "eclipselink.query-type", value = "ReadObject"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.virtConfig"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.targetAvailability"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.virtDomainConfig"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.virtOSContainerConfig"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.guestTypesConfigList"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.deployedOnVirtualPlatform"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.virStateGcMLs"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.cpuUsageGcMls"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.memoryUsageGcMls"),
                @QueryHint(name = "eclipselink.batch", value = "o.guests.powerUsageSummaryGcMLs") }) })
@org.eclipse.persistence.annotations.Customizer(XVirtualPlatform.Customizer.class)
public class XVirtualPlatform extends VirtualPlatform implements
        IRealizableTarget {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(XVirtualPlatform.class.getName());

    // Not persisted and not serialized; it is built on first use by getDelegate and reused
    // afterwards, so a platform's virtualization type is fixed for its delegate once one exists.
    @Transient
    private transient volatile XVirtualPlatformDelegate delegate;

    // Guests are association rows in which this entity is the destination and the guest is the
    // source; the list is marked non-cacheable.
    @OneToMany
    @Noncacheable
    @JoinTable(name = "GC_ASSOC_INSTANCES", joinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"), inverseJoinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"))
    private List<XVirtualServer> guests;

    // The reverse direction of the same table: this entity is the source and the hosting server is
    // the destination, so the list may hold physical and virtual servers alike.
    @OneToMany
    @JoinTable(name = "GC_ASSOC_INSTANCES", joinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"), inverseJoinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"))
    private List<Server> deployedOnServer;

    // Thread allocations, cached on first call and never cleared; being transient, they are
    // recomputed after deserialization.
    private transient List<CPU> cpus;

    public static enum VIRTUAL_SERVICE_SORTING_ALGORITHM {
        BY_SERVICE_TYPE
    };

    /**
     * The composite customiser (composed by associated guest servers and hosting server customisers)
     */
    public static class Customizer extends CompositeCustomiser {

        /**
         * Applies both association customizers so that the guests and deployedOnServer lists are
         * both mapped.
         */
        public Customizer() {
            super(AssociatedGuestsCustomizer.class, DeployedOnServerCustomizer.class);
        }
    }

    /**
     * The customiser which holds guest servers associated with this entity
     */
    public static class AssociatedGuestsCustomizer extends AssociationCustomizer {
        public AssociatedGuestsCustomizer() {
            // Binds the guests property to deployed_on associations whose other end is an
            // oracle_si_virtual_server_map target.
            super("guests", XVirtualServer.class, "deployed_on", "oracle_si_virtual_server_map");
        }
    }

    /**
     * The customiser which holds hosting servers associated with this entity
     */
    public static class DeployedOnServerCustomizer extends AssociationCustomizer {
        public DeployedOnServerCustomizer() {
            // Binds deployedOnServer to deployed_on associations whose other end is a physical or
            // a virtual server map target.
            super("deployedOnServer", Server.class, "deployed_on", Arrays.asList("oracle_si_server_map",
                    "oracle_si_virtual_server_map"), true);
        }
    }

    // No-argument constructor required by JPA; instances come from the persistence layer.
    protected XVirtualPlatform() {
    }

    @Override
    public boolean isRealizable() {
        // The platform is realizable exactly when its platform config metric has been loaded.
        if (getPlatformConfig() != null) {
            return true;
        }
        LOGGER.logp(Level.FINE, "XVirtualPlatform", "isRealizable", "getPlatformConfig() == null");
        return false;
    }

    /**
     * @return the virtualization type from the platform config metric, UNKNOWN if the metric is missing
     */
    public XVirtualizationType getVirtType() {
        final PlatformConfig config = getPlatformConfig();
        if (config == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getVirtType", "getPlatformConfig() == null");
            return XVirtualizationType.UNKNOWN;
        }

        // Unknown type names become UNKNOWN instead of throwing.
        return XVirtualizationType
                .parseType(config.getVirtualizationType().getName());
    }

    public String getVirtTypeName() {
        return getVirtType().toString();
    }

    private XVirtualPlatformDelegate getDelegate() {
        // An UNKNOWN type, which getVirtType returns when the config is missing, reaches the
        // default branch and throws, so every delegate-backed getter fails without a config naming
        // LDOM or ZONE.
        if (delegate == null) {
            final XVirtualizationType type = getVirtType();
            if (type == null) {
                throw new RuntimeException(
                        "Platform config metric not initialized. Cannot get the virtual plarform type!");
            }
            /* pick the delegate for the virtualization type */
            switch (type) {
            case LDOM:
                delegate = new XVirtualPlatformLdomDelegate(this);
                break;
            case ZONE:
                delegate = new XVirtualPlatformZoneDelegate(this);
                break;
            default:
                throw new RuntimeException("Unsupported virtual platform type: " + type);
            }
        }
        return delegate;
    }

    public List<XVirtualServer> getGuests() {
        return guests;
    }

    public List<CPU> getThreadAllocations() {
        if ((cpus != null)) {
            return cpus;
        }
        // Only a non-null result is kept; a null from the delegate is requested again on the next
        // call.
        cpus = getDelegate().getThreadAllocations();
        return cpus;
    }

    // Builds chart data for VCPU use. The list starts with a Hypervisor entry of 0, then
    // management guests, then an Available entry. Other guests follow, largest first, until the
    // list holds nine entries, and the rest are summed into Others. Only resource-bound guests
    // with CPU info and exclusive binding are counted.
    public List<VCPUConsumer> getVCPUConsumption() {
        // top guests by VCPU usage
        final List<VCPUConsumer> vpgs = new ArrayList<VCPUConsumer>();
        // the following list is used to process guests (not the management guest) - the returned
        // list might need trimming (use the top N guests)
        final List<VCPUConsumer> topFiveVpgs = new ArrayList<VCPUConsumer>();
        int vCpuTotalConsumption = 0;
        // first element is reserved for Hypervisor, TBD
        vpgs.add(new VCPUConsumer("Hypervisor", 0));
        final List<XVirtualServer> guests = getGuests();
        /* iterate over the VirtualServers on this XVirtualPlatform */
        for (XVirtualServer xvs : guests) {
            // Guests that are not resource-bound hold no VCPUs, so they are left out of both the
            // management and the ordinary lists.
            if (!xvs.getOperationalStatus().isResourceBound()) {
                continue;
            }
            final VirtualServerCpuInfo cpuInfo = xvs.getCpuInfo();
            if (cpuInfo == null) {
                continue;
            }
            if (cpuInfo.isExclusiveBinding()) {
                final VirtConfig virtConfig = xvs.getVirtConfig();
                if (virtConfig == null) {
                    LOGGER.logp(Level.FINE, "XVirtualPlatform", "getVCPUConsumption", "dropping "
                            + xvs.getTargetName() + " as getVirtConfig() == null");
                    continue;
                }
                int cCount = 0;
                if (cpuInfo.isPerCpuCoreAllocation()) {
                    // This is threads per core, by integer division. With 64 VCPUs on 8 cores,
                    // each core carries 8 threads, so a guest with a minimum of 2 cores counts as
                    // 16. The guest is dropped if either count is missing or the core count
                    // is 0.
                    final int platformCoreCount = getCpuCoreCount();
                    final int platformVcpuCount = getVCPUCount();
                    if ((platformCoreCount <= 0) || (platformVcpuCount < 0)) {
                        LOGGER.logp(Level.FINE, "XVirtualPlatform", "getVCPUConsumption", "dropping "
                                + xvs.getTargetName() + " as platform CPU core or VCPU count is unavailable");
                        continue;
                    }
                    int cpuCoreThreadCount = (platformVcpuCount / platformCoreCount);
                    cCount = (cpuCoreThreadCount * cpuInfo.getMinCpuCorecount().intValue());
                } else {
                    // Per-VCPU guests use their assigned VCPU count directly; a negative count
                    // means none is assigned yet.
                    cCount = cpuInfo.getVcpuCount();
                    // no VCPU assigned, use max VCPU
                    if (cCount < 0) {
                        cCount = cpuInfo.getMaxVcpucount();
                    }
                }
                // check if management guest
                if ((virtConfig.getIsVirtualPlatformManager() != null)
                        && (virtConfig.getIsVirtualPlatformManager().intValue() == 1)) {
                    // Management guests go straight into the fixed head of the list, so they are
                    // never trimmed into Others.
                    vpgs.add(new VCPUConsumer(virtConfig.getGuestName() + " (" + "Management guest"
                            + ")", cCount));
                } else {
                    topFiveVpgs.add(new VCPUConsumer(virtConfig.getGuestName(), cCount));
                }
                vCpuTotalConsumption += cCount;
            }
        }
        // the number of free CPUs
        vpgs.add(new VCPUConsumer("Available", getDelegate().getFreeCpuNumber()));
        // Descending sort, so the guests that keep their own entries are the largest consumers.
        Collections.sort(topFiveVpgs, new Comparator<VCPUConsumer>() {
            @Override
            public int compare(final VCPUConsumer lhs, final VCPUConsumer rhs) {
                return Integer.compare(rhs.getVCPUCount(), lhs.getVCPUCount());
            }
        });
        int otherCount = 0;
        for (final VCPUConsumer c : topFiveVpgs) {
            // The check runs before each add, so entries are added until the list has 9. With
            // Hypervisor, one management guest and Available already present (3 entries), six
            // guests get their own entries; guests seven and later are summed, so 2 and 1 VCPUs
            // left over give Others 3.
            if (vpgs.size() <= 8) {
                vpgs.add(c);
            } else {
                otherCount += c.getVCPUCount();
            }
        }
        // adjusting others
        if (otherCount > 0) {
            vpgs.add(new VCPUConsumer("Others", otherCount));
        }
        return Collections.unmodifiableList(vpgs);
    }

    public List<VirtualService> getVirtualServices() {
        return getDelegate().getVirtualServices();
    }

    public List<MemoryConsumer> getMemoryConsumption() {
        return getDelegate().getMemoryConsumers();
    }

    public List<CpuCoreConsumer> getCpuCoreConsumption() {
        return getDelegate().getCpuCoreConsumers();
    }

    /**
     * @return the number of configured guests, 0 if the configured guests list is missing
     */
    public int getConfiguredGuestCount() {
        // A missing configured guests list counts as 0 guests rather than failing.
        return getConfiguredGuestsConfigList() != null ? getConfiguredGuestsConfigList().size() : 0;
    }

    /**
     * @return the number of EM managed guests
     */
    public int getManagedGuestCount() {
        // Counts only guests found through the association, not the configured guests list.
        return getGuests().size();
    }

    public int getRunningGuestCount() {
        int count = 0;
        for (XVirtualServer guest : getGuests()) {
            // Only STARTED guests count; stopped guests and guests in any other status are
            // excluded.
            if (XVirtualServer.VirtualServerOperationalStatus.STARTED.equals(guest.getOperationalStatus())) {
                count++;
            }
        }
        return count;
    }

    public MemoryUsage getPhysicalMemoryUsage() {
        // Returns the first PHYSICAL entry, or null when the list has none.
        for (MemoryUsage usage : getMemoryUsageList()) {
            // report the RAM usage
            if (MemoryUsage.MemoryType.PHYSICAL == usage.getMemoryType()) {
                return usage;
            }
        }
        LOGGER.logp(Level.FINE, "XVirtualPlatform", "getPhysicalMemoryUsage",
                "not physical memory found");
        return null;
    }

    public int getPowerUsage() {
        // Summary entries with no current reading are skipped; readings of null, 120 and 80 give
        // 200, and all null gives -1.
        int total = -1;
        for (PowerUsageSummary s : getPowerUsageSummaryList()) {
            if (s.getCurrentPowerInWatts() != null) {
                // -1 only marks "no reading"; start from 0 at the first reading
                if (total < 0) {
                    total = 0;
                }
                total += s.getCurrentPowerInWatts().intValue();
            }
        }
        return total;
    }

    public int getMaxPowerUsage() {
        // The ceiling is the hosting physical server's available power; -1 means either the server
        // or its power info is missing.
        final XServer server = getHostingPhysicalServer();
        if (server == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getMaxPowerUsage",
                    "could not get hosting physical server");
            return -1;
        }
        if ((server.getPowerInfoConfig() != null)
                && (server.getPowerInfoConfig().getAvailablePowerInWatts() != null)) {
            return server.getPowerInfoConfig().getAvailablePowerInWatts().intValue();
        }
        LOGGER.logp(Level.FINE, "XVirtualPlatform", "getMaxPowerUsage",
                "PowerInfo metric of hosting physical server is null");
        return -1;
    }

    public XVirtualServer getGuestByName(final String guestName) {
        // Returns the first guest whose virt config guest name matches exactly; the match is
        // case-sensitive.
        if (guestName == null) {
            throw new IllegalArgumentException("guestName == null");
        }
        final List<XVirtualServer> guests = getGuests();
        for (XVirtualServer xvs : guests) {
            // A guest without a virt config is skipped.
            if ((xvs.getVirtConfig() != null) && guestName.equals(xvs.getVirtConfig().getGuestName())) {
                return xvs;
            }
        }
        LOGGER.logp(Level.FINE, "XVirtualPlatform", "getGuestByName", "guest " + guestName
                + " not found");
        return null;
    }

    public int getVCPUCount() {
        // -1 marks both a missing config and a missing value; getVCPUConsumption relies on this to
        // drop per-core guests.
        final PlatformConfig config = getPlatformConfig();
        if (config == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getVCPUCount", "getPlatformConfig() == null");
            return -1;
        }
        final Number vcpuCount = config.getVcpuCount();
        if (vcpuCount == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getVCPUCount",
                    "getPlatformConfig().getVcpuCount() == null");
            return -1;
        }
        return vcpuCount.intValue();
    }

    public int getAllocatedVCPUCount() {
        // Same -1 convention as getVCPUCount, applied to the allocated VCPU value of the config.
        final PlatformConfig config = getPlatformConfig();
        if (config == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getAllocatedVCPUCount",
                    "getPlatformConfig() == null");
            return -1;
        }
        final Number count = config.getVcpuAllocated();
        if (count == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getAllocatedVCPUCount",
                    "getPlatformConfig().getVcpuAllocated() == null");
            return -1;
        }
        return count.intValue();
    }

    public int getConfiguredVCPUCount() {
        // Sums the configured VCPUs of the associated guests, skipping values of 0 or below;
        // guests with 4, -1 and 8 give 12.
        int count = 0;
        for (XVirtualServer xvs : getGuests()) {
            final int cv = xvs.getConfiguredVCPU();
            if (cv > 0) {
                count += cv;
            }
        }
        return count;
    }

    public int getMemory() {
        // Memory total from the platform config, with -1 when the config or the value is missing.
        final PlatformConfig config = getPlatformConfig();
        if (config == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getMemory", "getPlatformConfig() == null");
            return -1;
        }
        final Number memoryCount = config.getMemoryCount();
        if (memoryCount == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getMemory",
                    "getPlatformConfig().getMemoryCount() == null");
            return -1;
        }
        return memoryCount.intValue();
    }

    public int getAllocatedMemory() {
        // Allocated memory from the platform config, with -1 when the config or the value is
        // missing.
        final PlatformConfig config = getPlatformConfig();
        if (config == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getAllocatedMemory",
                    "getPlatformConfig() == null");
            return -1;
        }
        final Number count = config.getMemoryAllocated();
        if (count == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getAllocatedMemory",
                    "getPlatformConfig().getMemoryAllocated() == null");
            return -1;
        }
        return count.intValue();
    }

    public int getConfiguredMemory() {
        // Only positive per-guest values are added, so a guest reporting -1 does not lower the
        // total.
        int count = 0;
        for (XVirtualServer xvs : getGuests()) {
            final int cm = xvs.getConfiguredMemory();
            if (cm > 0) {
                count += cm;
            }
        }
        return count;
    }

    public int getCpuCoreCount() {
        // Core count from the platform config; getVCPUConsumption divides by it and so rejects
        // values of 0 or less.
        final PlatformConfig config = getPlatformConfig();
        if (config == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getCpuCoreCount", "getPlatformConfig() == null");
            return -1;
        }
        final Number count = config.getCPUCoreCount();
        if (count == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getCpuCoreCount",
                    "getPlatformConfig().getCPUCoreCount() == null");
            return -1;
        }
        return count.intValue();
    }

    public int getAllocatedCpuCore() {
        // Allocated cores from the platform config, with -1 when the config or the value is
        // missing.
        final PlatformConfig config = getPlatformConfig();
        if (config == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getAllocatedCpuCore",
                    "getPlatformConfig() == null");
            return -1;
        }
        final Number count = config.getCPUCoreAllocated();
        if (count == null) {
            LOGGER.logp(Level.FINE, "XVirtualPlatform", "getAllocatedCpuCore",
                    "getPlatformConfig().getCPUCoreAllocated() == null");
            return -1;
        }
        return count.intValue();
    }

    public int getConfiguredCpuCore() {
        int count = 0;
        for (XVirtualServer xvs : getGuests()) {
            // Only per-core guests count toward configured cores. Guests without CPU info are
            // skipped.
            if ((xvs.getCpuInfo() != null) && xvs.getCpuInfo().isPerCpuCoreAllocation()) {
                // Uses the maximum core count, not the minimum that getVCPUConsumption uses;
                // guests with 2, 0 and 4 give 6.
                final int cc = xvs.getCpuInfo().getMaxCpuCorecount();
                if (cc > 0) {
                    count += cc;
                }
            }
        }
        return count;
    }

    public XServer getHostingPhysicalServer() {
        for (Target t : deployedOnServer) {
            // Virtual servers are excluded so that a platform nested in a virtual server does not
            // report that virtual server as its physical host.
            if (t instanceof XServer && !(t instanceof VirtualServer)) {
                return (XServer) t;
            }
        }
        LOGGER.fine("cannot find hosting physical server");
        return null;
    }

    public VirtualServer getVirtualServerDeployedOn() {
        // Returns the first virtual server in the list, or null for a platform deployed directly
        // on hardware.
        for (Target t : this.deployedOnServer) {
            if (t instanceof VirtualServer) {
                return (VirtualServer) t;
            }
        }
        return null;
    }

    /**
     * @return the buses assigned to this VIRTUAL_PLATFORM; currently always an empty list
     */
    public List<Bus> getIOBuses() {
        return new ArrayList<Bus>();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Output looks like name@type(true); calling isRealizable may log at FINE when the config
        // is missing.
        sb.append(getTargetName()).append('@').append(getTargetType());
        sb.append('(').append(isRealizable()).append(')');
        return sb.toString();
    }

    public Long getAdministrativeStatus() {
        // Reads the current status from the target availability data, which must be present.
        return getTargetAvailability().getCurrentStatus();
    }
}
