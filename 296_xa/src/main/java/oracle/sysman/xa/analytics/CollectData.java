/*
 * Collects metric history for a storage cell or compute node target through a REST fetch, one
 * metric and one day at a time, writing into a named file in the staging directory. fetchData
 * accepts only XA_METRIC and runs fetchXaData, which does the minute pass and then the hourly
 * pass. Each pass clips the time range, records an output file and marks the extraction as
 * started. It then fetches every metric in the target type's list day by day with retries, and
 * finally marks the extraction completed or failed. A period that still fails after its retries
 * makes the pass throw once the status is stored; otherwise the pass updates the source
 * properties.
 */
package oracle.sysman.xa.analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.common.TextUtil;

public class CollectData extends CollectDataStep {

  private final static Logger mLogger = Logger.getLogger(CollectData.class);

  String className = "CollectData";

  /**
   * Returns true on failure. The command is built from the metric name and two exclusive bounds;
   * for a metric M with start S and end E it becomes "list metrichistory M  WHERE collectionTime >
   * 'S' AND collectionTime < 'E'". An empty bound is left out, and with neither bound there is no
   * WHERE. The name and type parameters hide the fields with the same names.
   */
  private boolean fetchDataForTimePeriod(final ExecutionContext execContext, final String m_targetName, final String m_targetType, final String mtr, final String startTime, final String endTime, final String granularity, final String fileName) {
    final StopWatch timer = AnalyticsUtil.startTimer();
    boolean hasError = false;
    AnalyticsUtil.showTimeInfo(execContext, m_rb, startTime, endTime, 1);
    String cmd = "list metrichistory " + mtr + " ";
    final List<String> conditions = new ArrayList<String>();

    if( !TextUtil.isNullOrEmpty(startTime) ) {
      conditions.add("collectionTime > '" + startTime + "'");
    }

    if( !TextUtil.isNullOrEmpty(endTime) ) {
      conditions.add("collectionTime < '" + endTime + "'");
    }
    if( conditions.size() != 0 ) {
      for( int j = 0; j < conditions.size(); j++ ) {
        if( j == 0 ) {
          cmd = cmd + " WHERE ";
        } else {
          cmd = cmd + " AND ";
        }
        cmd = cmd + conditions.get(j);
      }
    }
    final List<String> failureReason = new ArrayList<String>();
    // These values tell the REST fetch which EM instance to use and which staging directory and
    // file to write into.
    final Map<String, String> addtionalParams = new HashMap<String, String>();
    addtionalParams.put("EMID", m_emID);
    addtionalParams.put("STAGING_DIR", m_outputPath);
    addtionalParams.put("FILE_NAME", fileName);
    String restOutput = "";
    try {

      restOutput = DbMachineUtil.fetchdataByREST(cmd, emdURL, m_agentCredRef, m_targetName, m_targetType, (EMCredentialReference) m_target.getCredentials().get("PREFERRED_CRED"), addtionalParams, failureReason);

    } catch( final EMCredentialException e ) {
      hasError = true;
      AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, "ERROR_FETCH_DATA", new Object[] { e.getMessage() }), 1);
    } catch( final Exception e ) {
      hasError = true;
      AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, "ERROR_FETCH_DATA", new Object[] { e.getMessage() }), 1);
    }
    final long timeTaken = AnalyticsUtil.getUsedTimeInSec(timer);
    // A reply of FETCH_SUCCEEDED is shown as the localized message, and any other reply is shown
    // as it is. A reply that contains "error" in any letter case counts as a failure. An empty
    // reply with no exception means no data for the period, which is not an error.
    if( !AnalyticsUtil.isNullorEmpty(restOutput) ) {

      if( "FETCH_SUCCEEDED".equalsIgnoreCase(restOutput.trim()) ) {
        AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, "FETCH_SUCCEEDED", null), 1);
      } else {
        AnalyticsUtil.outputMsg(execContext, restOutput, 1);
      }

      if( restOutput.toLowerCase().contains("error") ) {
        hasError = true;
      } else {

        AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, "FETCHING_COMPLETED_TIME", new Object[] { Long.valueOf(timeTaken) }), 1);
      }
    } else if( !hasError ) {
      AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(m_rb, "NO_DATA_FOR_PERIOD"), 1);
    }
    return hasError;
  }

  /**
   * Picks the metric list by target type and returns null for any type other than cell or compute
   * node.
   */
  protected String[] getMetricList() {
    String[] metricList = null;
    if( m_targetType.equals(AnalyticsConstants.CELL_TYPE) ) {
      metricList = AnalyticsConstants.CELL_METRIC_LIST;
    } else if( m_targetType.equals(AnalyticsConstants.CN_TYPE) ) {
      metricList = AnalyticsConstants.CN_METRIC_LIST;
    }
    return metricList;
  }

  /**
   * Runs the minute pass before the hourly pass. If the minute pass throws, the hourly pass does
   * not run.
   */
  protected void fetchXaData(final String type) throws Exception {
    final String proc = "fetchXaData";
    AnalyticsUtil.logEntering(className, proc);
    fetchXaDataByGranularity(type, AnalyticsConstants.MINUTES_TYPE);
    fetchXaDataByGranularity(type, AnalyticsConstants.HOURLY_TYPE);

    AnalyticsUtil.logCompletion(proc);
  }

  /**
   * Requires m_startTime to be at least six characters long, or the substring call throws.
   */
  protected void fetchXaDataByGranularity(final String type, final String granularity) throws Exception {
    final String proc = "fetchXaDataByGranularity";

    AnalyticsUtil.logEntering(className, proc, new Object[] { type, granularity });
    String fetchStartTime = m_startTime;
    String fetchEndTime = m_endTime;
    AnalyticsUtil.logInfo(proc + "start time:" + fetchStartTime);
    AnalyticsUtil.logInfo(proc + "end time:" + fetchEndTime);
    // the last six characters of the start time hold the time zone offset
    final String timeZoneOffset = fetchStartTime.substring(fetchStartTime.length() - 6, fetchStartTime.length());
    AnalyticsUtil.logInfo("timeZoneOffset is " + timeZoneOffset);
    String dataGranualityRscId = null;
    switch( granularity ) {
      case AnalyticsConstants.MINUTES_TYPE:
        dataGranualityRscId = "FETCH_MINUTES_DATA";
        // The minute pass starts at the later of the earliest minute-data time and the requested
        // start. If the clipped start is not before the end, it returns before writing anything.
        final String minutesStartDate = AnalyticsUtil.getMinutesDataStartTimeStr(timeZoneOffset);
        fetchStartTime = AnalyticsUtil.getBiggerDateStr(minutesStartDate, fetchStartTime);
        if( fetchStartTime.equalsIgnoreCase(AnalyticsUtil.getBiggerDateStr(fetchStartTime, fetchEndTime)) ) {
          dataGranualityRscId = "NO_MINUTES_DATA";
          return;
        }
        break;
      case AnalyticsConstants.HOURLY_TYPE:
        dataGranualityRscId = "FETCH_HOURLY_DATA";
        // The hourly pass ends at the earlier of the latest hourly-data time and the requested
        // end. If the start is not before that end, the pass stops here.
        final String hourlyDataEndDate = AnalyticsUtil.getHourlyDataEndTimeStr(timeZoneOffset);
        fetchEndTime = AnalyticsUtil.getSmallerDateStr(hourlyDataEndDate, fetchEndTime);
        if( fetchStartTime.equalsIgnoreCase(AnalyticsUtil.getBiggerDateStr(fetchStartTime, fetchEndTime)) ) {
          dataGranualityRscId = "NO_HOURLY_DATA";
          return;
        }
        break;
      default:
        throw new ProcedureException(AnalyticsUtil.getMsg(m_rb, "UNSUPPORTED_GRANULARITY"), null);
    }

    AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, dataGranualityRscId, null));

    boolean hasCollectError = false;
    // The output file is recorded before the metric list is checked, so an unsupported target type
    // still records one.
    final String outputFileName = recordOutputFile(type, granularity);

    final String[] metricList = getMetricList();
    boolean hasData = false;

    // An unsupported target type ends the pass before any extraction status is stored.
    if( metricList == null ) {
      AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, "UNSUPPORTED_TARGET_TYPE"));
      return;
    }

    AnalyticsUtil.updateAWRSrcMetadata(m_db_machine, AnalyticsConstants.DBM_TYPE, outputFileName, m_outputPath, AnalyticsConstants.EXTRACTION_STARTED, m_loadId);

    for( int i = 0; i < metricList.length; i++ ) {

      final String mtr = metricList[i];
      AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, "FETCH_METRIC", new Object[] { mtr }));

      // Splits the range into per-day pairs of start and end strings. The split is recomputed for
      // each metric.
      final Collection<String[]> nn = AnalyticsUtil.splitDateIntoDays(fetchStartTime, fetchEndTime);
      for( final String[] date : nn ) {

        // This is a lexical string comparison, so it orders times correctly only when both strings
        // share one fixed format and offset. Pairs whose start is not before their end are
        // skipped.
        if( date[0].compareTo(date[1]) < 0 ) {
          boolean hasError = fetchDataForTimePeriod(m_execContext, m_targetName, m_targetType, mtr, date[0], date[1], granularity, outputFileName);

          // retry a failed period up to three times
          if( hasError ) {

            AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, "RETRY_MSG"));

            hasError = fetchDataForTimePeriod(m_execContext, m_targetName, m_targetType, mtr, date[0], date[1], granularity, outputFileName);
          }

          if( hasError ) {

            AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, "RETRY_MSG"));

            hasError = fetchDataForTimePeriod(m_execContext, m_targetName, m_targetType, mtr, date[0], date[1], granularity, outputFileName);
          }

          if( hasError ) {

            AnalyticsUtil.outputMsg(m_execContext, AnalyticsUtil.getMsg(m_rb, "RETRY_MSG"));

            hasError = fetchDataForTimePeriod(m_execContext, m_targetName, m_targetType, mtr, date[0], date[1], granularity, outputFileName);
          }
          // A single pass can set both flags, because some periods may succeed while others fail
          // after all four attempts.
          if( hasError ) {

            hasCollectError = true;
          } else {
            hasData = true;
          }

        }
      }

    }
    // The extraction is marked COMPLETED if any period was fetched, even when other periods
    // failed.
    if( hasData ) {
      mLogger.info("Data collected. Updating extraction to complete.", new Object[0]);
      AnalyticsUtil.updateAWRSrcMetadata(m_db_machine, AnalyticsConstants.DBM_TYPE, outputFileName, m_outputPath, AnalyticsConstants.EXTRACTION_COMPLETED, m_loadId);
      mLogger.info("Done updating extraction  to complete : ", new Object[] { m_db_machine, outputFileName, m_outputPath });

    } else {
      mLogger.info(" No Data collected. Updating extraction to failed.", new Object[0]);
      AnalyticsUtil.updateAWRSrcMetadata(m_db_machine, AnalyticsConstants.DBM_TYPE, outputFileName, m_outputPath, AnalyticsConstants.EXTRACTION_FAILED, m_loadId);
      mLogger.info("Done updating extraction  to failed : ", new Object[] { m_db_machine, outputFileName, m_outputPath });
    }
    // The throw happens after the status is stored, so a pass with failures leaves the metadata
    // updated but skips updateAWRSrcProps. If this throw comes from the minute pass, the hourly
    // pass is also skipped.
    if( hasCollectError ) {
      throw new ProcedureException(AnalyticsUtil.getMsg(m_rb, "NOT_ALL_DATA_ARE_FETCHED"), null);
    } else {

      AnalyticsUtil.updateAWRSrcProps(m_targetName, m_targetType, m_cawSrcProps);
    }

    AnalyticsUtil.outputMsg(m_execContext, " ", 1);
    AnalyticsUtil.logCompletion(proc);

  }

  /**
   * Only XA_METRIC is fetched here; any other type goes to throwUnSupportedTypeExp.
   */
  @Override
  protected void fetchData(final String type) throws Exception {

    switch( type ) {
      case AnalyticsConstants.XA_METRIC:
        fetchXaData(type);
        break;
      default:
        AnalyticsUtil.throwUnSupportedTypeExp(type);
        break;

    }
  }
}
