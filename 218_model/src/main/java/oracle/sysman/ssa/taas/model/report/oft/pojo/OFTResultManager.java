package oracle.sysman.ssa.taas.model.report.oft.pojo;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.report.oft.applicationModule.OFTResultAMImpl;
import oracle.sysman.ssa.taas.model.report.oft.dao.OFTResultDAO;
import oracle.sysman.ssa.taas.model.report.oft.util.OFTResultUtil;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptStepResult;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTTrialResult;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.view.OftExecutionStepVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.OftExecutionVORowImpl;

/**
 * OFTResultManager - singleton manager to retrieve OFT execution results
 *
 */
public class OFTResultManager
{
  /**
   * Holder idiom: the instance is built lazily on first getInstance call, and class initialization
   * makes that thread-safe without locking.
   */
  private static class SingletonHolder
  {
    public static final OFTResultManager instance = new OFTResultManager();
  }

  private static final Logger _logger = Logger.getLogger(OFTResultManager.class);

  // shared DAO instance
  private static final OFTResultDAO dao = new OFTResultDAO();

  /**
   * Hidden constructor.
   */
  private OFTResultManager()
  {
  }

  /**
   * Returns the singleton instance of the OFTResultManager.
   *
   * @return the singleton instance of the OFTResultManager
   */
  public static OFTResultManager getInstance()
  {
    return SingletonHolder.instance;
  }

  /**
   * Returns a list of all OFT Asset Executions for a trial ID
   *
   * @param trialId
   * @return a list of <code>OFTAssetExecution</code> bean objects
   */
  public List<OFTAssetExecution> getOftExecutionsByTrialId(long trialId)
  {
    // Empty list, never null, when the trial has no executions; callers iterate it directly.
    List<OFTAssetExecution> execList = new ArrayList<OFTAssetExecution>();
    OFTResultAMImpl am = null;

    try
    {
      am = OFTResultUtil.getOftResultApplicationModule();
      ViewObject voExecution = am.getOftExecutionVO();
      // The view object is shared through the application module, so the where clause and bind
      // parameter are reset on every call rather than left over from a previous query.
      voExecution.setWhereClause("TRIAL_ID = :trialId");
      voExecution.defineNamedWhereClauseParam("trialId", null, null);
      voExecution.setNamedWhereClauseParam("trialId", trialId);
      // Executions come back in ExecOrder, so the first element is the first script run in the
      // suite.
      voExecution.setSortBy("ExecOrder");
      voExecution.executeQuery();
      while (voExecution.hasNext())
      {
        OftExecutionVORowImpl row = (OftExecutionVORowImpl) voExecution.next();
        OFTAssetExecution exec = new OFTAssetExecution();
        loadOftExecution(exec, row);
        execList.add(exec);
      }
    }
    finally
    {
      // Runs even when the query throws; am may still be null here if acquiring the module failed.
      OFTResultUtil.releaseApplicationModule(am);
    }

    return execList;
  }

  /**
   * Returns OFT Asset Execution for a trial ID and asset id
   *
   * @param trialId
   * @param assetId
   * @return <code>OFTAssetExecution</code> bean object or null if not found
   */
  public OFTAssetExecution getOftExecutionByTrialAssetId(long trialId, long assetId)
  {
    OFTAssetExecution exec = null;
    OFTResultAMImpl am = null;

    try
    {
      am = OFTResultUtil.getOftResultApplicationModule();
      ViewObject voExecution = am.getOftExecutionVO();
      voExecution.setWhereClause("TRIAL_ID = :trialId AND ASSET_ID = :assetId");
      voExecution.defineNamedWhereClauseParam("trialId", null, null);
      voExecution.setNamedWhereClauseParam("trialId", trialId);
      voExecution.defineNamedWhereClauseParam("assetId", null, null);
      voExecution.setNamedWhereClauseParam("assetId", assetId);
      voExecution.executeQuery();
      // Only the first matching row is used; any further rows for the same trial and asset are
      // ignored.
      if (voExecution.hasNext())
      {
        OftExecutionVORowImpl row = (OftExecutionVORowImpl) voExecution.next();
        exec = new OFTAssetExecution();
        loadOftExecution(exec, row);
      }
    }
    finally
    {
      OFTResultUtil.releaseApplicationModule(am);
    }

    return exec;
  }

