package oracle.sysman.si.extension.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.si.extension.model.HistoricalMetric;

/**
 * Abstract DAO class encapsulating common operations for the repository.
 * Sub-classes should add their own features such as using SQL/JQL named queries.
 *
 */
public abstract class SiAbstractRepository {

    /**
     * Logger.
     */
    private static final Logger LOGGER = Logger.getLogger(SiAbstractRepository.class.getName());

    private static final String HISTORICAL_DATA_WHERE_CLAUSE =
        "where ENTITY_TYPE = ? and ENTITY_NAME = ? and METRIC_GROUP_NAME = ? and METRIC_COLUMN_NAME = ? " +
        "and COLLECTION_TIME_UTC between MGMT_GLOBAL.to_utc_dst( ? , ? ) and MGMT_GLOBAL.to_utc_dst( ? , ? ) and VALUE is not null {1} ";

    private static final String HISTORICAL_DATA_MAX_SQL = "select max(VALUE) from GC_METRIC_VALUES " + HISTORICAL_DATA_WHERE_CLAUSE;

    private static final String HISTORICAL_DATA_AVG_SQL = "select avg(VALUE) from GC_METRIC_VALUES " + HISTORICAL_DATA_WHERE_CLAUSE;
    
    private static final String ACCESS_POINT_SQL = "select count(ap.TARGET_NAME) as rowcount "
    		+ "from MGMT_TARGETS tgt, GC_ACCESS_POINTS ap "
    		+ "where tgt.TARGET_NAME=? and tgt.TARGET_TYPE=? and tgt.TARGET_GUID=ap.PARENT_TARGET_GUID ";

    private static final String LATEST_METRIC_VALUE_SQL = "select VALUE from GC$METRIC_LATEST" +
                                                          " where ENTITY_NAME = ? and ENTITY_TYPE = ? " + 
                                                          " and METRIC_GROUP_NAME = ? and METRIC_COLUMN_NAME = ?";


    /**
     * Possible values for period clause of historical data SQL queries. Each
     * enum element defines a part of the SQL select clause required for this
     * period. The clause also contains a placeholder parameter for the
     * selection of additional collection keys.
     */
    public enum PERIOD {

        WEEK( "select WEEK, avg(VALUE) {0} " +
            "from ( " +
            "select to_char(MGMT_GLOBAL.from_utc_dst(COLLECTION_TIME_UTC, ?), ''YY-IW'') as WEEK, VALUE {0} from GC_METRIC_VALUES " +
            HISTORICAL_DATA_WHERE_CLAUSE +
            ") group by WEEK {0} order by WEEK"),

        DAY( "select DAY, avg(VALUE) {0} " +
            "from ( " +
            "select to_char(MGMT_GLOBAL.from_utc_dst(COLLECTION_TIME_UTC, ?), ''YY-MM-DD'') as DAY, VALUE {0} from GC_METRIC_VALUES " +
            HISTORICAL_DATA_WHERE_CLAUSE +
            ") group by DAY {0} order by DAY"),

        HOUR( "select HOUR, avg(VALUE) {0} " +
            "from ( " +
            "select to_char(MGMT_GLOBAL.from_utc_dst(COLLECTION_TIME_UTC, ?), ''YY-MM-DD-HH24'') as HOUR, VALUE {0} from GC_METRIC_VALUES " +
            HISTORICAL_DATA_WHERE_CLAUSE +
            ") group by HOUR {0} order by HOUR"),

        ASAP( "select MGMT_GLOBAL.from_utc_dst(COLLECTION_TIME_UTC, ?), VALUE {0} from GC_METRIC_VALUES " +
            HISTORICAL_DATA_WHERE_CLAUSE +
            "ORDER BY COLLECTION_TIME_UTC"),;

        private static final long serialVersionUID = 1L;
        public final String select;

        PERIOD( String select ) {
            this.select = select;
        }

