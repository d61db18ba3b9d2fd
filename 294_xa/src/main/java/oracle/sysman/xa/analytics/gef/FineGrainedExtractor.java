/*
 * Collects fine-grained metric history for one target through an agent's REST interface and hands
 * the resulting files on. runExtract loads the metric list, then calls fetchData for HOURLY and
 * then MINUTES. Each pass builds an output file config, installs it on the shared AgentHelper,
 * fetches every metric over its computed time ranges, and passes each non-empty file to done. For
 * each range, a "list metrichistory" command with collectionTime conditions is sent with retries,
 * and the returned text is scanned for success, size or error tokens. The metric's time
 * bookkeeping is persisted after every range. The Exadata version and the oldest metric time are
 * cached in fields, read first from stored properties and otherwise fetched from the target.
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

public class FineGrainedExtractor extends DbmExtractor
{
	private static Logger s_log = Logger.getLogger(FineGrainedExtractor.class);

	// 10 minutes
	private static final int SINGLE_REST_CALL_TIMEOUT_IN_SEC = 10*60;

	// 15 minutes
	private static final int NO_DATA_TIME_OUT_IN_SEC = 15*60;

	String cName                              = "FineGrainedExtractor";
	String              m_outputPath          = "";
	/**
	 * Shared by fetchData, syncExtractedFiles, getFetchProps and getFileHostName; it must be set
	 * through setAgentHelper before runExtract, since none of these check it for null.
	 */
	AgentHelper         m_agentHelper         = null;	
	/**
	 * REST credentials sent as user_name and password with every fetch; both must be set through
	 * their setters before any fetch.
	 */
	String 	m_restuser = null;
	String 	m_restpwd = null;
	/**
	 * Cached release version, filled lazily by getExadataVersion from a stored property or from
	 * the target.
	 */
	protected	String	m_exadatVersion = null;
	/**
	 * Cached oldest metric timestamp, filled lazily by getOldestMtrTime and overwritten by
	 * alignOldestMtrTimeWithTgt whenever a fetch reports zero bytes.
	 */
	private String m_oldestMtrTime;

	FineGrainedExtractor()
	{
	}

	FineGrainedExtractor(XaCollectionConfig config)
	{
		super(config);
	}

	@Override
	public void runExtract()
	{
		final String proc = "runExtract";
		
		logVerbose(proc, "runExtract for " + this.getTargetName() + "(" + getTargetType() + ") started...");
		logInfo(CommonUtil.getGefMsg("COLLECTING_METRICS", getTargetName()));
		try
		{
			// Wall-clock start for the FETCH_TIME message; the difference is truncated to whole
			// seconds by toSeconds.
			Date runStartTime = new Date(System.currentTimeMillis());
			populateMetrics();
			// Each fetchData call builds and installs a fresh file config on the agent, so the
			// hourly and minute passes write and sync separate files.
			this.fetchData("HOURLY");
			this.fetchData("MINUTES");
			Date runEndTime = new Date(System.currentTimeMillis());
			logInfo(CommonUtil.getGefMsg("FETCH_TIME", 	"" + TimeUnit.MILLISECONDS.toSeconds(runEndTime.getTime() - runStartTime.getTime())));
			logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", this.getTargetName()));
		}
		catch(Exception e)
		{
			s_log.severe(proc + "runExtract failed: msg: \n" + e.getMessage());
			s_log.severe(proc + "runExtract failed: stack trace: \n" + XaLogger.getExceptionStackTrace(e));
			// Any failure from either pass ends up here; the original exception is only logged,
			// and the thrown RuntimeException carries just the target name and the localized
			// message.
			throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", new String[]{this.getTargetName(), e.getLocalizedMessage()}));
		}
	}

	@Override
	protected void populateMetrics()
	{
		final String proc = "populateMetrics";		
		logVerbose(proc,  " current target type:  " + getTargetType());
		try
		{
			// If loading the custom metric list throws, m_metrics keeps whatever list it already
			// held and collection continues with that.
			XaWhMetricsConfig mtrConfig = new XaWhMetricsConfig(getEmConn()); 
			//add customized metrics
			m_metrics = mtrConfig.getCustomMetricsList(this.getTargetName(),this.getTargetType(), true );		
			logVerbose(proc, " size of metric list " + m_metrics.size());
		}
		catch (Exception e)
		{
			logDebug(proc,"Default colleciton only, no custom metrics specified.");
			logVerbose(proc, e.getLocalizedMessage());
		}

		for(AnalyticsMetric m : m_metrics)
		{
			// Each metric receives its own result of cloning the extractor's target rather than
			// the same target reference.
			m.setTarget((AnalyticsTarget)this.getTarget().clone());
		}		    
	}

	protected void fetchData(String granularity) throws Exception
	{        
		final String proc = "fetchData";
		AgentHelper agent = this.getAgentHelper();
		logVerbose(proc,"Fetching data ...");
		
		OutputFileConfig  fileConfig    = buildOutputFileConfig(granularity);
		agent.setFileConfig(fileConfig);
		
		fetchDataForGranularity(granularity, agent);  
		
        logVerbose(proc,"Storing results to following location on host " + this.getAgentHelper().getAgentHost() + ":\n" + this.getAgentHelper().getOutputFileFullPath());
        // Runs after the fetch, because the file sizes it reads are accumulated through updateSize
        // during fetchDataForGranularity.
        syncExtractedFiles(fileConfig);
    }
	
	private void syncExtractedFiles(OutputFileConfig  fileConfig ) throws Exception
	{
        // The file list and the size list are read by the same index i. Sizes are shown in MiB,
        // e.g. 1,572,864 bytes / 1,048,576 gives "1.5".
        for (int i = 0; i < fileConfig.getFileList().size() ; ++i) 
        {
        	long fileSize = fileConfig.getFileSize().get(i);
    		if (fileSize > 0)
    		{
    			DecimalFormat df = new DecimalFormat("###,###.####");
    			logInfo(CommonUtil.getGefMsg("FETCH_SIZE", "" + df.format((1.0 * fileSize)/(1024 * 1024))));
    			String agentStagingDir = m_agentHelper.getStagingDir();
    			done(agentStagingDir, fileConfig.getFileList().get(i), fileSize);
    		}
    		else
    		{
    			logInfo(CommonUtil.getGefMsg("WARN_NO_DATA_FETCHED"));
    		}
        }	
	}
		
	private	OutputFileConfig  buildOutputFileConfig(String granularity)
	{
        // The load type given here matches the one returned by getLoadType.
        OutputFileConfig.Builder  configBuilder = new OutputFileConfig.Builder("XA_METRIC");
        configBuilder.setTargetName(getTargetName()).setTargetType(getTargetType()).setLoadId(this.getLoadId()).setGranuality(granularity).setEmId(getEmId()).setSrcId(getSrcId());
        OutputFileConfig  	fileConfig = configBuilder.build();		
        return fileConfig;
	}
	
	@Override
	protected	String	getCollectionMode()
	{
		return this.getConfig().getCollectionMode();
	}	
	
	/**
	 * Walks every metric: it looks the metric up, asks MetricFetchRangeHelper for ranges at this
	 * granularity, then sends one command per range with up to three attempts. A range that still
	 * fails aborts the whole pass. Returns the size reported by the most recent successful fetch;
	 * the running total is kept separately in currentSizeCollectedForTgt.
	 */
	protected long fetchDataForGranularity(String granularity, AgentHelper agent) throws Exception     
	{    	
		final String proc = "fetchXaDataByGranularity";
		logEntering(proc); 

		long size = 0;
		boolean hasData = false;
		// Counts thrown attempts across all metrics and ranges in this pass, not per range.
		int restapiFailCounter = 0;
		Instant collStartTime = Instant.now();
		logDebug(proc, "Start time: " + collStartTime + " Agent: " + this.getTarget().toString());

		logVerbose(proc, "fetchXaDataByGranularity : processing metrics... ");
		logVerbose(proc, "metric size: " + getMetrics().size());

		// 10 minutes
		final int singleRestcallTimeoutInSec = SINGLE_REST_CALL_TIMEOUT_IN_SEC;

		// 15 minutes
		final int noDataTimeoutInSec = NO_DATA_TIME_OUT_IN_SEC; 
		
		long currentSizeCollectedForTgt = 0;
		for(AnalyticsMetric m : getMetrics())
		{     
			logDebug(proc,  "before lookup metric: \n" + m.toString());
			// Replaces the loop variable with the looked-up metric, so the time updates and
			// persistMetric below act on that object.
			m = getMetricHelper().lookUpMetric(m);						
			logDebug(proc,  "after lookup metric: \n" + m.toString());
	
			logDebug(proc, "Exadata version for current target: " + getExadataVersion());
			logDebug(proc, "Collection Mode:  " + getExadataVersion());
			// getOldestMtrTime and getExadataVersion may each make a REST call and persist a
			// property the first time they run for this extractor.
			MetricFetchRangeHelper rangeHelper = new MetricFetchRangeHelper(getTimeZone(), getExadataVersion(), getConfig().getCollectionMode(), getAnalyticsId(), getOldestMtrTime());
			rangeHelper.updateRangeFromMetric(m);		
	
			logDebug(proc, "fetch range details: " + rangeHelper.toString());
			Collection<String[]> fetchRanges = rangeHelper.getFetchRanges(granularity);
	
			// A metric with no ranges for this granularity is skipped without sending any command.
			if (fetchRanges == null || fetchRanges.size() == 0)
			{ 
				logDebug(proc, "fetching for granularity: " +  granularity + " skipped.");
				continue;
			}
			
			String[] colArray = m.getMetricColumn();
			logInfo(CommonUtil.getGefMsg("METRICS_TO_COLLECT_XA", new String[]{SchedulingUtils.printInGroupOfSize(colArray, 4, 4)}));
			String cmd = getRestFetchCommand(colArray);
			
			logDebug(proc, "Number of collection time ranges: " + fetchRanges.size()  + " using agent " + this.getTarget().toString());
			for (String[] timeRange : fetchRanges)
			{
				// Ranges are compared as strings, so a start that sorts at or after its end is
				// skipped; this matches time order only when both ends share one fixed-width
				// format.
				if (timeRange[0].compareTo(timeRange[1]) >= 0)
				{
					continue;
				}				
				logInfo(CommonUtil.getGefMsg("COLLECTION_TIMESLOT", new String[] {timeRange[0], timeRange[1]}));
				String cmdHour = getRestFetchCommandWithTimeRange(cmd, timeRange[0], timeRange[1]);	
				int retryCount = 0;
				// At most three attempts per range.
				int maxRetry = 3;		
				boolean hasError = false;
				String restUser = getRestuser();
				String restPwd = getRestpwd();
				if(agent == null)
				{
					logDebug(proc,  "agent is null");
				}
				else
				{
					logDebug(proc,  "agent is not null");
				}
				String errMsg = "";
				logDebug(proc, "collStartTime: " + collStartTime + "  Agent: " + this.getTarget().toString());
				// A success breaks out. A failure whose output rules out a retry breaks out with a
				// parsed message. A retryable failure, or a thrown exception, moves on to the next
				// attempt. After three failures, hasError stays true.
				while(retryCount < maxRetry)
				{
					logVerbose(proc, "  retryCount " + retryCount);
					try
					{
						String cmdOutput = agent.fetchAnalyticsData(getFetchProps(cmdHour, restUser, restPwd));
						logDebug(proc, "cmdOutput is" + cmdOutput);
						boolean fetchSucceeded = false;
						if(checkFetchSucceeded(cmdOutput))
						{
							errMsg = "";
							hasError = false;
							size = getFetchSize(cmdOutput);					
							if(size==0)
							{
								// A successful but empty fetch makes the extractor re-read the
								// oldest available metric time from the target and persist it.
								alignOldestMtrTimeWithTgt();
							}
							currentSizeCollectedForTgt += size;
							// Adds to the size on the file config currently installed on the
							// agent, which syncExtractedFiles later reads.
							agent.getFileConfig().updateSize(size);
							fetchSucceeded = true;
							logDebug(proc, "Fetch is successful " + fetchSucceeded);
						}
				
						// Deal with fetch failure
						if(!fetchSucceeded)
						{
							s_log.severe(proc + "Fetch has failed for retry #" + retryCount + " , cmd output is : " + cmdOutput);
							hasError = true;	
							if(!checkRetryNeeded(cmdOutput))
							{
								s_log.severe(proc + "Fetch error dicates that retry will not succeed, as a result retry will not be attempted");
								errMsg = getErrorMsg(cmdOutput);
								break;
							}
							else
							{
								s_log.severe(proc + "Fetch failed and will be retried. Current retry count is " + retryCount);
								errMsg = cmdOutput;
							}
						}
						else
						{
							break;
						}
					}
					catch(Exception e)
					{
						s_log.severe(proc + ": retryCount: #" + retryCount + ": Restapi call failed for target: " + this.getTarget().toString() + ": \n " + XaLogger.getExceptionStackTrace(e));
						// Feeds the limit checked after the loop, even when a later attempt in the
						// same range succeeds.
						restapiFailCounter++;
						hasError = true;
						errMsg = "" + e.getLocalizedMessage();
					}
					retryCount ++;
				}
	
	
				Instant currentTime = Instant.now();
				// Measured from the start of the whole granularity pass, not from this range.
				long elaspedCollTimeInSec = TimeUnit.SECONDS.convert(Duration.between(collStartTime, currentTime).toNanos(), TimeUnit.NANOSECONDS);	
				logDebug(proc, "Time taken for restapi call for target: " + this.getTarget().toString() + " is: " + elaspedCollTimeInSec);
	
	
				// A range still failing after all attempts aborts the pass; ranges finished
				// earlier have already had their bookkeeping persisted.
				if (hasError) 
				{
					s_log.severe("Fetch for target " + this.getTarget().toString() + " failed with error: " + errMsg);
					throw new Exception(CommonUtil.getGefMsg("ERR_MSG_W_AGENT", new String[] {agent.getAgentHost(), errMsg}));
				}
	
				// Example: two thrown attempts in each of three ranges that later succeed bring
				// the counter to 6 and stop the pass.
				if (restapiFailCounter > 5)
				{
					throw new Exception(CommonUtil.getGefMsg("COLL_SKIPPED_MULTI_TIMEOUT"));
				}
	
				if (hasError && currentSizeCollectedForTgt == 0 && elaspedCollTimeInSec > noDataTimeoutInSec)
				{ 
					throw new Exception(CommonUtil.getGefMsg("EXCEED_NO_DATA_TIME_LIMIT", new String[] {"" + noDataTimeoutInSec/60}));
				}
				
				logDebug(proc,  "prepare to update the lastest metric time; before update;" );
				logDebug(proc,  "before update: metric m: \n " + m.toString());
				// Backfill only moves the earliest time back; a normal run updates both ends.
				// Persisting per range keeps progress when a later range fails.
				if(this.isBackfill())
				{
					logDebug(proc,  "update backfill bookkeeping");
					m.updateEarliestTime(timeRange[0]);
				}
				else
				{
					logDebug(proc,  "update current bookkeeping");		
					logDebug(proc, "before: " + m.toString());
					m.updateEarliestTime(timeRange[0]);
					m.updateLatestTime(timeRange[1]);				
				}
				getMetricHelper().persistMetric(m);
				logDebug(proc,  "after update: metric m: \n " + m.toString());
			}             
		}

		Instant collEndTime = Instant.now();
		logDebug(proc, "collEndTime: " + collEndTime);   
		long timeTaken = TimeUnit.SECONDS.convert(Duration.between(collStartTime, collEndTime).toNanos(), TimeUnit.NANOSECONDS);	  	
		logVerbose(proc,"Time taken (in seconds): " + timeTaken);   
		logDebug(proc, "Time taken (in seconds): " + timeTaken + " Data size collected: " + size + " Agent: " + this.getTarget().toString());   
		logCompletion(proc);
		return size;
	}


	/**
	 * Appends collectionTime conditions to the command. The start is moved back one second and
	 * compared with ">", so a row stamped exactly at startTime still matches, while the end stays
	 * exclusive with "<".
	 */
	String getRestFetchCommandWithTimeRange(String halfCmd, String startTime, String endTime)
	{
		final String proc = "getRestFetchCommandWithTimeRange";
		String cmd = halfCmd;
	
		String startTimePrevSecond = CommonUtil.getFormattedPreviousDate(startTime, "SECOND", 1);
		logDebug(proc, "Start Time: " + startTimePrevSecond + " End Time: " + endTime);

		List<String> conditions =  new ArrayList<String>();
		// An empty start or end drops that condition; if both are empty, halfCmd is returned
		// unchanged.
		if (!CommonUtil.isNullorEmpty(startTimePrevSecond))
		{
			conditions.add("collectionTime > '" + startTimePrevSecond + "'");
		}
	
		if (!CommonUtil.isNullorEmpty(endTime))
		{
			conditions.add("collectionTime < '" + endTime + "'");
		}
		
		if(conditions.size()!=0)
		{
			for (int j = 0; j < conditions.size(); ++j)
			{
				// The first condition is joined with WHERE and the rest with AND, e.g. "list
				// metrichistory A,B WHERE collectionTime > 's' AND collectionTime < 'e'".
				if (j == 0)
				{
					cmd += " WHERE ";
				}
				else
				{
					cmd += " AND ";
				}
				cmd += conditions.get(j);
			}
		}
		logVerbose(proc, " getRestFetchCommand :  " + cmd);
		return cmd;
	}
	
	//for all metrics in the list
	String getRestFetchCommand(String[] mtr)
	{
		final String proc = "getRestFetchCommand";

		String cmd = "list metrichistory ";
		// Columns are joined by commas, so {"A","B"} yields "list metrichistory A,B".
		String metricList = String.join(",", mtr);
		cmd += metricList;
		logVerbose(proc, " getRestFetchCommand :  " + cmd);

		return cmd;
	}
	
	private String getTgtNameParamValue()
	{
		String tgtName = getTargetName();
		String finalName = tgtName;
		return finalName;
		
	}

	Map<String, String>      getFetchProps(String cmd, String restUser, String restPwd)
	{
		// Builds the parameter map for one agent call; file_name comes from the file config
		// currently installed on the agent, so the output goes to the active granularity's file.
		final String proc = "getFetchProps";
		logEntering(proc);

		Map<String, String> params = new HashMap<String, String>();
		logVerbose(proc,  " current target \n: " + this.getTarget().toString());

		params.put("command",        cmd);
		params.put("target_name",    getTgtNameParamValue());
		params.put("target_type",    getTargetType());
		params.put("user_name",      restUser);
		params.put("password",       restPwd);
		params.put("use_xml",        "0");
		params.put("em_id",     	getEmId());
		params.put("file_name",     getAgentHelper().getFileConfig().getOutputFileName());
		// mask the password before logging
		Map<String, String> loggedParams = new HashMap<String, String>(params);
		loggedParams.put("password", "****");
		logVerbose(proc, " fetch parameters in FineGrainedExtractor are : \n " + CommonUtil.printMap(loggedParams, ""));

		return params;
	}

	private boolean checkRetryNeeded(String restOutput)
	{
		// Null output is treated as retryable. Output containing FETCH_FAILED_NO_SPACE,
		// FILE_NOT_EXISTS or RESTAPI_ERR_CODE, in any case, is final. Everything else, including
		// FILE_COUNT_EXCEEDED and DUP_CLEANUP_ERROR, is retried.
		final String proc = "checkRetryNeeded";
		logEntering(proc);
		if(restOutput == null)
		{
			return true;
		}
	
		if( (restOutput.toUpperCase().contains("FETCH_FAILED_NO_SPACE"))||
				(restOutput.toUpperCase().contains("FILE_NOT_EXISTS")) || 
				(restOutput.toUpperCase().contains("RESTAPI_ERR_CODE")) )
		{
			return false;
		}		
		
		return true;
	}
	
	private String getErrorMsg(String cmdOutput)
	{
		// Turns a known error token into a message by cutting the output at the first occurrence
		// of fixed punctuation; output without a known token is returned as is.
		final String proc = "getErrorMsg";
		logEntering(proc);
		String errMsg = "";
		String staging_dir = "";
		String actualSpace = "";
		String stagingDirLimit = "";
		String fileCount = "";
		String errCode =	"";
		// The "Spaces" check is case-sensitive. For "X.d;Spaces:5,9", the staging dir is the text
		// between the first "." and the first ";" ("d"), the space is between the first ":" and
		// the first "," ("5"), and the limit follows the first "," ("9").
		if((cmdOutput.toUpperCase().contains("FETCH_FAILED_NO_SPACE"))&&(cmdOutput.contains("Spaces")))
		{	
			final String cmdOutputIndexPiece1 = ".";
			final String cmdOutputIndexPiece2 = ";";
			final String cmdOutputIndexPiece3 = ":";
			final String cmdOutputIndexPiece4 = ",";
			int stagingDirIndex1 = cmdOutput.indexOf(cmdOutputIndexPiece1);
			int stagingDirIndex2 = cmdOutput.indexOf(cmdOutputIndexPiece2);
			staging_dir = cmdOutput.substring(stagingDirIndex1+1, stagingDirIndex2);
			int actualSpaceIndex1 = cmdOutput.indexOf(cmdOutputIndexPiece3);
			int actualSpaceIndex2 = cmdOutput.indexOf(cmdOutputIndexPiece4);
			actualSpace = cmdOutput.substring(actualSpaceIndex1+1, actualSpaceIndex2);
			int stagingDirLimitIndex1 = cmdOutput.indexOf(cmdOutputIndexPiece4);
			stagingDirLimit = cmdOutput.substring(stagingDirLimitIndex1+1, cmdOutput.length());
			logDebug(proc, "Staging Dir:" + staging_dir + " Actual Space:" + actualSpace + " StagingDirLimit:" + stagingDirLimit);
			errMsg = CommonUtil.getGefMsg("ERR_MSG_NO_SPACE", new String[]{staging_dir,actualSpace,stagingDirLimit});
		}
		else if(cmdOutput.toUpperCase().contains("FILE_NOT_EXISTS"))
		{
			final String cmdOutputIndexPiece1 = ".";
			// The staging dir is everything after the first ".".
			int stagingDirIndex1 = cmdOutput.indexOf(cmdOutputIndexPiece1);
			staging_dir = cmdOutput.substring(stagingDirIndex1+1, cmdOutput.length());
			logDebug(proc, "Staging Dir:" + staging_dir);
			errMsg = CommonUtil.getGefMsg("AGENT_STAGING_DIR_NOT_EXISTS", staging_dir);
		}
		else if(cmdOutput.toUpperCase().contains("FILE_COUNT_EXCEEDED"))
		{
			//Remove all non-digits, and what is left is the file count;
			fileCount = cmdOutput.replaceAll("\\D+","");
			logDebug("filCOunt is" + fileCount);
			errMsg = CommonUtil.getGefMsg("FILE_COUNT_EXCEEDED", fileCount);
		}
		else if(cmdOutput.toUpperCase().contains("RESTAPI_ERR_CODE"))
		{
			// Every digit in the output is concatenated, so "RESTAPI_ERR_CODE 401" gives "401",
			// but any other digits in the text would join it and select the generic message.
			errCode = cmdOutput.replaceAll("\\D+","");
			logDebug("Error code returned :" + errCode);
			if (errCode.equals("401"))
			{
				errMsg = CommonUtil.getGefMsg("RESTAPI_ERR_MSG_401");
			}
			else
			{
				errMsg = CommonUtil.getGefMsg("RESTAPI_ERR_MSG_OTHER_CODE");
			}
		}		
		else if(cmdOutput.toUpperCase().contains("DUP_CLEANUP_ERROR"))
		{
			// The reason is the text between the first and second ":"; with no ":", it stays
			// "Unknown".
			String[] parseResults = cmdOutput.split(":");
			String reason = "Unknown";
			if (parseResults != null && parseResults.length > 1)
			{
				reason = parseResults[1];
			}
			logDebug("Error code returned :" + errCode);
			errMsg = CommonUtil.getGefMsg("DUP_CLEANUP_ERROR", new String[]{reason});
		}
		else
		{
			logDebug("Unexpected error.");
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
	@Override
	protected OutputFileConfig getOutputFileConfig()
		{
		return m_fileConfig;
	}

	public void setAgentHelper(AgentHelper m_agentHelper)
	{
		this.m_agentHelper = m_agentHelper;
	}

	public AgentHelper getAgentHelper()
	{
		return m_agentHelper; 
	}
	
	void setRestuser(String m_restuser)
	{
		this.m_restuser = m_restuser;
	}

	String getRestuser() throws Exception
	{
		// The assert only fires when assertions are enabled; otherwise a null name is returned as
		// is.
		assert m_restuser != null : "Uninitilizated RESTAPI user name or password";
		return m_restuser;
	}

	void  setRestpwd(String m_restpwd)
	{
		this.m_restpwd = m_restpwd;
	}
	
	String getRestpwd() throws Exception
	{
		// Same as for the user name: with assertions disabled, a null password passes through.
		assert m_restpwd != null : "Uninitilizated RESTAPI user name or password";		
		return m_restpwd;
	}
	
	@Override
	protected String getFileHostName() throws Exception
	{
		return this.getAgentHelper().getAgentHost();
	}

	private long getFetchSize(String cmdOutput)
	{
		// Null output counts as zero bytes.
		if(cmdOutput==null)
		{
			return 0;
		}
		long size = 0;
		// Takes the text between the first "=" and the first "(", e.g. "FETCH_SUCCEEDED
		// size=2048(...)" gives 2048. Anything else between them makes parseLong throw, which the
		// retry loop counts as a failed attempt.
		if((cmdOutput.toUpperCase().contains("FETCH_SUCCEEDED"))&&(cmdOutput.toUpperCase().contains("SIZE")))
		{
			int startIndex =  cmdOutput.indexOf("=");
			int endIndex =  cmdOutput.indexOf("(");
			size = Long.parseLong(cmdOutput.substring(startIndex+1, endIndex));
		}		
		return size; 
	}
	
	private boolean checkFetchSucceeded(String cmdOutput)
	{
		if(cmdOutput==null)
		{
			return false;
		}
		// Success is decided only by the FETCH_SUCCEEDED token, in any case.
		if(cmdOutput.toUpperCase().contains("FETCH_SUCCEEDED"))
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
		return FineGrainedExtractor.class.getSimpleName();
	}
	
	protected String getOldestMtrTime() throws Exception
	{
		// Null or blank triggers a load; afterwards the cached value is returned until
		// alignOldestMtrTimeWithTgt replaces it.
		if (m_oldestMtrTime == null || m_oldestMtrTime.trim().length() == 0)
		{
			initOldestMtrTime();
		}
		logDebug("m_oldestMtrTime initialization, is set to " + m_oldestMtrTime + " for " + getTargetName());
		return m_oldestMtrTime;
	}
	
	@Override
	protected String getExadataVersion() throws Exception
	{
		// Null or blank triggers initExadataVersion, which throws if no valid version can be
		// obtained.
		if (m_exadatVersion == null || m_exadatVersion.trim().length() == 0)
		{
			initExadataVersion();
		}		
		logDebug("getExadataVersion initialization, version is set to "
				+ m_exadatVersion + " for " + getTargetName());
		return m_exadatVersion;
	}
	
    public static boolean isValidDateTime(String input) {
        // Accepts only a date-time with seconds and a zone offset, either "Z" or a form like
        // "+05:30".
        String pattern = "yyyy-MM-dd'T'HH:mm:ssXXX";
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
            formatter.parse(input);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
	
	private void initOldestMtrTime()  throws Exception
	{
		 final String propName = "oldest_metric_time"; 
		 // The stored property wins; only when it is missing or blank is the target queried.
		 m_oldestMtrTime = CustomizationHelper.getProp(getEmConn(), propName, getTargetName(), getTargetType());
		 logVerbose("initOldestMtrTime: m_oldestMtrTime : getting from repos: "
					+ m_oldestMtrTime);
		 if (m_oldestMtrTime != null && m_oldestMtrTime.trim().length() > 0)
		 {
			 return; 
		 }
		 alignOldestMtrTimeWithTgt();
		
	}
	
	private void alignOldestMtrTimeWithTgt() throws Exception 
	{
		 final String propName = "oldest_metric_time"; 
		 String listCmd = "";
		 // Each target type has its own single-row history query; the timestamp of that row is
		 // taken as the oldest available metric time.
		 if (getTargetType().equalsIgnoreCase("oracle_exadata"))
		 {
			 listCmd = "LIST METRICHISTORY CD_IO_UTIL LIMIT 1";
		 } else
		 {
			 listCmd = "LIST METRICHISTORY DS_CPUT LIMIT 1";
		 }
		 
		 String mtrOutput = this.getAgentHelper()
				 .fetchDataByRestCall(getFetchProps(listCmd, this.getRestuser(), getRestpwd()));
		   
		 // The timestamp is expected as the last whitespace-separated token. An empty output
		 // splits to one empty token, fails validation, and leaves the cached value unchanged.
		 String[] parts = mtrOutput.split("\\s+");
		 
		 if (parts != null && parts.length > 0)
		 {
			 String lastPart = parts[parts.length - 1]; // Get the last element in the series
			 boolean isValidTime = isValidDateTime(lastPart);
			 if (isValidTime)
			 {
				 m_oldestMtrTime = lastPart;
				 logVerbose("initOldestMtrTime: m_oldestMtrTime : initializing to " + m_oldestMtrTime);
				 
				 // persist it
				 CustomizationHelper.addOrUpdateProp(getEmConn(), getTargetName(),  getTargetType(),  propName, m_oldestMtrTime);
				 
			 }
		 }
	}

	private void initExadataVersion()  throws Exception
	{
		 final String verPropName = "exadata_version"; 
		 m_exadatVersion = 
				 CustomizationHelper.getProp(getEmConn(), verPropName, getTargetName(), getTargetType());
		 logVerbose("initExadataVersion: m_exadataVersion : getting from repos: "
					+ m_exadatVersion);
		 if (m_exadatVersion != null && m_exadatVersion.trim().length() > 0)
		 {
			 return; 
		 }
		 
		 // otherwise, fetch from machine
		 if (getTargetType().equalsIgnoreCase("oracle_exadata"))
		 {
			 m_exadatVersion = DbMachineUtil.getCellProperty(getTargetName(), "releaseVersion");
		 } else
		 {
			 m_exadatVersion = this.getAgentHelper().fetchDataByRestCall(getFetchProps("list dbserver attributes releaseVersion", this.getRestuser(), getRestpwd()));
		  }

		 // Validation happens before persisting, so a bad value is never stored and the next call
		 // tries again.
		 if (this.isInvalidExadataVersion(m_exadatVersion)) 
		 {
			 s_log.severe("Error in retrieving release version for target "
					 + getTargetName() + ": value is " + m_exadatVersion);
			 throw new Exception(CommonUtil.getGefMsg("RELEASE_VERSION_FETCH_ERROR", getTargetName()));
			 
		 }
		 
		 // persist it
		 logVerbose("initExadataVersion: m_exadataVersion : initializing to " + m_exadatVersion);
		 CustomizationHelper.addProp(getEmConn(), getTargetName(),  getTargetType(),  verPropName, m_exadatVersion);
		 
	}
	
	protected boolean isInvalidExadataVersion(String exadataVersion)
	 {
		 final String proc = "checkExadataVersion";
		 logDebug(proc, "Exadata Version:" + exadataVersion);
		 if(exadataVersion.trim().length() == 0)
		 {
			 return true;
		 }
		 Pattern pattern = Pattern.compile("[^0-9.]");
	     Matcher matcher = pattern.matcher(exadataVersion);
	     return matcher.find();
	 }
}
