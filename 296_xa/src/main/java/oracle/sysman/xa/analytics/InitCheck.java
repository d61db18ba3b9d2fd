/*
 * Validates the inputs of an analytics collection job before later steps run, and reports each
 * check to the job output. execute reads the "commonConfigMap" variable, then checks the AWR
 * setup, the target type and the target's existence. It then reports credential names, the time
 * range and the staging directory, and writes the AWR source properties back. AWR not being set up
 * outside test mode, or a bad time range, only clears inputValid, so every check is still reported
 * before one ProcedureException is thrown. A wrong target type or a failed existence query throws
 * at once and skips the remaining checks. The fields are filled by execute, and verifyTargetExists
 * relies on m_repConn and m_rb already being set there.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class InitCheck implements Function
{
  private static Logger mLogger = Logger.getLogger(InitCheck.class);
  private boolean m_isTest = false;
  private Connection m_repConn = null;
  private String m_emUser = null;
  private String m_outputPath = "";
  String m_targetName = "";
  String m_targetType = "";
  String m_commondAgentCredName = null;
  String m_commonCellCredName = null;
  String m_commondComputeNodeCredName = null;
  String m_startTime = "";
  String m_endTime = "";
  /**
   * Asks a repository function for the GUID of a target. The first bind is the target name and the
   * second is the target type.
   */
  public final String EM_TARGET_CHECK = 
    "select mgmt_target.get_target_guid( target_name_in =>? , target_type_in=>?) from dual";
  private ResourceBundle m_rb = null;
  private Locale m_locale = null;

  public Object execute(ExecutionContext execContext, Object[] arg)
    throws ProcedureException
  {
    EMConnection repConn = null;
    this.m_locale = EMExecutionContext.getExecutionContext().getLocale();
    this.m_rb = 
      ResourceBundle.getBundle("oracle.sysman.xa.analytics.rsc.ExaAnalyticsMsg", this.m_locale);

    // Collects the soft failures so that every check runs and is reported before the step fails.
    boolean inputValid = true;
    try {
      repConn = (EMConnection)execContext.getConnection();
      if (repConn != null)
      {
        this.m_repConn = repConn;
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn)
          .getManager();
        if (procManager != null)
        {
          ExecutionData execData = execContext.getExecutionData();
          this.m_emUser = EMExecutionContext.getExecutionContext().getEMUser();

          Variable commonConfigVar = execData.getVar("commonConfigMap");
          if (commonConfigVar != null)
          {
            MapValue commonConfigMap = 
              (MapValue)commonConfigVar.getValue();
            this.m_outputPath = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "outputDir");

            this.m_targetName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "targetName");
            this.m_targetType = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "targetType");

            // Only the exact string "1" turns test mode on. Any other non-empty value sets it off,
            // and an empty or missing value keeps the default of false.
            String isTest = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "isTest");
            if (!AnalyticsUtil.isNullorEmpty(isTest)) {
              this.m_isTest = "1".equals(isTest);
            }
            AnalyticsUtil.outputMsg(execContext, 
              AnalyticsUtil.getMsg(this.m_rb, "DP_PARAMS_OUTPUT", new Object[] { this.m_emUser, 
              this.m_targetName, 
              TargetMetricUtil.getLocalizedTargetTypeLabel(this.m_targetType) }));

            AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(this.m_rb, "CHECK_AWR_SETUP"));
            boolean isAWRSetup = AnalyticsUtil.isAWRConfigured();
            if (isAWRSetup)
              AnalyticsUtil.outputMsg(execContext, this.m_rb.getString("CHECK_COMPLETED"), 1);
            else {
              // In test mode a missing AWR setup is still reported, but it does not fail the step.
              if (!(this.m_isTest))
                inputValid = false;
              AnalyticsUtil.outputMsg(execContext, this.m_rb.getString("AWR_NOT_SETUP"), 1);
            }

            // The type check runs first, so an unsupported type stops the step before the
            // repository query. Both checks throw rather than clear inputValid.
            verifyTargetType(execContext, this.m_targetName, this.m_targetType);

            verifyTargetExists(execContext, this.m_targetName, this.m_targetType);

            // execute does not change these properties between this fetch and the
            // updateAWRSrcProps call at the end.
            HashMap<String, String> cawSrcProps = 
              AnalyticsUtil.fetchAWRSrcProps(this.m_targetName, this.m_targetType);

            AnalyticsUtil.outputMsg(execContext, 
              AnalyticsUtil.getMsg(this.m_rb, "CHECK_COMMON_CRED_INPUT"));

            this.m_commondAgentCredName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "agentCredentialName");
            if (!(AnalyticsUtil.isNullorEmpty(this.m_commondAgentCredName))) {
              AnalyticsUtil.outputMsg(execContext, 
                AnalyticsUtil.getMsg(this.m_rb, "AGENT_COMMON_CREDENTIAL_FOUND", 
                new Object[] { this.m_commondAgentCredName }), 1);
            }

            this.m_commonCellCredName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "cellCredentialName");
            if (!(AnalyticsUtil.isNullorEmpty(this.m_commonCellCredName))) {
              AnalyticsUtil.outputMsg(execContext, 
                AnalyticsUtil.getMsg(this.m_rb, "CELL_COMMON_CREDENTIAL_FOUND", 
                new Object[] { this.m_commonCellCredName }), 1);
            }

            this.m_commondComputeNodeCredName = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "computenodeCredentialName");
            if (!(AnalyticsUtil.isNullorEmpty(this.m_commondComputeNodeCredName))) {
              AnalyticsUtil.outputMsg(execContext, 
                AnalyticsUtil.getMsg(this.m_rb, "CN_COMMON_CREDENTIAL_FOUND", 
                new Object[] { this.m_commondComputeNodeCredName }), 1);
            }

            this.m_startTime = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "collectionStartTime");
            this.m_endTime = AnalyticsUtil.getMapScalarPropOpt(commonConfigMap, "collectionEndTime");

            AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(this.m_rb, "CHECK_TIME_RANGE"));
            // The times are compared as strings, lexicographically, and only when both are set.
            // Equal values count as invalid because the test is >= 0: start "10" against end "09"
            // gives compareTo > 0, which is invalid. If exactly one bound is set, the last branch
            // shows it.
            if ((!AnalyticsUtil.isNullorEmpty(this.m_startTime)) && (!AnalyticsUtil.isNullorEmpty(this.m_endTime)) && 
              (this.m_startTime.compareTo(this.m_endTime) >= 0)) {
              AnalyticsUtil.outputMsg(execContext, 
                AnalyticsUtil.getMsg(this.m_rb, "INVALID_TIME_RANGE"), 1);
              inputValid = false;
            }
            else if ((AnalyticsUtil.isNullorEmpty(this.m_startTime)) && (AnalyticsUtil.isNullorEmpty(this.m_endTime))) {
              AnalyticsUtil.outputMsg(execContext, 
                AnalyticsUtil.getMsg(this.m_rb, "NO_CUSTOMIZED_TIMERANGE"), 1);
            } else {
              AnalyticsUtil.showTimeInfo(execContext, this.m_rb, this.m_startTime, this.m_endTime, 1);
            }

            AnalyticsUtil.outputMsg(execContext, AnalyticsUtil.getMsg(this.m_rb, "CHECK_STAGING_DIR"));
            if (AnalyticsUtil.isNullorEmpty(this.m_outputPath))
              AnalyticsUtil.outputMsg(execContext, 
                AnalyticsUtil.getMsg(this.m_rb, "NO_CUSTOM_STAGING_DIR"), 1);
            else {
              String stageDirMsg = AnalyticsUtil.getMsg(this.m_rb, 
                "CUSTOM_STAGING_DIR", new Object[] { this.m_outputPath });
              AnalyticsUtil.outputMsg(execContext, stageDirMsg, 1);
              AnalyticsUtil.logInfo("stageDirMsg: " + stageDirMsg);
            }

            AnalyticsUtil.updateAWRSrcProps(this.m_targetName, this.m_targetType, cawSrcProps);
          }

        }

        // This runs even when no procedure manager or no config variable was found. If there is no
        // connection at all, nothing is written and null is returned.
        AnalyticsUtil.outputMsg(execContext, " ", 1);
        if (!(inputValid)) {
          // This exception is caught just below and wrapped again with the same message.
          throw new ProcedureException(AnalyticsUtil.getMsg(this.m_rb, 
            "CHECK_COMPLETED_W_ERR"));
        }
      }

      return null;
    } catch (Throwable ex) {
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }
  /**
   * Prepares EM_TARGET_CHECK on the connection saved in m_repConn. Any SQLException while
   * preparing or running the query is reported as TARGET_DOES_NOT_EXIST_ERR, using the target's
   * name and type.
   */
  private void verifyTargetExists(ExecutionContext ctx, String targetName, String targetType) 
    throws ProcedureException
  {
    AnalyticsUtil.outputMsg(ctx, 
      MessageFormat.format(this.m_rb.getString("VERIFY_TARGET_EXIST"), new Object[] { targetName }));

    Statement stmt = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      pstmt = this.m_repConn.prepareStatement(EM_TARGET_CHECK);
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rs = pstmt.executeQuery();
    } catch (SQLException e) {
      Object[] args = { 
        targetName, targetType };
      throw new ProcedureException(MessageFormat.format(
        this.m_rb.getString("TARGET_DOES_NOT_EXIST_ERR"), args));
    } finally {
      JDBCUtil.close(pstmt, rs);
      JDBCUtil.close(stmt, rs);
    }

    AnalyticsUtil.outputMsg(ctx, this.m_rb.getString("CHECK_COMPLETED"), 1);
  }

  /**
   * Accepts only the type "oracle_dbmachine". A null type fails too, because equals is called on
   * the literal, and the error message carries the name and the type.
   */
  private void verifyTargetType(ExecutionContext ctx, String targetName, String targetType)
    throws ProcedureException
  {
    AnalyticsUtil.outputMsg(ctx, this.m_rb.getString("VERIFY_TARGET_TYPE"));

    if (!("oracle_dbmachine".equals(targetType))) {
      throw new ProcedureException(MessageFormat.format(
        this.m_rb.getString("UNSUPPORTED_TARGET_TYPE"), new Object[] { targetName, 
        targetType }));
    }

    AnalyticsUtil.outputMsg(ctx, this.m_rb.getString("CHECK_COMPLETED"), 1);
  }
}
