package oracle.sysman.si.network.model.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.model.network.NetworkedTarget;
import oracle.sysman.si.extension.model.network.XNetwork;
import oracle.sysman.si.extension.model.network.XNetworkDataLink;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.network.model.FabricMember;
import oracle.sysman.si.network.model.NetworkMember;
import oracle.sysman.si.network.model.repository.SiNetworkRepository;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uifwk.model.repository.SiFwkRepository;

/**
 * Thin service facade over SiNetworkRepository. Each public call builds its own repository from
 * the current entity manager, so no repository state is kept between calls.
 */
public class SiNetworkSF 
{
    /**
     * A new repository object is returned on every call. Callers that need several queries keep
     * the returned instance in a local variable rather than calling this again.
     */
    private SiNetworkRepository getRepository()
    {
        return new SiNetworkRepository(PersistenceManager.getEntityManager());
    }

	public ManageableEntity fetchManageableEntityByGuid(String guid)
	{
        return getRepository().getManageableEntityByGuid(guid);
	}

    public Object queryByRange(String jpqlStmt, int firstResult, int maxResults)
    {
        SiNetworkRepository repo = getRepository();
		return repo.queryByRange(jpqlStmt, firstResult, maxResults);
    }

    public XNetwork fetchNetworkByTargetName(String targetName)
    {
        SiNetworkRepository repo = getRepository();
        return repo.fetchNetworkByTargetName(targetName);
    }

    public XFabric fetchFabricByTargetName(String targetName)
    {
        SiNetworkRepository repo = getRepository();
        return repo.fetchFabricByTargetName(targetName);
    }
   
    /**
     * The cast is unchecked, so a GUID that names an entity of another class surfaces as a
     * ClassCastException at the caller's assignment, not here.
     */
    public <T> T fetchTargetByGuid(Class<T> entityClass, String guid)
    {
        SiNetworkRepository repo = getRepository();
        return (T) repo.getManageableEntityByGuid(guid);
    }

    /**
     * Get the information need for the Network taxonomy tab of the target home page.
     * 
     * @param targetName The target name.
     * @param targetType The target type.
     * @return data structure for rendering the target' network information, or null if the target is not found for the give name and type.
     */
    public NetworkedTarget getNetworkedTarget(String targetName, String targetType)
    {
        SiNetworkRepository repo = getRepository();
        Target t = repo.getTarget(targetName, targetType);
        return (t == null) ? null : new NetworkedTarget(t);
    }
    /**
     * Get the information need for the Network taxonomy tab of the target home page.
     * @param targetName The target name.
     * @param targetType The target type.
     * @param fetchIfc Set to true to have data for the Network Interface Reports.
     * @param fetchDl Set to true to have data for the Network DataLink Reports.
     * @param fetchPort Set to true to have data for the Network Port Reports.
     * @return data structure for rendering the target' network information, or null if the target is not found for the give name and type.
     */
    public NetworkedTarget getNetworkedTarget(String targetName, String targetType, boolean fetchIfc, boolean fetchDl, boolean fetchPort)
    {
        SiNetworkRepository repo = getRepository();
        Target t = repo.getTarget(targetName, targetType);
        // Nothing is fetched for an unknown name and type pair. The flags below only decide which
        // report lists are loaded, and each unrequested list is passed on as null rather than
        // empty.
        if (t == null) return null;
        List<XNetworkInterface> ifcs = null;
        List<XNetworkDataLink> dls = null;
        List<XNetworkPort> ports = null;
        if (fetchIfc)
            ifcs = repo.getNetworkInterfaces(t);
        if (fetchDl)
            dls = repo.getNetworkDataLinks(t);
        if (fetchPort)
            ports = repo.getNetworkPorts(t);
        return new NetworkedTarget(t, ifcs, dls, ports);
    }

    public List<NetworkMember> fetchNetworkMembers(String targetName, boolean fetchIncident)
    {
        SiNetworkRepository repo =  getRepository();
        XNetwork network = repo.fetchNetworkByTargetName(targetName);
        // Returns null, not an empty list, when no network has this target name. Callers must tell
        // this apart from a network with no members.
        if (network == null) return null;
        List<NetworkMember> r = new ArrayList<NetworkMember>();

        List<Target> targets = network.getNetworkMembers();
        Iterator<IncidentCount> incidents = null;
        if (fetchIncident)
        {
            SiFwkRepository frepo = new SiFwkRepository(PersistenceManager.getEntityManager());
            // The incident counts are read in step with the member list below, one next() per
            // target. This assumes getIncidentCounts returns exactly one entry per target, in the
            // same order. A shorter list makes next() throw NoSuchElementException.
            incidents = frepo.getIncidentCounts(targets, true).iterator();
        }
        for(Target t : targets) 
        {
            // Without fetchIncident every member gets a null IncidentCount.
            IncidentCount ic = incidents == null ? null : incidents.next();
            r.add(new NetworkMember(network, t, ic));
        }
        return r;
    }
    
