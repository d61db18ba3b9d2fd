/*
 * Decides whether a GEF collection job run should go ahead and, if so, trims its target lists.
 * execute sets up a logger, takes the repository connection from the EM execution context, loads
 * the DP values into fields and adjusts the job's collection frequency by its submission GUID. It
 * then writes the no_oss and continue_collection flags back into the execution data for later
 * steps to read. In non-default modes it also builds the target lists through DpUtils, and
 * updateTargetList then removes DBMs and EM targets that fail validation or need no backfill.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class PreCheck extends BaseHelper implements Function
{
  private static Logger        m_emlogger      = Logger.getLogger(PreCheck.class);

  protected String             m_sName;

  protected CommandManager     m_oManager;

  protected java.sql.Connection       m_oConnection;

  protected Connection getConnection()
  {
    return m_oConnection;
  }

  /**
   * These stay empty until initDpVariables fills them from the execution data, so it must run
   * before any later step in execute.
   */
  protected String m_collectionMode       = "";
  protected String m_analyticsId = "";
  protected String m_emId    = "";
  protected String m_stagingDir   = "";

  protected void initDpVariables(ExecutionData execData)
  {
    m_collectionMode      = SchedulingUtils.getDpCollectionMode(execData);
    m_stagingDir          = SchedulingUtils.getDpStagingDir(execData);
    m_emId                = SchedulingUtils.getDpEmId(execData);
    m_analyticsId         = SchedulingUtils.getDpAnalyticsID(execData);
    
    logDebug("PreCheck: CollectionMode:  " + m_collectionMode);
    logDebug("PreCheck: analytics id :  " + m_analyticsId);   
  }
  
  public PreCheck()
  {
    super();
  }

  /**
   * Returns null on every path, so the result is carried only by the flags in the execution data.
   * It returns early if the analytics service is inactive, in default mode, or when the other mode
   * is already running. Only a non-default run with no conflict reaches the target-list work.
   */
  public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException
  {
    try
    {
      // Set first because initDpVariables and every later step log through this logger.
      XaLogger logger = new XaLogger();
      logger.setEmLogger(m_emlogger);
      logger.setDpExecutionContext(execContext);
      setLogger(logger);

      /* EM SDK Framework to provide the context ,logger and utility for specific task (here job task)*/
      EMExecutionContext.getExecutionContext().getLocale();

      /**
       * Establishing connection to SysMan Repository
       */
      m_oConnection = EMExecutionContext.getExecutionContext().getConnection();

      /* Retrieve DP variables from execution context. */
      ExecutionData execData = execContext.getExecutionData();
      initDpVariables(execData);
      
      // adjust frequency
      ProcedureManagerFactory procMgrFactory = ProcedureManagerFactory.instance(getConnection());
      ProcedureManager procMgr = procMgrFactory.getManager();
      // The submission GUID, not the execution GUID, selects the scheduled job whose frequency is
      // changed below.
      String submissionId = procMgr.getProcedureExecution(execContext.getExecutionGUID()).getSubmissionGUID();
      
      boolean isGEFJobActive = SchedulingUtils.isAnalyticsServiceActive(m_oConnection, m_analyticsId);
      // When the service is inactive the job is switched to monthly and no flag is written here.
      if(!isGEFJobActive) {
        logInfo(CommonUtil.getGefMsg("COLLECTION_SUSPENDED"));
        SchedulingUtils.adjustCollectionFrequencyToMonthly(m_collectionMode, submissionId, getConnection());
        return null;
      }
      
      String updateFrequencyMsg = SchedulingUtils.adjustCollectionFrequency(m_collectionMode, submissionId, getConnection());
      logInfo(updateFrequencyMsg);
            
      logInfo(CommonUtil.getGefMsg("NO_CONCURRENT_ETL_PRECHECK"));
      // Default mode skips the concurrency check and target pruning. It sets no_oss to false and
      // continue_collection to true.
      if(m_collectionMode.equalsIgnoreCase("default")) {
        logDebug("PreCheck: default mode is true , seting noOSS to false and continue_collection to true  ");
        SchedulingUtils.setConfigDataBoolean(execData, DP_VAR_NAME_NO_OSS, new Boolean(false)); 
        SchedulingUtils.setConfigDataBoolean(execData, DP_VAR_NAME_CONTINUE_COLLECTION, new Boolean(true));
        logInfo(CommonUtil.getGefMsg("COMPLETED"));
        return null;
      }
            
      SchedulingUtils.setConfigDataBoolean(execData, DP_VAR_NAME_NO_OSS, new Boolean(true));
      
      // Non-default runs must not overlap. For example, mode "current" while the other mode runs
      // logs SKIP_DUE_TO_BACKFILL_ETL_RUNNING and sets continue_collection to false; any other
      // mode gets the current-ETL message instead.
      boolean isOtherModeRunning = SchedulingUtils.isOtherModeRunning(m_oConnection, m_collectionMode);
      if(isOtherModeRunning) {
        //skip DBMs
        String msgKey = "current".equalsIgnoreCase(m_collectionMode) ?  
            "SKIP_DUE_TO_BACKFILL_ETL_RUNNING" : "SKIP_DUE_TO_CURRENT_ETL_RUNNING" ;
            
        logInfo(CommonUtil.getGefMsg(msgKey));
        SchedulingUtils.setConfigDataBoolean(execData, DP_VAR_NAME_CONTINUE_COLLECTION, new Boolean(false));
        return null;
      }
      
      SchedulingUtils.setConfigDataBoolean(execData, DP_VAR_NAME_CONTINUE_COLLECTION, new Boolean(true));
      
      logInfo(CommonUtil.getGefMsg("COMPLETED"));      
      
      // DpUtils reads the DP values under these keys. The source list for the analytics id decides
      // how the execution data's target lists are configured, and updateTargetList reads those
      // lists next.
      Map<String, String> dpVariables = new HashMap<String, String>();
      dpVariables.put("collection_mode", m_collectionMode);
      dpVariables.put("em_id", m_emId);
      dpVariables.put("staging_dir", m_stagingDir);
      dpVariables.put("gef_analytics_id", m_analyticsId);      
      DpUtils dpUtil = new DpUtils(dpVariables);
      List<GefSourceInfo> sourceList = GefDbUtils.getSourceList(m_oConnection, m_analyticsId);
      dpUtil.configTargetlist(m_oConnection, sourceList, execData);
      
      // update the target list to account for data availability
      updateTargetList(execContext, m_collectionMode);

      //check the targets which are direct warehouse targets
      XaWarehouseTarget.checkWarehouseTgt(m_analyticsId, sourceList);
    }
    catch(NullPointerException npe)
    {
      // An NPE is reported with a fixed message. Any other exception is wrapped with
      // ETL_PRECHECK_FAILED_WITH_ERR, which carries its localized message.
      throw new ProcedureException("Encountered NPE. Check log for details", npe);
    }
    catch (Exception e)
    {
      String errMsg = CommonUtil.getGefMsg("ETL_PRECHECK_FAILED_WITH_ERR", new String[] { e.getLocalizedMessage() });
      throw new ProcedureException(errMsg, e);
    }
    return null;
  }

  /**
   * Changes dbmList and emTgtList in the execution data in place and stores the number of DBMs
   * that need backfill. General prechecks run first, and any SEVERE result stops the method with a
   * ProcedureException before either list is changed.
   */
  private void updateTargetList(ExecutionContext execContext, String collectionMode) throws Exception
  {
    ExecutionData data = execContext.getExecutionData();
    List<Target> dbmList = data.getTargetList("dbmList").getValues();
    List<Target> emTgtList = data.getTargetList("emTgtList").getValues();
    // number of dbm's to backfill
    int backfillDbmCount = 0;

    boolean hasTgtLevelValidationErrors = false;

    GefPreCheckHelper preCheckHelper = new OSSlessGefPreCheckHelper(m_analyticsId);
    try {
      boolean hasGeneralErr = false;
      List<GefPreCheckHelper.ValidationMsg> checkResults = preCheckHelper.runGeneralPrechecks();

      // Every message is logged at info level whatever its level, and SEVERE only sets the flag,
      // so all results are shown before the abort.
      if (!checkResults.isEmpty()) {
        for (GefPreCheckHelper.ValidationMsg chkMsg : checkResults) {
          if (chkMsg.getLogLevel().equals("SEVERE")) {
            hasGeneralErr = true;
            logInfo(chkMsg.getLogMsg());
          } else {
            logInfo(chkMsg.getLogMsg());
          }
        }
      }

      // do we have GENERIC CHECK runtime critical errors
      if (hasGeneralErr) {
        // Caught just below and rewrapped, so a general-check failure reaches the caller with the
        // same ETL_PRECHECK_FAILED_WITH_ERR message as other errors.
        throw new Exception(CommonUtil.getGefMsg("GENERIC_CHECK_FAILED"));
      }

    } catch (Exception e) {
      String errMsg = CommonUtil.getGefMsg("ETL_PRECHECK_FAILED_WITH_ERR", new String[] {
        e.getLocalizedMessage()
      });
      throw new ProcedureException(errMsg, e);
    }

    List<Target> shouldSkipTgts = new ArrayList<Target>();
    for (Target dbm : dbmList)
    {
      // Each DBM carries its asmList, cellList and cnList child lists as TargetList properties.
      List<Target> asmList = ((TargetList) dbm.getProperty("asmList")).getValues();
      List<Target> cellList = ((TargetList) dbm.getProperty("cellList")).getValues();
      List<Target> cnList = ((TargetList) dbm.getProperty("cnList")).getValues();

      //check if all data is fullfilled for the DBM and descendants.
      boolean allDataFullfilled = true;
      // The && chain stops querying bookkeeping at the first child list that is not fulfilled.
      // Outside backfill mode isDataFullfilled always returns false, so in mode "current", for
      // example, every DBM counts toward backfillDbmCount and gets DBM prechecks.
      allDataFullfilled = allDataFullfilled && isDataFullfilled(asmList, collectionMode);
      allDataFullfilled = allDataFullfilled && isDataFullfilled(cellList, collectionMode);
      allDataFullfilled = allDataFullfilled && isDataFullfilled(cnList, collectionMode);
      logDebug("DataFullfilled for " + dbm.getName() + " is : " + allDataFullfilled);

      //if the DBM and all descendants have full data skip the DBM
      if (!allDataFullfilled)
      {
        // Counted before validation, so a DBM later dropped for SEVERE errors is still included in
        // number_of_dbms_to_backfill.
        backfillDbmCount = backfillDbmCount + 1;
        // not all source targets related to the
        // dbm have all data, so a backfill is needed.

        List<GefPreCheckHelper.ValidationMsg> preChecks = new ArrayList<GefPreCheckHelper.ValidationMsg>();
        preChecks = preCheckHelper.runDBMPrechecks(dbm.getName(), dbm.getType());
        boolean dbmHasError = false;
        if (!preChecks.isEmpty())
        {
          for (GefPreCheckHelper.ValidationMsg chkMsg : preChecks)
          {
            if (chkMsg.getLogLevel().equals("SEVERE"))
            {
              dbmHasError = true;
              logInfo(chkMsg.getLogMsg());
            }
            else
            {
              logInfo(chkMsg.getLogMsg());
            }
          }
        }

        // A DBM with a SEVERE check is dropped from this run only, and the other DBMs carry on.
        if (dbmHasError)
        {
          hasTgtLevelValidationErrors = true;
          logInfo(CommonUtil.getGefMsg("COLL_SKIPPED_VALIDATION_FAILED", new String[] { dbm.getName() }));
          shouldSkipTgts.add(dbm);
        }
      } 
      else if (collectionMode.equalsIgnoreCase("backfill"))
      {
        //if data is already fullfilled skip the dbm and all children
        logInfo(CommonUtil.getGefMsg("BACKFILL_FULLFILLED",
        new String[] { dbm.getName() }));
        // Reached only in backfill mode, because in other modes allDataFullfilled is always false.
        shouldSkipTgts.add(dbm);
      }
    }

    //remove targets with validation errors and/or already complete backfill from targetList
    for (Target tgt : shouldSkipTgts)
    {
      // Removal waits for this second loop because changing a list while a for-each walks it makes
      // the standard collections throw ConcurrentModificationException.
      dbmList.remove(tgt);
    }
    
    // update the number of DBMs to backfill
    CustomizationHelper.addOrUpdateProp(execContext.getContextConnection(), " ", " ",
      "number_of_dbms_to_backfill", "" + backfillDbmCount);

    //em targets backfill
    shouldSkipTgts = new ArrayList<Target>();
    // EM targets are checked only in backfill mode, where a target whose bookkeeping shows no
    // backfill need is removed. In any other mode none are removed.
    boolean dataFullfilled = false;

    for (Target emTgt : emTgtList)
    {

      logDebug("inside emTgt loop");

      // Reset for each target so a true result from an earlier target cannot carry over.
      dataFullfilled = false;
      if (collectionMode.equalsIgnoreCase("backfill"))
      {
        dataFullfilled = !BookkeepingHelper.needBackfill(emTgt.getName(), emTgt.getType(),
          m_analyticsId);
      }

      if (dataFullfilled)
      {
        logInfo(CommonUtil.getGefMsg("BACKFILL_FULLFILLED", new String[] { emTgt.getName() }));
        shouldSkipTgts.add(emTgt);
      }
    }

    for (Target tgt : shouldSkipTgts)
    {
      emTgtList.remove(tgt);
    }
  }

  /**
   * Returns true only in backfill mode when no target in the list needs backfill, so an empty list
   * counts as fulfilled. Every other mode returns false. Unlike the caller's chain, it queries
   * every target in the list.
   */
  private boolean isDataFullfilled(List<Target> tgtList, String collectionMode) throws Exception
  {
    boolean dataFullfilled = false;
    if (collectionMode.equalsIgnoreCase("backfill"))
    {
      int backfillCount = 0;
      for (Target t : tgtList)
      {
        boolean needsBackfill = BookkeepingHelper.needBackfill(t.getName(), t.getType(),
          m_analyticsId);
        if (needsBackfill)
        {
          backfillCount++;
        }
      }
      dataFullfilled = backfillCount == 0;
    }
    return dataFullfilled;
  }

  /**
   * DP Variable name constants
   */
   private final static String DP_VAR_NAME_CONTINUE_COLLECTION  = "continue_collection";
   private final static String DP_VAR_NAME_NO_OSS               = "no_oss";

  /**
   * DP Property names
   */
  private final static String DATA_FULLFILLED_PROP_NAME = "data_fullfilled";
}
