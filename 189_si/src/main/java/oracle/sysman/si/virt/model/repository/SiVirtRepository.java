/*
 * Reads virtualization inventory from the management repository: virtual server and platform
 * entities come through JPA named queries on the inherited entity manager, and CPU placements,
 * zone pools, zone memory and zone availability come through plain JDBC queries over repository
 * views. The placement methods open and close their own connection from the current execution
 * context, while the zone methods run on a connection the caller supplies and leaves open.
 * Processor grouping needs the cores-per-processor figure that getProcessorSpecification reads.
 * The zone pool methods need a platform target name and a host entity GUID, the kinds of value
 * getZonePlatformTN and getGlobalZoneHostGuid return.
 */
package oracle.sysman.si.virt.model.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.TypedQuery;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.virt.model.SiVirtErrMsgID;
import oracle.sysman.si.virt.model.ZoneAdminState;
import oracle.sysman.si.virt.model.threading.ldom.CMIOU;
import oracle.sysman.si.virt.model.threading.ldom.Core;
import oracle.sysman.si.virt.model.threading.ldom.Guest;
import oracle.sysman.si.virt.model.threading.ldom.Processor;
import oracle.sysman.si.virt.model.threading.ldom.ProcessorSpecification;
import oracle.sysman.si.virt.model.threading.zone.DedicatedPool;
import oracle.sysman.si.virt.model.threading.zone.KernelZoneDedicatedMemory;
import oracle.sysman.si.virt.model.threading.zone.SharedPool;
import oracle.sysman.si.virt.model.threading.zone.ZoneSharedMemory;

/**
 * Only the find methods use the inherited entity manager; every JDBC method works on a connection
 * and keeps no state between calls.
 */
public class SiVirtRepository extends SiAbstractRepository {
    /**
     * The entity manager goes to the base class, which exposes it as em for the named-query
     * lookups below.
     */
    public SiVirtRepository(EntityManager pem) {
        super(pem);
    }