    /**
     * Get double metric values for every time slot of a period. 
     * @param targetName Target name.
     * @param targetType Target type.
     * @param definition The metric definition.
     * @param period The time slot size, such as hour or day.
     * @param timezone The timezone.
     * @param from Get the metric values from this time.
     * @param to Get the metric values up to this time.
     * @return The metric data. Each group of metric values for the specified metric (name and keys) are break into time bucket that corresponding to the period.
     */
    public List<DoubleMetric> fetchDoubleMetrics(String targetName, String targetType, HistoricalMetric.Definition definition, SiAbstractRepository.PERIOD period, TimeZone timezone, Date from, Date to)
    {
        // The definition is checked first so that a null one fails with a clear message before any
        // repository query is built. The same guard opens each metric method below.
        if (definition == null) throw new NullPointerException("definition == null");
        List<DoubleMetric> metrics = getRepository().getHistoricalMetrics(targetName, targetType, 
                definition.metricGroupName, definition.metricColumnName, definition.keys,
                period, timezone, from, to,
                DoubleMetric.DOUBLE_FACTORY);
        return metrics;
    }
    /**
     * Get double metric values aggregated as AVG, MIN and MAX every time slot of a period. 
     * @param entities List of targets to get the metrics for.
     * @param definition The metric definition.
     * @param period The time slot size, such as hour or day.
     * @param timezone The timezone.
     * @param from Get the metric values from this time.
     * @param to Get the metric values up to this time.
     * @return The metric data, broken into time buckets that correspond to the period.
     */
    public List<DoubleMetric> fetchAggregatedAvgMinMaxDoubleMetrics(List<String> entities, HistoricalMetric.Definition definition, SiAbstractRepository.PERIOD period, TimeZone timezone, Date from, Date to)
    {
        if (definition == null) throw new NullPointerException("definition == null");
        List<DoubleMetric> metrics = getRepository().getAggregatedHistoricalMetricsAvgMinMax(entities, 
                definition.metricGroupName, definition.metricColumnName,  
                period, timezone, from, to,  
                DoubleMetric.DOUBLE_FACTORY);

        return metrics;
    }
    
    /**
     * Get double metric values aggregated as SUM every time slot of a period. 
     * @param entities List of targets to get the metrics for.
     * @param definition The metric definition.
     * @param period The time slot size, such as hour or day.
     * @param timezone The timezone.
     * @param from Get the metric values from this time.
     * @param to Get the metric values up to this time.
     * @return The metric data, broken into time buckets that correspond to the period.
     */    
    public List<DoubleMetric> fetchAggregatedSumDoubleMetrics(List<String> entities, HistoricalMetric.Definition definition, SiAbstractRepository.PERIOD period, TimeZone timezone, Date from, Date to)
    {
        if (definition == null) throw new NullPointerException("definition == null");
        List<DoubleMetric> metrics = getRepository().getAggregatedHistoricalMetricsSum(entities, 
                definition.metricGroupName, definition.metricColumnName,  
                period, timezone, from, to,  
                DoubleMetric.DOUBLE_FACTORY);
        return metrics;
    }

    /**
     * Get double metric value as a specified aggregate value (e.g. AVG, MIN, MAX) every time slot of a period. 
     * @param entities List of target NameType to get the metrics for.
     * @param func The aggregate function.
     * @param definition The metric definition.
     * @param timezone The timezone.
     * @param from Get the metric values from this time.
     * @param to Get the metric values up to this time.
     * @return The metric data. Each return DoubleMetric object is a bucket that contains the aggregate of all values in the from ~ to time range in that bucket.
     */
    public List<DoubleMetric> fetchAggregateDoubleMetrics(List<String> entities, SiNetworkRepository.Function func, HistoricalMetric.Definition definition, TimeZone timezone, Date from, Date to)
    {
        if (definition == null) throw new NullPointerException("definition == null");
        // Unlike the period-based methods, this overload takes an aggregate function instead of a
        // PERIOD. Each returned bucket covers the whole from to to range.
        List<DoubleMetric> metrics = getRepository().getHistoricalMetrics(
                entities, func,  
                definition.metricGroupName, definition.metricColumnName,  
                timezone, from, to,
                DoubleMetric.DOUBLE_FACTORY);
        return metrics;
    }

    /**
     * Get the network fabric members.
     * 
     * @param targetName The fabric target name.
     * @param fetchIncident Return the number of incidents for each member if set to true.
     * @param fetchContainer Set to true to have the containers list populated.
     * @return Return the fabric' members.
     */
    public List<FabricMember> fetchFabricMembers(String targetName, boolean fetchIncident, boolean fetchContainer)
    {
        SiNetworkRepository repo = getRepository();
        return repo.fetchFabricMembers(targetName, fetchIncident, fetchContainer);
    }

}
