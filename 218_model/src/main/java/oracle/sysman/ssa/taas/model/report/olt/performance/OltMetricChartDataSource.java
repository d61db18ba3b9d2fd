/*
 * Builds the time-ordered points and per-series labels that a chart reads. It handles three kinds
 * of key arrays: EM metric values stored with each trial, OLT counter values queried per session
 * from the counter header and run tables, and category rows that carry only a label. A caller
 * first passes sessions to setOltSessions, which maps session names to ids and turns caching off
 * if any session is incomplete. The caller then calls init, after which getData, getKeys and
 * getDisplayLabels return what init filled. While caching stays on, m_data and m_cachedSeries are
 * kept across init calls, so a series already loaded is not queried again.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.jbo.RowIterator;
import oracle.jbo.client.Configuration;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.graph.MetricData;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteServiceUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.util.OltCounterI18nUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.URLEncoderUtil;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.common.TestConsoleAM;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricValsVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricsVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

/**
 * OLT Metric Palette Chart Data Source
 *
 */
public class OltMetricChartDataSource implements ChartDataSource 
{
    /**
     * One key per target position, reallocated by each init call; a position whose type is
     * unknown, or whose entry fails before its key is assigned, stays null.
     */
    protected String[] m_seriesKeys;
    /**
     * All points of every series in one list, appended to by the loaders and sorted by time at the
     * end of init. While caching is on it keeps points loaded by earlier init calls.
     */
    protected List<MetricData> m_data;
    /**
     * Maps a series key to five strings: target, target type, metric, display label, and a fifth
     * entry that init always leaves null.
     */
    protected Map<String, String[]> m_displayLabels;
    // oltSessionName->oltSession
    protected Map<String, OltSession> m_oltSessions = new HashMap<String, OltSession>(4);
    // seriesKey -> multiKey
    protected Map<String, String[]> m_cachedSeries = new HashMap<String, String[]>(4);
    /**
     * Starts true and is only ever set to false, by setOltSessions. Once false, each init call
     * starts a fresh data list and skips the m_cachedSeries checks.
     */
    protected boolean cacheEnabled = true;
    
    /**
     * Delimeter between counter category or instance name and counter id in counter metric column name  
     */
    public static final String COUNTER_DELIMITER = ": "; //$NON-NLS-1$
    
    /**
     * Delimeter between parent URL pattern name and instance name 
     */
    public static final char   INST_DELIMITER = '.';
    
    /**
     * Column Name of counter time stamp
     */
    public static final String  ATTR_NAME_COUNTERTS = "Counterts"; //$NON-NLS-1$
    
    /**
     * Column Name of counter value
     */
    public static final String  ATTR_NAME_COUNTERVAL = "Counterval";    //$NON-NLS-1$
    
    /**
     * Column Name of metric time stamp
     */
    public static final String  ATTR_NAME_METRICTS = "CollectionTimeUtc"; //$NON-NLS-1$
    
    /**
     * Column Name of metric value
     */
    public static final String  ATTR_NAME_METRICVAL = "MetricValue"; //$NON-NLS-1$
    
    
    /**
    *  System logger
    */
    private final Logger m_logger = Logger.getLogger( this.getClass());
    
    
    /**
     * Constructor
     */
    public OltMetricChartDataSource()
    {  
    }
    
    /**
     * Cache a map of session names to OltSession object in case we need map sessionName->sessionId
     */
    public void setOltSessions( OltSession[] sessions )
    {
        // A null or empty array leaves the map and the cache flag untouched.
        if( sessions != null && sessions.length > 0 )
        {
            for( OltSession s : sessions )
            {
                if( s != null )
                {
                    // Two sessions with the same name leave only the later one in the map.
                    this.m_oltSessions.put(s.getSessionName(), s);
                    // Incomplete session cannot be cached since its value might change.
                    if( !s.isComplete() )
                    {
                        // A single incomplete session turns caching off for every later init call
                        // on this instance.
                        this.cacheEnabled = false;
                    }
                }
            }
        }
    }

