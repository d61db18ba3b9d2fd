/*
 * Moves a target, named by the targetName and targetType parameters, from its current agent to the
 * agent given by agent_url, along with the targets linked to it by the managedBy association. It
 * first checks the three parameters. It then reads the current agent URL from the target's
 * instance and returns {5, 0} early if that URL already matches. Otherwise it resolves both URLs
 * to agent target names, hands the whole target list to TargetRelocate with the caller's user and
 * locale, and reports each error entry returned.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.core.target.TargetRelocate;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vi.dmjobs.pojo.jobs.DbUtil;
import oracle.sysman.vi.dmjobs.pojo.jobs.JobUtil;

public class RelocateHypervisorCommand extends AbstractVICommand {

  @Override
  protected int[] executeVICommand(HashMap cmdParams) {
    final String hypTargetName = (String) cmdParams.get("targetName");
    // The three required parameters are checked in turn; the first one missing is written to both
    // the job error output and the log, and ends the command with {4, 2}.
    if (hypTargetName == null) {
      writeError("Target Name cannot be null");
      LOGGER.error("Target Name cannot be null");
      return new int[] { 4, 2 };
    }

    final String hypTargetType = (String) cmdParams.get("targetType");
    if (hypTargetType == null) {
      writeError("Target Type cannot be null");
      LOGGER.error("Target Type cannot be null");
      return new int[] { 4, 2 };
    }

    final String hypNewEmAgentUrl = (String) cmdParams.get("agent_url");
    if (hypNewEmAgentUrl == null) {
      writeError("EM Agent URL cannot be null");
      LOGGER.error("EM Agent URL cannot be null");
      return new int[] { 4, 2 };
    }

    try {

      final TargetManager targetManager = TargetManager.getInstance();
      if (targetManager == null) {
        throw new Exception("Error getting target manager instance");
      }

      // Any exception inside this try, including one raised during the instance lookup, is logged
      // and ends the command with {4, 1}.
      final TargetInstance targetInstance =
          targetManager.getTargetInstance(hypTargetName, hypTargetType);
      final String hypOldEmAgentUrl = targetInstance.getEmdUrl();
      if (hypOldEmAgentUrl == null) {
        writeError("Source EM Agent URL cannot be null");
        LOGGER.error("Source EM Agent URL cannot be null");
        return new int[] { 4, 2 };
      }

      // This is an exact, case-sensitive string match, so URLs that differ only in case or form
      // still go through relocation.
      if (hypNewEmAgentUrl.equals(hypOldEmAgentUrl)) {
        writeOutput("No need to relocate. Old agent and new agent are same");
        LOGGER.debug("No need to relocate. Old agent and new agent are same");
        return new int[] { 5, 0 };
      } else {
        writeOutput("Target name: " + hypTargetName);
        writeOutput("Target type: " + hypTargetType);
        writeOutput("Old Agent URL: " + hypOldEmAgentUrl);
        writeOutput("New Agent URL: " + hypNewEmAgentUrl);

        final Connection conn = getConnection();

        writeOutput("\nGetting associated members for " + hypTargetName + " target for relocation");
        final List<TargetInstance> associatedTargets =
            JobUtil.getAssociatedTargets(conn, hypTargetName, hypTargetType, "managedBy");
        // The target itself is appended to the associated list, so that a single relocation call
        // moves it together with its members.
        final TargetInstance target = new TargetInstance();
        target.setName(hypTargetName);
        target.setType(hypTargetType);
        associatedTargets.add(target);

        writeOutput("\nList of entities to be relocated -");
        writeOutput("\nNumber of targets = " + associatedTargets.size());
        for (final TargetInstance t : associatedTargets) {
          writeOutput("Targetname: " + t.getName() + " Target Type: " + t.getTypeDisplayName());
        }

        // The same agent variable is reused for both lookups; a URL with no matching agent yields
        // a null name, which is still passed on to the relocation.
        Target agent = DbUtil.getAgentTarget(conn, hypOldEmAgentUrl);
        final String srcAgentTargetName = (agent != null) ? agent.getName() : null;

        agent = DbUtil.getAgentTarget(conn, hypNewEmAgentUrl);
        final String destAgentTargetName = (agent != null) ? agent.getName() : null;

        final EMSecurityContext eCtx = EMSecurityContext.getSecurityContext();
        final Locale locale = NLSUtil.getClientLocale();
        final String emUser = eCtx.getEMUser();

        writeOutput("\nRelocating targets from source agent " + srcAgentTargetName
            + " to destination agent " + destAgentTargetName);
        final TargetRelocate targetRelocate = new TargetRelocate();
        final Vector<String[]> errorMsg =
            targetRelocate.relocateTargetCreate(conn, associatedTargets
                .toArray(new TargetInstance[associatedTargets.size()]), false, emUser, srcAgentTargetName,
                destAgentTargetName, locale);
        // A non-null result is treated as failure and returns {4, 1}; a null result means success
        // and falls through to the final {5, 0}.
        if (errorMsg != null) {
          writeError("Agent Relocation Errors -\n");
          LOGGER.error("Agent Relocation Errors -\n");
          for (final String[] errorString : errorMsg) {
            // only the first message of each entry is reported
            if (errorString.length > 0) {
              final String err = errorString[0];
              writeError(err);
              LOGGER.error(err);
            }
          }
          return new int[] { 4, 1 };
        }
        writeOutput("Successfully relocated " + hypTargetName + " and its associated targets");

      }
    } catch (final Exception e) {
      LOGGER.error("Error relocating Oracle Virtual Platform target [" + e.getMessage() + "]", e);
      writeError("Error relocating Oracle Virtual Platform target [" + e.getMessage() + "]"
          + e.getMessage());
      return new int[] { 4, 1 };
    }
    return new int[] { 5, 0 };
  }

}