        //Compose the Date obj from the queried period value.
        public Date convert( Object result, TimeZone timezone ) {
            Date date = null;

            try {
                switch (this) {
                    case WEEK:
                        //the queried result for WEEK is (year(yy) - week(ww) pair)
                        SimpleDateFormat mmyyddDF = new SimpleDateFormat("yy-ww");
                        mmyyddDF.setTimeZone(timezone);
                        date = mmyyddDF.parse((String) result);
                        break;
                    case HOUR:
                        mmyyddDF = new SimpleDateFormat("yy-MM-dd-HH");
                        mmyyddDF.setTimeZone(timezone);
                        date = mmyyddDF.parse((String) result);
                        break;
                    case DAY:
                        mmyyddDF = new SimpleDateFormat("yy-MM-dd");
                        mmyyddDF.setTimeZone(timezone);
                        date = mmyyddDF.parse((String) result);
                        break;
                    case ASAP:
                        date = (Date) result;
                        break;
                }

                return date;

            } catch (ParseException ex) {
                throw new IllegalStateException("Bad time: " + this, ex);
            }
        }

        //return the next normalized value
        public Date nextTick( Date date, TimeZone timezone ) {
            Date nextTick = null;

            Calendar cal = Calendar.getInstance(timezone, EMExecutionContext.getExecutionContext().getLocale());

            switch (this) {
                case WEEK:
                    cal.setTime(date);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                    cal.add(Calendar.WEEK_OF_YEAR, 1);

                    nextTick = cal.getTime();
                    break;
                case HOUR:
                    cal.setTime(date);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    cal.add(Calendar.HOUR, 1);

                    nextTick = cal.getTime();
                    break;
                case DAY:
                    cal.setTime(date);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    cal.add(Calendar.DATE, 1);

                    nextTick = cal.getTime();
                    break;
                case ASAP:
                    nextTick = date;
                    break;
            }

            return nextTick;
        }

    }

    /**
     * The entity manager.
     */
    protected final EntityManager em;

    /**
     * Creates a new Abstract repository.
     * 
     * @param em The entity manager this repository must rely on.
     * @throws IllegalArgumentException If {@code em} is {@code null}.
     */
    protected SiAbstractRepository(EntityManager em) {
        if (em == null) {
            throw new IllegalArgumentException("em == null");
        }

        this.em = em;
    }

    /**
     * Query that leverages the first result position and the maximum number of results.
     * @param jpqlStmt The JPQL statement to run.
     * @param firstResult The position of the first result; ignored if not positive.
     * @param maxResults The maximum number of results; ignored if not positive.
     * @return The result list of the query.
     */
    public Object queryByRange( String jpqlStmt, int firstResult, int maxResults ) {
        if (jpqlStmt == null) {
            throw new IllegalArgumentException("jpqlStmt == null");
        }

        LOGGER.logp(Level.FINER, SiAbstractRepository.class.getSimpleName(), "queryByRange: ", jpqlStmt + " (" + firstResult + " - " + maxResults + ")");

        Query query =
                em.createQuery(jpqlStmt);
        if (firstResult > 0) {
            query = query.setFirstResult(firstResult);
        }

        if (maxResults > 0) {
            query = query.setMaxResults(maxResults);
        }
        return query.getResultList();
    }

    /**
     * Returns the historical metric values aggregated according the specified period, and for the specified time range.
     * Each value associated to a time tick (according to the period parameter) of the range, is the average value of
     * all metric values that match the specified entity and whose collection time falls within the tick.
     * <p>
     * To return metric values for additional keys, the keys argument should contain the key(s) and the SQL LIKE
     * condition text to match the key against. For instance, the following code will return the values of the
     * Load.cpuUtil metric of the localhost host agent, and whose associated value for the key 'cpuNum' starts with the
     * character '1' :
     *
     * <pre>
     * Map&lt;String, String&gt; hints = new HashMap&lt;&gt;();
     * hints.put(&quot;cpuNum&quot;, &quot;LIKE '1%'&quot;);
     * getHistoricalMetrics(&quot;myhost.example:2168&quot;, &quot;host&quot;, &quot;Load&quot;, &quot;cpuUtil&quot;, hints,
     *  PERIOD.HOUR, timezone, from, to, factory);
     * </pre>
     *
     * @param targetName The name of the target to get metric values for.
     * @param targetType The type of the target to get metric values for.
     * @param metricGroupName The name of the metric group.
     * @param metricName The name of the metric in the metric group.
     * @param ikeys A map of keys (name and SQL LIKE condition as key/value pairs) to the values, with at most 7
     * entries. May be empty for no keys selection criteria.
     * @param period The period over which to average the metric values.
     * @param timezone the timezone in which to return the metric times.
     * @param from The date and time to start the range from. Set to the first available value if before.
     * @param to The date and time to end the range at. Set to the last available value if after.
     * @param factory A factory instance to create the returned historical metrics.
     * @return The historical metrics.
     * @throws NullPointerException If targetName, targetType, metricGroupName, metricName, period, from, to or
     * factory is {@code null}.
     * @throws IllegalArgumentException If ikeys is {@code null} or has more than 7 entries, or if {@code from > to}.
     */