  /**
   * Returns an OFT Trial Result Summary for a trial ID
   *
   * @param trialId
   * @return the trial result summary or null if not found
   */
  public OFTTrialResultSummary getTrialResultSummary(long trialId)
    throws SQLException
  {
    OFTTrialResultSummary summary = null;

    // A trial with no executions yields a null summary rather than a zero-count summary.
    List<OFTAssetExecution> execList = getOftExecutionsByTrialId(trialId);
    if (execList != null && execList.size() > 0)
    {
      int failCnt = 0;
      int warningCnt = 0;
      int abortCnt = 0;
      int passCnt = 0;

      for (OFTAssetExecution exec : execList)
      {
        OFTAssetExecution.Result result = exec.getResult();
        // Executions with no result yet, or with any other result value, count toward the total
        // but not toward any bucket. For example, 5 executions with 2 passed, 1 warning and 2
        // unfinished give total 5, passed 2, overall WARNING.
        if (result != null)
          switch (result)
          {
          case ABORTED:
            abortCnt++;
            break;

          case FAILED:
            failCnt++;
            break;

          case WARNING:
            warningCnt++;
            break;

          case PASSED:
            passCnt++;
            break;
          }
      }

      summary = new OFTTrialResultSummary();
      summary.setTrialId(trialId);
      summary.setTotalScripts(execList.size());
      summary.setPassedScripts(passCnt);
      summary.setFailedScripts(failCnt);
      summary.setWarningScripts(warningCnt);

      /*
       * Compute overall result status of all scripts in suite - if any scripts aborted then overall
       * result is aborted, if any scripts failed then overall result is failed, if no scripts failed
       * but at least one script generated a warning then the overall result is warning, else
       * overall result is passed.
       */

      OFTTrialResult overallResult = null;
      // Precedence is aborted over failed over warning over passed, so one aborted script decides
      // the outcome whatever the other counts are.
      if (abortCnt > 0)
        overallResult = OFTTrialResult.ABORTED;
      else if (failCnt > 0)
        overallResult = OFTTrialResult.FAILED;
      else if (warningCnt > 0)
        overallResult = OFTTrialResult.WARNING;
      else
        overallResult = OFTTrialResult.PASSED;

      summary.setResultStatus(overallResult);

      // retrieve location of results files (local or RFS)
      OFTAssetExecution exec = execList.get(0);
      // Both branches set "RFS", so the storage type is always RFS whatever the first execution's
      // rfsId is.
      if (exec != null && exec.getRfsId() != null && exec.getRfsId() > 0)
        summary.setResultsStorageType("RFS");
      else
        // even if not using RFS (no rfsId) default to RFS
        summary.setResultsStorageType("RFS");
    }

    return summary;
  }

  /**
   * Returns the list of OFTScriptResultSummary objects for a trial ID
   *
   * @param trialId
   * @return a list of <code>OFTScriptResultSummary</code> objects, one per execution
   */
  public List<OFTScriptResultSummary> getScriptResultSummaries(long trialId)
    throws Exception
  {
    List<OFTScriptResultSummary> resultList = new ArrayList<OFTScriptResultSummary>();

    List<OFTAssetExecution> execList = getOftExecutionsByTrialId(trialId);

    for (OFTAssetExecution exec : execList)
    {
      // Uses the trial ID stored on the execution; the fallback summary below uses the method
      // argument instead.
      OFTScriptResultSummary summary = getScriptResultSummary(exec.getTrialId(), exec.getAssetId());
      if (summary == null)
      {
        summary = new OFTScriptResultSummary();
        summary.setTrialId(trialId);
        summary.setAssetId(exec.getAssetId());
        summary.setExecId(exec.getExecGuid());
      }
      // These execution fields always overwrite whatever the DAO summary held.
      summary.setExecOrder(exec.getExecOrder());
      summary.setStatus(exec.getStatus());
      summary.setOverallResult(exec.getResult());
      summary.setStartTime(exec.getStartTime());
      summary.setEndTime(exec.getEndTime());

      // retrieve script name
      if (summary.getScriptName() == null)
      {
        // A new console manager and lookup is made per script whose name is missing; this assumes
        // the asset exists, since a null asset would throw here.
        OftTestConsoleManager tcm = new OftTestConsoleManager();
        OftTestAsset asset = tcm.getTestAsset(exec.getAssetId());
        summary.setScriptName(asset.getName());
      }

      resultList.add(summary);
    }

    return resultList;
  }

  /**
   * Returns a summary of OFT script execution results for one script.
   *
   * @param trialId
   * @param assetId
   * @return a <code>OFTScriptResultSummary</code> object or null if not found
   */
  public OFTScriptResultSummary getScriptResultSummary(long trialId, long assetId)
    throws Exception
  {
    return dao.getScriptResultSummary(trialId, assetId);
  }