    /**
     * Each keys[i] is cast to a String[] whose entry 0 is the type and entry 1 the target name.
     * For EM_METRIC, entry 2 is the target guid, entry 3 the metric column id, and entries 4 and
     * on are trial ids. For OLT_COUNTER, entries 2 and on are session names. CATEGORY rows take
     * their label from metricColumns[i] alone. The loop runs over targets.length, so metrics and
     * metricColumns must be at least that long. A failure inside an EM or counter entry is logged
     * and the loop moves to the next entry.
     */
    public void init( String[] targets,
                      String[] targetTypes,
                      String[] metrics,
                      String[] metricColumns, 
                      Object[] keys )
    {
        try
        {
            m_seriesKeys = new String[targets.length];
            // Reusing the old list is what lets a cached series keep its points: the loop below
            // skips reloading it but the sort still includes it.
            if( cacheEnabled && m_data != null )
            {
                // No need to reload again
            }
            else 
            {
                m_data = new ArrayList<MetricData>();
            }
            // Labels are rebuilt on every call, so a series skipped because it is cached still
            // gets its label entry.
            m_displayLabels = new HashMap<String, String[]>();
            if( keys == null )
            {
                keys = new String[targets.length];
            }
            for (int i=0; i<targets.length; i++) 
            {
                String[] metricKeys = (String[])keys[i];
                String realTargetType = metricKeys[0];
                String realTarget = metricKeys[1];
                if ("EM_METRIC".equals(realTargetType)) //$NON-NLS-1$
                {
                    try
                    {
                        String targetGuid = metricKeys[2];
                        // A non-numeric column id throws NumberFormatException here, which is
                        // logged below; the series key for this position is then never set.
                        int metricColumnId = Integer.valueOf(metricKeys[3]);
                        // Resolve metric name to label
                        String displayLabel = OltMetricPaletteService.getI18nLabel( metricColumnId, metricColumns[i]);
                        // The id is built from the whole key array with four empty leading parts,
                        // so identical key arrays always give the same series key, and that key
                        // also serves as the cache key.
                        String metricId = MetricId.createMetricIdString( "", "", "", "", metricKeys);
                        String seriesKey = metricId;
                        m_seriesKeys[i] = seriesKey;
                        m_displayLabels.put(seriesKey, 
                                            new String[]{realTarget, 
                                                         realTargetType,
                                                         metrics[i], 
                                                         displayLabel,
                                                         null});
                        
                        if( this.cacheEnabled )
                        {                           
                            // Skips loading when this id was loaded by an earlier call or an
                            // earlier position in this call; the label was already recorded above.
                            if( this.m_cachedSeries.containsKey(metricId) )
                            {
                                continue;
                            }
                            else
                            {
                                this.m_cachedSeries.put(metricId, metricKeys);
                            }
                        }
                        
                        // Each entry from index 4 on is a trial id, and every trial's values are
                        // appended under the same series key. For example, {"EM_METRIC", "host1",
                        // guid, "7", "101", "102"} loads column 7 from trials 101 and 102 into one
                        // series.
                        for( int m = 4; m<metricKeys.length; m++ )
                        {
                            int trialId = Integer.valueOf(metricKeys[m]);
                            generateEMMetricData( seriesKey, targetGuid, metricColumnId, trialId);
                        }
                    }
                    catch( Exception e )
                    {
                        m_logger.severe( e.getLocalizedMessage(), e );
                    }
                }
                else if ("OLT_COUNTER".equals(realTargetType)) //$NON-NLS-1$
                {
                    try
                    {
                        String counterName = metricColumns[i];
                        // The column may be "counter: instance"; it is split at the first ": ".
                        // With "Hits: {Page.Home}", counterName becomes "Hits" and the category
                        // comes from getOltCatetory("{Page.Home}"). An index of 0 (a leading
                        // delimiter) is treated as having no category.
                        int index = metricColumns[i].indexOf(COUNTER_DELIMITER);
                        String category = null;
                        if( index > 0 )
                        {
                            counterName = metricColumns[i].substring(0, index);
                            category = metricColumns[i].substring(index+COUNTER_DELIMITER.length());
                            category = getOltCatetory( category );
                        }
                        String displayLabel = OltCounterI18nUtil.getLocalizedMessageByCounterName(counterName);
                        // Unlike the EM case, the full column name goes into the id, so the same
                        // sessions with different counters give distinct series.
                        String metricId = MetricId.createMetricIdString( "", "", "", metricColumns[i], metricKeys);
                        String seriesKey = metricId;
                        m_seriesKeys[i] = seriesKey;
                        m_displayLabels.put(seriesKey,
                                            new String[]{realTarget,  
                                                         realTargetType, 
                                                         metrics[i],
                                                         category!=null ? category+COUNTER_DELIMITER+displayLabel : displayLabel,
                                                         null});
                        String[] fakeKey = metricKeys;
                        if( this.cacheEnabled )
                        {                           
                            if( this.m_cachedSeries.containsKey(metricId) )
                            {
                                continue;
                            }
                            else
                            {
                                this.m_cachedSeries.put(metricId, fakeKey);
                            }
                        }
                        // Entries from index 2 on are session names. Names missing from
                        // m_oltSessions are skipped without a log, so setOltSessions must run
                        // before init for any counter data to load.
                        for( int j = 2; j<fakeKey.length; j++ )
                        {
                            String sessionName = fakeKey[j];
                            OltSession session = m_oltSessions.get(sessionName);
                            if( session != null )
                            {
                                int sessionId = session.getSessionId().intValue();
                                // The full column name is passed, not the split counterName,
                                // because generateOLTCounterData splits it again to choose the
                                // query.
                                generateOLTCounterData( seriesKey, sessionName, sessionId, metricColumns[i]);
                            }
                        }}
                    catch( Exception e )
                    {
                        m_logger.severe( e.getLocalizedMessage(), e );
                    }
                }
                else if ("CATEGORY".equals(realTargetType)) //$NON-NLS-1$
                {
                    // Category rows load no data. The two reserved root labels are replaced with
                    // localized text, and any other label is shown as given.
                    String metricLabel = metricColumns[i];
                    if ("rootOLT".equals(metricLabel)) //$NON-NLS-1$
                    {
                        metricLabel = OltI18nUtil.getLocalizedMessageById("TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_OLT"); //$NON-NLS-1$
                    }
                    else if ("rootEM".equals(metricLabel)) //$NON-NLS-1$
                    {
                        metricLabel = OltI18nUtil.getLocalizedMessageById("TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_EM"); //$NON-NLS-1$
                    }

                    // The key depends only on the position, e.g. "series3" for i = 3.
                    String seriesKey = "series"+i;
                    m_seriesKeys[i] = seriesKey;
                    m_displayLabels.put(seriesKey,
                                        new String[]{targets[i], 
                                                     targetTypes[i], 
                                                     metrics[i], 
                                                     metricLabel,
                                                     null});
                }
                else
                {
                    m_logger.warning( "Unknown Type: " + realTargetType, new Object[0]);
                }
            }
            
            // The sort covers cached points from earlier calls as well, so the list stays in time
            // order across all series.
            Collections.sort(m_data, MetricData.getTimeComparator());
        }
        catch( Exception e )
        {
            // Any other failure aborts the rest of the loop; the fields keep whatever was built up
            // to that point.
            m_logger.severe( e.getLocalizedMessage(), e );
        }
                
    }
    
