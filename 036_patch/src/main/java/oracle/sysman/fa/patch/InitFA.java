/*
 * Prepares a patching run as a job step. It takes the job owner's repository connection, sets the
 * provisioning context and runs the patch download. It then gives each Oracle home being patched
 * its own staging directory. That path is the job's stageDir variable with every %oracle_home%
 * token replaced by the home's oraHome property. Homes are reached through the hostBeingPatched
 * target list and then each host's homeBeingPatched list, so they are only touched after the
 * download returns. Failures are logged as incidents and rethrown as ProcedureException; on
 * success a completion message is written and null is returned.
 */
package oracle.sysman.fa.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.logging.Level;

import oracle.sysman.emInternalSDK.core.patch.DeplContext;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchDownloadException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Initialization procedure for Fusion Middleware (Fusion Applications)
 *
 */
public class InitFA
        implements Function
{

  private static final PatchProcedureHelper dpHelper = PatchHelperFactory.getPatchProcedureHelper();

  private static final Logger s_logger = Logger.getLogger(
          InitFA.class, "oracle.sysman.emInternalSDK.core.patch.rb.PatchAdvisorLogResourceMsg");

  public Object execute(final ExecutionContext ctx,
          final Object[] args)
          throws ProcedureException {

    StringBuffer errorMsgs = new StringBuffer();
    int dpExistingBlkouts = 0;
    TargetList outerTargets = null;


    DeplContext dCtx;

    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;


    dCtx = null;

    try {
      if (s_logger.isFineEnabled()) {
        s_logger.fine("Getting the Repository Connection.");
      }
      // A null connection is thrown inside this try so the catch below wraps it in the same
      // ProcedureException as any other connection failure.
      conn = ctx.getJobOwnerConnection();
      if (conn == null) {
        throw (new Exception("Connection was null"));
      }
    } catch (Exception e) {
      s_logger.incident("EM-01901", e);
      final ProcedureException pe = new ProcedureException("Error getting connection",
              e);
      throw (pe);
    }


    // The factory is bound to the job owner connection just obtained; the manager it returns is
    // not kept.
    ProcedureManagerFactory pmf = ProcedureManagerFactory.instance(conn);
    pmf.getManager();

    try {

      /* ########################################################################
       * GET PROVISION CONTEXT
       * ########################################################################
       */

      // We need to take the provisioning context selected
      // through the GUI and convert it in the context of the provisioning tool.

      if (s_logger.isFineEnabled()) {
        s_logger.fine("Setting the provisioning context for FAPreProcessor.");
      }

      dCtx = dpHelper.setNgetProvisionContext(ctx);

      dCtx.getUserName();

      /* ########################################################################
       * RUN DOWNLOAD
       * ########################################################################
       */

      dpHelper.doDownload(ctx, 6);


      // Target walking starts only after the download call above returns; a PatchDownloadException
      // from it skips the walk and reaches the first catch.
      ExecutionData ed = ctx.getExecutionData();
      String oracleSid = null;
      String homeToPatch = null;

      // If the job has no hostBeingPatched list, no home is rewritten and the step goes straight
      // to the completion message.
      outerTargets = (TargetList) ed.getTargetList("hostBeingPatched");

      if ( outerTargets != null )
      {
        Iterator outerTargetsList = outerTargets.getValues().iterator();

        if (outerTargetsList != null )
        {
          while ( outerTargetsList.hasNext() )
          {
            Target aHost = (Target) outerTargetsList.next();

            String hostName = aHost.getName();

            if (s_logger.isFineEnabled()) {
              s_logger.fine("OUTER TARGET : HOST NAME => " + hostName );
            }

            // A host without a homeBeingPatched list is skipped without error.
            TargetList innerTargets = (TargetList) aHost.getProperty("homeBeingPatched");

            if ( innerTargets != null )
            {
              Iterator innerTargetsList = innerTargets.getValues().iterator();

              if ( innerTargetsList != null )
              {
                while ( innerTargetsList.hasNext() )
                {
                  Target pafTgt = (Target) innerTargetsList.next();

                  // The oraHome property must exist on each home, since its value is read without
                  // a null check.
                  String oraHome = ((ScalarValue) pafTgt.getProperty("oraHome")).getActualValue();

                  //assemble our replaced stageDir

                  String oldStageDir = ((ScalarValue)ed.getVariable("stageDir").getValue()).getActualValue();
                  // stageDir is read again for every home, so each home's substitution starts from
                  // the same template; a null template becomes empty and yields an empty
                  // replacedStageDir.
                  if ( oldStageDir == null ) { oldStageDir = ""; } // handle nulls


                  StringBuffer sb = new StringBuffer(oldStageDir);

                  int index = -1;
                  // Each pass searches from the start again, so every token is replaced; for
                  // example "%oracle_home%/stage" with oraHome "/u01/app" becomes
                  // "/u01/app/stage".
                  while (( index = sb.indexOf("%oracle_home%")) != -1)
                  {
                    sb.replace(index, index+"%oracle_home%".length(), oraHome);
                  }

                  // The result is logged and then written into the home's replacedStageDir
                  // property, which must already exist on the target.
                  String replacedStageDir = sb.toString();

                  ctx.writeToLog(Level.INFO, "Oracle Home:" + oraHome);
                  ctx.writeToLog(Level.INFO, "Setting variable replacedStageDir to:" + replacedStageDir);

                  ((ScalarValue)pafTgt.getProperty("replacedStageDir")).setActualValue(replacedStageDir);

                }
              }
            }
          } // while
        }
      }
    } catch (PatchDownloadException pde) {
      // Only a download failure is also reported to the command output, with localized text
      // followed by the exception message.
      s_logger.incident("EM-01901", pde);
      dpHelper.writeCommandMsg(ctx, "ERROR: " +PAUtils.getString("PATCH_DOWNLOAD_FAIL")+pde.getMessage());
      final ProcedureException pe = new ProcedureException(PAUtils.getString("PDF_INIT_STEP_ERROR"),
              pde);
      throw (pe);

    } catch (PAFException pafe) {
      s_logger.incident("EM-01901", pafe);

      final ProcedureException pe = new ProcedureException("Error in PAF!",
              pafe);
      throw (pe);
    } catch (SQLException sqle) {
      // The specific catches must precede the general Exception catch, or Java rejects them as
      // unreachable.
      s_logger.incident("EM-01901", sqle);

      final ProcedureException pe = new ProcedureException("Error querying EM Repository!",
              sqle);
      throw (pe);
    } catch (Exception e) {
      s_logger.incident("EM-01901", e);

      final ProcedureException pe = new ProcedureException("Unexpected Error Occured!",
              e);
      throw (pe);
    } finally {

      // Runs on success and on every rethrow path, before the error summary below is considered.
      JDBCUtil.close(pStmt, rs);

    }



    /* ########################################################################
     * WRAP IT UP
     * ########################################################################
     */

    // See if there were errors in this step, if there were parse them
    // and complain appropriately.

    if ((errorMsgs != null) && (errorMsgs.length() > 0)) {
      // Reached only when errorMsgs holds text: the header, the collected messages and a localized
      // cause and action block are written before the step fails.
      dpHelper.writeCommandMsg(ctx, PAUtils.getString("FOLLOWING_ERRORS_OCCURED"));
      dpHelper.writeCommandMsg(ctx, errorMsgs.toString());

      StringBuffer buff = new StringBuffer();
      buff.append("\n\nCAUSE: " + PAUtils.getString("oracle.sysman.emInternalSDK.core.patch.rb.PatchAdvisorLogResourceAttrMsg", "EM-01917_CAUSE_1"));
      buff.append("\n");
      buff.append("ACTION: " + PAUtils.getString("oracle.sysman.emInternalSDK.core.patch.rb.PatchAdvisorLogResourceAttrMsg", "EM-01917_ACTION_1"));
      buff.append("\n\n\n");
      dpHelper.writeCommandMsg(ctx, buff.toString());

      throw (new ProcedureException("Some of the target properties are missing"));
    }

    // Success path: the completion message goes to the command output and the step returns no
    // result.
    dpHelper.writeCommandMsg(ctx, PAUtils.getString("DONE_INITIALIZER"));
    return (null);
  }


}