  /**
   * Returns the script step results for a script execution
   *
   * @param trialId
   * @param assetId
   * @return map of step ID to <code>OFTScriptStepResultDetails</code> objects
   */
  public Map<Long, OFTScriptStepResultDetails> getScriptResultDetails(long trialId, long assetId)
  {
    // ordered by step ID
    Map<Long, OFTScriptStepResultDetails> resultMap = new TreeMap<Long, OFTScriptStepResultDetails>();
    OFTResultAMImpl am = null;

    try
    {
      // Runs inside the try, so the application module is still released when this returns early
      // with an empty map.
      OFTAssetExecution exec = getOftExecutionByTrialAssetId(trialId, assetId);
      if (exec == null)
        return resultMap;

      String resultsStorageType = "LOCAL";
      boolean hasHttpAccessUrl = false;

      // Only a positive rfsId counts as RFS storage; null or zero leaves the type LOCAL.
      if (exec.getRfsId() != null && exec.getRfsId() > 0)
      {
        resultsStorageType = "RFS";
        ResultFileSystem rfs = getResultFileSystem(exec.getRfsId().intValue());
        // A missing file system record or lookup failure is treated like a missing HTTP access
        // URL.
        if (rfs != null && rfs.getHttpAccessUrl() != null)
          hasHttpAccessUrl = true;
      }

      am = OFTResultUtil.getOftResultApplicationModule();
      ViewObject voExecStep = am.getOftExecutionStepVO();
      voExecStep.setWhereClause("EXEC_GUID = :execGuid");
      voExecStep.defineNamedWhereClauseParam("execGuid", null, null);
      voExecStep.setNamedWhereClauseParam("execGuid", exec.getExecGuid());
      voExecStep.setSortBy("StepId");
      voExecStep.executeQuery();

      while (voExecStep.hasNext())
      {
        OftExecutionStepVORowImpl row = (OftExecutionStepVORowImpl) voExecStep.next();
        OFTScriptStepResultDetails step = new OFTScriptStepResultDetails();
        loadOftStepResult(step, row);

        // check for null httpAccessUrl in RFS before displaying screen shot
        // and/or content in UI - if null, then blank out file paths unless
        // step failed
        if ("RFS".equals(resultsStorageType) && !hasHttpAccessUrl
            && !OFTScriptStepResult.Failed.equals(step.getResult()))
        {
          // Failed steps keep their screenshot and content paths even without an HTTP access URL.
          step.setScreenShotPath(null);
          step.setContentPath(null);
        }

        // Keyed by step ID in a TreeMap, so a repeated step ID replaces the earlier step.
        resultMap.put(step.getStepId(), step);
      }
    }
    finally
    {
      OFTResultUtil.releaseApplicationModule(am);
    }

    return resultMap;
  }

  /**
   * Returns the failed script step results for a script execution
   *
   * @param trialId
   * @param assetId
   * @return map of step ID to <code>OFTScriptStepResultDetails</code> objects
   */
  public Map<Long, OFTScriptStepResultDetails> getFailedScriptResultDetails(long trialId, long assetId)
  {
    // ordered by step ID
    Map<Long, OFTScriptStepResultDetails> resultMap = new TreeMap<Long, OFTScriptStepResultDetails>();
    OFTResultAMImpl am = null;

    try
    {
      OFTAssetExecution exec = getOftExecutionByTrialAssetId(trialId, assetId);
      if (exec == null)
        return resultMap;

      am = OFTResultUtil.getOftResultApplicationModule();
      ViewObject voExecStep = am.getOftExecutionStepVO();
      voExecStep.setWhereClause("EXEC_GUID = :execGuid AND RESULT = :result");
      voExecStep.defineNamedWhereClauseParam("execGuid", null, null);
      voExecStep.setNamedWhereClauseParam("execGuid", exec.getExecGuid());
      voExecStep.defineNamedWhereClauseParam("result", null, null);
      // Filters in the query on the stored numeric result value rather than after loading the
      // rows.
      voExecStep.setNamedWhereClauseParam("result", OFTScriptStepResult.Failed.getValue());
      voExecStep.setSortBy("StepId");
      voExecStep.executeQuery();

      while (voExecStep.hasNext())
      {
        OftExecutionStepVORowImpl row = (OftExecutionStepVORowImpl) voExecStep.next();
        OFTScriptStepResultDetails step = new OFTScriptStepResultDetails();
        loadOftStepResult(step, row);
        resultMap.put(step.getStepId(), step);
      }
    }
    finally
    {
      OFTResultUtil.releaseApplicationModule(am);
    }

    return resultMap;
  }

  /**
   * Returns the script execution results zip file as a (captured) blob data stream from the
   * database.
   *
   * @param trialId
   * @param assetId
   * @return an inputstream of zip file contents
   */
  public InputStream getResultsZipBlob(long trialId, long assetId)
    throws SQLException
  {
    return dao.getResultsZipBlob(trialId, assetId);
  }

  /**
   * Returns the script step screen shot file for a step execution results as a (captured) blob data
   * stream from the database.
   *
   * @param stepId
   * @return an inputstream of the screen shot file contents
   * @throws SQLException
   */
  public InputStream getScreenShotBlob(long stepId)
    throws SQLException
  {
    return dao.getScreenShotBlob(stepId);
  }