    /**
     * Subclass should override this method to resolve to human readable Category
     * @param instName
     * @return
     */
    protected String getOltCatetory( String instName )
    {
        // The default maps the instance name through the palette service's label generator.
        return OltMetricPaletteService.generateOltMetricLabel(instName);
    }
    
    /**
     * Creates a root application module for this call and looks up the trial by id. It scans the
     * trial's metric rows and, for each row whose column id and target guid both match, appends
     * every stored value with its UTC collection time. Several matching rows all contribute to the
     * same series.
     */
    protected void generateEMMetricData( String seriesKey, 
                                         String targetGuid, 
                                         int metricColumnId, 
                                         int trialId )
        throws Exception
    {
        TestConsoleAM am = null;
        try
        {
            am = (TestConsoleAM)Configuration.createRootApplicationModule(
                             "oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM", "TestConsoleAMLocal");
            
            TrialVORow trialRow = am.findTrialById(trialId);
            
            RowIterator rowIt = trialRow.getTrialMetrics();
            while( rowIt.hasNext() )
            {
                TrialMetricsVORow metricRow = (TrialMetricsVORow) rowIt.next();
                if( metricColumnId == metricRow.getMetricColumnId().intValue() &&
                    targetGuid.equals( metricRow.getTargetGuid().stringValue() ) )
                {
                    RowIterator valRowIt = metricRow.getTrialMetricVals();
                    while( valRowIt.hasNext() )
                    {
                        TrialMetricValsVORow metricValRow = (TrialMetricValsVORow) valRowIt.next();
                        EMDate collDate = metricValRow.getCollectionTimeUtc();
                        oracle.jbo.domain.Number metricVal = metricValRow.getMetricValue();
                        m_data.add( new MetricData( seriesKey,
                                                    collDate.timestampValue(), 
                                                    Double.valueOf(metricVal.doubleValue()),
                                                    true) );
                    }
                }
            }
        }
        finally
        {
            if( am != null )
            {
                // The module is handed back in finally with the remove flag false, even when the
                // lookup throws.
                Configuration.releaseRootApplicationModule(am, false);
            }
        }
    }
    
    
    
