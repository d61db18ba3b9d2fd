/*
 * Loads network and fabric entities, per-target interfaces, data links and ports, and historical
 * metric values through a JPA EntityManager. fetchFabricMembers builds a level-one topology of a
 * fabric, then pairs every connected target with its container, ports and optionally summed
 * incident counts. The three metric methods each build an Oracle SQL text with a {0} slot for the
 * GUID list and pass it to one private helper, which fills the slot, binds the #-named parameters
 * and runs it natively. Their results are lazy lists that call the caller's factory on each get.
 */
package oracle.sysman.si.network.model.repository;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.model.network.XNetwork;
import oracle.sysman.si.extension.model.network.XNetworkDataLink;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.network.model.FabricMember;
import oracle.sysman.si.network.model.topology.NetworkTopology;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uifwk.model.repository.SiFwkRepository;

import org.eclipse.persistence.config.QueryHints;

public class SiNetworkRepository extends SiAbstractRepository {
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiNetworkRepository.class);


    /**
     * The null check can only follow super(em), because the call to super must come first.
     */
    public SiNetworkRepository(EntityManager em) {
        super(em);
        if (em == null) {
        	throw new IllegalArgumentException("em == null");
        }
    }

    /**
     * Returns null when no network has that name, rethrows when several match, and rejects a null
     * name with IllegalArgumentException.
     */
    public XNetwork fetchNetworkByTargetName(String targetName) {
        if (targetName == null) {
            throw new IllegalArgumentException("targetName == null");
        }

        XNetwork sw = null;
        try {
            final TypedQuery<XNetwork> q = em.createNamedQuery("XNetwork.findByName", XNetwork.class);
            q.setParameter("targetName", targetName);
            sw = q.getSingleResult();
            LOGGER.fine("Found Network: " + sw.getTargetName());
        } catch (NoResultException ignored) {
            LOGGER.fine("No Network found: " + targetName);
        } catch (NonUniqueResultException ex) {
        	throw ex;
        }
        return sw;
    }
    
    /**
     * Same contract as fetchNetworkByTargetName, using the fabric named query.
     */
    public XFabric fetchFabricByTargetName(String targetName) {
        if (targetName == null) {
            throw new IllegalArgumentException("targetName == null");
        }

        XFabric sw = null;
        try {
            final TypedQuery<XFabric> q = em.createNamedQuery("XFabric.findByName", XFabric.class);
            q.setParameter("targetName", targetName);
            sw = q.getSingleResult();
            LOGGER.fine("Found Fabric: " + sw.getTargetName());
        } catch (NoResultException ignored) {
            LOGGER.fine("No Fabric found: " + targetName);
        } catch (NonUniqueResultException ex) {
        	throw ex;
        }
        return sw;
    }
    
    /**
     * Returns an empty list when the fabric is unknown; with fetchIncident false each member's
     * incident map is left null.
     */
    public List<FabricMember> fetchFabricMembers(String targetName, boolean fetchIncident, boolean fetchContainer){
    	XFabric f=  fetchFabricByTargetName(targetName);
    	if(f == null) return Collections.emptyList();
    	
    	List<FabricMember> r = new ArrayList<FabricMember>();
    	
    	NetworkTopology nt = NetworkTopology.buildL1(f, fetchContainer);

    	// Built on the entity manager from PersistenceManager, not on this repository's em.
    	SiFwkRepository frepo = new SiFwkRepository(PersistenceManager.getEntityManager());
		Map<String, IncidentCount> allIcPerTc = null;
		if (fetchIncident) {
			List<String> tguids = new ArrayList<String>();
			// Every target linked to the fabric by connected_to_fabric contributes its GUID to a
			// single incident lookup.
			for (Target t : nt.getSourceTargets(f, "connected_to_fabric")) {
				tguids.add(t.getEntityGuid());
			}
			allIcPerTc = frepo.getIncidentCountPerComponent(tguids,null);
		}
		
		for( Target t: nt.getSourceTargets(f, "connected_to_fabric")){
			Target c = null;
			// When several containers are linked, whichever the set's iterator yields first is
			// used.
			Set<Target> container = nt.getEntitiesLinkedFrom(Target.class, t, "contained_by");
			if(!container.isEmpty()){
				c = container.iterator().next();
			}
			List<XNetworkPort> ports = new ArrayList<XNetworkPort>(nt.getNodeComponents(XNetworkPort.class, t));
			Map<String, IncidentCount> icMap = null;			
			if (fetchIncident) {
				// Ports with no entry in the lookup are left out of icMap and add nothing to these
				// totals.
				int allFatal = 0;
				int allCritical = 0;
				int allWarning = 0;
				
				icMap = new LinkedHashMap<String, IncidentCount>();
				
				for(XNetworkPort p : ports){
					if(allIcPerTc != null){
						IncidentCount ic = allIcPerTc.get(p.getEntityGuid());
						if(ic != null){
							icMap.put(p.getEntityGuid(), ic);
							
							allFatal += ic.getFatalCount();
							allCritical += ic.getCriticalCount();
							allWarning += ic.getWarningCount();
						}
					}
				}
				
				// The target's incident count is the sum of its child ports' counts.
				icMap.put(t.getEntityGuid(), new IncidentCount(allFatal, allCritical, allWarning));
			}
			r.add(new FabricMember(t, c, ports, icMap));
		}
    	return r;
    }
    
    public List<XNetworkInterface> getNetworkInterfaces(Target t){
		final TypedQuery<XNetworkInterface> q = em.createNamedQuery("XNetworkInterface.findByParent", XNetworkInterface.class).setParameter("parent", t);
		// The eclipselink.refresh hint makes the results reload from the database rather than
		// reusing cached entity state; the two methods below do the same.
		q.setHint("eclipselink.refresh", "True");
		return q.getResultList();
    }
    
    public List<XNetworkDataLink> getNetworkDataLinks(Target t){
		final TypedQuery<XNetworkDataLink> q = em.createNamedQuery("XNetworkDataLink.findByParent", XNetworkDataLink.class).setParameter("parent", t);
		q.setHint("eclipselink.refresh", "True");
		return q.getResultList();
    }
    
    public List<XNetworkPort> getNetworkPorts(Target t){
		final TypedQuery<XNetworkPort> q = em.createNamedQuery("XNetworkPort.findByParent", XNetworkPort.class).setParameter("parent", t);
		q.setHint("eclipselink.refresh", "True");
		return q.getResultList();
    }
      
    /**
     * Returns three entries per hour bucket holding the average, minimum and maximum of the values
     * for all given GUIDs together.
     */
    public <K> List<K> getAggregatedHistoricalMetricsAvgMinMax(List<String> guids, String metricGroupName, String metricName,
    		PERIOD period, TimeZone timezone, Date from, Date to, HistoricalMetric.IFactory<K> factory){
    	Objects.requireNonNull(factory, "factory == null");
    	// The doubled quotes around the date mask become single quotes once MessageFormat fills
    	// {0}; to_char buckets each value by its hour string, which to_date turns back into a
    	// date.
    	String select = "select to_date(hour,''YY-MM-DD-HH24''),avg(value),min(value),max(value) from "+
        		"(select to_char(MGMT_GLOBAL.from_utc_dst(COLLECTION_TIME_UTC, #tz),''YY-MM-DD-HH24'') as HOUR, VALUE "+
        		"from GC_METRIC_VALUES where ENTITY_GUID in ({0}) and METRIC_GROUP_NAME=#group "+
        		"and METRIC_COLUMN_NAME=#col "+
        		"and COLLECTION_TIME_UTC between MGMT_GLOBAL.to_utc_dst(#from, #tz) and MGMT_GLOBAL.to_utc_dst(#to, #tz) "+
        		"and VALUE is not null "+
        		") group by hour order by hour";

    	// The start moves to period.nextTick, but if that lands after to the original from is
    	// kept, so the helper's from-after-to check is not hit by the shift alone.
    	Date normalizedFrom = period.nextTick(from, timezone);
    	
    	final List<Object[]> results= getAggregatedHistoricalMetrics(select, metricGroupName, metricName, guids, timezone, normalizedFrom.after(to)? from: normalizedFrom, to);
    	
    	// Each result row yields three entries: avg, min and max
    	return new AbstractList<K>(){
			@Override
			public K get(int index) {
				// Example: index 7 reads row 2 with r = 1, taking the min column result[2] and id
				// group.metric.min.
				int r = index % 3;
				Object[] result = results.get(index / 3);
				Date timestamp = (Date)result[0];
				
				BigDecimal value = (BigDecimal)result[1+r];
				StringBuilder id = new StringBuilder();
				id.append(metricGroupName).append('.').append(metricName);
				if(r == 0){
					id.append(".avg");
				}else if(r == 1){
					id.append(".min");
				}else if(r == 2){
					id.append(".max");
				}

				return factory.create(id.toString(), timestamp, value);
			}
			
			@Override
			public int size() {
				return results.size() * 3;
			}
    	};
    }
    
    /**
     * Returns one entry per hour holding the sum over entities of each entity's hourly average;
     * for example, two GUIDs averaging 3 and 5 in an hour give 8.
     */
    public <K> List<K> getAggregatedHistoricalMetricsSum(List<String> guids, String metricGroupName, String metricName,
    		PERIOD period, TimeZone timezone, Date from, Date to, HistoricalMetric.IFactory<K> factory){
    	// TODO: Assume value is REALLY REALLY not NULL
    	
    	Objects.requireNonNull(factory, "factory == null");
    	String select = "select to_date(hour,''YY-MM-DD-HH24''),sum(v) from (select hour,entity_guid,avg(value) as v from (select to_char(MGMT_GLOBAL.from_utc_dst(COLLECTION_TIME_UTC, #tz),''YY-MM-DD-HH24'') as HOUR,entity_guid, VALUE "+
        		"from GC_METRIC_VALUES where ENTITY_GUID in ({0}) and METRIC_GROUP_NAME=#group "+
        		"and METRIC_COLUMN_NAME=#col "+
        		"and COLLECTION_TIME_UTC between MGMT_GLOBAL.to_utc_dst(#from, #tz) and MGMT_GLOBAL.to_utc_dst(#to, #tz) "+
        		"and VALUE is not null "+
        		") group by hour,entity_guid) group by hour order by hour";

    	Date normalizedFrom = period.nextTick(from, timezone);
    	
    	final List<Object[]> results= getAggregatedHistoricalMetrics(select, metricGroupName, metricName, guids, timezone, normalizedFrom.after(to)? from: normalizedFrom, to);
    	
    	return new AbstractList<K>(){
			@Override
			public K get(int index) {
				Object[] result = results.get(index);
				Date timestamp = (Date)result[0];
				BigDecimal value = (BigDecimal)result[1];
				StringBuilder id = new StringBuilder();
				id.append(metricGroupName).append('.').append(metricName).append(".sum");

				return factory.create(id.toString(), timestamp, value);
			}
			
			@Override
			public int size() {
				return results.size();
			}
    	};
    }
    
    /**
     * Each constant supplies the aggregate expression that getHistoricalMetrics places in its
     * select list.
     */
    public static enum Function {
    	SUM("sum(value)"), MAX("max(value)"), MIN("min(value)"), AVG("avg(value)");
    	private String sql;
    	Function(String sql){this.sql = sql;};
    	
    	public String getSqlFragment(){
    		return sql;
    	}
    }
    
    /**
     * Returns one entry per entity, its value aggregated by func over the whole range, with the
     * entity GUID as hex for the id and from as every entry's timestamp.
     */
    public <K> List<K> getHistoricalMetrics(List<String> guids, Function func, String metricGroupName, String metricName,
    		TimeZone timezone, Date from, Date to, HistoricalMetric.IFactory<K> factory){
    	// TODO: Assume value is REALLY REALLY not NULL
    	
    	Objects.requireNonNull(factory, "factory == null");
    	// The quoted '{0}' survives this formatting pass as {0} for the IN clause
    	String selectFormat = "select RAWTOHEX(entity_guid),{0} from (select entity_guid, VALUE "+
        		"from GC_METRIC_VALUES where ENTITY_GUID in ('{0}') and METRIC_GROUP_NAME=#group "+
        		"and METRIC_COLUMN_NAME=#col "+
        		"and COLLECTION_TIME_UTC between MGMT_GLOBAL.to_utc_dst(#from, #tz) and MGMT_GLOBAL.to_utc_dst(#to, #tz) "+
        		"and VALUE is not null "+
        		") group by entity_guid";
    	// This first formatting pass places the aggregate, such as max(value), into the select
    	// list.
    	String select = new MessageFormat(selectFormat).format(new Object[]{func.getSqlFragment()});
    	final List<Object[]> results= getAggregatedHistoricalMetrics(select, metricGroupName, metricName, guids, timezone, from, to);
    	
    	return new AbstractList<K>(){
			@Override
			public K get(int index) {
				Object[] result = results.get(index);
				// No time column is selected, so the range start stands in as the timestamp.
				Date timestamp = from;
				String id = (String)result[0];
				BigDecimal value = (BigDecimal)result[1];

				return factory.create(id.toString(), timestamp, value);
			}
			
			@Override
			public int size() {
				return results.size();
			}
    	};
    }
    
    /**
     * Callers pass SQL holding {0} where the GUID list goes; an empty GUID list returns an empty
     * list without running a query.
     */
    private List<Object[]> getAggregatedHistoricalMetrics(String select, 
    		String metricGroupName, String metricName, 
    		List<String> guids, TimeZone tz, Date from, Date to){
    	
    	Objects.requireNonNull(metricGroupName, "metricGroupName == null");
    	Objects.requireNonNull(metricName, "metricName == null");
    	Objects.requireNonNull(guids, "guids == null");
    	Objects.requireNonNull(from, "from == null");
    	Objects.requireNonNull(to, "to == null");
		
    	if(from.after(to)){
    		throw new IllegalArgumentException("from > to");
    	}

		if (guids.isEmpty()) {
			return Collections.emptyList();
		}
		
    	StringBuilder inClause = new StringBuilder();
    	{
    		boolean first = true;
    		for (String guid : guids) {
    			if (!first) {
    				inClause.append(",");
    			}
            	// Each GUID becomes a HEXTORAW literal with any single quote doubled so it stays
            	// inside the literal.
            	inClause.append("HEXTORAW('").append(String.valueOf(guid).replace("'", "''")).append("')");
            	first = false;
    		}
    	}
    	
        // Formatting with the list as the argument also turns doubled quotes in the select text
        // into single ones, while the inserted list itself is copied as is.
        final Query query = em.createNativeQuery(new MessageFormat(select).format(new Object[]{inClause}));

        // A very crude way to set the fetch size based on interval: 5 min data
        long fetchSize = Math.min(((to.getTime() - from.getTime()) / (5*60*1000) + 1) , 300);
        LOGGER.fine("Set the performance metrics fetch size to: " + fetchSize);
        query.setHint(QueryHints.JDBC_FETCH_SIZE, Long.toString(fetchSize));

    	// The time zone goes to the query as the ID that getDBTimeZoneID returns for tz.
    	query.setParameter("tz", getDBTimeZoneID(tz));
    	query.setParameter("group", metricGroupName);
    	query.setParameter("col", metricName);
    	query.setParameter("from", from);
    	query.setParameter("to", to);
    	
    	return query.getResultList();
    }
}
