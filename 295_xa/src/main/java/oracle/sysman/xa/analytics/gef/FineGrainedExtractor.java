/*
 * Collects metric history from a storage cell or database server by sending metric history list
 * commands through an agent helper, then passes the files the agent writes on to done().
 * runExtract loads the metric list and runs fetchData for HOURLY and then MINUTES. For each
 * granularity, fetchData attaches a fresh output file config to the agent helper, walks every
 * metric and each of its time ranges, and records the fetched sizes and per-metric bookkeeping.
 * The agent helper and the REST user name and password are shared fields and must be set before
 * runExtract. The Exadata version and the oldest metric time are loaded lazily, cached in fields
 * and kept in a repository property table.
 */
package oracle.sysman.xa.analytics.gef;

import java.text.DecimalFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.common.DbMachineUtil;

/**
 * This class is responsible for extracting finer grained analytics data
 * from cell server.
 *
 */
public class FineGrainedExtractor extends DbmExtractor
{

    private static Logger s_log = Logger.getLogger(FineGrainedExtractor.class);
    private static final int SINGLE_REST_CALL_TIMEOUT_IN_SEC = 10 * 60; // 10 minutes
    private static final int NO_DATA_TIME_OUT_IN_SEC = 15 * 60; // 15 minutes


    /**
     * Returned by getClassName.
     */
    String cName = "FineGrainedExtractor";
    String m_outputPath = "";
    /**
     * Must be set through setAgentHelper before any fetch; fetchData, getFetchProps,
     * syncExtractedFiles and the lazy initializers all dereference it.
     */
    AgentHelper m_agentHelper = null;
    String m_restuser = null;
    String m_restpwd = null;
    /**
     * Cached release version; blank means it is not loaded yet, and getExadataVersion then loads
     * it on first use.
     */
    protected String m_exadatVersion = null;
    /**
     * Cached ISO offset timestamp of the oldest metric record on the target; blank means it is not
     * loaded yet.
     */
    private String m_oldestMtrTime;

    FineGrainedExtractor(){
    }

    FineGrainedExtractor(XaCollectionConfig config){
        super(config);
    }


