/*
 * Collects metric history for one target by running an agent-side REST fetch command and passing
 * each non-empty result file to done. runExtract drives a run: populateMetrics builds the metric
 * list, fetchData runs for "HOURLY" and then "MINUTES", and the metric helper then persists
 * everything. fetchData puts a fresh output file config on the agent helper and calls
 * fetchDataForGranularity, which walks every metric and time range, running each query on a worker
 * thread with a timeout and retries. The agent helper and the REST user and password are shared
 * fields and must be set before runExtract.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.IOException;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class FineGrainedExtractor extends DbmExtractor
{
  String cName = "FineGrainedExtractor";
  String m_outputPath = "";
  /**
   * Agent that runs every fetch; fetchData installs the per-granularity file config on it, and
   * getFetchProps reads its output file name and staging directory.
   */
  AgentHelper m_agentHelper = null;
  String m_restuser = null;
  String m_restpwd = null; 
 
  FineGrainedExtractor()
  {
  }

  FineGrainedExtractor(XaCollectionConfig cfg)
  {
    super(cfg);
  }

  @Override
  public void runExtract()
  {
    String proc = "runExtract";
    logVerbose(proc, "runExtract for " + this.getTargetName() + "(" + this.getTargetType() + ") started...");
    logInfo(CommonUtil.getGefMsg("COLLECTING_METRICS", this.getTargetName()));
    try
    {
      Date runStartTime = new Date(System.currentTimeMillis());
      populateMetrics();
      fetchData("HOURLY");
      fetchData("MINUTES");
      getMetricHelper().persistAll();
      Date runEndTime = new Date(System.currentTimeMillis());

      // The elapsed time is truncated to whole seconds, so a 1999 ms run logs 1.
      logInfo(CommonUtil.getGefMsg("FETCH_TIME", "" + TimeUnit.MILLISECONDS.toSeconds(runEndTime.getTime()-runStartTime.getTime())));
      logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", getTargetName()));

    }
    catch(Exception e)
    {
      throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", new String[]{getTargetName(),e.getLocalizedMessage()}));
    }

  }

  @Override
  protected void populateMetrics()
  {
    String proc="populateMetrics";
    logVerbose(proc, " current target type:  " + this.getTargetType() );

// load metrics info
    XaWhMetricsConfig mtrConfig = new XaWhMetricsConfig();
    mtrConfig.setStagingDir(getConfig().getRootDir());
    logDebug(proc,"Reading custom metric config from directory : " + getConfig().getRootDir());
    m_metrics = XaWhMetricsConfig.getMetricList(getTargetType());
    try
    {
      List<AnalyticsMetric> custMtrList =  mtrConfig.getCustomMetricsList(getTargetName(), this.getTargetType(), true);
      m_metrics.addAll(custMtrList);
    }
    catch( IOException e)
    {
      logDebug(proc,"Default colleciton only, no custom metrics specified.");
      logVerbose(proc, e.getLocalizedMessage());
    }

  // set target
    for(AnalyticsMetric m: m_metrics)
    {
      // Each metric gets its own clone of the target rather than sharing the extractor's instance.
      m.setTarget( (AnalyticsTarget)this.getTarget().clone());
    }
    logVerbose(proc, " size of metric list " + m_metrics.size());
  }

  /**
   * The file config must be on the agent before fetchDataForGranularity, because getFetchProps
   * takes the file_name parameter from it. fetchData then walks the files recorded in that config.
   */
  protected void fetchData(String granularity) throws Exception
  {
    String proc = "fetchData";
    AgentHelper agent = getAgentHelper();

    logVerbose(proc,"Fetching data ...");

    OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("XA_METRIC");
    configBuilder.setTargetName(this.getTargetName())
                 .setTargetType(this.getTargetType())
                 .setLoadId(this.getLoadId())
                 .setGranuality(granularity)
                 .setEmId(this.getEmId())
                 .setSrcId(this.getSrcId());
    OutputFileConfig fileConfig = configBuilder.build();
    agent.setFileConfig(fileConfig);

   fetchDataForGranularity(granularity, agent);
   logVerbose(proc,"Storing results to following location on host " + getAgentHelper().getAgentHost() + ":\n" +getAgentHelper().getOutputFileFullPath());
    for (int i=0; i < fileConfig.getFileList().size(); i++)
    {
      // getFileList and getFileSize are read as parallel lists, so index i gives a file and its
      // size.
      long fileSize = (Long) fileConfig.getFileSize().get(i);
      if (fileSize > 0)
      {
        DecimalFormat df = new DecimalFormat("###,###.##");
        // Bytes are converted to MiB for the message; for example, 1572864 bytes gives 1.5 and
        // 3145728 gives 3.
        logInfo(CommonUtil.getGefMsg("FETCH_SIZE","" + df.format((1.0*fileSize)/(1.0*1048576))));

        String agentStagingDir = m_agentHelper.getStagingDir();
        // start copy file
        done(agentStagingDir, (String) fileConfig.getFileList().get(i), fileSize);
        logVerbose(proc, "record suc completed");
      }
      else
      {
        logInfo(CommonUtil.getGefMsg("WARN_NO_DATA_FETCHED"));
      }
    }
  }


  /**
   * For each metric, the stored copy is looked up, fetch ranges are built for the granularity, and
   * one query per range is run with up to three attempts. The metric's earliest and latest times
   * are advanced only after all its ranges finish without an exception. The return value is the
   * size from the most recent successful call, not a total; the running total is
   * currentSizeCollectedForTgt.
   */
  protected long fetchDataForGranularity(String granularity, AgentHelper agent) throws Exception
  {
    String proc = "fetchXaDataByGranularity";
    logEntering(proc);
    long size = 0;
    boolean hasData = false;
    int restapiFailCounter = 0;
    final Instant collStartTime = Instant.now();
    logDebug(proc, "Start time: " + collStartTime+ " Agent: " + getTarget().toString());

    logVerbose(proc, "fetchXaDataByGranularity : processing metrics... ");

    logVerbose(proc, "metric size: " + getMetrics().size());
    // Timeout for one agent call (10 minutes) and the limit for a pass that has collected nothing
    // (15 minutes).
    int singleRestcallTimeoutInSec = 600;
    int noDataTimeoutInSec = 900;
    long currentSizeCollectedForTgt = 0;
    for( AnalyticsMetric m : getMetrics())
    {
      logDebug(proc, "before lookup metric: \n" + m.toString());
      // The helper's stored version of the metric replaces the loop variable, so its latest metric
      // time is available when the fetch range is set.
      m = getMetricHelper().lookUpMetric(m);
      logDebug(proc, "after lookup metric: \n" + m.toString());
      MetricFetchRangeHelper rangeHelper = new MetricFetchRangeHelper(getTimeZone());
      if( ! CommonUtil.isNullorEmpty(m.getLatestMetricTime()))
      {
        rangeHelper.updateActualTimeRange(m.getLatestMetricTime(), null);
      }
      logDebug(proc, "fetch range details: " + rangeHelper.toString());
      Collection<String[]> timeRanges = rangeHelper.getFetchRanges(granularity);

      String[] colArray= m.getMetricColumn();
      String cmd=getRestFetchCommand(colArray);
      logDebug(proc,"Number of collection time ranges: "+timeRanges.size() + " using agent " + getTarget().toString());
      for(String[] timeRange : timeRanges )
      {
        // Bounds are compared as strings, so a range whose start is equal to or later than its end
        // in that ordering is skipped without a call.
        if(timeRange[0].compareTo(timeRange[1])>=0)
        { // skip empty or inverted time ranges
          continue;
        }
        String cmdHour=getRestFetchCommandForHour(cmd, timeRange[0], timeRange[1]);
        // Run the above collection command synchronously; Pass modified command to Query Agent Helper.
        int retryCount = 0;
        int maxRetry = 3;
        boolean hasError = false;
        // Both getters assert that the credentials are non-null; the asserts are checked only when
        // JVM assertions are enabled.
        String restUser= getRestuser();
        String restPwd=getRestpwd();
        if(agent == null)
        {
          logDebug(proc, "agent is null");
        }
        else
        {
          logDebug(proc, "agent is not null");
        }
        String errMsg = "";
        logDebug(proc, "collStartTime: " + collStartTime + "  Agent: "+ getTarget().toString());
        // Each pass of this loop is one attempt with a fresh executor. An attempt that reports an
        // error, through parseOutput, uses up one of the maxRetry attempts. A timeout raises
        // restapiFailCounter and also uses up one of the maxRetry attempts.
        while(retryCount < maxRetry){
          logVerbose(proc,"  retryCount "+retryCount);
          // Step 1. get results from query agent.
          ExecutorService executor = Executors.newCachedThreadPool();
          // The task captures cmdHour and the credentials; it runs agent.fetchAnalyticsData with
          // the parameter map from getFetchProps.
          Callable<String> callableTask = () -> {
            String output = agent.fetchAnalyticsData(getFetchProps(cmdHour, restUser, restPwd));
            return output;
          };
          Future<String>  restapiFetchCall = executor.submit(callableTask);
          try
          {
            // Waits at most singleRestcallTimeoutInSec (600 s) for the agent call. On a timeout
            // the task is cancelled before the next attempt. shutdown in the finally block stops
            // the executor from taking new work.
            String cmdOutput = restapiFetchCall.get(singleRestcallTimeoutInSec, TimeUnit.SECONDS);
            logDebug(proc, "Restapi call did not timeout for target: " + getTarget().toString());
            // parseOutput reports an error when the output is null or contains "error" or "warn"
            // in any letter case.
            hasError = parseOutput(cmdOutput);

            if(hasError)
            {
              errMsg = cmdOutput;
            }
            else
            {
              errMsg = "";
              size = getFetchSize(cmdOutput);
              currentSizeCollectedForTgt += size;
              // Each successful fetch adds its size to the agent's file config; fetchData later
              // reads those sizes per file.
              agent.getFileConfig().updateSize(size);
              hasData= hasData || checkFetchSucceeded(cmdOutput);
            }

            if(hasError)
            {
              ++retryCount;
              continue;
            }
            // A successful attempt ends the retry loop; an attempt that reports an error uses up
            // one of the three attempts.
            break;
          }
          catch (TimeoutException e)
          {
            // Prepare custom message for timeout
            logInfo(CommonUtil.getGefMsg("COLLECTION_TIMEOUT", ""+singleRestcallTimeoutInSec/60));
            logDebug(proc, "Restapi call timed out for target: " + getTarget().toString());
            restapiFetchCall.cancel(true);
            ++restapiFailCounter;
            ++retryCount;
            continue;
          }
          finally {
            executor.shutdown();
          }
        }

        // Elapsed time is measured from the start of the whole granularity pass, not from the
        // start of this range.
        long elaspedCollTimeInSec = TimeUnit.SECONDS.convert(Duration.between(collStartTime, Instant.now()).toNanos(),TimeUnit.NANOSECONDS);
        logDebug(proc, "Time taken for restapi call for target: " + getTarget().toString() + " is: "+ elaspedCollTimeInSec);
        // hasError is still true only if the last attempt reported an error. If the last attempt
        // timed out instead, hasError keeps the value from the previous attempt, or false if there
        // was none, and the timeout count below decides.
        if(hasError) 
        { 
          throw new Exception(CommonUtil.getGefMsg("ERR_MSG_W_AGENT", new String[]{agent.getAgentHost(),errMsg}));
        }
        
        // restapiFailCounter is never reset between ranges or metrics; one timeout in each of
        // three ranges, or three timeouts in one range, gives 3 and ends the pass.
        if (restapiFailCounter > 2)
        { 
          throw new Exception(CommonUtil.getGefMsg("COLL_SKIPPED_MULTI_TIMEOUT"));
        }

        // For example, if no bytes have been collected 901 seconds into the pass, the pass is
        // aborted after the current range.
        if( (currentSizeCollectedForTgt == 0) && (elaspedCollTimeInSec > noDataTimeoutInSec))
        { 
          throw new Exception(CommonUtil.getGefMsg("EXCEED_NO_DATA_TIME_LIMIT", new String[]{""+noDataTimeoutInSec/60}));
        }
      } // for each time range
      logDebug(proc,"prepare to update the lastest metric time; before update;");
      logDebug(proc,"before update: "+m.toString());
      // The metric's earliest and latest times are set to the fetch bounds for this granularity,
      // so later runs can start from them.
      m.updateEarliestTime(rangeHelper.getFetchStartTime(granularity));
      m.updateLatestTime(rangeHelper.getFetchEndTime(granularity));
      logDebug(proc,"after update: "+m.toString());
    } // for each metric type


    final Instant collEndTime = Instant.now();
    logDebug(proc, "collEndTime: " + collEndTime);
    long timeTaken = TimeUnit.SECONDS.convert(Duration.between(collStartTime, collEndTime).toNanos(),TimeUnit.NANOSECONDS);
    logVerbose(proc, "Time taken (in seconds): " + timeTaken);
    // size here is only the last successful fetch's size, not the pass total.
    logDebug(proc, "Time taken (in seconds): " + timeTaken + " Data size collected: "+ size + " Agent: "+ getTarget().toString());

    logCompletion(proc);
    return size;
  }


  /**
   * Appends a WHERE clause to halfCmd: "halfCmd WHERE collectionTime > 'start minus 1s' AND
   * collectionTime < 'end'". Each condition is added only when its bound is non-empty, and with
   * both bounds empty halfCmd is returned unchanged.
   */
  String getRestFetchCommandForHour(String halfCmd, String startTime, String endTime)
  {

    String proc = "getRestFetchCommandForHour";
    String cmd=halfCmd;

    List<String> conditions = new ArrayList<String>();
    if( ! CommonUtil.isNullorEmpty(startTime) )
    {
      // The REST API only supports open ranges, so the start bound is the second before startTime;
      // a sample stamped exactly at a range boundary then falls in exactly one range.
      String startTimePrevSecond = OffsetDateTime.parse(startTime).minusSeconds(1)
          .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
      // startTime must parse as an OffsetDateTime, or DateTimeParseException propagates. The bound
      // is rewritten without fractional seconds and with the offset as +hh:mm.
      conditions.add("collectionTime > '" + startTimePrevSecond + "'");
    }
    if( ! CommonUtil.isNullorEmpty(endTime) )
    {
      conditions.add("collectionTime < '" + endTime + "'");
    }

    if (conditions.size() != 0)
    {
      for (int j =0 ; j < conditions.size(); j++)
      {
        if (j == 0)
        {
          cmd = cmd + " WHERE ";
        }
        else
        {
          cmd = cmd + " AND ";
        }
        cmd = cmd + conditions.get(j);
      }
    }
    logVerbose(proc," getRestFetchCommand :  "+cmd);
    return cmd;
  }

  /**
   * For {"a","b"} this gives "list metrichistory a,b"; the trailing space is kept when the array
   * is empty.
   */
  String getRestFetchCommand(String[] mtr)
  {

    String proc = "getRestFetchCommand";
    String cmd = "list metrichistory ";
    String metricList=String.join(",", mtr);
    cmd=cmd+metricList;
    logVerbose(proc," getRestFetchCommand :  "+cmd);
    return cmd;
  }

  private String getTgtNameParamValue()
  {
    String tgtName = this.getTargetName();
    String finalName = tgtName;
    return finalName;
  }
  /**
   * Builds the parameter map the agent call uses. The logged copy has the password masked, and
   * staging_dir is added after that copy is made, so it does not appear in the log. The file name
   * comes from the agent's current file config, which fetchData sets.
   */
  Map<String, String> getFetchProps(String cmd, String restUser, String restPwd)
  {
    String proc = "getFetchProps";
    logEntering(proc);

    Map<String, String> params = new HashMap<String, String> ();
    logVerbose(proc," current target \n: " + getTarget().toString());
    params.put("command", cmd);
    params.put("target_name", getTgtNameParamValue());
    params.put("target_type",getTargetType());
    params.put("user_name",restUser);
    params.put("password",restPwd);
    params.put("use_xml", "0");
    params.put("em_id",getEmId());
    params.put("file_name",this.getAgentHelper().getFileConfig().getOutputFileName());
    // keep the password out of the log
    Map<String, String> logParams = new HashMap<String, String>(params);
    logParams.put("password", "****");
    logVerbose(proc, " fetch parameters are : \n "+ CommonUtil.printMap(logParams,""));
    params.put("staging_dir",getAgentHelper().getStagingDir());
    return params;
  }

  /**
   * The check is a case-insensitive substring match, so any output containing words such as
   * "warning" or "errors" counts as a failure and triggers a retry.
   */
  private boolean parseOutput(String restOutput)
  {

    String proc = "parseOutput";
    logEntering(proc);
    if(restOutput == null )
      return true;
    boolean hasError = false;
    if((restOutput.toLowerCase().contains("error")) || (restOutput.toLowerCase().contains("warn")))
    {
      hasError=true;
    }
    logDebug(proc," returning: "+ hasError);
   return hasError;
  }

  /**
   * Same load type string that fetchData gives the output file config builder.
   */
  @Override
  protected String getLoadType()
  {
    return "XA_METRIC";
  }

  /**
   * Returns the inherited m_fileConfig; the config built per granularity in fetchData is kept on
   * the agent helper instead.
   */
  @Override
  protected OutputFileConfig getOutputFileConfig()
  {
    return m_fileConfig;
  }

  public void setAgentHelper(AgentHelper a)
  {
    m_agentHelper = a;
  }

  public AgentHelper getAgentHelper()
  {
    return m_agentHelper;
  }


  void setRestuser(String user)
  {
    m_restuser= user;
  }
  String getRestuser() throws Exception
  {
    assert m_restuser != null : "Uninitilizated RESTAPI user name or password";
    return m_restuser;
  }

  void setRestpwd(String pwd)
  {
    m_restpwd= pwd;
  }
  String getRestpwd() throws Exception
  {
    assert m_restpwd != null : "Uninitilizated RESTAPI user name or password";
    return m_restpwd;
  }

  /**
   * Result files are written on the agent's host, so that host is reported as the file host.
   */
  @Override
  protected String getFileHostName() throws Exception
  {
    return getAgentHelper().getAgentHost();
  }


  /**
   * Takes the digits between the first '=' and the first '(' when the output mentions
   * FETCH_SUCCEEDED and SIZE; output of the form "FETCH_SUCCEEDED size=2048(...)" gives 2048. If
   * those characters are missing or the text between them is not a number, the exception
   * propagates out of fetchDataForGranularity.
   */
  private long getFetchSize(String cmdOutput)
  {
    if (cmdOutput == null)
    {
      return 0;
    }

    long size = 0;
    if (cmdOutput.toUpperCase().contains("FETCH_SUCCEEDED")  &&  cmdOutput.toUpperCase().contains("SIZE"))
    {
      int startIndex = cmdOutput.indexOf("=");
      int endIndex = cmdOutput.indexOf("(");
      size = Long.parseLong(cmdOutput.substring(startIndex + 1, endIndex));
    }
    return size;
  }
  /**
   * The match on FETCH_SUCCEEDED ignores letter case.
   */
  private boolean checkFetchSucceeded(String cmdOutput)
  {
    if (cmdOutput == null)
    {
      return false;
    }

    if (cmdOutput.toUpperCase().contains("FETCH_SUCCEEDED"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
 @Override
 protected String getClassName()
 {
    return "FineGrainedExtractor";
  }

}