    /**
     * Chooses a query by the form of the name. A name without ": " is a session-level counter. A
     * leading ": " is logged and ignored. A part after the delimiter starting with '{' is an
     * instance counter, and any other part is a script counter: "Hits: Login" queries counter
     * "Hits" for script "Login".
     */
    protected void generateOLTCounterData( String seriesKey, 
                                        String sessionName,    
                                        int sessionId, 
                                        String  fullCounterName )
        throws Exception
    {
        // counterinst full name format: countername: <script_name> or countername: {<parent_url_pattern>.<instName>}
        int index = fullCounterName.indexOf(COUNTER_DELIMITER);
        if( index < 0 )
        {
            // session level
            initSessionCounter(seriesKey,sessionName,sessionId,fullCounterName);
        }
        else if( index == 0 )
        {
            // invalid name
            m_logger.warning( "Invalid counter name: " + fullCounterName, new Object[0] );
            return;
        }
        else
        {
            String counterName = fullCounterName.substring(0,index);  
            String fullInstName = fullCounterName.substring(index+COUNTER_DELIMITER.length());
            // The instance and script cases are told apart only by the first character after the
            // delimiter.
            if( fullInstName.charAt(0) == '{' )
            {
                // instance name
                initInstCounter(seriesKey,sessionName,sessionId,fullInstName,counterName);
            }
            else
            {
                // script name
                initScriptCounter(seriesKey,sessionName,sessionId,fullInstName,counterName);
            }
        }
        
    }
    
