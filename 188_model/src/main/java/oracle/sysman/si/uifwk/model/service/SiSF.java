/*
 * Serves as a service layer that forwards target, historical metric, incident, alert, hosted-app,
 * app-to-disk topology and load queries to a repository that repo() builds anew from the
 * persistence entity manager on each call. Most methods log at fine level and then pass their
 * arguments on, turning a null keys map into an empty one. The three methods that need a JDBC
 * connection get it from the execution context inside try-with-resources. They catch any
 * exception, log it at severe level and return what they have built so far. The only field besides
 * serialVersionUID is the static logger, so calls share no state.
 */
package oracle.sysman.si.uifwk.model.service;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.uifwk.model.apps.App;
import oracle.sysman.si.uifwk.model.apps.App2DiskLink;
import oracle.sysman.si.uifwk.model.apps.App2DiskNode;
import oracle.sysman.si.uifwk.model.apps.App2DiskTopology;
import oracle.sysman.si.uifwk.model.apps.Artifact;
import oracle.sysman.si.uifwk.model.apps.Load;
import oracle.sysman.si.uifwk.model.incident.Alert;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uifwk.model.incident.IncidentSummary;
import oracle.sysman.si.uifwk.model.repository.SiFwkRepository;

/**
 * Service Facade mechanisms ( using JPA )
 * The purpose of this class is to provide services for the model's .
 * 
 * It helps to hide the model's complexity to some extent .
 * It provides a façade operation on top of the model's complex/detailed operations.
 *
 */
