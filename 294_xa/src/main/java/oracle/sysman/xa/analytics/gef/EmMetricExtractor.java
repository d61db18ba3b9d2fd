/*
 * Extracts EM repository metrics for one target and writes them to a single output file of type
 * EM_METRIC. runExtract loads the metric groups, builds the output file settings, and appends each
 * group's text from fetchMetricGroup into one buffer. The combined text is written first, and only
 * after that are the new fetch ranges of the fetched groups saved. init must run before
 * extraction, because it creates the repository helper that both fetches and queries use.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * Extractor for EM repository metrics of a single target.
 */
public class EmMetricExtractor extends DbmExtractor 
{
    /**
     * Holds the text of every group until one writeOutput call writes it all.
     */
    StringBuffer m_output = new StringBuffer(); // output buffer
    List<AnalyticsMetric> m_fetchedMetrics = new ArrayList<AnalyticsMetric>(); // ranges to save after output is written
    
    EmMetricExtractor() 
    {
        super();
    }
    
    EmMetricExtractor(XaCollectionConfig config) 
    {
        super(config);
    }
    
    @Override
    public void runExtract()
    {
        String proc = "runExtract"; 
        logVerbose("Entering " + proc);
        logInfo(CommonUtil.getGefMsg("COLLECTING_METRICS", getTargetName()));
        
        try 
        {
            // Start time, used only to log the elapsed seconds at the end.
            Date runStartTime = new Date(System.currentTimeMillis());
    
            // fetch all infolet data
            populateMetrics(); // fetch infolets 
          
            // update output file config
            OutputFileConfig.Builder configBuilder  = 
                    new OutputFileConfig.Builder("EM_METRIC");
            configBuilder.setTargetName(getTargetName())
                        .setTargetType(getTargetType())
                        .setLoadId(getLoadId())
                        .setEmId(getEmId())
                        .setSrcId(getSrcId());
                
            // Must be built before writeOutput and done, which read it through
            // getOutputFileConfig.
            m_fileConfig = configBuilder.build();// build here 
            logVerbose(proc, "file config is: " + m_fileConfig.toString());
                    
            // collect the output of each metric group
            for (AnalyticsMetric grp : m_metrics)
                m_output.append(fetchMetricGroup(grp));
            
            // If the write throws, the loop below never runs, so no fetch range is saved and the
            // same range is fetched again on the next run.
            long fileSize = writeOutput(m_output.toString());
            
            for (AnalyticsMetric fetched : m_fetchedMetrics)
                getMetricHelper().persistMetric(fetched);
            
            // Size is logged in megabytes: for example, 3,145,728 bytes gives 3145728 / 1048576 =
            // 3. An empty result skips done and only logs that there was no data.
            if (fileSize > 0) {
                DecimalFormat df = new DecimalFormat("###,###.####");
                logInfo(CommonUtil.getGefMsg("FETCH_SIZE", ("" + df.format(1.0 * fileSize/(1024 * 1024 )))));
                logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", getTargetName()));
                logDebug("Files are extacted to directory on oms host: " + getConfig().getRootDir());
                done(getConfig().getRootDir(), getOutputFileConfig().getOutputFileName(), fileSize);
            }
            else
                logInfo(CommonUtil.getGefMsg("COLLECTION_DONE_NO_DATA", getTargetName()));
            
            Date runEndTime = new Date(System.currentTimeMillis());
            logInfo(CommonUtil.getGefMsg("FETCH_TIME", "" + TimeUnit.MILLISECONDS.toSeconds(runEndTime.getTime() - runStartTime.getTime())));            
        } 
        catch (Exception e) 
        {
            // Any failure, including one from a single group, ends the whole run. The thrown
            // message holds the target name and the cause's localized message.
            throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", new String[] {getTargetName(), e.getLocalizedMessage()}));
        }
        // Reached only when extraction completes without an exception.
        logCompletion(proc);
    }
    