    /**
     * Loads a session-level counter: header rows with no instance name and no object name, joined
     * to their run rows for the same session run, in time order.
     */
    private void initSessionCounter( String seriesKey, 
                                     String sessionName, 
                                     int sessionId, 
                                     String counterName )
        throws Exception
    {
        String sql =    "select /*+ ORDERED */ crun.counterts counterts, crun.counterval counterval " +
                        " from em_taas_olt_counterhdr chdr, em_taas_olt_counterrun crun "+
                        " where crun.counterhdrid=chdr.counterhdrid and" +
                        "       crun.sessionrunid=chdr.sessionrunid and" +
                        "        chdr.countername=? and" + //$NON-NLS-1$
                        "       chdr.instname is null and" + //$NON-NLS-1$
                        "       chdr.objname is null and" + //$NON-NLS-1$
                        "       chdr.sessionrunid = ? order by crun.counterts"; //$NON-NLS-1$
        // The connection comes from the current execution context and is left open here; the
        // finally block closes only the statement and the result set.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        PreparedStatement stat = conn.prepareStatement(sql);
        stat.setString(1, counterName);
        stat.setInt(2, sessionId);
        ResultSet rs = stat.executeQuery();
        try
        {
            while( rs.next() )
            {
                // Reading with a UTC calendar takes the stored timestamp as UTC rather than as the
                // JVM's default zone.
                Date collTime = rs.getTimestamp("counterts", Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US));  
                double counterVal = rs.getDouble("counterval");  
                m_data.add(new MetricData(seriesKey, collTime, counterVal, true));
            }
        }
        finally
        {
            JDBCUtil.close(stat, rs);
        }
    }
    
    /**
     * Loads a script counter: header rows with no instance name whose object name equals the
     * script name.
     */
    private void initScriptCounter( String seriesKey, 
                                    String sessionName,
                                    int sessionId, 
                                    String scriptName,
                                    String counterName )
        throws Exception
    {
        String sql = "select /*+ ORDERED */ crun.counterts counterts, crun.counterval counterval "+
                     " from em_taas_olt_counterhdr chdr, em_taas_olt_counterrun crun "+
                        " where crun.counterhdrid=chdr.counterhdrid and" +
                        "       crun.sessionrunid=chdr.sessionrunid and" +
                        "       chdr.countername=? and" + //$NON-NLS-1$
                        "       chdr.instname is null and" + //$NON-NLS-1$
                        "       chdr.objname=? and" + //$NON-NLS-1$
                        "       chdr.sessionrunid = ? order by crun.counterts"; //$NON-NLS-1$
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        PreparedStatement stat = conn.prepareStatement(sql);
        stat.setString(1, counterName);
        stat.setString(2, scriptName);
        stat.setInt(3, sessionId);
        ResultSet rs = stat.executeQuery();
        try
        {
            while( rs.next() )
            {
                Date collTime = rs.getTimestamp("counterts", Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)); //$NON-NLS-1$
                double counterVal = rs.getDouble("counterval");
                m_data.add(new MetricData(seriesKey, collTime, counterVal, true));
            }
        }
        finally
        {
            JDBCUtil.close(stat, rs);    
        }
    }
    
    /**
     * Loads an instance counter, matching the header's instance name exactly after the name is
     * normalised below.
     */
    private void initInstCounter( String seriesKey, 
                                  String sessionName,
                                  int sessionId, 
                                  String instName,
                                  String counterName )
        throws Exception
    {
        // When a '.' follows at least one character, the part before the first '.' is kept and the
        // part after it goes through encodeInstName. For example, "{Page.a b}" keeps "{Page" and
        // encodes "a b}". Without such a '.', the name is used unchanged.
        int idx = instName.indexOf(INST_DELIMITER);
        if( idx > 0 )
        {
            // get URL pattern name            
            String parentName = instName.substring(0,idx);
            // get and encode real instInstName
            String realInstName = encodeInstName(instName.substring(idx+1));
            instName = parentName+INST_DELIMITER+realInstName;
        }
        
        String  sql = "select /*+ ORDERED */ crun.counterts"+
                      " counterts, crun.counterval"+
                      " counterval "+
                    "from em_taas_olt_counterhdr chdr, em_taas_olt_counterrun crun "+
                    " where crun.counterhdrid=chdr.counterhdrid and" +
                    "       crun.sessionrunid=chdr.sessionrunid and" +
                    "       chdr.countername=? and" + //$NON-NLS-1$
                    "       chdr.instname=? and" + //$NON-NLS-1$
                    "       chdr.sessionrunid = ?  order by crun.counterts"; //$NON-NLS-1$
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        PreparedStatement stat = conn.prepareStatement(sql);
        stat.setString(1, counterName);
        stat.setString(2, instName);
        stat.setInt(3, sessionId);
        ResultSet rs = stat.executeQuery();
        try
        {
            while( rs.next() )
            {
                Date collTime = rs.getTimestamp("counterts", Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)); //$NON-NLS-1$
                double counterVal = rs.getDouble("counterval");   
                m_data.add(new MetricData(seriesKey, collTime, counterVal, true));
            }
        }
        finally
        {
            JDBCUtil.close(stat, rs);    
        }
    }

    /**
     * Encode instance name.
     * @param origInstName
     * @return   encoded instance name
     */
    private String encodeInstName( String origInstName )
    {
        // Delegates to URLEncoderUtil with "{}" as its second argument. The result must match the
        // form stored in the instname column, or initInstCounter finds no rows.
        return URLEncoderUtil.encode(origInstName, "{}"); //$NON-NLS-1$
    }
    
    /**
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getData()
     */
    public List<MetricData> getData() 
    {
        // Returns the live list, which later init calls reuse while caching is on.
        return m_data;
    }

    /**
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getWarningThreshold()
     */
    public Map<String, Float> getWarningThreshold() 
    {
        // No warning or critical thresholds, units or threshold operators are supplied; each of
        // these getters returns null.
        return null;
    }

    /**
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getCriticalThreshold()
     */
    public Map<String, Float> getCriticalThreshold() 
    {
        return null;
    }

    /**
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getDisplayLabels()
     */
    public Map<String, String[]> getDisplayLabels() 
    {
        return m_displayLabels;
    }

    /**
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getKeys()
     */
    public String[] getKeys() 
    {
        // Returns the array from the most recent init call, or null before init has run.
        return m_seriesKeys;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getSeriesUnits()
     */
    public Map<String, String> getSeriesUnits() 
    {
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getWarningThresholdOperator()
     */
    public Map<String, ThresholdOperator> getWarningThresholdOperator() 
    {
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.view.graph.ChartDataSource#getCriticalThresholdOperator()
     */
    public Map<String, ThresholdOperator> getCriticalThresholdOperator() 
    {
        return null;
    }

    /**
     * @param keyValue
     * @return
     */
    private static String getKeyLabel(Object keyValue)
    {
        // A null value gives null, a String[] is labelled by MetricPaletteServiceUtil, and any
        // other object gives its toString().
        if( keyValue == null )
        {
            return null;
        }
        if( keyValue instanceof String[] )
        {
            return MetricPaletteServiceUtil.getKeyLabel((String[])keyValue);
        }
        else
        {
            return keyValue.toString();
        }
    }
}  // End of OltMetricChartDataSource
