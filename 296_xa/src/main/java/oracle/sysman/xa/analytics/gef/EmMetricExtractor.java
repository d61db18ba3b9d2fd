/*
 * Collects EM repository metrics for one target into one output file. `runExtract` loads the
 * metric list and builds the file config. It then fetches each metric group over a time range that
 * starts from that metric's last stored time and joins the results. Finally it appends them to the
 * file, records success when the file is non-empty and persists the updated metric times through
 * the metric helper.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class EmMetricExtractor extends DbmExtractor {

    /**
     * Holds the text of every fetched group. It is not cleared, so on one instance it keeps the
     * output of each `runExtract` call made so far.
     */
    StringBuffer m_output = new StringBuffer();

    EmMetricExtractor(){
        super();
    }

    EmMetricExtractor(XaCollectionConfig config){
        super(config);
    }

    @Override
    public void runExtract(){
        String proc = "runExtract";
        logVerbose("Entering "+proc);

        logInfo(CommonUtil.getGefMsg("COLLECTING_METRICS", getTargetName()));

        try {
            Date runStartTime = new Date(System.currentTimeMillis());
            /**
             * populates all metrics regardless whether should be visible native page
             **/
            populateMetrics();

            // prepare output
            OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("EM_METRIC");

            configBuilder.setTargetName(getTargetName())
                    .setTargetType(getTargetType())
                    .setLoadId(getLoadId())
                    .setEmId(getEmId())
                    .setSrcId(getSrcId());

            // Must be set before `writeOutput`, which reads the file name through
            // `getOutputFileConfig`.
            m_fileConfig = configBuilder.build();

            logVerbose(proc, "file config is: " + m_fileConfig.toString());

            // fetch per target
            for (AnalyticsMetric grp : m_metrics) {
                // fetch one metric group data, this method updates time range of selected metrics
                m_output.append(fetchMetricGroup(grp));
            }

            // write
            long fileSize = writeOutput(m_output.toString());
            // The size is the file's total length after the append, so earlier content in the same
            // file also counts.
            if (fileSize > 0) {

                DecimalFormat df = new DecimalFormat("###,###.##");
                // Bytes are shown in megabytes with up to two decimals: 2,621,440 bytes /
                // 1,048,576 = 2.5, printed as "2.5".
                logInfo(CommonUtil.getGefMsg("FETCH_SIZE", "" + df.format(((double) 1.0 * fileSize) / (1024 * 1024))));
                // output msgs
                logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", getTargetName()));
                // finalize collection
                done(getConfig().getRootDir(), getOutputFileConfig().getOutputFileName(), fileSize);

            } else {
                logInfo(CommonUtil.getGefMsg("COLLECTION_DONE_NO_DATA", getTargetName()));
            }

            Date runEndTime = new Date(System.currentTimeMillis());
            // Whole seconds, truncated: a run of 1,999 ms prints 1.
            logInfo(CommonUtil.getGefMsg("FETCH_TIME", ""+TimeUnit.MILLISECONDS.toSeconds(runEndTime.getTime() - runStartTime.getTime())));

            // update state
            getMetricHelper().persistAll();


        } catch (Exception e) {
            // Unlike the composite extractor, no failure message is persisted here; the error is
            // only rethrown with the target name.
            throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", new String[]{
                    getTargetName(), e.getLocalizedMessage()
            }));
        }
        logCompletion(proc);
    }

    /**
     * Looks up the stored state of the metric group and takes its last collected time. It fetches
     * rows from that time up to the current range end and moves the stored earliest and latest
     * times forward once the fetch succeeds.
     */
    String fetchMetricGroup(AnalyticsMetric mtrGroup) throws Exception {

        String proc = "fetchMetricGroup";
        String output = "";
        logEntering(proc);
        logVerbose(proc, "processing this.getTargetType() :" + getTargetName());

        String query = getEmHelper().getEmMetricFetchSql(getTargetType());
        AnalyticsMetric m = getMetricHelper().lookUpMetric(mtrGroup);

        logVerbose(proc, "processing metric \n" + m.toString());

        MetricFetchRangeHelper rangeHelper = new MetricFetchRangeHelper(getTimeZone());

        // With no stored latest time, the range helper keeps its default window. Otherwise the
        // fetch start moves to the last collected time.
        if (!CommonUtil.isNullorEmpty(m.getLatestMetricTime())) {
            rangeHelper.updateActualTimeRange(m.getLatestMetricTime(), null);
        }

        logVerbose(proc, "fetch range details: " + rangeHelper.toString());

        String fetchStartTime = rangeHelper.getActualFetchStartTime();
        String fetchEndTime = rangeHelper.getActualFetchEndTime();
        logDebug(proc, "fetch range start : " + fetchStartTime);
        logDebug(proc, "fetch range end : " + fetchEndTime);

        logDebug(proc, "Query is: \n"+ query);
        Object[] params = new Object[]{
        };

        // Cluster targets are queried by name and type, all others by GUID, matching the SQL
        // chosen for the type above.
        if ("osm_cluster".equalsIgnoreCase(getTargetType())) {
            params = EmReposHelper.getQueryParamsByType(getTargetName(), getTargetType(),
                    mtrGroup, fetchStartTime, fetchEndTime);
        } else {
            params = EmReposHelper.getQueryParamsByType(getGuid(),
                    mtrGroup, fetchStartTime, fetchEndTime);
        }

        logVerbose(proc, "params: \n " + Arrays.deepToString(params));
        logVerbose(proc, "params length: " + params.length);

        try {
            output = getEmHelper().fetchMetrics(query, params, getEmId());
            // Times are updated only after a successful fetch, so a failed group leaves its stored
            // range unchanged.
            m.updateEarliestTime(fetchStartTime);
            m.updateLatestTime(fetchEndTime);

        } catch (Exception e) {
            logDebug(proc,"fetchMetricGroup : params: " + CommonUtil.printArray(params) + " \n : Encoutered errro: ", e);
            throw new Exception(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR",e.getLocalizedMessage()));
        }

        logDebug(proc, "completed fetchMetricGroup ");

        if (output == null) {
            logDebug(proc, "Collected metrics is empty ");
        } else {
            logDebug(proc, "Collected metrics is not empty ");
        }
        return output;
    }

    @Override
    protected OutputFileConfig getOutputFileConfig() {
        return m_fileConfig;
    }

    @Override
    protected String getLoadType() {
        return "EM_METRIC";
    }

    @Override
    protected void init() throws  SQLException, Exception {
        super.init();
        Connection conn = null;
        EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
        if (cxt != null){
            conn = cxt.getConnection();
        }
        m_emHelper = new EmReposHelper(conn);
    }
    @Override
    protected String getClassName() {return "EmMetricExtractor";}


}