  /**
   * Returns the content file for a step execution results as a (captured) blob data stream from
   * the database.
   *
   * @param stepId
   * @return an inputstream of the content file contents
   * @throws SQLException
   */
  public InputStream getContentBlob(long stepId)
    throws SQLException
  {
    return dao.getContentBlob(stepId);
  }

  /*
   * Loads fields from an execution row into the corresponding POJO bean object.
   */
  private void loadOftExecution(OFTAssetExecution exec, OftExecutionVORowImpl row)
  {
    try
    {
      // Any exception while copying is logged and swallowed, so a bad row leaves the bean partly
      // filled and is still added by the caller.
      if (exec == null || row == null)
        return;

      exec.setTrialId(row.getTrialId().longValue());
      exec.setAssetId(row.getAssetId().longValue());
      exec.setExecGuid(row.getExecGuid().stringValue());
      exec.setExecOrder(row.getExecOrder().intValue());
      // Flags are stored as numbers; any positive value means true, while zero or negative means
      // false.
      exec.setContinueOnError(row.getContinueOnError().intValue() > 0 ? true : false);
      exec.setContinueOnWarning(row.getContinueOnWarning().intValue() > 0 ? true : false);
      exec.setRunAlways(row.getRunAlways().intValue() > 0 ? true : false);
      // rfsId stays null when the column is null, which callers treat as non-RFS storage.
      exec.setRfsId(row.getRfsId() != null ? row.getRfsId().longValue() : null);
      exec.setStatus(OFTAssetExecution.Status.find(row.getStatus().intValue()));
      if (row.getResult() != null)
        exec.setResult(OFTAssetExecution.Result.find(row.getResult().intValue()));

      // convert java.sql.Timestamp (Oracle stored value) to java.util.Date
      // instance
      if (row.getStartTime() != null)
        exec.setStartTime(new Date(row.getStartTime().timestampValue().getTime()));
      if (row.getEndTime() != null)
        exec.setEndTime(new Date(row.getEndTime().timestampValue().getTime()));

      // A null column counts as too large, as does any positive value.
      exec.setResultsZipTooLarge(row.getResultsZipTooLarge() == null
                                 || row.getResultsZipTooLarge().intValue() > 0 ? true : false);

      // RFS path of the results zip
      exec.setZipStoragePath(row.getResultsZipRfsPath());
    }
    catch (Exception ex)
    {
      _logger.severe("loadOftExecution", new Object[]{ex.getLocalizedMessage()});
    }
  }

  /*
   * Loads fields from a step result row into the corresponding POJO bean object.
   */
  private void loadOftStepResult(OFTScriptStepResultDetails step, OftExecutionStepVORowImpl row)
  {
    try
    {
      if (step == null || row == null)
        return;

      step.setExecutionId(row.getExecGuid().stringValue());
      step.setStepId(row.getStepId().longValue());
      step.setStepName(row.getStepName());
      step.setIsStep((row.getIsStep() != null && row.getIsStep().intValue() > 0) ? true : false);
      step.setIsTest((row.getIsTest() != null && row.getIsTest().intValue() > 0) ? true : false);
      step.setIsAction((row.getIsAction() != null && row.getIsAction().intValue() > 0) ? true : false);
      step.setIsIteration((row.getIsIteration() != null && row.getIsIteration().intValue() > 0) ? true : false);
      if (null != row.getDuration())
        step.setDuration((row.getDuration().doubleValue()) / 1000.0);
      if (null != row.getResponse())
        step.setResponseTime((row.getResponse().doubleValue()) / 1000.0);
      // Checked for null like the fields above; a null result leaves the step result unset.
      if (null != row.getResult())
        step.setResult(OFTScriptStepResult.find(row.getResult().intValue()));

      step.setStepGuid(row.getStepGuid());
      step.setContentPath(row.getContentPath());
      step.setScreenShotPath(row.getScreenshotPath());

      step.setParentStepGuid(row.getParentStepGuid());

      step.setSummary(row.getSummary());
    }
    catch (Exception ex)
    {
      _logger.severe("loadOftStepResult", new Object[]{ex.getLocalizedMessage()});
    }
  }

  private ResultFileSystem getResultFileSystem(int rfsId)
  {
    ResultFileSystem rfs = null;

    try
    {
      // set TaasContext for RFS DAO method
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                             NLSUtil.getClientLocale(), TaasContext.getEMUser());

      RFSManager mgr = RFSManager.getInstance();
      rfs = mgr.getResultFileSystem(rfsId);
    }
    catch (Exception ex)
    {
      _logger.severe("getResultFileSystem", ex);
    }
    finally
    {
      // Cleared in finally so the context never remains on the thread after a failed lookup.
      TaasContext.clearContext();
    }

    return rfs;
  }
}