    public <K> List<K> getHistoricalMetrics( final String targetName, final String targetType, final String metricGroupName, final String metricName,
        Map<String, String> ikeys, final PERIOD period,
        final TimeZone timezone, final Date from, final Date to, final HistoricalMetric.IFactory<K> factory ) {
        //1. Check arguments.
        Objects.requireNonNull(targetName, "targetName == null");
        Objects.requireNonNull(targetType, "targetType == null");
        Objects.requireNonNull(metricGroupName, "metricGroupName == null");
        Objects.requireNonNull(metricName, "metricName == null");

        if (ikeys == null || ikeys.size() > 7) {
            throw new IllegalArgumentException("keys == null || keys.size() > 7");
        }

        Objects.requireNonNull(period, "period == null");
        Objects.requireNonNull(from, "from == null");
        Objects.requireNonNull(to, "to == null");
        if (from.after(to)) {
            throw new IllegalArgumentException("from > to");
        }
        Objects.requireNonNull(factory, "factory == null");

        //2. Get the query and the param values/types.
        String select = period.select;
        Map<String, String> keys = new LinkedHashMap<>(ikeys);

        if (ikeys.containsKey("TARGET_COMPONENT")) {
            keys.remove("TARGET_COMPONENT");
            select = select.replaceAll("ENTITY_TYPE", "PARENT_ME_TYPE").replaceAll("ENTITY_NAME", "PARENT_ME_NAME");
        }

        MessageFormat sql = new MessageFormat(select);
        StringBuilder keySelection = new StringBuilder();
        for (String key : keys.keySet()) {
            keySelection.append(", ").append(key);
        }
        StringBuilder keyClause = new StringBuilder();
        for (String key : keys.keySet()) {
            String clause = keys.get(key);
            if (clause != null && !clause.isEmpty()) {
                keyClause.append(" AND (").append(key);
                keyClause.append(" ").append(keys.get(key)).append(") ");
            }
        }

        Query query = em.createNativeQuery(sql.format(new Object[] {
                keySelection.toString(), keyClause.toString()
        }));

        //one row per 5 minutes of the range, capped at 300 rows
        long fetchSize = Math.min(((to.getTime() - from.getTime()) / (5 * 60 * 1000)) + 1, 300);

        LOGGER.fine("Set the performance metrics fetch size to: " + fetchSize);
        query.setHint("eclipselink.jdbc.fetch-size", Long.toString(fetchSize));

        int pos = 0;
        query.setParameter(++pos, getDBTimeZoneID(timezone));
        query.setParameter(++pos, targetType);
        query.setParameter(++pos, targetName);
        query.setParameter(++pos, metricGroupName);
        query.setParameter(++pos, metricName);
        Date normalizedFrom = period.nextTick(from, timezone);
        LOGGER.fine("Normalized from: " + period + ": " + from + " -> " + normalizedFrom);   //normalize the from date based on the aggregation type to allow a better join
        query.setParameter(++pos, normalizedFrom.after(to) ? from : normalizedFrom);
        query.setParameter(++pos, getDBTimeZoneID(timezone));
        query.setParameter(++pos, to);

        query.setParameter(++pos, getDBTimeZoneID(timezone));
        for (int i = 0; i < keys.size(); i++) {
            query.setParameter(++pos, keys.get(i));
        }

        //3. Execute the query and transform the result array in a list of HistoricalMetrics.
        final List<Object[]> results = query.getResultList();

        return new AbstractList<K>() {
            @Override
            public K get( int index ) {
                Object result[] = results.get(index);
                Date timestamp = period.convert(result[0], timezone);
                BigDecimal value = (BigDecimal) result[1];

                //generate an id
                StringBuilder id = new StringBuilder();
                id.append(metricGroupName).append('.').append(metricName);
                for (int i = 0; i < keys.size(); i++) {
                    id.append('.').append(result[2 + i].toString());
                }
                return factory.create(id.toString(), timestamp, value);
            }

            @Override
            public int size() {
                return results.size();
            }
        };
    }

