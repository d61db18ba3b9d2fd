/*
 * Gives callers one entry point for reading virtual platform, virtual server, metric, LDOM CPU
 * placement and zone pool, memory and state data. Every method delegates to a SiVirtRepository
 * that repo() builds anew on each call. The zone methods borrow a JDBC connection from the current
 * execution context and close it through try-with-resources, so each call holds its own connection
 * only while it runs. Those methods and the LDOM lookup catch SQLException, log it and return
 * null, which callers must treat as failure; the other lookups let repository exceptions
 * propagate. Pool queries first look up the global zone host GUID from the platform target name.
 */
package oracle.sysman.si.virt.model.service;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.virt.model.ZoneAdminState;
import oracle.sysman.si.virt.model.repository.SiVirtRepository;
import oracle.sysman.si.virt.model.threading.ldom.GuestVCPUDistribution;
import oracle.sysman.si.virt.model.threading.ldom.Placement;
import oracle.sysman.si.virt.model.threading.ldom.ProcessorSpecification;
import oracle.sysman.si.virt.model.threading.zone.DedicatedPool;
import oracle.sysman.si.virt.model.threading.zone.KernelZoneDedicatedMemory;
import oracle.sysman.si.virt.model.threading.zone.Pool;
import oracle.sysman.si.virt.model.threading.zone.SharedPool;
import oracle.sysman.si.virt.model.threading.zone.ZoneSharedMemory;

public class SiVirtSF implements Serializable {

    private static final long serialVersionUID = 1L;

    public SiVirtSF() {
        LOGGER.fine("Create a virtual platform/server service facade.");
    }

    /**
     * Find the virtual server by target name.
     *
     * @param targetName
     * @return
     */
    public XVirtualServer findXVirtualServerByTargetName(String targetName) {
        // Delegates with no checks and no catch, so a null name and any repository exception pass
        // straight through to the caller.
        return repo().findXVirtualServerByTargetName(targetName);
    }

    /**
     * Find the virtual server with the given guest's name on the given
     * virtual platform.
     *
     * @param virtualPlatformTargetName
     * @param guestName
     * @return
     */
    public XVirtualServer findXVirtualServerByGuestName(String virtualPlatformTargetName, String guestName) {
        return repo().findXVirtualServerByGuestName(virtualPlatformTargetName, guestName);
    }

    /**
     * Find the virtual platform by target name.
     *
     * @param targetName
     * @return
     */
    public XVirtualPlatform findXVirtualPlatformByTargetName(String targetName) {
        return repo().findXVirtualPlatformByTargetName(targetName);
    }

    /**
     * Find the double metrics of a target by its name and type.
     *
     * @param targetName
     * @param targetType
     * @param metricGroupName
     * @param metricName
     * @param keys column-name = value pairs
     * @param period
     * @param timezone
     * @param from
     * @param to
     * @return
     */
    public List<DoubleMetric> findDoubleMetrics(String targetName, String targetType,
            String metricGroupName, String metricName,
            Map<String, String> keys,
            SiAbstractRepository.PERIOD period,
            TimeZone timezone, Date from, Date to) {
        // Passes the group and column names and the key filter through unchanged, and the factory
        // argument makes the repository build DoubleMetric rows; unlike the overload below, no
        // timing or logging is done here.
        return repo().getHistoricalMetrics(targetName, targetType,
                metricGroupName, metricName, keys, period, timezone, from, to,
                DoubleMetric.DOUBLE_FACTORY);

    }