    /**
     * Hourly data is fetched before minute data, so a failure during HOURLY means MINUTES is never
     * attempted in this run. Any exception is logged and rethrown as a RuntimeException that
     * carries the target name and the localized cause.
     */
    @Override
    public void runExtract(){
        String proc = "runExtract";
        logVerbose(proc, "runExtract for " + getTargetName() + "(" + getTargetType() + ")"
                + " started...");
        logInfo(CommonUtil.getGefMsg("COLLECTING_METRICS", getTargetName()));
        try {
            Date runStartTime = new Date(System.currentTimeMillis());
            populateMetrics();
            // fetch data by granularity
            fetchData("HOURLY");
            fetchData("MINUTES");

            Date runEndTime = new Date(System.currentTimeMillis());
            // toSeconds truncates the elapsed time, so a run of 1999 ms is reported as 1 second.
            logInfo(CommonUtil.getGefMsg("FETCH_TIME", "" + TimeUnit.MILLISECONDS.toSeconds(runEndTime.getTime() - runStartTime.getTime())));

            logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", getTargetName()));

        } catch (Exception e) {
            s_log.severe(proc + "runExtract failed: msg: \n" + e.getMessage());
            s_log.severe(proc + "runExtract failed: stack trace: \n" + getLogger().getExceptionStackTrace(e));

            throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR",
                    new String[] { getTargetName(), e.getLocalizedMessage() }));
        }

    }

    /**
     * If the custom metric lookup throws, m_metrics keeps whatever list it already held and
     * collection continues with that list.
     */
    @Override
    protected void populateMetrics()
    {
        String proc = "populateMetrics";
        logVerbose(proc, " current target type:  " + getTargetType());


        try {
             XaWhMetricsConfig mtrConfig = new XaWhMetricsConfig(getEmConn());
             this.m_metrics  = mtrConfig.getCustomMetricsList(getTargetName(), getTargetType(), true);

            logVerbose(proc, " size of metric list " + m_metrics.size());

        } catch (Exception e) {
            logDebug(proc, "Default colleciton only, no custom metrics specified.");
            logVerbose(proc, e.getLocalizedMessage());
        }


        // Each metric gets its own clone of the current target instead of a reference to the
        // shared target object.
        for (AnalyticsMetric m : m_metrics) {
            m.setTarget((AnalyticsTarget) getTarget().clone());
        }

    }



    /**
     * The file config has to be attached to the agent before the fetch, because getFetchProps
     * reads the output file name from it and each successful range adds its size to it. Only after
     * all ranges finish are the files handed on.
     */
    protected void fetchData(String granularity) throws Exception
    {
        String proc = "fetchData";
        AgentHelper agent = getAgentHelper();

        logVerbose(proc, "Fetching data ...");

        OutputFileConfig fileConfig = buildOutputFileConfig(granularity);
        agent.setFileConfig(fileConfig);
        fetchDataForGranularity(granularity, agent);

        logVerbose(proc, "Storing results to following location on host " +
                    getAgentHelper().getAgentHost() + ":\n" + getAgentHelper().getOutputFileFullPath());


        syncExtractedFiles(fileConfig);
    }


    /**
     * The file list and the size list are read in step by index. A file whose size is zero is only
     * reported with a warning and is not passed to done().
     */
    private void syncExtractedFiles(OutputFileConfig fileConfig) throws Exception
    {
        for (int i = 0; i < fileConfig.getFileList().size(); i++) {
            long fileSize = fileConfig.getFileSize().get(i);
            if (fileSize > 0) {
                // Log fetch size in MB
                DecimalFormat df = new DecimalFormat("###,###.####");
                // Bytes are divided by 1048576 to report megabytes; for example, 3145728 bytes
                // gives 3 and 524288 bytes gives 0.5.
                logInfo(CommonUtil.getGefMsg("FETCH_SIZE", "" + df.format(1.0 * fileSize / 1048576.0)));
                String agentStagingDir = m_agentHelper.getStagingDir();
                done(agentStagingDir, fileConfig.getFileList().get(i), fileSize);
            } else {
                logInfo(CommonUtil.getGefMsg("WARN_NO_DATA_FETCHED"));
            }
        }
    }


    /**
     * The load type string matches the value that getLoadType returns. The granularity is stored
     * so that the HOURLY and MINUTES runs produce separate configs.
     */
    private OutputFileConfig buildOutputFileConfig(String granularity)
    {

        OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("XA_METRIC");
        configBuilder.setTargetName(getTargetName())
                        .setTargetType(getTargetType())
                        .setLoadId(this.getLoadId())
                        .setGranuality(granularity)
                        .setEmId(getEmId())
                        .setSrcId(this.getSrcId());

        return configBuilder.build();
    }



    @Override
    protected String getCollectionMode()
    {
        return this.getConfig().getCollectionMode();

    }

    /**
     * Walks every metric and each of its fetch ranges, issuing one agent call per range and
     * persisting bookkeeping after each successful range. The return value is the size from the
     * most recent successful fetch. The sum over all ranges is kept only in
     * currentSizeCollectedForTgt.
     */
    protected long fetchDataForGranularity(String granularity, AgentHelper agent) throws Exception{

        String proc = "fetchXaDataByGranularity";
        logEntering(proc);
        long size = 0;
        boolean hasData = false;
        // Counts exceptions thrown by agent calls across all metrics and ranges of this
        // granularity pass. The sixth such exception aborts the pass.
        int restapiFailCounter = 0;

        // measure data fetch elasped time.
        Instant collStartTime = Instant.now();
        logDebug(proc, "Start time: " + collStartTime + " Agent: " + getTarget().toString());

        // 1. fetch xa metrics data from agent
        logVerbose(proc, "fetchXaDataByGranularity : processing metrics... ");
        logVerbose(proc, "metric size: " + getMetrics().size());

         int singleRestcallTimeoutInSec = SINGLE_REST_CALL_TIMEOUT_IN_SEC;
         int noDataTimeoutInSec = NO_DATA_TIME_OUT_IN_SEC;
         long currentSizeCollectedForTgt = 0;


         for (AnalyticsMetric m : getMetrics()) {
             // 1. set up time rage for each metric and fetch data

             logDebug(proc, "before lookup metric: \n" + m.toString());

             // The metric is replaced by its looked-up form, which carries the stored earliest and
             // latest times that the range helper reads.
             m = getMetricHelper().lookUpMetric(m);

            logDebug(proc, "after lookup metric: \n" + m.toString());
            // create a range helper based on different parameters.
            // This helper will provide the correct range depending on
            // if the metric is old or new range
            logDebug(proc, "Exadata version for current target: " + getExadataVersion());
            logDebug(proc, "Collection Mode:  " + this.getConfig().getCollectionMode());

            // Building the helper can trigger REST calls the first time, because getExadataVersion
            // and getOldestMtrTime load their values lazily.
            MetricFetchRangeHelper rangeHelper = new MetricFetchRangeHelper(getTimeZone(),
                                                                            getExadataVersion(),
                                                                            this.getConfig().getCollectionMode(),
                                                                            getAnalyticsId(),
                                                                            getOldestMtrTime());
            rangeHelper.updateRangeFromMetric(m);

            logDebug(proc, "fetch range details: " + rangeHelper.toString());

            // break it up by range and send each
            Collection<String[]> fetchRanges = rangeHelper.getFetchRanges(granularity, getTargetType());

            // A null or empty range collection means nothing is due for this metric at this
            // granularity, so the metric is skipped without bookkeeping.
            if (fetchRanges == null ||  fetchRanges.size()==0) {
                logDebug(proc, "fetching for granularity: " +  granularity + " skipped.");
                continue;
            }

            // send each metrics individually
            String[] colArray = m.getMetricColumn();
            logInfo(CommonUtil.getGefMsg("METRICS_TO_COLLECT_XA",
                    new String[] { SchedulingUtils.printInGroupOfSize(colArray, 4, 4)}));


            // The base command is built once per metric and reused for every range. For columns
            // {A, B} it is "list metrichistory A,B".
            String cmd = getRestFetchCommand(colArray);
            logDebug(proc, "Number of collection time ranges: " + fetchRanges.size() + " using agent " + getTarget().toString());

            for (String[] timeRange : fetchRanges){
                // skip ranges where the start is not before the end
                if (timeRange[0].compareTo(timeRange[1]) >= 0){
                    continue;
                }

                logInfo(CommonUtil.getGefMsg("COLLECTION_TIMESLOT", new String[] { timeRange[0], timeRange[1]}));

                String cmdHour = getRestFetchCommandWithTimeRange(cmd, timeRange[0], timeRange[1]);

                // restapi call - start.
                boolean hasError = false;
                boolean fetchFailed = false;

                // 2. call rest api here
                String restUser = getRestuser();
                String restPwd = getRestpwd();
                if(agent == null)
                    logDebug(proc, "agent is null");
                else
                    logDebug(proc, "agent is not null");
                String errMsg = "";
                logDebug(proc, "collStartTime: " + collStartTime + "  Agent: " + getTarget().toString());


                try {
                    // The raw output string drives every decision below: checkFetchSucceeded and
                    // getFetchSize on success, and checkRetryNeeded and getErrorMsg on failure.
                    String cmdOutput = agent.fetchAnalyticsData(getFetchProps(cmdHour, restUser, restPwd));
                logDebug(proc, "cmdOutput is" + cmdOutput);
                boolean fetchSucceeded = false;
                if (checkFetchSucceeded(cmdOutput)){
                    errMsg = "";
                    // A response that carries the success marker but no size keyword gives 0 here.
                    size = getFetchSize(cmdOutput);
                    // when nothing is fetched, the value is 0
                    // we mark this time for what metric is the earliest to collect for
                    // later use.
                    if (size ==0) {
                        // An empty result makes the code re-read the oldest available record from
                        // the target, which refreshes m_oldestMtrTime and the stored property.
                        alignOldestMtrTimeWithTgt();
                    }

                    currentSizeCollectedForTgt += size;
                    // This adds to the file config that fetchData attached for this granularity;
                    // syncExtractedFiles later reads these sizes.
                    agent.getFileConfig().updateSize(size);

                    fetchSucceeded = true;
                    logDebug(proc, "Fetch is successful " + fetchSucceeded);
                }


                // Check if retry is needed.
                if (!fetchSucceeded){
                    // Any output without the success marker ends the whole pass below.
                    // checkRetryNeeded only decides whether errMsg is filled. For example, output
                    // containing FILE_NOT_EXISTS gets a mapped message, while unrecognized output
                    // leaves errMsg empty and still throws.
                    hasError = true;
                    if (!checkRetryNeeded(cmdOutput)){
                        s_log.severe(proc + "Fetch error dicates that retry will not succeed, as a result retry will not be attempted");
                        errMsg = getErrorMsg(cmdOutput);
                    }
                }

                } catch (Exception e) {
                    // Exceptions from the agent call are counted rather than rethrown; the
                    // remaining ranges of this metric are left for a later run without bookkeeping.
                    s_log.severe(proc + " fetch for target " + getTarget().toString() + " failed: " + e.getMessage());
                    restapiFailCounter++; // count failed rest calls
                    fetchFailed = true;
                }
                // measure data fetch elasped time.
                long elaspedCollTimeInSec = TimeUnit.SECONDS.convert(Duration.between(collStartTime, Instant.now()).toNanos(), TimeUnit.NANOSECONDS);
                logDebug(proc, "Time taken for restapi call for target: " + getTarget().toString() + " is: " + elaspedCollTimeInSec);
                // Fatal errors that dictate we just bail.
                if (hasError){
                    s_log.severe("Fetch for target " + getTarget().toString() + " failed with error: " +  errMsg );
                    throw new Exception(CommonUtil.getGefMsg("ERR_MSG_W_AGENT",
                            new String[] { agent.getAgentHost(), errMsg } ));
                }

                //restapi call - end.



                if (restapiFailCounter > 5) // the maximum failcount
                    throw new Exception(CommonUtil.getGefMsg("COLL_SKIPPED_MULTI_TIMEOUT"));
                // While fewer than six exceptions have occurred, an exception only abandons this
                // metric's remaining ranges and moves on to the next metric.
                if (fetchFailed)
                    break;
                logDebug(proc, "prepare to update the lastest metric time; before update;");
                logDebug(proc, "before update: metric m: \n " + m.toString());


                // Backfill only moves the earliest time; current collection
                // updates both the earliest and the latest time.
                if (isBackfill()){
                    logDebug(proc, "update backfill bookkeeping");
                    // Backfill moves only the earliest time, to the start of the range just
                    // fetched.
                    m.updateEarliestTime(timeRange[0]);
                } else {
                    logDebug(proc, "update current bookkeeping");
                    logDebug(proc, "before: " + m.toString());
                    // Current collection moves the earliest time to the range start and the latest
                    // time to the range end.
                    m.updateEarliestTime(timeRange[0]);
                    m.updateLatestTime(timeRange[1]);
                }



                // update  booking keeping for each metric fetched
                getMetricHelper().persistMetric(m);
                logDebug(proc, "after update: metric m: \n " + m.toString());
                } // for each time pair
            } // for each metric
        // measure data fetch elasped time.
        Instant collEndTime = Instant.now();
        logDebug(proc, "collEndTime: " + collEndTime);
        long timeTaken = TimeUnit.SECONDS.convert(Duration.between(collStartTime,collEndTime).toNanos(), TimeUnit.NANOSECONDS);
        logVerbose(proc, "Time taken (in seconds): " + timeTaken);
        logDebug(proc, "Time taken (in seconds): " + timeTaken + " Data size collected: " + size + " Agent: " + getTarget().toString());
        logCompletion(proc);

        // This is the size of the last successful range, or 0 when every range returned nothing or
        // was skipped.
        return size;
    }



    /**
     *
     * Format would be:
     *  LIST METRICHISTORY IOPS,IORM_UTIL WHERE collectionTime > '2015-07-20T10:00:00-05:00' AND collectionTime < '2015-07-20T11:00:00-05:00'
     *
     * @return the command with its time range conditions
     */
    String getRestFetchCommandWithTimeRange(String halfCmd, String startTime, String endTime){

        // The start time is moved back by one second so that the strict ">" condition still
        // includes records stamped exactly at the range start. The end stays exclusive through
        // "<". An empty bound adds no condition, so when only the end is present the result is the
        // base command plus " WHERE collectionTime < '<end>'".
        String proc = "getRestFetchCommandWithTimeRange";
        String cmd = halfCmd;

        // Use the second before the start time as the REST API only supports open ranges.
        String startTimePrevSecond =  CommonUtil.getFormattedPreviousDate(startTime, "SECOND", 1);

        logDebug(proc, "Start Time: " + startTimePrevSecond + " End Time: " + endTime);

        List<String> conditions = new ArrayList<String>();
        if (!CommonUtil.isNullorEmpty(startTimePrevSecond)){
            conditions.add("collectionTime > '"+ startTimePrevSecond + "'");
        }
        if (!CommonUtil.isNullorEmpty(endTime)){
            conditions.add("collectionTime < '"+ endTime + "'");
        }

        if (conditions.size() !=0){
            for (int j=0; j<conditions.size(); j++){
                if (j ==0)
                    cmd += " WHERE ";
                else
                    cmd += " AND ";
                cmd += conditions.get(j);
            }
        }


        logVerbose(proc,  " getRestFetchCommand :  " + cmd);

        return cmd;
    }

    /**
     *
     * Format would be:
     *  list metrichistory XY
     *
     * @return the metric history command
     */
    String getRestFetchCommand(String[] mtr){

        // Column names are joined with commas and no spaces. An empty array leaves "list
        // metrichistory " with its trailing space.
        String proc = "getRestFetchCommand";
        String cmd = "list metrichistory ";
        String metricList = String.join(",", mtr);
        cmd += metricList;

        logVerbose(proc,  " getRestFetchCommand :  " + cmd);

        return cmd;
    }

    /**
     * Returns the target name unchanged.
     */
    private String getTgtNameParamValue()
    {
        String tgtName = getTargetName();
        String finalName = tgtName;

        return finalName;
    }

    /**
     * Builds the parameter map for one agent call. The file name comes from the file config
     * currently attached to the agent helper, so that config must already be set. The lazy
     * initializers meet this when they run inside fetchDataForGranularity.
     */
    Map<String, String> getFetchProps(String cmd, String restUser, String restPwd){

        String proc = "getFetchProps";
        logEntering(proc);

        Map<String, String> params = new HashMap<String, String>();

        logVerbose(proc, " current target" + "\n: " + getTarget().toString());
        params.put("command", cmd);
        params.put("target_name", getTgtNameParamValue());
        params.put("target_type", getTargetType());
        params.put("user_name", restUser);
        params.put("password",restPwd);



        // Sets use_xml to "0" for every call.
        params.put("use_xml", "0");
        params.put("em_id", getEmId());

        // fill the name of file on remote host
        params.put("file_name", getAgentHelper().getFileConfig().getOutputFileName());

        // mask the password before logging
        Map<String, String> logParams = new HashMap<String, String>(params);
        // Only the copy is masked; the returned map still carries the real password.
        logParams.put("password", "****");
        logVerbose(proc, " fetch parameters in FineGrainedExtractor are : " + "\n " + CommonUtil.printMap(logParams, ""));
        return params;
    }

    /**
     * Restapi call failed.  Determine whether retry is appropriate or not.
     *
     * @param restOutput   - rest output to determine if retry is needed.
     * @return true if retry is needed.
     */
    private boolean checkRetryNeeded(String restOutput){

        // A null output counts as retryable. Each of the three markers is matched
        // case-insensitively anywhere in the text, and any of them makes the failure
        // non-retryable.
        String proc = "checkRetryNeeded";

        logEntering(proc);
        if (restOutput == null)
            return true;

        // FETCH_FAILED_NO_SPACE
        // FILE_NOT_EXISTS
        // RESTAPI_ERR_CODE
        if ( restOutput.toUpperCase().contains("FETCH_FAILED_NO_SPACE") ||
            restOutput.toUpperCase().contains("FILE_NOT_EXISTS") ||
            restOutput.toUpperCase().contains("RESTAPI_ERR_CODE") )
            return false;

        return true;
    }
    /**
     * Maps a failure output to a user message. The branches are checked in order and the first
     * matching marker wins. Output must be non-null; the only call comes after checkRetryNeeded
     * returned false, which requires a non-null string.
     */
    private String getErrorMsg(String cmdOutput)
    {

        String proc = "getErrorMsg";
        logEntering(proc);
        String errMsg = "";
        String staging_dir = "";
        String actualSpace = "";
        String stagingDirLimit= "";
        String fileCount = "";
        String errCode = "";

        if (cmdOutput.toUpperCase().contains("FETCH_FAILED_NO_SPACE") && cmdOutput.contains("Spaces"))
        {
            // Positions are taken from the first '.', ';', ':' and ',' in the text. The staging
            // directory lies between '.' and ';', the actual space between ':' and ',', and the
            // limit runs from ',' to the end.
            int stagingDirIndex1 = cmdOutput.indexOf(".");
            int stagingDirIndex2 = cmdOutput.indexOf(";");
            staging_dir = cmdOutput.substring(stagingDirIndex1 + 1,stagingDirIndex2);
            int actualSpaceIndex1 = cmdOutput.indexOf(":");
            int actualSpaceIndex2 = cmdOutput.indexOf(",");
            actualSpace = cmdOutput.substring(actualSpaceIndex1 + 1, actualSpaceIndex2);
            int stagingDirLimitIndex1 = cmdOutput.indexOf(",");
            stagingDirLimit = cmdOutput.substring(stagingDirLimitIndex1+1, cmdOutput.length());
            logDebug(proc,"Staging Dir:" + staging_dir + " Actual Space:" + actualSpace + " StagingDirLimit:" + stagingDirLimit);
            errMsg  = CommonUtil.getGefMsg("ERR_MSG_NO_SPACE",
                    new String[] {  staging_dir,
                        actualSpace,
                        stagingDirLimit });

        }
        else if (cmdOutput.toUpperCase().contains("FILE_NOT_EXISTS"))
        {
            // Everything after the first '.' is taken as the staging directory.
            int stagingDirIndex1 = cmdOutput.indexOf(".");
            staging_dir = cmdOutput.substring(stagingDirIndex1 + 1,cmdOutput.length());
            logDebug(proc, "Staging Dir:" + staging_dir);
            errMsg = CommonUtil.getGefMsg("AGENT_STAGING_DIR_NOT_EXISTS", staging_dir);
        }
        else if (cmdOutput.toUpperCase().contains("FILE_COUNT_EXCEEDED"))
        {
            // Deleting every run of non-digits joins all digits in the output into one string.
            fileCount =  cmdOutput.replaceAll("\\D+","");
            logDebug("filCOunt is" + fileCount);
            errMsg = CommonUtil.getGefMsg("FILE_COUNT_EXCEEDED", fileCount);

        }

        else if (cmdOutput.toUpperCase().contains("RESTAPI_ERR_CODE"))
        {
            // This keeps only the digits; for example, "RESTAPI_ERR_CODE=401" becomes "401".
            errCode = cmdOutput.replaceAll("\\D+","");
            logDebug("Error code returned :" + errCode);

            // Any other digit string, including an empty one, maps to the generic message.
            if (errCode.equals("401")){
                errMsg = CommonUtil.getGefMsg("RESTAPI_ERR_MSG_401");
            }
            else {
                errMsg = CommonUtil.getGefMsg("RESTAPI_ERR_MSG_OTHER_CODE");

            }
        }
        else if (cmdOutput.toUpperCase().contains("DUP_CLEANUP_ERROR"))
        {
            // parse the reason from cmdOutput
            String[] parseResults = cmdOutput.split(":");
            // The reason is the second colon-separated field, with surrounding spaces kept. For
            // example, "DUP_CLEANUP_ERROR: disk busy: later" gives " disk busy".
            String reason = "Unknown";
            if (parseResults!= null && parseResults.length >1){
                reason = parseResults[1];
            }
            logDebug("Error code returned :" + errCode);

            errMsg = CommonUtil.getGefMsg("DUP_CLEANUP_ERROR", new String[] {reason});
        }
        else
        {
            // unknown error
            // we are seeing error message from restapi, just use that as
            // no mapping to known errors above
            logDebug("Unexpected error.");
            // Unrecognized output is passed through verbatim as the message.
            errMsg = cmdOutput;
        }

        logDebug(proc, errMsg);
        return errMsg;
    }


    @Override
    protected String getLoadType()
    {
        return "XA_METRIC";
    }


    /**
     * Returns the inherited m_fileConfig field. fetchData instead attaches its own per-granularity
     * config to the agent helper.
     */
    @Override
    protected OutputFileConfig getOutputFileConfig()
    {
        return m_fileConfig;
    }

    public void setAgentHelper(AgentHelper m_agentHelper) {
        this.m_agentHelper = m_agentHelper;
    }

    public AgentHelper getAgentHelper() {
        return m_agentHelper;
    }


    void setRestuser(String m_restuser) {
        this.m_restuser = m_restuser;
    }

    /**
     * The null check runs only when the JVM has assertions enabled; otherwise a null user name is
     * returned as is.
     */
    String getRestuser() throws Exception{
        assert(m_restuser !=null) : "Uninitilizated RESTAPI user name or password";
        return m_restuser;
    }

    void setRestpwd(String m_restpwd) {
        this.m_restpwd = m_restpwd;
    }


    /**
     * As with the user name, the null check is active only with assertions enabled.
     */
    String getRestpwd() throws Exception {
        assert(m_restpwd !=null) : "Uninitilizated RESTAPI user name or password";
        return m_restpwd;
    }


    @Override
    protected String getFileHostName() throws Exception
    {
        // Extracted files are written on the agent's host, so that is the host the files are read
        // from.
        return getAgentHelper().getAgentHost();
    }


    /**
     * Reads the number between the first '=' and the first '('; for example, "FETCH_SUCCEEDED;
     * SIZE=2048(compressed)" gives 2048. If the slice is not purely numeric, parseLong throws, and
     * the caller's catch counts that as a failed call.
     */
    private long getFetchSize(String cmdOutput){
        if (cmdOutput == null ){
            return 0;
        }

        long size = 0;
        if ( cmdOutput.toUpperCase().contains("FETCH_SUCCEEDED") &&
                cmdOutput.toUpperCase().contains("SIZE") ) {
            // Just parse the response
            // FETCH_SUCCEEDED; SIZE=; (compressed)
            int startIndex = cmdOutput.indexOf("=");
            int endIndex = cmdOutput.indexOf("(");
            size =  Long.parseLong(cmdOutput.substring(startIndex+1, endIndex));
        }

        return size;
    }


    /**
     * The success marker may appear anywhere in the output, in any letter case.
     */
    private boolean checkFetchSucceeded(String cmdOutput) {
        if (cmdOutput == null)
            return false;

        if ( cmdOutput.toUpperCase().contains("FETCH_SUCCEEDED")) {
            return true;
        }
        return false;
    }

    @Override
    protected String getClassName() {
        return cName;
    }

    /**
     * A null or blank cached value triggers a reload: from the repository first, and from the
     * target if the repository has none.
     */
    protected String getOldestMtrTime() throws Exception{

        if (m_oldestMtrTime == null || m_oldestMtrTime.trim().length() ==0) {
            initOldestMtrTime();
        }
        logDebug("m_oldestMtrTime initialization, is set to " + m_oldestMtrTime  + " for " + getTargetName());

        return m_oldestMtrTime;
    }

    /**
     * Gets the oracle exadata version. The value is loaded on first use.
     *
     * @return oracle exadata version
     */
    @Override
    protected String getExadataVersion() throws Exception{

        // A null or blank cached value triggers initExadataVersion, which may throw if no valid
        // version can be obtained.
        if (m_exadatVersion == null || m_exadatVersion.trim().length() ==0) {
            initExadataVersion();
        }
        logDebug("getExadataVersion initialization, version is set to " + m_exadatVersion  + " for " + getTargetName());

        return m_exadatVersion;
    }



    /**
     * Accepts only ISO offset date-times: "2015-07-20T10:00:00-05:00" passes, while
     * "2015-07-20T10:00:00" without an offset fails.
     */
    public static boolean isValidDateTime(String input) {
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
            formatter.parse(input);
        }
        catch(DateTimeParseException e) {
            return false;
        }
        return true;
    }

    /**
     * A stored repository value wins. Only when it is missing or blank is the target itself
     * queried.
     */
    private void initOldestMtrTime() throws Exception{
        String propName = "oldest_metric_time";

        m_oldestMtrTime = CustomizationHelper.getProp(getEmConn(), propName,
                                                    getTargetName(), getTargetType());
        logVerbose("initOldestMtrTime: m_oldestMtrTime : getting from repos: " + m_oldestMtrTime);
        if (m_oldestMtrTime != null && m_oldestMtrTime.trim().length() > 0){
            return;
        }

        // get the oldest metric time for the target
        alignOldestMtrTimeWithTgt();
    }

    /**
     * call restapi to set the oldest metric time.
     */
    private void alignOldestMtrTimeWithTgt() throws Exception{

        // Requests a single history record of one metric, chosen by target type, and treats the
        // last whitespace-separated token of the reply as the oldest timestamp.
        String propName = "oldest_metric_time";

        String listCmd = "";
        if (getTargetType().equalsIgnoreCase("oracle_exadata")) {
            listCmd = "LIST METRICHISTORY CD_IO_UTIL LIMIT 1";
        } else {
            listCmd = "LIST METRICHISTORY DS_CPUT LIMIT 1";
        }

        String mtrOutput =  getAgentHelper().fetchDataByRestCall(getFetchProps( listCmd , getRestuser(), getRestpwd()));

        // parsing
        String[] parts =  mtrOutput.split("\\s+");
        if (parts != null && parts.length > 0) {
            String lastPart = parts[parts.length-1];
            boolean isValidTime = isValidDateTime(lastPart);
            if (isValidTime) {
                // The field and the stored property change only when the token parses as an ISO
                // offset date-time. Otherwise the previous value is kept.
                m_oldestMtrTime = lastPart;
                logVerbose("initOldestMtrTime: m_oldestMtrTime : initializing to " + m_oldestMtrTime);

                // add this to props table
                CustomizationHelper.addOrUpdateProp(getEmConn(), getTargetName(),
                            getTargetType(),  propName, m_oldestMtrTime);
            }
        }



    }


    /**
     * Loads the oracle exadata version.
     *
     * The value is read from the repository; if missing, it is taken from the cell
     * property releaseVersion or fetched through restapi, and then stored.
     */
    private void initExadataVersion() throws Exception{

        // The lookup order is the repository value, then the releaseVersion cell property for
        // oracle_exadata targets or a REST attribute query for other types. A value that passes
        // isInvalidExadataVersion is stored so later runs hit the repository first. An invalid
        // value throws.
        String verPropName = "exadata_version";

        m_exadatVersion = CustomizationHelper.getProp(getEmConn(), verPropName,
                                                    getTargetName(), getTargetType());
        logVerbose("initExadataVersion: m_exadataVersion : getting from repos: " + m_exadatVersion);
        if (m_exadatVersion != null && m_exadatVersion.trim().length() > 0){
            return;
        }


        if (getTargetType().equalsIgnoreCase("oracle_exadata")) {
            m_exadatVersion = DbMachineUtil.getCellProperty(getTargetName(), "releaseVersion");
        } else {
            m_exadatVersion =  getAgentHelper().fetchDataByRestCall(getFetchProps( "list dbserver attributes releaseVersion" , getRestuser(), getRestpwd()));
        }
        if (isInvalidExadataVersion(m_exadatVersion)){
            String errMsg = "";
            String errCode = "";
                // A REST error output is mapped the same way as in getErrorMsg: code 401 gets its
                // own message, and any other code gets the generic one.
                if (m_exadatVersion.toUpperCase().contains("RESTAPI_ERR_CODE"))
                {
                    errCode = m_exadatVersion.replaceAll("\\D+","");
                    logDebug("Error code returned :" + errCode);
                    if (errCode.equals("401")){
                        errMsg = CommonUtil.getGefMsg("RESTAPI_ERR_MSG_401");
                    }
                    else {
                        errMsg = CommonUtil.getGefMsg("RESTAPI_ERR_MSG_OTHER_CODE");
                    }
                }
                else
                    errMsg = CommonUtil.getGefMsg("RELEASE_VERSION_FETCH_ERROR",
                            getTargetName());

            s_log.severe("Error in retrieving release version for target " + getTargetName() + ": value is " + m_exadatVersion);

            // let the caller knows
            throw new Exception (errMsg);
        } else {
            logVerbose("initExadataVersion: m_exadataVersion : initializing to " + m_exadatVersion);
            // The value is stored only after validation, so an error string is never saved as a
            // version.
            CustomizationHelper.addProp(getEmConn(), getTargetName(),
                        getTargetType(),  verPropName, m_exadatVersion);
        } // else

    }


    /**
     * Confirms whether cell attribute releaseVersion is valid or not
     *
     * @param exadataVersion The property value that needs to be validated
     *
     * @return true if the release version is invalid
     */
    protected boolean isInvalidExadataVersion(String exadataVersion)
    {
        // A version is invalid when it is blank or contains any character other than digits and
        // '.'. For example, "19.2.3.0.0" is valid, while "19.2 " (trailing space) and any REST
        // error text are invalid.
        String proc = "checkExadataVersion";
        logDebug(proc, "Exadata Version:" + exadataVersion);
        if (exadataVersion.trim().length() == 0)
        {
            return true;
        }
        else
        {
            // only digits and '.' are allowed
            Pattern pattern = Pattern.compile("[^0-9.]");

            Matcher matcher = pattern.matcher(exadataVersion);

            //return true if it contains any other character, return false if value contains only 0-9
            //and '.'
            return matcher.find();

        }

    }



}