    /**
     * Same as {@link #getHistoricalMetrics(String, String, String, String, Map, PERIOD, TimeZone, Date, Date, HistoricalMetric.IFactory)}
     * but for the range from {@code upto} milliseconds ago until now.
     *
     * @throws IllegalArgumentException If {@code upto} is negative or {@code 0}.
     */
    public <K> List<K> getHistoricalMetrics( final String targetName, final String targetType, final String metricGroupName, final String metricName,
        Map<String, String> ikeys, final PERIOD period,
        final TimeZone timezone, long upto, final HistoricalMetric.IFactory<K> factory ) {
        //convert the duration to dates
        if (upto <= 0) {
            throw new IllegalArgumentException();
        }
        Date to = new Date();
        Date from = new Date(to.getTime() - upto);

        return getHistoricalMetrics(targetName, targetType, metricGroupName, metricName, ikeys, period, timezone, from, to, factory);
    }

    /**
     * Returns the maximum historical metric value for the specified range, and
     * for the specified entity.
     *
     *
     * @param targetName The name of the target to get metric values for.
     * @param targetType The type of the target to get metric values for.
     * @param metricGroupName The name of the metric group.
     * @param metricName The name of the metric in the metric group.
     * @param keys A map of keys (name/value pairs) to the values, with at most
     * 7 entries.
     * @param timezone The timezone in which to return the metric times.
     * @param from The date and time to start the range from. Set to the first
     * available value if before.
     * @param to The date and time to end the range at. Set to the last
     * available value if after.
     * @return The historical metric maximum value or {@code null} if no matching
     * values exist in repository.
     * @throws NullPointerException If targetName, targetType, metricGroupName,
     * metricName, from or to is {@code null}.
     * @throws IllegalArgumentException If keys is {@code null} or has more
     * than 7 entries.
     */
    public Double getHistoricalMetricMax( String targetName, String targetType, String metricGroupName, String metricName, Map<String, String> keys, TimeZone timezone, Date from, Date to ) {
        Objects.requireNonNull(targetName, "targetName == null");
        Objects.requireNonNull(targetType, "targetType == null");
        Objects.requireNonNull(metricGroupName, "metricGroupName == null");
        Objects.requireNonNull(metricName, "metricName == null");
        Objects.requireNonNull(from, "from == null");
        Objects.requireNonNull(to, "to == null");

        if (keys == null || keys.size() > 7) {
            throw new IllegalArgumentException("keys == null || keys.size() > 7");
        }

        // Create query, set parameter values & get result
        MessageFormat sql = new MessageFormat(HISTORICAL_DATA_MAX_SQL);

        StringBuilder keyClause = new StringBuilder();
        for (String key : keys.keySet()) {
            keyClause.append(" AND (").append(key);
            keyClause.append(" ").append(keys.get(key)).append(") ");
        }

        Query query = em.createNativeQuery(sql.format(new Object[] {
                "", keyClause.toString()
        }));

        int pos = 0;
        query.setParameter(++pos, targetType);
        query.setParameter(++pos, targetName);
        query.setParameter(++pos, metricGroupName);
        query.setParameter(++pos, metricName);
        query.setParameter(++pos, from);
        query.setParameter(++pos, getDBTimeZoneID(timezone));
        query.setParameter(++pos, to);
        query.setParameter(++pos, getDBTimeZoneID(timezone));

        Double max;

        try {
            Object result = query.getSingleResult();
            max = (result == null) ? null : ((BigDecimal) result).doubleValue();
        } catch (NoResultException ex) {
            max = null;
        }

        return max;
    }

    /**
     * Same as
     * {@link #getHistoricalMetricMax(String, String, String, String, Map, TimeZone, Date, Date)
     * } but for the range from {@code upto} milliseconds ago until now.
     *
     *
     * @param targetName The name of the target to get metric values for.
     * @param targetType The type of the target to get metric values for.
     * @param metricGroupName The name of the metric group.
     * @param metricName The name of the metric in the metric group.
     * @param keys A map of keys (name/value pairs) to the values, with at most
     * 7 entries.
     * @param timezone The timezone in which to return the metric times.
     * @param upto The length of the range in milliseconds.
     * @return The historical metric maximum value or {@code null} if no matching
     * values exist in repository.
     * @throws IllegalArgumentException If {@code upto} is
     * negative or {@code 0}.
     */