    /**
     * Fine messages trace each lookup; warnings report psets that no pool builder claims.
     */
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtRepository.class);

    /**
     * The bound value is the name of the target the virtual servers are deployed on. Because these
     * are inner joins, a server missing a config, guest-type or availability row is left out
     * rather than returned with nulls.
     */
    private static final String ZONE_ADMIN_STATES_SQL = "select s.ENTITY_NAME, cfg.GUEST_NAME, ty.GUEST_TYPE, av.CURRENT_STATUS, av.CURRENT_SUB_STATUS, av.BROWNOUT_STATUS " +
        " from GC_ASSOC_INSTANCES a " +
        "       join GC_MANAGEABLE_ENTITIES t on a.DEST_ME_GUID = t.ENTITY_GUID " +
        "       join GC_MANAGEABLE_ENTITIES s on a.SOURCE_ME_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_CONFIG cfg on cfg.CM_TARGET_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_GUEST_TYPES ty on ty.CM_TARGET_GUID = s.ENTITY_GUID " +
        "       join EM_CURRENT_AVAILABILITY av on av.TARGET_GUID = s.ENTITY_GUID " +
        "       where   t.ENTITY_NAME = ? " +
        "       and s.ENTITY_TYPE = 'oracle_si_virtual_server_map' and a.ASSOC_TYPE ='deployed_on'";

    /**
     * Restricted to ZONE_KERNEL guests. STATE is the latest VirtualServerState metric value, and
     * servers with no such metric row or no OS-container config are dropped by the inner joins.
     */
    private static final String KERNEL_ZONE_DEDICATED_MEM_SQL = "select cfg.GUEST_NAME, occfg.MEMORY_CAP_PHYSICAL_MB, m.VALUE as STATE from GC_ASSOC_INSTANCES a " +
        "       join GC_MANAGEABLE_ENTITIES t on a.DEST_ME_GUID = t.ENTITY_GUID " +
        "       join GC_MANAGEABLE_ENTITIES s on a.SOURCE_ME_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_CONFIG cfg on cfg.CM_TARGET_GUID = s.ENTITY_GUID\n" +
        "       join MGMT$SI_VSVR_GUEST_TYPES ty on ty.CM_TARGET_GUID = s.ENTITY_GUID and ty.GUEST_TYPE = 'ZONE_KERNEL'" +
        "       join GC$METRIC_LATEST m on m.ENTITY_GUID = s.ENTITY_GUID and m.METRIC_GROUP_NAME = 'VirtState' and m.METRIC_COLUMN_NAME = 'VirtualServerState'" +
        "       join MGMT$SI_VSVR_OSCONTAINER_CFG occfg on occfg.CM_TARGET_GUID = s.ENTITY_GUID" +
        "               where   t.ENTITY_NAME = ? " +
        "               and s.ENTITY_TYPE = 'oracle_si_virtual_server_map' and a.ASSOC_TYPE ='deployed_on'";

    /**
     * Same shape as the kernel-zone query, but the <> filter keeps every other guest type, so each
     * guest-type row falls into one of the two memory queries.
     */
    private static final String ZONE_SHARED_MEM_SQL = "select cfg.GUEST_NAME, occfg.MEMORY_CAP_PHYSICAL_MB, m.VALUE as STATE from GC_ASSOC_INSTANCES a " +
        "       join GC_MANAGEABLE_ENTITIES t on a.DEST_ME_GUID = t.ENTITY_GUID " +
        "       join GC_MANAGEABLE_ENTITIES s on a.SOURCE_ME_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_CONFIG cfg on cfg.CM_TARGET_GUID = s.ENTITY_GUID\n" +
        "       join MGMT$SI_VSVR_GUEST_TYPES ty on ty.CM_TARGET_GUID = s.ENTITY_GUID  and ty.GUEST_TYPE <> 'ZONE_KERNEL'" +
        "       join GC$METRIC_LATEST m on m.ENTITY_GUID = s.ENTITY_GUID and m.METRIC_GROUP_NAME = 'VirtState' and m.METRIC_COLUMN_NAME = 'VirtualServerState'" +
        "       join MGMT$SI_VSVR_OSCONTAINER_CFG occfg on occfg.CM_TARGET_GUID = s.ENTITY_GUID" +
        "               where   t.ENTITY_NAME = ? " +
        "               and s.ENTITY_TYPE = 'oracle_si_virtual_server_map' and a.ASSOC_TYPE ='deployed_on'";

    /**
     * The inner query collapses latest metric rows per host GUID and pset: max(KEY_PART_2) keeps
     * one zone name from the PsetZoneCap rows, and max(value) keeps the largest value across that
     * pset's cap and Ncpus rows. The join then keeps only pool and default psets. The bound value
     * is the host entity GUID, not a target name.
     */
    private static final String SHARED_PSETS_SQL = "select a.pset, a.zonename, a.ncpus, b.PSET_TYPE, b.MIN_CPU, b.MAX_CPU from (" +
        "   select ENTITY_GUID, KEY_PART_1 as pset, max(KEY_PART_2) as zonename, max(value) as ncpus from GC$METRIC_LATEST " +
        "       where (METRIC_GROUP_NAME = 'PsetZoneUsage' and METRIC_COLUMN_NAME = 'PSetZoneCap')" +
        "               or (METRIC_GROUP_NAME = 'PsetUsage' and METRIC_COLUMN_NAME = 'Ncpus')" +
        "       group by ENTITY_GUID, KEY_PART_1) a" +
        "   join MGMT$SI_CORE_HOST_PSET_CONFIG b on b.CM_TARGET_GUID = a.ENTITY_GUID and a.pset = b.PSET_NAME and b.PSET_TYPE in ('pool-pset','default-pset')" +
        "   where a.ENTITY_GUID  = ?";

    /**
     * Same aggregation as the shared pset query, limited to dedicated-cpu psets, with the zone
     * name exposed under the alias POOL.
     */
    private static final String DEDICATED_PSETS_SQL = "select a.pset, a.pool, a.ncpus, b.PSET_TYPE, b.MIN_CPU, b.MAX_CPU from (" +
        "   select ENTITY_GUID, KEY_PART_1 as pset, max(KEY_PART_2) as pool, max(value) as ncpus from GC$METRIC_LATEST " +
        "       where (METRIC_GROUP_NAME = 'PsetZoneUsage' and METRIC_COLUMN_NAME = 'PSetZoneCap')" +
        "               or (METRIC_GROUP_NAME = 'PsetUsage' and METRIC_COLUMN_NAME = 'Ncpus')" +
        "       group by ENTITY_GUID, KEY_PART_1) a" +
        "   join MGMT$SI_CORE_HOST_PSET_CONFIG b on b.CM_TARGET_GUID = a.ENTITY_GUID and a.pset = b.PSET_NAME and b.PSET_TYPE = 'dedicated-cpu'" +
        "   where a.ENTITY_GUID  = ?";

    /**
     * Keeps zones with no cpu, core or socket binding and no dedicated CPU maximum. The left join
     * on the state metric keeps zones lacking that metric, which then have a null STATE.
     */
    private static final String SHARED_POOLS_SQL = "select  s.ENTITY_NAME, cfg.GUEST_NAME, m.VALUE as STATE, pset.RESOURCE_POOL_NAME, pset.SCHED_CPU_SHARES, pset.VCPU_CAP_PERCENTAGE from GC_ASSOC_INSTANCES a " +
        "       join GC_MANAGEABLE_ENTITIES t on a.DEST_ME_GUID = t.ENTITY_GUID " +
        "       join GC_MANAGEABLE_ENTITIES s on a.SOURCE_ME_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_CONFIG cfg on cfg.CM_TARGET_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_OSCONTAINER_CFG pset on pset.CM_TARGET_GUID = s.ENTITY_GUID " +
        "       left join MGMT$SI_VSVR_OSCONT_CPU_CFG cpu on cpu.CM_TARGET_GUID = pset.CM_TARGET_GUID " +
        "       left join MGMT$SI_VSVR_OSCONT_CORE_CFG core on core.CM_TARGET_GUID = pset.CM_TARGET_GUID " +
        "       left join MGMT$SI_VSVR_OSCONT_SOCKET_CFG socket on socket.CM_TARGET_GUID = pset.CM_TARGET_GUID " +
        "       left join GC$METRIC_LATEST m on m.ENTITY_GUID = s.ENTITY_GUID and m.METRIC_GROUP_NAME = 'VirtState' and m.METRIC_COLUMN_NAME = 'VirtualServerState' " +
        "       where   t.ENTITY_NAME = ? " +
        "               and s.ENTITY_TYPE = 'oracle_si_virtual_server_map' and a.ASSOC_TYPE ='deployed_on'" +
        "               and (cpu.CPU_ID is null and core.CORE_ID is null and socket.SOCKET_ID is null and pset.SCHED_MAX_DEDICATED_CPUS is null)";

    /**
     * The complement of the shared query. The three left joins multiply rows, so a zone with 2
     * core rows and 4 cpu rows yields 2 x 4 = 8 rows, and each binding id reaches the builder more
     * than once.
     */
    private static final String DEDICATED_POOLS_SQL = "select  s.ENTITY_NAME, cfg.GUEST_NAME, m.VALUE as STATE, socket.SOCKET_ID, core.CORE_ID, cpu.CPU_ID, pset.SCHED_CPU_SHARES, pset.SCHED_MIN_DEDICATED_CPUS, pset.SCHED_MAX_DEDICATED_CPUS from GC_ASSOC_INSTANCES a " +
        "       join GC_MANAGEABLE_ENTITIES t on a.DEST_ME_GUID = t.ENTITY_GUID " +
        "       join GC_MANAGEABLE_ENTITIES s on a.SOURCE_ME_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_CONFIG cfg on cfg.CM_TARGET_GUID = s.ENTITY_GUID " +
        "       join MGMT$SI_VSVR_OSCONTAINER_CFG pset on pset.CM_TARGET_GUID = s.ENTITY_GUID " +
        "       left join MGMT$SI_VSVR_OSCONT_CPU_CFG cpu on cpu.CM_TARGET_GUID = pset.CM_TARGET_GUID " +
        "       left join MGMT$SI_VSVR_OSCONT_CORE_CFG core on core.CM_TARGET_GUID = pset.CM_TARGET_GUID " +
        "       left join MGMT$SI_VSVR_OSCONT_SOCKET_CFG socket on socket.CM_TARGET_GUID = pset.CM_TARGET_GUID " +
        "       left join GC$METRIC_LATEST m on m.ENTITY_GUID = s.ENTITY_GUID and m.METRIC_GROUP_NAME = 'VirtState' and m.METRIC_COLUMN_NAME = 'VirtualServerState' " +
        "       where   t.ENTITY_NAME = ? " +
        "               and s.ENTITY_TYPE = 'oracle_si_virtual_server_map' and a.ASSOC_TYPE ='deployed_on'" +
        "               and (cpu.CPU_ID is not null or core.CORE_ID is not null or socket.SOCKET_ID is not null or pset.SCHED_MAX_DEDICATED_CPUS is not null)";

    /**
     * The subquery finds the virtual servers deployed on the named target whose guest name is
     * 'global'. The outer query returns the GUID of a host or remote host deployed on one of them.
     */
    private final static String GLOBAL_ZONE_HOST_SQL = "select t.ENTITY_GUID from GC_ASSOC_INSTANCES a " +
        "      join GC_MANAGEABLE_ENTITIES t on a.SOURCE_ME_GUID = t.ENTITY_GUID " +
        "      join GC_MANAGEABLE_ENTITIES d on a.DEST_ME_GUID = d.ENTITY_GUID " +
        "      where a.ASSOC_TYPE = 'deployed_on' and t.ENTITY_TYPE in ('host', 'oracle_si_host_remote') and d.ENTITY_NAME in " +
        "          (select s.ENTITY_NAME from GC_ASSOC_INSTANCES a " +
        "               join GC_MANAGEABLE_ENTITIES t on a.DEST_ME_GUID = t.ENTITY_GUID " +
        "               join GC_MANAGEABLE_ENTITIES s on a.SOURCE_ME_GUID = s.ENTITY_GUID " +
        "               join MGMT$SI_VSVR_CONFIG cfg on cfg.CM_TARGET_GUID = s.ENTITY_GUID " +
        "               where  t.ENTITY_NAME = ? " +
        "                       and a.ASSOC_TYPE ='deployed_on' and cfg.GUEST_NAME = 'global')";

    /**
     * Follows a deployed_on link from the named entity to a virtual platform. Three columns are
     * selected, but only ENTITY_NAME is read.
     */
    private final static String ZONE_PLATFORM_SQL = "select t.ENTITY_GUID , d.ENTITY_NAME, a.ASSOC_TYPE " +
        "              from GC_ASSOC_INSTANCES a " +
        "              join GC_MANAGEABLE_ENTITIES t on a.SOURCE_ME_GUID = t.ENTITY_GUID " +
        "              join GC_MANAGEABLE_ENTITIES d on a.DEST_ME_GUID = d.ENTITY_GUID " +
        "              where   t.ENTITY_NAME = ? " +
        "                      and d.ENTITY_TYPE = 'oracle_si_virtual_platform_map' and a.ASSOC_TYPE = 'deployed_on'";

    /**
     * One row per resource-group core, excluding /SYS/MB, and per guest listed for it in the
     * constituent config. A core with no owner keeps a single row with a null GUEST_NAME, and
     * count(vcpu.VCPU_ID) gives 0 because count skips nulls.
     */
    private final static String CMIOU_GUEST_SQL = "select rg.RSRC_GRP_NAME, rg.CORE_ID, vcpu.GUEST_NAME, ow.IS_CORE_OWNER, count(vcpu.VCPU_ID) as VCPU_COUNT from MGMT$SI_VPLAT_RGRP_CORE_CONFIG rg " +
        "   left join MGMT$SI_VPLAT_CONST_CONFIG ow  on ow.CORE_ID = rg.CORE_ID and ow.CM_TARGET_NAME = rg.CM_TARGET_NAME " +
        "   left join MGMT$SI_VPLAT_VCPU_CONFIG vcpu on vcpu.CORE_ID = ow.CORE_ID and vcpu.GUEST_NAME = ow.GUEST_NAME and vcpu.CM_TARGET_NAME = ow.CM_TARGET_NAME " +
        "   where rg.CM_TARGET_NAME = ? and rg.RSRC_GRP_NAME <> '/SYS/MB' " +
        "   group by rg.RSRC_GRP_NAME, rg.CORE_ID, vcpu.GUEST_NAME, ow.IS_CORE_OWNER";

    /**
     * One row per platform core and guest with vcpus on it. A core with no vcpus keeps a single
     * row with a null guest and a count of 0. IS_WHOLE_CORE later serves as the guest's owner
     * flag.
     */
    private final static String CORE_GUEST_SQL = "select ow.CORE_ID, vcpu.GUEST_NAME, ow.IS_WHOLE_CORE, count(vcpu.VCPU_ID) as VCPU_COUNT from MGMT$SI_VPLAT_CORE_CONFIG ow " +
        "       left join MGMT$SI_VPLAT_VCPU_CONFIG vcpu on vcpu.CORE_ID = ow.CORE_ID and vcpu.CM_TARGET_NAME = ow.CM_TARGET_NAME " +
        "       where ow.CM_TARGET_NAME = ? " +
        "       group by ow.CORE_ID, vcpu.GUEST_NAME, ow.IS_WHOLE_CORE";

    /**
     * count(*) under rownum = 1 can only be 0 or 1, so SUPPORTED is 1 exactly when the platform
     * has any resource-group core row.
     */
    private final static String CMIOU_CORE_MATCHING_SUPPORTED_SQL = "select count(*) as SUPPORTED from MGMT$SI_VPLAT_RGRP_CORE_CONFIG " +
        "    where CM_TARGET_NAME = ? and rownum = 1";

    /**
     * Follows deployed_on from the named entity to the server CPU info. rownum = 1 with no
     * ordering takes an arbitrary row when several exist.
     */
    private final static String PROCESSOR_SPEC_SQL = "select c.CM_TARGET_NAME, c.BRAND, c.NUM_CORES from GC_ASSOC_INSTANCES a " +
        "    join GC_MANAGEABLE_ENTITIES t on a.SOURCE_ME_GUID = t.ENTITY_GUID " +
        "    join MGMT$SI_SVR_CPU_INFO c on a.DEST_ME_GUID = c.CM_TARGET_GUID " +
        "    where t.ENTITY_NAME = ? and a.ASSOC_TYPE = 'deployed_on' and ROWNUM = 1";

    /**
     * Returns null when nothing matches. A duplicate match becomes an EMSI1 error carrying the
     * name, and a null name fails before any query runs.
     */
    public XVirtualServer findXVirtualServerByTargetName(String pTN) {
        Objects.requireNonNull(pTN);
        LOGGER.fine("Look for the virtual server: " + pTN);
        XVirtualServer vs = null;
        try {
            vs = (XVirtualServer) em.createNamedQuery("Target.findByTypeAndName").
                setParameter("targetType", "oracle_si_virtual_server_map").
                setParameter("targetName", pTN).
                getSingleResult();
            LOGGER.fine("Found virtual server: " + vs.getTargetName());
        }catch (NoResultException ex) {
            LOGGER.fine("No zone virtual server found: " + pTN);
        }
        catch (NonUniqueResultException ex) {
            throw new EMRuntimeException(SiVirtErrMsgID.EMSI1, new Object[]{pTN});
        }
        return vs;
    }

    /**
     * The EMSI1 argument joins guest and platform, for example "zone1@plat1". As with the
     * target-name lookup, no match returns null.
     */
    public XVirtualServer findXVirtualServerByGuestName(String virtualPlatformTN, String guestName) {
        Objects.requireNonNull(virtualPlatformTN);
        Objects.requireNonNull(guestName);
        LOGGER.fine("Look for the virtual server: " + guestName + "@" + virtualPlatformTN);
        XVirtualServer vs = null;
        try {
            TypedQuery<XVirtualServer> q = em.createNamedQuery("XVirtualServer.findByGuestName", XVirtualServer.class);
            vs = q.setParameter("virtualPlatformTN", virtualPlatformTN)
                .setParameter("guestName", guestName)
                .getSingleResult();

            LOGGER.fine("Found virtual server: " + vs.getTargetName());
        }catch (NoResultException ex) {
            LOGGER.fine("No zone virtual server found: " + guestName + "@" + virtualPlatformTN);
        }
        catch (NonUniqueResultException ex) {
            throw new EMRuntimeException(SiVirtErrMsgID.EMSI1, new Object[]{guestName + "@" + virtualPlatformTN});
        }
        return vs;
    }

    /**
     * Uses an untyped named query, so the list is cast unchecked. It may be empty, never null from
     * this code.
     */
    public List<XVirtualServer> getXVirtualServerFindAll() {
        LOGGER.fine("Look for all the virtual servers.");
        List<XVirtualServer> vss = em.createNamedQuery("Target.findAllByType").setParameter("targetType", "oracle_si_virtual_server_map").getResultList();
        LOGGER.fine("Found virtual servers: " + vss.size());
        return vss;
    }

    /**
     * Same query as the virtual server listing, with the platform type string as the filter.
     */
    public List<XVirtualPlatform> getXVirtualPlatformFindAll() {
        LOGGER.fine("Look for all the virtual servers.");
        List<XVirtualPlatform> vps = em.createNamedQuery("Target.findAllByType").setParameter("targetType", "oracle_si_virtual_platform_map").getResultList();
        LOGGER.fine("Found virtual platforms: " + vps.size());
        return vps;
    }

    /**
     * Unlike the other finders, a null name throws IllegalArgumentException rather than
     * NullPointerException.
     */
    public XVirtualPlatform findXVirtualPlatformByTargetName(String targetName) {
        if (targetName == null)
            throw new IllegalArgumentException("targetName == null");
        LOGGER.fine("Look for the virtual platform: " + targetName);
        XVirtualPlatform niVirtualPlatform = null;
        try {
            TypedQuery<XVirtualPlatform> q = em.createNamedQuery("XVirtualPlatform.findByName", XVirtualPlatform.class);
            niVirtualPlatform = q.setParameter("targetName", targetName)
                .getSingleResult();
            LOGGER.fine("Found virtual platform: " + niVirtualPlatform);
        }catch (NoResultException ex) {
            LOGGER.fine("No virtual platform found: " + targetName);
        }
        catch (NonUniqueResultException ex) {
            throw new EMRuntimeException(SiVirtErrMsgID.EMSI1, new Object[]{targetName});
        }
        return niVirtualPlatform;
    }

    /**
     * Builds a resource group, processor, core, guest tree from CMIOU_GUEST_SQL. The argument is
     * bound to the platform config target name. The processor id is the core id divided by cores
     * per processor: with 8 cores each, core 13 goes to processor 1. A zero corePerProcessor
     * throws ArithmeticException. The result is a HashMap values view, so its order is
     * unspecified.
     */
    public Collection<CMIOU<Processor>> getGuestCMIOUPlacements(String guest, ProcessorSpecification ps) throws SQLException {
        Objects.requireNonNull(guest);
        Objects.requireNonNull(ps);
        Map<String, CMIOU<Processor>> rgs = new HashMap<>();
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            PreparedStatement stmt = conn.prepareStatement(CMIOU_GUEST_SQL)) {
            stmt.setString(1, guest);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    String rgName = readString(rs, "RSRC_GRP_NAME");
                    if (!rgs.containsKey(rgName)) {
                        rgs.put(rgName, new CMIOU<>(rgName));
                    }
                    // The lookup always succeeds here because the group was inserted just above on
                    // first sight.
                    CMIOU<Processor> r = rgs.get(rgName);

                    int coreID = rs.getInt("CORE_ID");
                    int procID = coreID / ps.corePerProcessor;
                    // The object returned by add, not the newly constructed one, is filled next,
                    // so repeated rows for one processor land on what the group holds.
                    Processor processor = r.add(new Processor(procID));
                    Core core = processor.add(new Core(coreID));

                    String guestName = readString(rs, "GUEST_NAME");
                    // Rows without a guest still registered their core above, so idle cores appear
                    // in the tree with no guests.
                    if (guestName == null) {
                        continue;
                    }
                    int vcpuCount = rs.getInt("VCPU_COUNT");
                    // Only the value 1 marks ownership; a null IS_CORE_OWNER reads as 0 and so as
                    // not owner.
                    boolean owner = rs.getInt("IS_CORE_OWNER") == 1;
                    core.add(new Guest(guestName, vcpuCount, owner));
                }
            }
        }
        return rgs.values();
    }

    /**
     * Same walk as the processor variant, but cores hang directly under each resource group, so no
     * processor specification is needed.
     */
    public Collection<CMIOU<Core>> getGuestCMIOUPlacements(String guest) throws SQLException {
        Objects.requireNonNull(guest);
        Map<String, CMIOU<Core>> rgs = new HashMap<>();
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();
             PreparedStatement stmt = conn.prepareStatement(CMIOU_GUEST_SQL)) {
            stmt.setString(1, guest);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    String rgName = readString(rs, "RSRC_GRP_NAME");
                    if (!rgs.containsKey(rgName)) {
                        rgs.put(rgName, new CMIOU<>(rgName));
                    }
                    CMIOU<Core> r = rgs.get(rgName);

                    int coreID = rs.getInt("CORE_ID");
                    Core core = r.add(new Core(coreID));

                    String guestName = readString(rs, "GUEST_NAME");
                    if (guestName == null) {
                        continue;
                    }
                    int vcpuCount = rs.getInt("VCPU_COUNT");
                    boolean owner = rs.getInt("IS_CORE_OWNER") == 1;
                    core.add(new Guest(guestName, vcpuCount, owner));
                }
            }
        }
        return rgs.values();
    }

    /**
     * Groups CORE_GUEST_SQL rows by processor, using the id computed as core id divided by cores
     * per processor. Ownership comes from IS_WHOLE_CORE rather than a core-owner column.
     */
    public Collection<Processor> getGuestProcessorPlacements(String guest, ProcessorSpecification ps) throws SQLException {
        Objects.requireNonNull(guest);
        Objects.requireNonNull(ps);
        Map<Integer, Processor> pss = new HashMap<>();
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();
             PreparedStatement stmt = conn.prepareStatement(CORE_GUEST_SQL)) {
            stmt.setString(1, guest);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    int coreID = rs.getInt("CORE_ID");
                    int procID = coreID / ps.corePerProcessor;
                    if (!pss.containsKey(procID)) {
                        pss.put(procID, new Processor(procID));
                    }
                    Processor r = pss.get(procID);
                    Core core = r.add(new Core(coreID));

                    String guestName = readString(rs, "GUEST_NAME");
                    if (guestName == null) {
                        continue;
                    }
                    int vcpuCount = rs.getInt("VCPU_COUNT");
                    boolean owner = rs.getInt("IS_WHOLE_CORE") == 1;
                    core.add(new Guest(guestName, vcpuCount, owner));
                }
            }
        }
        return pss.values();
    }

    /**
     * The flattest view: one Core per core id, each carrying the guests with vcpus on it, keyed by
     * id so repeated rows for one core share an entry.
     */
    public Collection<Core> getGuestCorePlacements(String guest) throws SQLException {
        Objects.requireNonNull(guest);
        Map<Integer, Core> cs = new HashMap<>();
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();
             PreparedStatement stmt = conn.prepareStatement(CORE_GUEST_SQL)) {
            stmt.setString(1, guest);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    int coreID = rs.getInt("CORE_ID");
                    if (!cs.containsKey(coreID)) {
                        cs.put(coreID, new Core(coreID));
                    }
                    Core core = cs.get(coreID);

                    String guestName = readString(rs, "GUEST_NAME");
                    if (guestName == null) {
                        continue;
                    }
                    int vcpuCount = rs.getInt("VCPU_COUNT");
                    boolean owner = rs.getInt("IS_WHOLE_CORE") == 1;
                    core.add(new Guest(guestName, vcpuCount, owner));
                }
            }
        }
        return cs.values();
    }

    /**
     * Returns null when no CPU info row exists. The loop keeps the last row, but the query yields
     * at most one. A null NUM_CORES reads as 0.
     */
    public ProcessorSpecification getProcessorSpecification(String guest) throws SQLException {
        Objects.requireNonNull(guest);
        ProcessorSpecification specification = null;
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();
             PreparedStatement stmt = conn.prepareStatement(PROCESSOR_SPEC_SQL)) {
            stmt.setString(1, guest);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    String serviceTargetName = readString(rs, "CM_TARGET_NAME");
                    String brand = readString(rs, "BRAND");
                    int corePerProcessor = rs.getInt("NUM_CORES");

                    specification = new ProcessorSpecification(serviceTargetName, brand, corePerProcessor);
                }
            }
        }
        return specification;
    }

    /**
     * Returns false when no row comes back or SUPPORTED is 0.
     */
    public boolean isCMIOUCoreMatchingSupported(String guest) throws SQLException {
        Objects.requireNonNull(guest);
        boolean yes = false;
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection();
             PreparedStatement stmt = conn.prepareStatement(CMIOU_CORE_MATCHING_SUPPORTED_SQL)) {
            stmt.setString(1, guest);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    yes = rs.getInt("SUPPORTED") == 1;
                }
            }
        }
        return yes;
    }

    /**
     * Works in two passes. Zones are first grouped into builders by resource pool, with each guest
     * name also indexed to its builder. Pset rows for the host then set CPU ranges through those
     * indexes. Psets no builder claims are kept as hints and applied only when there is exactly
     * one.
     */
    public List<SharedPool> getZoneSharedPools(Connection conn, String zonePlatformTN, String gzhTargetGuid) throws SQLException {
        Objects.requireNonNull(conn);
        Objects.requireNonNull(zonePlatformTN);
        Objects.requireNonNull(gzhTargetGuid);

        Map<String, SharedPool.Builder> spbPoolName = new HashMap<>();
        Map<String, SharedPool.Builder> spbServiceName = new HashMap<>();

        try (PreparedStatement stmt = conn.prepareStatement(SHARED_POOLS_SQL)) {
            stmt.setString(1, zonePlatformTN);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    String poolName = readString(rs, "RESOURCE_POOL_NAME");
                    // A zone with no resource pool joins the pool named "default shared", the same
                    // key the default-pset row looks up below.
                    if (poolName == null) {
                        poolName = "default shared";
                    }
                    SharedPool.Builder builder = spbPoolName.get(poolName);
                    if (builder == null) {
                        builder = SharedPool.Builder.name(poolName);
                        spbPoolName.put(poolName, builder);
                    }
                    String serviceName = readString(rs, "GUEST_NAME");
                    // The cap is read as an object first so a missing cap stays null; getInt alone
                    // would turn it into 0.
                    Object cap = rs.getObject("VCPU_CAP_PERCENTAGE");
                    builder.sharedBy(readString(rs, "ENTITY_NAME"), serviceName, readString(rs, "STATE"), rs.getInt("SCHED_CPU_SHARES"),
                        cap != null ? Integer.valueOf(rs.getInt("VCPU_CAP_PERCENTAGE")) : null);
                    // The pset query knows only a zone name, so each guest is mapped to its pool
                    // builder. A repeated guest name keeps the last builder.
                    spbServiceName.put(serviceName, builder);
                }
            }
        }

        // sync cpu ranges
        Map<String, int[]> cpuHints = new HashMap<>();
        try (PreparedStatement stmt = conn.prepareStatement(SHARED_PSETS_SQL)) {
            stmt.setString(1, gzhTargetGuid);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    SharedPool.Builder builder = null;
                    if ("default-pset".equals(readString(rs, "PSET_TYPE"))) {
                        builder = spbPoolName.get("default shared");
                    } else {
                        String serviceName = readString(rs, "ZONENAME");
                        // wasNull reports on ZONENAME, the column read just before, so a pset
                        // without a zone name finds no builder.
                        if (!rs.wasNull()) {
                            builder = spbServiceName.get(serviceName);
                        }
                    }
                    // Reached for a default pset when no zone used the default pool, or for a pset
                    // whose zone is not among the shared zones.
                    if (builder == null) {
                        LOGGER.warning("No pool map for pset: " + readString(rs, "PSET") + "@" + zonePlatformTN);
                        // Keyed by pset name with values {min, max, current}, so duplicate rows
                        // for one pset count once toward the single-hint rule.
                        cpuHints.put(readString(rs, "PSET"), new int[]{rs.getInt("MIN_CPU"), rs.getInt("MAX_CPU"), rs.getInt("NCPUS")});
                    } else {
                        builder.cpuRange(rs.getInt("MIN_CPU"), rs.getInt("MAX_CPU")).currentCpus(rs.getInt("NCPUS"));
                    }
                }
            }
        }
        List<SharedPool> sps = new ArrayList<>(spbPoolName.size());
        for (SharedPool.Builder b : spbPoolName.values()) {
            // a single unmatched pset is assigned to pools without one
            if (!b.isPsetAssociated() && cpuHints.size() == 1) {
                int[] cpu = cpuHints.values().iterator().next();
                b.cpuRange(cpu[0], cpu[1]).currentCpus(cpu[2]);
            }
            sps.add(b.build());
        }
        return sps;
    }

    /**
     * Each dedicated zone gets its own builder, keyed by guest name. State and entity name are
     * taken from that guest's first row. The pset pass then only fills in the current CPU count.
     */
    public List<DedicatedPool> getZoneDedicatedPools(Connection conn, String zonePlatformTN, String gzhTargetGuid) throws SQLException {
        Objects.requireNonNull(conn);
        Objects.requireNonNull(zonePlatformTN);
        Objects.requireNonNull(gzhTargetGuid);

        Map<String, DedicatedPool.Builder> spbPoolName = new HashMap<>();

        try (PreparedStatement stmt = conn.prepareStatement(DEDICATED_POOLS_SQL)) {
            stmt.setString(1, zonePlatformTN);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    String serviceName = readString(rs, "GUEST_NAME");
                    DedicatedPool.Builder builder = spbPoolName.get(serviceName);
                    if (builder == null) {
                        builder = DedicatedPool.Builder.to(serviceName, readString(rs, "STATE"), readString(rs, "ENTITY_NAME"));
                        spbPoolName.put(serviceName, builder);
                    }
                    int socketId = rs.getInt("SOCKET_ID");
                    // wasNull separates a missing binding from an id of 0, so a zone bound only by
                    // core never receives socket id 0.
                    if (!rs.wasNull()) {
                        builder.socketId(socketId);
                    }
                    int core_id = rs.getInt("CORE_ID");
                    if (!rs.wasNull()) {
                        builder.coreId(core_id);
                    }
                    int cpu_id = rs.getInt("CPU_ID");
                    if (!rs.wasNull()) {
                        builder.cpuId(cpu_id);
                    }
                    int max = rs.getInt("SCHED_MAX_DEDICATED_CPUS");
                    if (!rs.wasNull()) {
                        // The range is set only when a maximum exists. The minimum is read without
                        // a null check, so a missing minimum arrives as 0.
                        builder.cpuRange(rs.getInt("SCHED_MIN_DEDICATED_CPUS"), max);
                    }
                }
            }
        }

        // sync cpu ranges
        try (PreparedStatement stmt = conn.prepareStatement(DEDICATED_PSETS_SQL)) {
            stmt.setString(1, gzhTargetGuid);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    // The dedicated pset query exposes the zone as KEY_PART_2 (POOL); builders are
                    // keyed by guest name, so they are looked up by that column, falling back to
                    // the pset name when it is absent.
                    String pool = readString(rs, "POOL");
                    DedicatedPool.Builder builder = spbPoolName.get(pool != null ? pool : readString(rs, "PSET"));
                    // Unlike the shared pools, an unmatched dedicated pset is only logged; no hint
                    // is kept or applied.
                    if (builder == null) {
                        LOGGER.warning("No pool map for pset: " + readString(rs, "PSET") + "@" + zonePlatformTN);
                    } else {
                        builder.currentCpus(rs.getInt("NCPUS"));
                    }
                }
            }
        }
        List<DedicatedPool> dps = new ArrayList<>(spbPoolName.size());
        for (DedicatedPool.Builder b : spbPoolName.values()) {
            dps.add(b.build());
        }
        return dps;
    }

    /**
     * Returns the first host GUID found, or null. The argument binds to the target the global-zone
     * server is deployed on.
     */
    public String getGlobalZoneHostGuid(Connection conn, String gzTargetName) throws SQLException {
        Objects.requireNonNull(conn);
        Objects.requireNonNull(gzTargetName);

        String gzGuid = null;
        try (PreparedStatement s = conn.prepareStatement(GLOBAL_ZONE_HOST_SQL)) {
            s.setString(1, gzTargetName);
            try (ResultSet rs = s.executeQuery()) {
                if (rs.next()) {
                    gzGuid = readString(rs, "ENTITY_GUID");
                }
            }
        }
        return gzGuid;
    }

    /**
     * Returns the first linked platform's name, or null when the entity is deployed on no virtual
     * platform.
     */
    public String getZonePlatformTN(Connection conn, String zTN) throws SQLException {
        Objects.requireNonNull(conn);
        Objects.requireNonNull(zTN);
        String tn = null;
        try (PreparedStatement s = conn.prepareStatement(ZONE_PLATFORM_SQL)) {
            s.setString(1, zTN);
            try (ResultSet rs = s.executeQuery()) {
                if (rs.next()) {
                    tn = readString(rs, "ENTITY_NAME");
                }
            }
        }
        return tn;
    }

    /**
     * One entry per kernel-zone row. A null memory cap reads as 0 here, since no wasNull check is
     * made.
     */
    public List<KernelZoneDedicatedMemory> getKernelZoneDedicatedMemories(Connection conn, String zonePlatformTN) throws SQLException {
        Objects.requireNonNull(conn);
        Objects.requireNonNull(zonePlatformTN);

        List<KernelZoneDedicatedMemory> kzs = new ArrayList<>();
        try (PreparedStatement s = conn.prepareStatement(KERNEL_ZONE_DEDICATED_MEM_SQL)) {
            s.setString(1, zonePlatformTN);
            try (ResultSet rs = s.executeQuery()) {
                while (rs.next()) {
                    kzs.add(new KernelZoneDedicatedMemory(readString(rs, "GUEST_NAME"), readString(rs, "STATE"),
                        rs.getInt("MEMORY_CAP_PHYSICAL_MB")));
                }
            }
        }
        return kzs;
    }

    public List<ZoneSharedMemory> getZoneSharedMemories(Connection conn, String zonePlatformTN) throws SQLException {
        Objects.requireNonNull(conn);
        Objects.requireNonNull(zonePlatformTN);

        List<ZoneSharedMemory> nzs = new ArrayList<>();
        try (PreparedStatement s = conn.prepareStatement(ZONE_SHARED_MEM_SQL)) {
            s.setString(1, zonePlatformTN);
            try (ResultSet rs = s.executeQuery()) {
                // wasNull after the cap read picks the constructor, so a zone without a cap is
                // built without one instead of with 0.
                while (rs.next()) {
                    int cap = rs.getInt("MEMORY_CAP_PHYSICAL_MB");
                    nzs.add(!rs.wasNull() ?
                        new ZoneSharedMemory(readString(rs, "GUEST_NAME"), readString(rs, "STATE"), cap) :
                        new ZoneSharedMemory(readString(rs, "GUEST_NAME"), readString(rs, "STATE")));
                }
            }
        }
        return nzs;
    }

    /**
     * Builds one admin state per deployed server row, with availability decoded by toState from
     * the three status columns.
     */
    public List<ZoneAdminState> getZoneAdminStates(Connection conn, String zonePlatformTN) throws SQLException {
        Objects.requireNonNull(conn);
        Objects.requireNonNull(zonePlatformTN);
        List<ZoneAdminState> stats = new ArrayList<>();
        try (PreparedStatement s = conn.prepareStatement(ZONE_ADMIN_STATES_SQL)) {
            s.setString(1, zonePlatformTN);
            try (ResultSet rs = s.executeQuery()) {
                while (rs.next()) {
                    ZoneAdminState.Builder builder = ZoneAdminState.Builder
                        .target(readString(rs, "ENTITY_NAME"))
                        .zone(readString(rs, "GUEST_NAME"), readString(rs, "GUEST_TYPE"))
                        .state(toState(rs, "CURRENT_STATUS", "CURRENT_SUB_STATUS", "BROWNOUT_STATUS"));
                    stats.add(builder.build());
                }
            }
        }
        return stats;
    }

    /**
     * Each status column is read only when the one before it was non-null, and the lookup is
     * chosen by how many were present. With status 1, sub-status 2 and a null brownout, the
     * two-argument lookup runs. A null CURRENT_STATUS yields AVAIL_STATE_NA without reading the
     * other columns.
     */
    private static AvailState toState(ResultSet rs, String CURRENT_STATUS_COLNAME, String CURRENT_SUB_STATUS_COLNAME, String BROWNOUT_STATUS_COLNAME) throws SQLException {
        AvailState state = null;
        int status = rs.getInt(CURRENT_STATUS_COLNAME);
        if (!rs.wasNull()) {
            int subStatus = rs.getInt(CURRENT_SUB_STATUS_COLNAME);
            if (!rs.wasNull()) {
                int brownoutStatus = rs.getInt(BROWNOUT_STATUS_COLNAME);
                if (!rs.wasNull()) {
                    state = AvailState.getAvailState(status, subStatus, brownoutStatus);
                } else {
                    state = AvailState.getAvailState(status, subStatus);
                }
            } else {
                state = AvailState.getAvailState(status);
            }
        } else {
            state = AvailState.AVAIL_STATE_NA;
        }
        return state;
    }

    /**
     * A bare getString, so a following wasNull check reports on this column.
     */
    private static String readString(ResultSet rs, String colName) throws SQLException {
        return rs.getString(colName);
    }
}