    /**
     * Fetches one metric group for the current fetch range and returns its text. The earliest and
     * latest times are updated only after the fetch succeeds and saved only after the output is
     * written, so a failed group is fetched again over the same range next time.
     */
    String fetchMetricGroup(AnalyticsMetric mtrGroup) throws Exception 
    {
        String proc = "fetchMetricGroup";
        String output = "";
        logEntering(proc);
        
        logVerbose(proc, "processing this.getTargetType() :" + getTargetName());
        // look up query 
        String query = getEmHelper().getEmMetricFetchSql(getTargetType());
        // The stored copy of the group supplies its columns and saved time bounds; these, not
        // mtrGroup, decide the range.
        AnalyticsMetric m = getMetricHelper().lookUpMetric(mtrGroup);
        logVerbose(proc, "processing metric \n"  + m.toString());
        
        String collectionMode = getConfig().getCollectionMode();
        
        // The range is worked out in the target's time zone and depends on the collection mode and
        // analytics id.
        MetricFetchRangeHelper rangeHelper = new MetricFetchRangeHelper(getTimeZone(), null, collectionMode, getAnalyticsId(),
                null);
        rangeHelper.updateRangeFromMetric(m);
        logVerbose(proc, "fetch range details: " + rangeHelper.toString());
        String fetchStartTime = rangeHelper.getActualFetchStartTime();
        String fetchEndTime = rangeHelper.getActualFetchEndTime();
        
        logInfo(CommonUtil.getGefMsg("METRICS_TO_COLLECT_EM", new String[] {mtrGroup.getMetricName(), 
                 SchedulingUtils.printInGroupOfSize(m.getMetricColumn(), 4, 4)}));
        logInfo(CommonUtil.getGefMsg("COLLECTION_TIMESLOT", new String[] {
                fetchStartTime, fetchEndTime}));
        logDebug(proc, "Query is: \n" + query);
        
        // bind them all 
        Object[] params = new Object[0]; 
        // ASM cluster metrics are bound by target name and type; every other type is bound by the
        // target GUID.
        if ("osm_cluster".equalsIgnoreCase(getTargetType()))
           params = EmReposHelper.getQueryParamsByType(getTargetName(), getTargetType(), mtrGroup, fetchStartTime, fetchEndTime);
        else
           params = EmReposHelper.getQueryParamsByType(getGuid(), mtrGroup, fetchStartTime, fetchEndTime);
        
        logVerbose(proc, "params: \n " + Arrays.deepToString(params));
        logVerbose(proc, "params length: "+ params.length);
        
        try {
            output = getEmHelper().fetchMetrics(query, params, getEmId());
           logDebug(proc, "Output is " + output);
           // update the fetched time range of the metric
           m.updateEarliestTime(fetchStartTime);
           m.updateLatestTime(fetchEndTime);
           m_fetchedMetrics.add(m);
        } catch (Exception e) {
            logDebug(proc, "fetchMetricGroup : params: " + CommonUtil.printArray(params) + " \n : Encoutered error: ", e);
            throw new Exception(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR", e.getLocalizedMessage()));
        }
        logDebug(proc, "completed fetchMetricGroup ");
        
        // Empty output is returned as it is, and runExtract still appends it.
        if (output == null || output.trim().length()==0)
            logDebug(proc, "Collected metrics is empty ");
        else
            logDebug(proc, "Collected metrics is not empty ");
        
        return output;
    }
    
    @Override
    protected OutputFileConfig getOutputFileConfig()
    {
        return m_fileConfig;
    }
    
    @Override
    protected String getLoadType()
    {
        return "EM_METRIC";
    }
    
    // init 
    @Override
    protected void init() throws SQLException, Exception 
    {
        super.init();
        Connection conn = null;
        EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
        // With no execution context, the repository helper is created with a null connection.
        if ( cxt != null)
            conn = cxt.getConnection();

        m_emHelper = new EmReposHelper(conn);
    }
    
    @Override
    protected String getClassName()
    {
        return "EmMetricExtractor";
    }

}