    public Double getHistoricalMetricMax( String targetName, String targetType, String metricGroupName,
        String metricName, Map<String, String> keys, TimeZone timezone, long upto ) {
        //convert the duration to dates
        if (upto <= 0) {
            throw new IllegalArgumentException();
        }
        Date to = new Date();
        Date from = new Date(to.getTime() - upto);
        return getHistoricalMetricMax(targetName, targetType, metricGroupName, metricName, keys, timezone, from, to);
    }

    /**
     * Returns the average of the historical metric values for the specified
     * range, and for the specified entity.
     *
     *
     * @param targetName The name of the target to get metric values for.
     * @param targetType The type of the target to get metric values for.
     * @param metricGroupName The name of the metric group.
     * @param metricName The name of the metric in the metric group.
     * @param keys A map of keys (name/value pairs) to the values, with at most
     * 7 entries.
     * @param timezone The timezone in which to return the metric times.
     * @param from The date and time to start the range from. Set to the first
     * available value if before.
     * @param to The date and time to end the range at. Set to the last
     * available value if after.
     * @return The average historical metric value or {@code null} if no matching
     * values exist in repository.
     * @throws IllegalArgumentException If targetName, targetType, metricGroupName,
     * metricName, timezone, from or to is {@code null}, or if keys is
     * {@code null} or has more than 7 entries.
     */
    public Double getHistoricalMetricAverage( String targetName, String targetType, String metricGroupName, String metricName, Map<String, String> keys, TimeZone timezone,
        Date from, Date to ) {
        if (targetName == null) {
            throw new IllegalArgumentException("targetName == null");
        }

        if (targetType == null) {
            throw new IllegalArgumentException("targetType == null");
        }

        if (metricGroupName == null) {
            throw new IllegalArgumentException("metricGroupName == null");
        }

        if (metricName == null) {
            throw new IllegalArgumentException("metricName == null");
        }

        if (timezone == null) {
            throw new IllegalArgumentException("timezone == null");
        }

        if (from == null) {
            throw new IllegalArgumentException("from == null");
        }

        if (to == null) {
            throw new IllegalArgumentException("to == null");
        }

        if (keys == null || keys.size() > 7) {
            throw new IllegalArgumentException("keys == null || keys.size() > 7");
        }

        // Create query, set parameter values & get result
        MessageFormat sql = new MessageFormat(HISTORICAL_DATA_AVG_SQL);

        StringBuilder keyClause = new StringBuilder();
        for (String key : keys.keySet()) {
            keyClause.append(" AND (").append(key);
            keyClause.append(" ").append(keys.get(key)).append(") ");
        }

        Query query = em.createNativeQuery(sql.format(new Object[] {
                "", keyClause.toString()
        }));
        int pos = 0;
        query.setParameter(++pos, targetType);
        query.setParameter(++pos, targetName);
        query.setParameter(++pos, metricGroupName);
        query.setParameter(++pos, metricName);
        query.setParameter(++pos, from);
        query.setParameter(++pos, getDBTimeZoneID(timezone));
        query.setParameter(++pos, to);
        query.setParameter(++pos, getDBTimeZoneID(timezone));

        Double average;
        try {
            Object result = query.getSingleResult();
            average = (result == null) ? null : ((BigDecimal) result).doubleValue();
        } catch (NoResultException ex) {
            average = null;
        }

        return average;
    }

    /**
     * Returns the ManageableEntity with the given guid.
     *
     *
     * @param guid The guid of the entity.
     * @return The entity with the given guid or {@code null} if none.
     */
    public ManageableEntity getManageableEntityByGuid( String guid ) {
        return em.find(ManageableEntity.class, guid);
    }