    /**
     * Find the double metrics of an entity by its definition of metric.
     *
     * @param targetName
     * @param targetType
     * @param definition
     * @param period
     * @param timezone
     * @param from
     * @param to
     * @return
     */
    public List<DoubleMetric> findDoubleMetrics(String targetName, String targetType,
            HistoricalMetric.Definition definition,
            SiAbstractRepository.PERIOD period,
            TimeZone timezone, Date from, Date to) {
        // Checked first because both the log line and the query read the definition's fields.
        Objects.requireNonNull(definition, "definition == null");

        LOGGER.fine("Fetch metrics for: " + targetName + "@" + targetType + " - " + definition);

        // The start time is taken only when fine logging is on; otherwise -1 remains and no
        // elapsed time is logged.
        long start = -1;
        if (LOGGER.isFine()) {
            start = System.currentTimeMillis();
        }

        List<DoubleMetric> metrics = null;
        try {
            // Exceptions from the fetch are not caught here: the finally block logs, and then they
            // propagate to the caller.
            metrics = repo().getHistoricalMetrics(targetName, targetType,
                    definition.metricGroupName, definition.metricColumnName, definition.keys, period, timezone,
                    from, to, DoubleMetric.DOUBLE_FACTORY);
        } finally {

            // This block also runs when the fetch throws; metrics is then still null, so its size
            // is read only when a list was returned.
            if (LOGGER.isFine()) {
                LOGGER.fine("... fetched "
                        + (metrics == null ? "no list" : String.valueOf(metrics.size()))
                        + " in "
                        + (System.currentTimeMillis() - start) + " ms.");
            }
        }


        return metrics;
    }

    /**
     * Find the guest VCPU distribution of an LDOM virtual platform
     * by its target name.
     *
     * @param tn
     * @return
     */
    public GuestVCPUDistribution findGuestVCPUDistributionByLDOMVPTargetName(String tn) {
        // Stays null, and null is returned, when the spec or placement query throws SQLException;
        // the error is logged instead of rethrown.
        GuestVCPUDistribution placements = null;
        try {
            // Each repo() call in this method builds a separate repository, so the spec and
            // placement queries do not share one repository object.
            ProcessorSpecification spec = repo().getProcessorSpecification(tn);
            Collection<? extends Placement> tree = null;
            // Platforms that report CMIOU core matching support use the CMIOU placement query and
            // the rest use the core placement query; both yield Placement collections fed to the
            // same GuestVCPUDistribution constructor.
            if (repo().isCMIOUCoreMatchingSupported(tn)) {
                tree = repo().getGuestCMIOUPlacements(tn);
            } else {
                tree = repo().getGuestCorePlacements(tn);
            }

            placements = new GuestVCPUDistribution(spec, tree);
        } catch (SQLException ex) {
            LOGGER.severe("Failed to get the guest CPU core placements!", ex);
        }
        return placements;
    }

    public List<SharedPool> findZoneSharedPools(String zonePlatformTN) {
        Objects.requireNonNull(zonePlatformTN);

        List<SharedPool> pools = null;
        // The connection is closed when the block exits, including on the early null return below.
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
            String guid = repo().getGlobalZoneHostGuid(conn, zonePlatformTN);
            // A missing global zone host returns null just as an SQL failure does, so callers
            // cannot tell the two apart from the result.
            if (guid == null) {
                LOGGER.warning("Failed to get the zone platform shared pools: no global zone host! " + zonePlatformTN);
                return null;
            }
            pools = repo().getZoneSharedPools(conn, zonePlatformTN, guid);
        } catch (SQLException ex) {
            LOGGER.severe("Failed to get the zone platform shared pools! " + zonePlatformTN, ex);
        }

