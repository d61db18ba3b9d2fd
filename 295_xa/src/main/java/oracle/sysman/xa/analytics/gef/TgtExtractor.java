/*
 * Runs as a job procedure step that extracts data for the current target of the execution context.
 * It first asks the repository for the target's availability status and quietly skips the target
 * if that status is missing or bad, or if the lookup throws. Otherwise it reads the parent name
 * and type properties, records the parent, and only then sets up REST credentials and the agent
 * helper, because both use the parent for non-Exadata targets. It then runs the extraction. Any
 * failure in that second phase is persisted through the config and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.CredentialHelper;

public class TgtExtractor extends FineGrainedExtractor {

  protected String parentTgt = null;
  protected String parentTgtType = null;

  Map<String, String> m_tgtProps = new HashMap<>();

  Connection m_reposConn = null;
  Target     m_currentTgt = null;
  
  @Override
  public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
    m_config = new XaCollectionDpConfig(execContext);
    m_currentTgt = execContext.getCurrentTarget();

    String targetStatus = null;
    try {
      m_reposConn = execContext.getContextConnection();

      targetStatus = EmReposHelper.getTgtAvailStatus(
          m_currentTgt.getName(), m_currentTgt.getType(),m_reposConn);

      // skip target that does not have 'Up' status
      List<String> badStatuses = Arrays.asList("Agent Down", "Unreachable", "Blackout", "Pending/Unknown");
      // A null status counts as bad, so a target with no recorded status is skipped.
      boolean goodStatus = (targetStatus != null && !badStatuses.contains(targetStatus));
      if (!goodStatus) {
        logInfo(CommonUtil.getGefMsg("SKIP_DUE_TO_STATUS", new String[] { getTargetName(), targetStatus }));
        // Skipping returns null without writing a failure record, so the job step itself does not
        // fail.
        return null;
      }

    } catch (Exception e) {
      // don't do anything if we can't get its status
      logInfo(CommonUtil.getGefMsg("SKIP_DUE_TO_NO_STATUS", new String[] { getTargetName(), e.getLocalizedMessage() }));
      return null;
    }

    try {
      //Target MetaData queried from the execution context
      parentTgt = ((ScalarValue)m_currentTgt.getProperty("parent_name")).getActualValue();
      parentTgtType = ((ScalarValue)m_currentTgt.getProperty("parent_type")).getActualValue();
      // The parent fields must be set before `initCred` and `initAgentHelper`, which read them for
      // non-Exadata targets.
      setParent(new AnalyticsTarget(getEmId(), parentTgt, parentTgtType));

      initCred();
      initAgentHelper();

      logDebug("m_config is " + m_config.toString());

      logDebug("Starting collection...");
      runExtract();
      logDebug("Collection completed.");
    } catch (Exception e) {
      getLogger().logError("Error found in TgtExtractor: execute: ", e);
      try {
        // Only the analytics id, source id, message and a zero are meaningful here; the three
        // blank strings fill the remaining arguments.
        m_config.fail(
            m_config.getAnalyticsId(),
            m_config.getSrcId(),
            " ", " ", " ",
            e.getLocalizedMessage(),
            0L);
      } catch (SQLException f) {
        m_logger.logError("failed to persist failure message", f);
      }
      throw new ProcedureException(e.getLocalizedMessage(), e);
    }
    return null;
  }

  // show nothing more than the get error message, plus ':', if message is not empty or null
  String getExceptionMessage(Exception e) {
    String msg = e.getLocalizedMessage();
    if (msg == null || msg.trim().length() == 0)
      return "";
    return ":" + msg;
  }

  void initAgentHelper() throws Exception {
    final String proc = "initAgentHelper";
    // An Exadata target talks to its own agent; any other target goes through its parent's name
    // and type.
    if (getTargetType().equalsIgnoreCase("oracle_exadata")) {
      setAgentHelper(new AgentHelper(getTargetName(), getTargetType(), getConfig(), null, m_reposConn));
      logDebug(proc, "AgentHelper has been initialized with targetName: " + getTargetName()+ " and targetType: " + getTargetType());
    } else {
      setAgentHelper(new AgentHelper(this.parentTgt, this.parentTgtType, getConfig(), null, m_reposConn));
      logDebug(proc, "AgentHelper has been initialized with targetName: " + this.parentTgt + " and targetType: " + parentTgtType);
    }
    getAgentHelper().setOmsHostCredName(null);
  }

 void initCred() throws Exception{
   String [] restCreds = null;
   final String type = getConfig().getTargetType();
   // An exact match on "oracle_exadata" selects that target's own REST user; any other type uses
   // the parent's host credentials.
   if (type.equals("oracle_exadata"))
     restCreds = CredentialHelper.initRestUserForTarget(type, getConfig().getTargetName());
   else
     restCreds =  CredentialHelper.getDbmHostCred(parentTgtType, parentTgt);
   assert restCreds != null: "Fail to initiate REST credential for : " + getConfig().getTargetName();
   // Element 0 of the credential array is the user and element 1 the password.
   setRestuser(restCreds[0]);
   setRestpwd(restCreds[1]);
 }

  /**
   * Get the class name.
   *
   * @return
   */
  @Override
  protected String getClassName() {
    return ("TgtExtractor");
  }
}