public class SiSF implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns whatever the repository finds, which can be null; getIncidentCountPerComponent
     * checks for that.
     */
    public Target findTargetByNameAndType( String targetName, String targetType )
    {
        LOGGER.fine( "Get target: " + targetName + "@" + targetType );
        return repo().getTarget( targetName, targetType );
    }

    /**
     * Fetch the historical values for the specified metric
     *
     * @param targetName targetName
     * @param targetType targetType
     * @param metricGroupName metricGroupName
     * @param metricName metricName
     * @param keys keys
     * @param period period
     * @param timezone Canonical timezone associated to the end user's preferred timezone.
     * @param from startdDate
     * @param to endDate
     * @return List<DoubleMetric>
     */
    public List<DoubleMetric> findDoubleMetrics(String targetName, String targetType, String
            metricGroupName, String metricName, Map<String, String> keys, SiAbstractRepository.PERIOD period,
                                                TimeZone timezone, Date from, Date to )
    {
        // The isFine guard skips building the concatenated message when fine logging is off.
        if ( LOGGER.isFine() )
            LOGGER.fine( "Fetch metrics for: " + targetName + "@" + targetType + " - " + metricName + "@" +
                    metricGroupName );
        // A null keys map is replaced by an immutable empty map, so the repository never sees null
        // keys. DoubleMetric.DOUBLE_FACTORY is passed as the factory argument for the returned
        // values.
        return repo().getHistoricalMetrics( targetName, targetType, metricGroupName, metricName,
                keys != null ? keys : Collections.<String, String>emptyMap(), period, timezone,
                from, to, DoubleMetric.DOUBLE_FACTORY );
    }

    /**
     * Fetch the historical values for the specified metric
     *
     * @param targetName targetName
     * @param targetType targetType
     * @param metricGroupName metricGroupName
     * @param metricName metricName
     * @param keys keys
     * @param period period
     * @param timezone Canonical timezone associated to the end user's preferred timezone.
     * @param upto upto
     * @return List<DoubleMetric>
     */
    public List<DoubleMetric> findDoubleMetrics(String targetName, String targetType, String
            metricGroupName, String metricName, Map<String, String> keys, SiAbstractRepository.PERIOD period,
                                                TimeZone timezone, long upto )
    {
        if ( LOGGER.isFine() )
            LOGGER.fine( "Fetch metrics for: " + targetName + "@" + targetType + " - " + metricName + "@" +
                    metricGroupName );
        // Same as the overload above, but bounded by a single long upto value instead of a from/to
        // date range.
        return repo().getHistoricalMetrics( targetName, targetType, metricGroupName, metricName,
                keys != null ? keys : Collections.<String, String>emptyMap(), period, timezone,
                upto, DoubleMetric.DOUBLE_FACTORY );
    }

    public Double getDoubleMetricMax( String targetName, String targetType, String metricGroupName,
            String metricName, Map<String, String> keys, TimeZone timezone, Date from, Date to )
    {
        if ( LOGGER.isFine() )
            LOGGER.fine(  "Compute the max of the metrics for: " + targetName + "@" +
                    targetType + " - " + metricName + "@" + metricGroupName );
        // Passes no period or factory, unlike findDoubleMetrics, and returns the repository's
        // single Double as is.
        return repo().getHistoricalMetricMax( targetName, targetType, metricGroupName, metricName,
                keys != null ? keys : Collections.<String, String>emptyMap(), timezone, from, to );
    }

    public Double getDoubleMetricMax( String targetName, String targetType, String metricGroupName,
            String metricName, Map<String, String> keys, TimeZone timezone, long upto )
    {
        if ( LOGGER.isFine() )
            LOGGER.fine(  "Compute the max of the metrics for: " + targetName + "@" +
                    targetType + " - " + metricName + "@" + metricGroupName );
        return repo().getHistoricalMetricMax( targetName, targetType, metricGroupName, metricName,
                keys != null ? keys : Collections.<String, String>emptyMap(), timezone, upto );
    }

    public IncidentCount getIncidentCount(String targetName, String targetType)
    {
        if ( LOGGER.isFine() )
            LOGGER.fine(  "Get the incident count for: " + targetName + "@" + targetType );
        // The third repository argument is fixed to true here, while getIncidentCounts lets the
        // caller choose its includeMembers flag.
        return repo().getIncidentCount( targetName, targetType, true );
    }

    /**
     * getIncidentCounts
     * 
     * @param targetNames
     * @param targetType
     * @param includeMembers Also consider incidents on the target members
     * @return Map
     */
    public Map<String, IncidentCount> getIncidentCounts( List<String> targetNames, String targetType,
            boolean includeMembers )
    {
        if ( LOGGER.isFine() )
            LOGGER.fine(  "Get the incident counts for  " +
                    targetNames.size() + " targets" );
        return repo().getIncidentCounts( targetNames, targetType, includeMembers );
    }



    public List<IncidentSummary> getIncidentSummariesForSeverity( String targetName, String targetType,
                                                                  String severity, Locale locale )
    {
        if ( LOGGER.isFine() )
            LOGGER.fine(  "Get incident summaries for : " + targetName + "@" + targetType + "-" +
                    severity );
        // The trailing repository flag is fixed to true, as in getIncidentCount.
        return repo().getIncidentSummariesForSeverity( targetName, targetType, severity, locale, true );
    }

    /**
     * getIncidentCountPerComponent
     * 
     * @param targetName
     * @param targetType
     * @return Map keyed by component name
     */
    public Map<String, IncidentCount> getIncidentCountPerComponent( String targetName, String targetType )
    {
        Target t = repo().getTarget( targetName, targetType );
        // An unknown target yields a new, mutable empty map rather than null, so callers can
        // iterate over the result without a check.
        if ( t == null ) return new HashMap<>();
        final String guid = t.getEntityGuid();
        // The target's entity GUID is wrapped in a one-element list; null is passed as the second
        // repository argument.
        return repo().getIncidentCountPerComponent( Arrays.asList( guid ), null );
    }

    /**
     * Get the last reported incident
     *
     * @param targetName targetName
     * @param targetType targetType
     * @return IncidentSummary
     */
    public IncidentSummary getLastReportedIncident( String targetName, String targetType, Locale locale )
    {
        if ( LOGGER.isFine() )
            LOGGER.fine(  "Get last reported incident on: " + targetName + "@" + targetType );
        IncidentSummary lastReportedIncident = null;
        // Reuses the public method with a null severity, so that call also writes its own fine log
        // line.
        final List<IncidentSummary> incidents = getIncidentSummariesForSeverity( targetName, targetType, null,
                locale );
        if ( incidents != null && !incidents.isEmpty() )
        {
            // Sort incidents by creation date descending (latest first)
            Collections.sort( incidents, new Comparator<IncidentSummary>()
            {
                @Override
                public int compare( IncidentSummary i1, IncidentSummary i2 )
                {
                    return ( i2.getCreationDate().compareTo( i1.getCreationDate() ) );
                }
            } );

            // Take the latest incident
            lastReportedIncident = incidents.iterator().next();
        }
        // Stays null when the repository returned null or an empty list.
        return lastReportedIncident;
    }

    public List<Alert> getAlerts( String targetName,
                                  String targetType,
                                  Set<String> metricNames,
                                  Set<String> severities,
                                  Date startDate,
                                  Date endDate)
    {
        // Passes all filters and the date range straight through, with no logging and no null
        // substitution.
        return repo().getAlerts( targetName, targetType, metricNames, severities, startDate, endDate);
    }

    public List<App> findHostedApps( String cTN, String cTT, String appTT )
    {
        // The null checks throw NullPointerException before any connection is opened.
        Objects.requireNonNull( cTN );
        Objects.requireNonNull( cTT );
        Objects.requireNonNull( appTT );
        List<App> apps = null;
        // Try-with-resources closes the connection on success and on failure. Both repository
        // calls share this connection, so the artifacts and the apps are read in one session.
        try ( Connection conn = EMExecutionContext.getExecutionContext().getConnection() )
        {
            final List<Artifact> artifacts = repo().getHostedArtifacts( conn, cTN, cTT, appTT );
            apps  = repo().getApps( conn, artifacts );
        }
        catch ( Exception ex )
        {
            // Any failure is swallowed here, so the method returns null.
            LOGGER.severe( "Failed to get the hosted apps! " + cTN, ex );
        }
        return apps;
    }

    public App2DiskTopology findApp2DiskTopology( String cTN, String cTT, App app )
    {
        Objects.requireNonNull( cTN );
        Objects.requireNonNull( cTT );
        Objects.requireNonNull( app );
        // Virtualization layers
        List<App2DiskNode> roots = new ArrayList<>();
        // Storage layer
        List<App2DiskLink> links = new ArrayList<>();
        try ( Connection conn = EMExecutionContext.getExecutionContext().getConnection() )
        {
            // The true flag requests the upward virtualization topology for the container target.
            final App2DiskNode upNode = repo().getVirtualizationTopology( conn, cTN, cTT, true /* up */);
            if ( upNode == null )
            {
                // Returning from inside the try block still closes the connection. This is the
                // only path that yields null; failures return a topology object instead.
                return null;
            }
            // Place the app
            if ( upNode.placeAndPrune( app ) )
            {
                final App2DiskNode bottomNode = repo().getVirtualizationTopology( conn, cTN, cTT, false /* down */);
                // If there is no downward topology, the upward node alone becomes the root.
                roots.add( bottomNode != null ? bottomNode.merge( upNode ) : upNode );
            }
            // Continue with storage and merge lists
            for ( App2DiskNode root: new ArrayList<>( roots ) )
            {
                // Queries storage for the hosts of each virtualization root, using the same
                // connection as the virtualization lookups.
                App2DiskTopology storageTopo = repo().getStorageTopology( conn, root.getHosts() );
                roots.addAll( storageTopo.nodes );
                links.addAll( storageTopo.links );
            }
        }
        catch ( Exception ex )
        {
            // After a failure, the topology is still built from whatever roots and links were
            // gathered before the exception.
            LOGGER.severe( "Failed to get the App2Disk topo! " + cTN, ex );
        }
        return new App2DiskTopology( roots, links );
    }

    public Map<String /* guid */, Load> findLoads( List<String> guids )
    {
        // The list must be non-null; the result is keyed by GUID and is null if the repository
        // call fails.
        Objects.requireNonNull( guids );
        Map<String, Load> loads = null;
        try ( Connection conn = EMExecutionContext.getExecutionContext().getConnection() )
        {
            loads = repo().getLoads( conn, guids );
        }
        catch ( Exception ex )
        {
            LOGGER.severe( "Failed to get the loads! ", ex );
        }
        return loads;
    }

    // Creates a new repository on each call
    private SiFwkRepository repo()
    {
        // Methods such as findHostedApps call repo() more than once, so each repository call runs
        // on its own instance. Only the shared connection argument ties those calls together.
        return new SiFwkRepository( PersistenceManager.getEntityManager() );
    }

    /**
     * Being static, the logger is not part of the serialized state.
     */
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger( SiSF.class );
}