    /**
     * Returns the target with the specified name and type.Null if not found.
     *
     * @param targetName The name of the target.
     * @param targetType The type of the target.
     * @return The target or {@code null} if none.
     * @throws IllegalArgumentException If {@code targetName} or
     * {@code targetType} is {@code null}.
     * @throws javax.persistence.NonUniqueResultException If more than one
     * target matches.
     */
    public Target getTarget( String targetName, String targetType ) {

        LOGGER.fine("Look for target: " + targetName + " (" + targetType + ")");

        if (targetName == null) {
            throw new IllegalArgumentException("targetName == null");
        }
        if (targetType == null) {
            throw new IllegalArgumentException("targetType == null");
        }

        Target target = null;
        try {
            target = (Target) em.createNamedQuery("Target.findByTypeAndName").setParameter("targetType", targetType).setParameter("targetName", targetName).getSingleResult();
            LOGGER.fine("Found target: " + targetName);
        } catch (NoResultException ex) {
            LOGGER.fine("No target found: " + targetName);

        } catch (NonUniqueResultException ex) {
            throw ex;

        }
        return target;
    }

    /**
     * Same as
     * {@link #getHistoricalMetrics(String, String, String, String, Map, PERIOD, TimeZone, Date, Date, HistoricalMetric.IFactory)
     * } but with metric definition parameters grouped in a special object.
     *
     * @param targetName The name of the target to get metric values for.
     * @param targetType The type of the target to get metric values for.
     * @param definition The definition of the metric to fetch historical
     * values for.
     * @param period The period over which to average the metric values.
     * @param timezone The timezone in which to return the metric times.
     * @param from The date and time to start the range from.
     * @param to The date and time to end the range at.
     * @param factory A factory instance to create the returned historical
     * metrics.
     * @return The historical metrics.
     * @throws NullPointerException If {@code definition} is {@code null}.
     */
    public <K> List<K> getHistoricalMetrics( String targetName, String targetType,
        HistoricalMetric.Definition definition, final PERIOD period,
        TimeZone timezone, Date from, Date to, HistoricalMetric.IFactory<K> factory ) {
        Objects.requireNonNull(definition, "definition == null");
        return getHistoricalMetrics(targetName, targetType, definition.metricGroupName, definition.metricColumnName,
            definition.keys, period, timezone, from, to, factory);
    }

    /**
     * Same as
     * {@link #getHistoricalMetricMax(String, String, String, String, Map, TimeZone, Date, Date)
     * } with definition parameters grouped in a special object.
     *
     * @param targetName The name of the target to get metric values for.
     * @param targetType The type of the target to get metric values for.
     * @param definition The definition of the metric to fetch historical
     * values for.
     * @param timezone The timezone in which to return the dates.
     * @param from The date and time to start the range from.
     * @param to The date and time to end the range at.
     * @return The historical metric maximum value or {@code null} if no such
     * value exists.
     * @throws NullPointerException If {@code definition} is {@code null}.
     */
    public Double getHistoricalMetricMax( String targetName, String targetType, HistoricalMetric.Definition definition,
        TimeZone timezone, Date from, Date to ) {
        Objects.requireNonNull(definition, "definition == null");
        return getHistoricalMetricMax(targetName, targetType, definition.metricGroupName, definition.metricColumnName,
            definition.keys, timezone, from, to);
    }

    /**
     * Same as
     * {@link #getHistoricalMetricAverage(String, String, String, String, Map, TimeZone, Date, Date)
     * } with definition parameters grouped in a special object.
     *
     * @param targetName The name of the target to get metric values for.
     * @param targetType The type of the target to get metric values for.
     * @param definition The definition of the metric to fetch historical
     * values for.
     * @param timezone The timezone in which to return the dates.
     * @param from The date and time to start the range from.
     * @param to The date and time to end the range at.
     * @return The average historical metric value or {@code null} if no such
     * value exists.
     * @throws NullPointerException If {@code definition} is {@code null}.
     */
    public Double getHistoricalMetricAverage( String targetName, String targetType,
        HistoricalMetric.Definition definition, TimeZone timezone, Date from, Date to ) {
        Objects.requireNonNull(definition, "definition == null");
        return getHistoricalMetricAverage(targetName, targetType, definition.metricGroupName,
            definition.metricColumnName, definition.keys, timezone, from, to);
    }

