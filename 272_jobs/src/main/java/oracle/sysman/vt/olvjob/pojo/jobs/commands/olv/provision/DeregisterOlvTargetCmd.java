/*
 * Deletes a target named in the job parameters. Guest VMs in sync mode go through
 * DeleteOlvGvmUtil.deleteOLVGvm, which gathers non-fatal problems in an ordered warning map that
 * logAndPrintWarnings writes out. Every other target is deleted directly through EntityManager,
 * optionally with its members. A missing name or type returns { 4, 2 }, a failure returns { 4, 1
 * }, and success returns { 5, 0 }.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

public class DeregisterOlvTargetCmd extends AbstractVTOlvCommand
{
    @Override
    protected int[] executeVTOlvCommand(final HashMap cmdParams)
    {
        EntityManager entityManager = null;
        try
        {
            final String paramTargetName = (String) cmdParams.get("targetName");

            if (paramTargetName == null)
            {
                writeOutput("Target name cannot be null");
                LOGGER.error("Target name cannot be null");
                return new int[] { 4, 2 };
            }

            final String paramTargetType = (String) cmdParams.get("targetType");

            if (paramTargetType == null)
            {
                writeOutput("Target type cannot be null");
                LOGGER.error("Target type cannot be null");
                return new int[] { 4, 2 };
            }

            // An absent deregister_members gives false, and Boolean.valueOf also gives false for
            // any value other than a case-insensitive "true".
            final String paramDeregisterMembers =
                (String) cmdParams.get("deregister_members");
            boolean deregisterMembers = false;
            if (paramDeregisterMembers != null)
            {
                deregisterMembers = Boolean.valueOf(paramDeregisterMembers);
            }

            String syncModeStr =
                (String) cmdParams.get("sync_mode");
            // Boolean.valueOf returns false for null, so a missing sync_mode sends guest VMs down
            // the direct deletion path.
            boolean isSyncMode = Boolean.valueOf(syncModeStr);

            // Guest VMs in sync mode also clean up their host / agent
            // associations before the target is deleted
            if ((paramTargetType.equals("oracle_vt_olv_guest")) &&
                    isSyncMode)
            {
                LinkedHashMap<String, Exception> warningMessages = new LinkedHashMap<String, Exception>();
                try
                {
                    // Warnings are printed after a normal return as well, because the util records
                    // skipped cleanups and query errors without throwing.
                    DeleteOlvGvmUtil.deleteOLVGvm(
                            paramTargetName, getConnection(), warningMessages);
                    if (!warningMessages.isEmpty())
                    {
                        logAndPrintWarnings(warningMessages);
                    }
                }
                catch (final Exception e)
                {
                    // On failure, warnings collected before the exception are still shown. The job
                    // then reports failure with { 4, 1 }.
                    if (!warningMessages.isEmpty())
                    {
                        logAndPrintWarnings(warningMessages);
                    }
                    writeError("Error deleting Guest VM " +
                            paramTargetName + ". " + e.getMessage());
                    LOGGER.error("Error deleting Guest VM " +
                            paramTargetName + ". " + e.getMessage(), e);
                    return new int[] { 4, 1 };
                }
            }
            else
            {
                // Only this path passes deregisterMembers to deleteEntity; the guest VM path
                // deletes its entity with false.
                final ManageableEntity entity = new ManageableEntity(paramTargetType, paramTargetName);
                entityManager = EntityManager.instance();
                entityManager.deleteEntity(getConnection(), entity, deregisterMembers);
            }

            writeOutput("Target " + paramTargetName + " of type " + paramTargetType + " has been deleted successfully.");
            return new int[] { 5, 0 };
        }
        catch (final Exception e)
        {
            // Unlike the inner handler, this writes only the message to the job output and does
            // not log the exception.
            writeOutput(e.getMessage());
            return new int[] { 4, 1 };
        }
    }

  /**
   * Writes each warning key to the error output in insertion order and logs it with its exception,
   * which is null for the plain message lines.
   */
  private void logAndPrintWarnings(
                                   final LinkedHashMap<String, Exception> warningList)
  {

    for(Map.Entry<String, Exception> message: warningList.entrySet())
    {
      writeError(message.getKey());

      LOGGER.error(message.getKey(), message.getValue());
    }
  }
}
