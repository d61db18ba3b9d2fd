/*
 * Initialises a Siebel patching job step. It turns the plan variables into a target-to-patch map
 * and checks that preferred normal host credentials exist for every oracle home involved,
 * including, for a siebel_gateway target, the homes of its associated servers. Only then does it
 * start the patch download. All missing credentials are reported as command messages before the
 * step fails. Every error in the main block is logged as an incident and rethrown as a
 * ProcedureException, and on success a DONE_INITIALIZER status message is written.
 */
package oracle.sysman.pa.siebel.patch;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchDownloadException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.util.CredentialUtil;

public class InitSiebelTest implements Function {

  private final static PatchProcedureHelper dpHelper = PatchHelperFactory.getPatchProcedureHelper();

  private static final Logger s_logger = Logger.getLogger(InitSiebelTest.class);

  @SuppressWarnings("rawtypes")
  public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException {
    s_logger.fine("Inside InitSiebelTest execute");
    // A failure to get the repository connection is logged as an incident and wrapped before any
    // command message is written.
    Connection conn = null;
    ExecutionData ed = ctx.getExecutionData();
    @SuppressWarnings("unused")
    int dpExistingBlkouts = 0;
    TargetList outerTargets = null;
    try {
      if (s_logger.isFineEnabled()) {
        s_logger.fine("Getting the Repository Connection.");
      }
      conn = ctx.getConnection();
    } catch (Exception e) {
      s_logger.incident("EM-01901", e);
      ProcedureException pe = new ProcedureException("Error getting connection", e);
      throw pe;
    }
    ProcedureManagerFactory pmf = ProcedureManagerFactory.instance(conn);
    pmf.getManager();
    try {
      ListValue targetPatchMapLV = (ListValue) ed.getVar("targetPatchMap").getValue();
      ListValue patchIDsLV = (ListValue) ed.getVar("patchIDs").getValue();
      ListValue patchDataLV = (ListValue) ed.getVar("patchData").getValue();
      ListValue homeCredsLV = (ListValue) ed.getVar("homeCreds").getValue();
      // Stays true until some home lacks credentials. The loop keeps going so that every missing
      // home gets its own ERROR line before the single failure.
      boolean suc = true;
      // The oracle home path and host are passed as null here, unlike in the prerequisite builder.
      Map<Target, List<Patch>> targetToPatch =
          PatchSiebelUtils.convertTargetListToTargetPatchMap(conn, targetPatchMapLV, patchIDsLV, patchDataLV,
              homeCredsLV, null, null);
      for (Target tgt : targetToPatch.keySet()) {
        // Resolves the oracle home target name from the target's host and oracle home path; that
        // name is the key for the HostCredsNormal lookup.
        String homeName =
            PatchSiebelUtils.getOracleHomeTargetName(conn, tgt.getHostName(), tgt.getOracleHome()
                .getOracleHomePath());
        if (CredentialUtil.getCredsRef(homeName, "oracle_home", "HostCredsNormal") == null) {
          dpHelper.writeCommandMsg(ctx, "\n ERROR: Preferred Credentials not set for oracle home: " + homeName + "\n");
          suc = false;
        }
        // Only the map's values are used, as oracle home names. A home shared by several servers
        // is checked, and reported, once per server.
        if (tgt.getType().equals("siebel_gateway")) {
          HashMap<String, String> servers = TargetUtil.getAssociatedServersFromGateway(tgt.getName());
          for (String oracleHome : servers.values()) {
            if (CredentialUtil.getCredsRef(oracleHome, "oracle_home", "HostCredsNormal") == null) {
              dpHelper.writeCommandMsg(ctx, "\n ERROR: Preferred Credentials not set for oracle home: " + oracleHome
                  + "\n");
              suc = false;
            }
          }
        }
      }
      // This exception is thrown inside the try, so the generic handler below catches it, writes
      // its message as an ERROR line and wraps it again with the retry message.
      if (!suc) {
        throw new ProcedureException("Required preferred credentials missing. Set all the missing "
            + "credentials from the preferred credentials page\n");
      }
      // The download starts only after every credential check has passed. A PatchDownloadException
      // from it goes to the dedicated handler.
      dpHelper.doDownload(ctx, 7);
      outerTargets = ed.getTargetList("hostBeingPatched");
      if (outerTargets != null) {
        if (s_logger.isFineEnabled())
          s_logger.fine("outertargets was not null");
        List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> outerTargetsList = outerTargets.getValues();
        if (outerTargetsList != null) {
          Iterator<oracle.sysman.emSDK.core.job.procedure.configuration.Target> outerTargetsIterator =
              outerTargetsList.iterator();
          while (outerTargetsIterator.hasNext()) {
            if (s_logger.isFineEnabled()) {
              s_logger.fine("Outer targets was not null");
            }
            oracle.sysman.emSDK.core.job.procedure.configuration.Target aHost = outerTargetsIterator.next();
            // Get the hostName
            String hostName = aHost.getName();
            if (s_logger.isFineEnabled()) {
              s_logger.fine("OUTER TARGET : HOST NAME => " + hostName);
            }
            TargetList innerTargets =
                (oracle.sysman.emSDK.core.job.procedure.configuration.TargetList) aHost
                    .getProperty("homeBeingPatched");
            if (innerTargets != null)
            {
              List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> innerTargetsList =
                  innerTargets.getValues();
              if (innerTargetsList != null) {
                Iterator<oracle.sysman.emSDK.core.job.procedure.configuration.Target> innerTargetsIterator =
                    innerTargetsList.iterator();
                while (innerTargetsIterator.hasNext()) {
                  oracle.sysman.emSDK.core.job.procedure.configuration.Target target = innerTargetsIterator.next();

                }
              }
            }
          }
        }
      }
    } catch (PatchDownloadException pde) {
      s_logger.incident("EM-01901", pde);
      dpHelper.writeCommandMsg(ctx, "ERROR: " + PAUtils.getString("PATCH_DOWNLOAD_FAIL") + pde.getMessage());
      ProcedureException pe = new ProcedureException(PAUtils.getString("PDF_INIT_STEP_ERROR"), pde);
      throw pe;
    } catch (Exception e) {
      s_logger.incident("EM-01901", e);
      dpHelper.writeCommandMsg(ctx, "ERROR: " + e.getMessage());
      ProcedureException pe =
          new ProcedureException(
              "Unexpected Error occurred in the procedure step. Fix the above error messages and retry", e);
      throw pe;
    }
    // Written only when the try block completes without an exception.
    dpHelper.writeCommandMsg(ctx, "STATUS: " + PAUtils.getString("DONE_INITIALIZER"));
    return null;
  }
}