    /**
     * Tells whether the target has at least one access point of one of the given types.
     *
     * @param targetName The name of the target.
     * @param targetType The type of the target.
     * @param accessPoints The access point target types to look for; must not be empty.
     * @return {@code true} if at least one matching access point exists.
     */
    public boolean hasOneOfTheAccessPoints(String targetName, String targetType, Collection<String> accessPoints) {
    	Objects.requireNonNull(targetName);
    	Objects.requireNonNull(targetType); 	
    	if (accessPoints==null || accessPoints.isEmpty())
    		throw new IllegalArgumentException("accessPoints == null || accessPoints.isEmpty()");    		
    	
        boolean has = false;
        Connection connection = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
        	connection = EMExecutionContext.getExecutionContext().getConnection();        		
        		
        	StringBuilder sql = new StringBuilder();
        	sql.append(ACCESS_POINT_SQL);
        	sql.append(" and ap.TARGET_TYPE in ( ");
        	sql.append(generateQuestionMarkList(accessPoints.size()));
        	sql.append(" )");
        	
        	stmt = connection.prepareStatement(sql.toString());
        	stmt.setString(1, targetName);
        	stmt.setString(2, targetType);
        	// access point types are bound after the target name and type
        	int index = 3;
        	for (String accessPoint : accessPoints) {
        		stmt.setString(index++, accessPoint);
        	}
        	
        	rs = stmt.executeQuery();
        	if (rs.next()) {
                int count = rs.getInt("rowcount");
                if (count > 0) {
                	has = true;
                }
            }
		} catch (SQLException ex) {
			LOGGER.log(Level.WARNING, "Error when fetching access points!", ex);
		} finally {
			JDBCUtil.close(connection, stmt, rs);
		}
        
        return has;
    }

    /**
     * Returns the time zone id in the form expected by the DB; GMT offsets lose their "GMT" prefix.
     *
     * @param tz The time zone.
     *
     * @return The DB time zone id.
     */
    public static String getDBTimeZoneID( TimeZone tz )
    {
        String id = tz.getID();
        if (id.startsWith("GMT+") || id.startsWith("GMT-")) {
            id = id.substring(3);
        }

        return id;
    }


    /**
     * Get a TimeZone from the time zone id stored in the repository DB.
     *
     * @param tzid The time zone ID.
     *
     * @return A TimeZone recognized by Java.
     */
    public static TimeZone getTimeZoneFromDB( String tzid )
    {
        if ((tzid.startsWith("+")) || (tzid.startsWith("-"))) {
            tzid = "GMT" + tzid;
        }

        return TimeZone.getTimeZone(tzid);
    }

    /**
     * Builds a comma separated list of SQL placeholders.
     *
     * @param size The number of placeholders.
     *
     * @return The placeholder list, e.g. "?,?,?".
     */
    public static String generateQuestionMarkList(int size) {

        StringBuilder b = new StringBuilder();

        for (int i = 0; i < size; ++i) {
            if (i > 0) {
                b.append( "," );
            }
            b.append( "?" );
        }

        return b.toString();
    }

    /**
     * Binds the values to consecutive positional parameters of the query.
     *
     * @param query The query.
     * @param values The values to bind.
     * @param initialIndex The index of the first parameter to set.
     *
     * @return The index following the last parameter set.
     */
    public static int setQueryListParam( Query query, List<String> values, int initialIndex ) {

        int nextIndex = initialIndex;

        for (String value : values) {
            query.setParameter(nextIndex++, value);
        }

        return nextIndex;
    }

    /**
     * Returns the latest collected value of a metric.
     *
     * @param em The entity manager.
     * @param targetName The name of the target.
     * @param targetType The type of the target.
     * @param groupName The name of the metric group.
     * @param columnName The name of the metric column.
     *
     * @return The latest value, or {@code NaN} if none.
     */
    public static double getLatestMetricValue(EntityManager em, String targetName, String targetType, String groupName, String columnName) {

        Double value = Double.NaN;
        Query query = em.createNativeQuery(LATEST_METRIC_VALUE_SQL);
        int index = 1;
        query.setParameter(index++, targetName);
        query.setParameter(index++, targetType);
        query.setParameter(index++, groupName);
        query.setParameter(index++, columnName);

        try {
            String result = (String)query.getSingleResult();
            if (result != null) {
                value = Double.parseDouble(result);
            }
        } catch (NoResultException ex) {
            LOGGER.log(Level.WARNING, "No Latest Metric Value found for Group Name: " + groupName + " Column Name: " + columnName, ex);
        }
        return value;
    }
}