        return pools;
    }

    public List<DedicatedPool> findZoneDedicatedPools(String zonePlatformTN) {
        Objects.requireNonNull(zonePlatformTN);

        List<DedicatedPool> pools = null;
        // Follows the same flow as the shared pool lookup above, but the GUID feeds the dedicated
        // pool query.
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
            String guid = repo().getGlobalZoneHostGuid(conn, zonePlatformTN);
            if (guid == null) {
                LOGGER.warning("Failed to get the zone platform dedicated pools: no global zone host! " + zonePlatformTN);
                return null;
            }

            pools = repo().getZoneDedicatedPools(conn, zonePlatformTN, guid);
        } catch (SQLException ex) {
            LOGGER.severe("Failed to get the zone platform dedicated pools! " + zonePlatformTN, ex);
        }

        return pools;
    }

    public List<KernelZoneDedicatedMemory> findKernelZoneDedicatedMemories(String zonePlatformTN) {
        Objects.requireNonNull(zonePlatformTN);

        List<KernelZoneDedicatedMemory> mems = null;
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
            // Unlike the pool lookups, this needs no global zone host GUID; only the platform
            // target name is passed.
            mems = repo().getKernelZoneDedicatedMemories(conn, zonePlatformTN);
        } catch (SQLException ex) {
            LOGGER.severe("Failed to get the kernel zone dedicated memories! " + zonePlatformTN, ex);
        }

        return mems;
    }

    public List<ZoneSharedMemory> findZoneSharedMemories(String zonePlatformTN) {
        Objects.requireNonNull(zonePlatformTN);

        List<ZoneSharedMemory> mems = null;
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
            mems = repo().getZoneSharedMemories(conn, zonePlatformTN);
        } catch (SQLException ex) {
            LOGGER.severe("Failed to get the zone shared memories! " + zonePlatformTN, ex);
        }

        return mems;
    }

    public List<ZoneAdminState> findZoneAdminStates(String zonePlatformTN) {
        Objects.requireNonNull(zonePlatformTN);

        List<ZoneAdminState> states = null;
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
            // Returns null on SQL failure, and otherwise whatever list the repository returns for
            // the platform.
            states = repo().getZoneAdminStates(conn, zonePlatformTN);
        } catch (SQLException ex) {
            LOGGER.severe("Failed to get the zone administrative states! " + zonePlatformTN, ex);
        }

        return states;
    }

    /**
     * Find the shared or dedicated pool hosting the given zone.
     *
     * @param zoneTN
     * @return
     */
    public Pool findZonePool(String zoneTN) {
        Objects.requireNonNull(zoneTN);

        Pool pool = null;
        try (Connection conn = EMExecutionContext.getExecutionContext().getConnection()) {
            // Resolves the zone's platform first, because pools are listed per platform and global
            // zone host; if either lookup comes back null, the method logs a warning and returns
            // null.
            String zonePlatformTN = repo().getZonePlatformTN(conn, zoneTN);
            if (zonePlatformTN == null) {
                LOGGER.warning("Failed to get the zone pool: no zone platform! " + zoneTN);
                return pool;      // null
            }

            String guid = repo().getGlobalZoneHostGuid(conn, zonePlatformTN);
            if (guid == null) {
                LOGGER.warning("Failed to get the zone pool: no global zone host! " + zonePlatformTN);
                return pool;      // null
            }

            // Shared pools are searched before dedicated ones, and the first pool whose isHosting
            // accepts the zone wins; if a zone matched both a shared and a dedicated pool, the
            // shared one would be returned.
            List<SharedPool> pools = repo().getZoneSharedPools(conn, zonePlatformTN, guid);
            for (SharedPool sp : pools) {
                if (sp.isHosting(zoneTN)) {
                    pool = sp;
                    break;
                }
            }

            // Dedicated pools are queried only when no shared pool hosts the zone, which skips the
            // second query; if none hosts it either, null is returned.
            if (pool == null) {
                List<DedicatedPool> pools1 = repo().getZoneDedicatedPools(conn, zonePlatformTN, guid);
                for (DedicatedPool dp : pools1) {
                    if (dp.isHosting(zoneTN)) {
                        pool = dp;
                        break;
                    }
                }
            }
        } catch (SQLException ex) {
            LOGGER.severe("Failed to get the zone pool! " + zoneTN, ex);
        }

        return pool;
    }

    /**
     * Query with Range
     *
     * @param jpqlStmt
     * @param firstResult
     * @param maxResults
     * @return
     */
    public Object queryByRange(String jpqlStmt, int firstResult, int maxResults) {

        // The statement string goes to the repository unchanged, and the paging bounds and the
        // untyped result are left to it.
        return repo().queryByRange(jpqlStmt, firstResult, maxResults);

    }

    /**
     * A new repository wraps the entity manager on each call, so the facade keeps no repository
     * state between calls.
     */
    private SiVirtRepository repo() {
        return new SiVirtRepository(PersistenceManager.getEntityManager());
    }
    /**
     * Static, so it is not part of the serialized state of this Serializable facade.
     */
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtSF.class);
}
