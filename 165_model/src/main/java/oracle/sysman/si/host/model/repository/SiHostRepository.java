/*
 * Reads host data for the UI through the entity manager held by the superclass and, for processes,
 * through the agent-side target monitoring client. The bulk metric method builds native SQL whose
 * IN list is sized to the metric columns, binds eight fixed parameters and then the column names,
 * and returns hourly averages. Other methods run a paged JPQL query, look up one host by name and
 * type, and turn Processes_diagnostics collection rows into ProcessesVO objects. close shuts the
 * entity manager, so repository queries must come before it.
 */
package oracle.sysman.si.host.model.repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.host.model.service.SiHostErrMsgID;
import oracle.sysman.si.host.model.service.impl.ProcessesVO;

public class SiHostRepository extends SiAbstractRepository {
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiHostRepository.class);  
  private static final String METRIC_PROCESSES_DIAGNOSTICS = "Processes_diagnostics";
  /**
   * Shared by all instances in the JVM; set only after the remote client implementation loads
   * without throwing.
   */
  private static final AtomicBoolean tmClientLoaded = new AtomicBoolean(false);    
  
    public SiHostRepository(EntityManager em) {
        super(em);
    }

    public void close() {
        if (em != null) {
            em.close();
        }
    }

    /**
     * The inner select buckets each value into an hour string 'YY-MM-DD-HH24' in the given time
     * zone, then the outer query averages per hour, entity and metric column; %s receives the list
     * built by generateQuestionMarkList for the column count.
     */
    private static final String QUERY_BULK_METRIC_LATEST_GROUPED_BY_HOUR =
        "SELECT METRIC_COLUMN_NAME,    ENTITY_NAME,    HOUR,    AVG(value)  FROM    (SELECT TO_CHAR(MGMT_GLOBAL.from_utc_dst(COLLECTION_TIME_UTC, ?), 'YY-MM-DD-HH24') AS HOUR,      METRIC_COLUMN_NAME,      PARENT_ME_NAME,      "
            + "ENTITY_NAME,      VALUE    FROM GC_METRIC_VALUES    WHERE PARENT_ME_TYPE    = ?    AND PARENT_ME_NAME      = ?    AND METRIC_GROUP_NAME   = ?    AND COLLECTION_TIME_UTC BETWEEN MGMT_GLOBAL.to_utc_dst(?, "
            + "?) AND MGMT_GLOBAL.to_utc_dst(?, ?)    AND METRIC_COLUMN_NAME IN (%s)    AND VALUE IS NOT NULL    )"
            + "  GROUP BY HOUR,    ENTITY_NAME,    METRIC_COLUMN_NAME  ORDER BY HOUR";

    /**
     * Rows come back as Object arrays of metric column, entity name, hour string and average,
     * ordered by hour; any exception from running the query gives an empty list instead.
     */
    public List<Object[]> getBulkMetricLatestGroupedByHour(TimeZone timeZone, Date timeFrom, Date timeTo, String targetName, String targetType,
        String metricGroupName, List<String> metricColumnNames) {
        String sql = String.format(QUERY_BULK_METRIC_LATEST_GROUPED_BY_HOUR, generateQuestionMarkList(metricColumnNames.size()));        
        Query query = em.createNativeQuery(sql);
        
        query.setParameter(1, getDBTimeZoneID(timeZone));
        query.setParameter(2, targetType);
        query.setParameter(3, targetName);
        query.setParameter(4, metricGroupName);
        // The start is moved to the hourly tick from PERIOD.HOUR; if that lands after timeTo, the
        // original timeFrom is kept so the BETWEEN range is not inverted.
        Date normalizedFrom = PERIOD.HOUR.nextTick(timeFrom, timeZone);
        query.setParameter(5, normalizedFrom.after(timeTo) ? timeFrom : normalizedFrom);
        query.setParameter(6, getDBTimeZoneID(timeZone));
        query.setParameter(7, timeTo);
        query.setParameter(8, getDBTimeZoneID(timeZone));
        // Column names start at position 9 because positions 1 to 8 hold the fixed parameters,
        // matching the placeholder order in the SQL.
        setQueryListParam(query, metricColumnNames, 9);
        
        try {
            return (List<Object[]>) query.getResultList();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }
    
    /**
     * A firstResult or maxResults of zero or less leaves that bound unset, so queryByRange(q, 0,
     * 0) returns every matching row.
     */
    public Object queryByRange(String jpqlStmt, int firstResult, int maxResults) {
        if (jpqlStmt == null) {
            throw new IllegalArgumentException("jpqlStmt == null");
        }
        Query query = em.createQuery(jpqlStmt);
        if (firstResult > 0) {
            query = query.setFirstResult(firstResult);
        }
        if (maxResults > 0) {
            query = query.setMaxResults(maxResults);
        }
        return query.getResultList();
    } 
    
    /**
     * Returns null with a warning when no host matches, but throws EMRuntimeException with EMSI1
     * when more than one does; only targetName is checked for null.
     */
    public XHost getHostByTargetName(String targetName, String targetType) {
        if (targetName == null) {
            throw new IllegalArgumentException("targetName passed in is null");
        }
        try {
            return (XHost) em.createNamedQuery("Target.findByTypeAndName").setParameter("targetType", targetType).
                              setParameter("targetName", targetName).getSingleResult();
        } catch (javax.persistence.NoResultException ignored) {
            LOGGER.warning("No Host found: " + targetName);
            return null;
        } catch (javax.persistence.NonUniqueResultException ex) {
            throw new EMRuntimeException(SiHostErrMsgID.EMSI1, new Object[]{targetName});
        }
    }
    
    /**
     * Every failure, including a null default factory or a failed client load, ends with the list
     * as built so far, so callers get an empty or partial list rather than an exception.
     */
    public List<ProcessesVO> getProcessesList(String targetName,String targetType) {
        List<ProcessesVO> pdList = new ArrayList<ProcessesVO>();
        try {
            // Remote hosts are queried through the SSH remote host target type
            if ("oracle_si_host_remote".equalsIgnoreCase(targetType)) {
                targetType = "oracle_si_host_remote_ssh";
            }
            // The lock makes sure the remote client implementation is loaded once per JVM before
            // any thread uses it, even when threads race here; a failed load is retried later.
            if (!tmClientLoaded.get()) {
                synchronized (tmClientLoaded) {
                    if (!tmClientLoaded.get()) {
                        oracle.sysman.emSDK.agent.client.TMClientFactory.loadImplementation(oracle.sysman.emSDK.agent.client.TMClientFactory.Implementation.REMOTE_CLIENT);
                        tmClientLoaded.set(true);
                    }
                }
            }
            oracle.sysman.emSDK.agent.client.TMClientFactory tmClientFactory = 
                oracle.sysman.emSDK.agent.client.TMClientFactory.getDefaultTMClientFactory();
            if (tmClientFactory == null) {
                return pdList;
            }
            oracle.sysman.emSDK.agent.TargetID  tgtID = oracle.sysman.emSDK.agent.TargetID.generateID(targetType, targetName);
            oracle.sysman.emSDK.agent.client.TMClient tmClient =  tmClientFactory.createTMClient(tgtID);
            oracle.sysman.emSDK.agent.MetricID mid = oracle.sysman.emSDK.agent.MetricID.generateID(tgtID, "Processes_diagnostics");
            oracle.sysman.emSDK.agent.client.TMCollectionResult tmResult = tmClient.getMetricCollectionResult(mid, false);
            
            Iterator<CollectionRow> rowIter = tmResult.getRowIterator();
            while(rowIter.hasNext()) {
                CollectionRow row = rowIter.next();
                    
                Number pmem = getCollectionNumberValue(tmResult, row, "pmem");
                Number pcpu = getCollectionNumberValue(tmResult, row, "pcpu");
                 // A missing tottime value yields null, like the other number columns.
                 Number totTimeNum = getCollectionNumberValue(tmResult, row, "tottime");
                 Long totTime= (totTimeNum != null ? totTimeNum.longValue() : null);
                // Size and pid columns arrive as strings and pass through parseLong, so an absent
                // or non-numeric value becomes null rather than failing the whole row.
                Long pvmsize = parseLong(getCollectionStringValue(tmResult, row, "pvmsize"));
                Long presSize = parseLong(getCollectionStringValue(tmResult, row, "pressize"));
                String userName = getCollectionStringValue(tmResult, row, "userName");
                Long pid = parseLong(getCollectionStringValue(tmResult, row, "pid"));
                String commandArgs = getCollectionStringValue(tmResult, row, "commandArgs");                
                pdList.add(new ProcessesVO(pmem, pcpu, totTime, pvmsize, presSize, userName, pid, commandArgs));
            }        
        } catch (Exception e) {
            LOGGER.severe("SiHostRepository -  getProcessesList: ", e);
        } 
        return pdList;     
    }
    
    /**
     * Long.parseLong throws NumberFormatException for null as well as for text like '12a', so both
     * map to null here, while '42' gives 42.
     */
    public static Long parseLong(String str) {
        try {
            
            return Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return null;
        }
    }
    
    /**
     * Returns null when the row has no value for the column, and the ProcessesVO constructor then
     * receives that null as-is.
     */
    private Number getCollectionNumberValue(oracle.sysman.emSDK.agent.client.TMCollectionResult tmResult,CollectionRow row, String paramName) {
        CollectionValue value = tmResult.getColumnValue(row, paramName);
        return (value != null ? value.collectionNumberValue() : null);
    }  
    
    private String getCollectionStringValue(oracle.sysman.emSDK.agent.client.TMCollectionResult tmResult,CollectionRow row, String paramName) {
        CollectionValue value = tmResult.getColumnValue(row, paramName);
        return (value != null ? value.collectionStringValue() : null);
    }
}
