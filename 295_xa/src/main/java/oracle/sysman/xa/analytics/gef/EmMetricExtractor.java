/*
 * Extracts the OMS repository's performance metrics for a single target into output files.
 * runExtract first reads the target's availability through the execution context's connection. It
 * returns early on a bad, null or unreadable status. Otherwise it builds the shared output file
 * config in m_fileConfig and calls fetchMetricGroup for each entry of m_metrics. fetchMetricGroup
 * works out the time ranges and fetches each range through the repository helper, passing this
 * object as the FileCompletionCallback. After each successful range it advances and persists the
 * metric's recorded times. onFileCompleted logs the timeslot and size of each finished file, then
 * calls done.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * Main metric extractor for performance metric collected by OMS.
 *
 */
public class EmMetricExtractor extends DbmExtractor implements FileCompletionCallback
{
    EmMetricExtractor()
    {
    }

    EmMetricExtractor(XaCollectionConfig config)
    {
        super(config);   
    }

    @Override
    public void runExtract()
    {
        final String proc = "runExtract";
        logVerbose("Entering " + proc);

        //check target availability status
        logInfo(CommonUtil.getGefMsg("COLLECTING_METRICS",getTargetName()));
        String targetStatus = null;
        try
        {
            Connection conn = null;

            EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
            if (cxt != null)
            {
                conn = cxt.getConnection();
                targetStatus = EmReposHelper.getTgtAvailStatus(getTargetName(), getTargetType(), conn);

                final List<String> badStatuses = Arrays.asList(new String[] { "Agent Down",
                        "Unreachable", "Blackout", "Pending/Unknown" });

                // A null status counts as bad, so a target without an availability status is
                // skipped. When there is no execution context, the whole check is bypassed and
                // collection goes ahead.
                final boolean goodStatus = (targetStatus != null && !badStatuses
                        .contains(targetStatus));
                if (!goodStatus)
                {
                    logInfo(CommonUtil.getGefMsg("SKIP_DUE_TO_STATUS", new String[]{ getTargetName(), targetStatus }));
                    return;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while reading the status skips this target without throwing, unlike
            // failures during the fetch itself.
            logInfo(CommonUtil.getGefMsg("SKIP_DUE_TO_NO_STATUS", new String[]{ getTargetName(), e.getLocalizedMessage() }));
            return;
        }

        try
        {
            final Date runStartTime = new Date(System.currentTimeMillis());
            populateMetrics();

            final OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("EM_METRIC");
            configBuilder.setTargetName(getTargetName())
                    .setTargetType(getTargetType()).setLoadId(getLoadId())
                    .setEmId(getEmId()).setSrcId(getSrcId())
                    .setRootPath(getConfig().getRootDir());
            // This has to be set before the loop, because getOutputFileConfig returns m_fileConfig
            // and fetchMetricGroup passes it to fetchMetrics.
            m_fileConfig = configBuilder.build();
            logVerbose(proc, "file config is: " + m_fileConfig.toString());

            for (AnalyticsMetric grp: m_metrics)
            {
                fetchMetricGroup(grp);
            }

            final Date runEndTime = new Date(System.currentTimeMillis());
            // Elapsed milliseconds are truncated to whole seconds, so 2999 ms logs as 2.
            logInfo(CommonUtil.getGefMsg("FETCH_TIME", "" + TimeUnit.MILLISECONDS.toSeconds((runEndTime.getTime() - runStartTime
            .getTime()))));


            logDebug("Files are extacted to directory on oms host: " + getConfig().getRootDir());
            logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", getTargetName()));

        }
        catch (Exception e)
        {
            // The first failing group stops the remaining groups, and the failure surfaces as an
            // unchecked exception that carries only the message text.
            throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", new String[]{ getTargetName(), e.getLocalizedMessage() }));
        }

       // This is reached only after a successful collection; the early status returns skip it.
       logCompletion(proc);
    }

    @Override
    public void onFileCompleted(String rootDir, String fileName, long fileSize,String fetchStartTime, String fetchEndTime) throws Exception
    {
        final DecimalFormat df = new DecimalFormat("###,###.####");
        logInfo(CommonUtil.getGefMsg("COLLECTION_TIMESLOT", new String[]{ fetchStartTime, fetchEndTime }));
        // Bytes are converted to megabytes with up to four decimals, so 1572864 bytes logs as 1.5.
        logInfo(CommonUtil.getGefMsg("FETCH_SIZE",(""+df.format((1.0 * fileSize) / (1024 * 1024)))));// 1MB = 1024*1024

        done(rootDir, fileName, fileSize);
    }

    void fetchMetricGroup(AnalyticsMetric mtrGroup) throws Exception
    {
        final String proc = "fetchMetricGroup";        
        logEntering(proc);
        final String query = getEmHelper().getEmMetricFetchSql(getTargetType());

        // Columns, times and persistence all work on the looked-up record m, not on the mtrGroup
        // argument.
        final AnalyticsMetric m = getMetricHelper().lookUpMetric(mtrGroup);
        logInfo(CommonUtil.getGefMsg("METRICS_TO_COLLECT_EM", new String[]{ mtrGroup.getMetricName(), SchedulingUtils.printInGroupOfSize(m.getMetricColumn(), 4, 4) }));

        final String collectionMode = getConfig().getCollectionMode();
        
        // Now determine the fetch ranges for given metric
        final MetricFetchRangeHelper rangeHelper = new MetricFetchRangeHelper(getTimeZone(),null, collectionMode, getAnalyticsId(),null);
        // The range helper is seeded from the looked-up metric before any ranges are asked for.
        rangeHelper.updateRangeFromMetric(m);

        
        final String granularity = "EM_METRIC";
        final Collection<String[]> fetchRanges = rangeHelper.getFetchRanges(granularity);
        
        // A null or empty range list skips this group quietly, and runExtract moves on to the next
        // group.
        if(fetchRanges == null || fetchRanges.size() == 0 )
        {
        	logInfo("Unable to determine the fetch ranges for current metric, collection skipped.");
        	return;
        }
        try
        {
            for(String ranges[] : fetchRanges)
            {
                final String fetchStartTime = ranges[0];
                final String fetchEndTime = ranges[1];
                // For osm_cluster targets, parameters are built from the target's name and type;
                // every other type uses the GUID.
                final Object [] params =
                    "osm_cluster".equalsIgnoreCase(getTargetType()) ? EmReposHelper
                    .getQueryParamsByType(getTargetName(), getTargetType(), mtrGroup, fetchStartTime, fetchEndTime) : EmReposHelper
                            .getQueryParamsByType(getGuid(), mtrGroup, fetchStartTime, fetchEndTime);

                logVerbose(proc, "params: \n " + Arrays.deepToString(params));
                logVerbose(proc, "params length: " + params.length);

                try
                {
                    getEmHelper().fetchMetrics(query, params, getEmId(), getOutputFileConfig(), this, fetchStartTime, fetchEndTime);
                    // Times are updated and persisted after each range, so if a later range fails,
                    // the progress from earlier ranges is kept.
                    m.updateEarliestTime(fetchStartTime);
                    m.updateLatestTime(fetchEndTime);
                    getMetricHelper().persistMetric(m);

                }
                catch (Exception e)
                {
                    logDebug(proc, "fetchMetricGroup : params: "
                            + CommonUtil.printArray(params) + " \n : Encountered error: ", e);
                    // The parameters go only to the debug log. The rethrown message ends this
                    // group's remaining ranges, and through runExtract, all later groups.
                    throw new Exception(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR", e.getLocalizedMessage()));
                }
            }
        }
        finally
        {
            logDebug(proc, "completed fetchMetricGroup ");
        }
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

    /* (non-Javadoc)
     * @see oracle.sysman.xa.analytics.gef.DbmExtractor#init()
     */
    @Override
    protected void init() throws SQLException, Exception
    {
        super.init();
       
        Connection conn = null;
        final EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
        if (cxt != null)
        {
            conn = cxt.getConnection();
        } 
        // conn stays null when there is no execution context, and the helper is still built with
        // it.
        m_emHelper = new EmReposHelper(conn);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.xa.analytics.gef.DbmExtractor#getClassName()
     */
    @Override
    protected String getClassName()
    {
        return "EmMetricExtractor";
    }
}
