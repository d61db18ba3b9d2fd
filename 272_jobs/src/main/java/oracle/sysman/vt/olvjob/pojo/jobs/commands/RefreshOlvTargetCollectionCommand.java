/*
 * Refreshes the configuration collection of one target as a job command. executeVTOlvCommand first
 * runs initParams, which reads targetName and targetType from the job parameters and looks up the
 * target's agent URL over the command's connection. Only when all three are found does it call
 * VtOlvEntityManagerUtil.refreshConfig. Each failure writes an error to the job output and to the
 * log, and { 5, 0 } is returned only after refreshConfig completes without throwing.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.vt.olvservice.target.util.VtOlvEntityManagerUtil;

public class RefreshOlvTargetCollectionCommand extends
    AbstractVTOlvCommand
{
   /** the target name to refresh. **/
   protected String targetName;
   /** the target type for the target to refresh. **/
   protected String targetType;

   /**
    * Agent URL resolved by initParams; it stays null until initParams succeeds.
    */
   protected String emdUrl;

   public RefreshOlvTargetCollectionCommand()
   {
      super();
   }

   /**
    * Reads the target name and type from the job parameters and resolves
    * the agent URL of the target.
    */
   protected boolean initParams(final HashMap cmdParams)
   {
      // A missing key comes back from the map as null, and the first value found absent stops
      // initialization with false.
      this.targetName = (String) cmdParams.get("targetName");

      if (this.targetName == null)
      {
         writeError("Target Name cannot be null");
         LOGGER.error("Target Name cannot be null");
         return false;
      }

      this.targetType = (String) cmdParams.get("targetType");

      if (this.targetType == null)
      {
         writeError("Target type cannot be null");
         LOGGER.error("Target type cannot be null");
         return false;
      }

      try
      {
         writeOutput("Trying to refresh the collection for the target: "
             + this.targetName + " ...\n");

         // The lookup needs both name and type, so it runs after the two null checks. An
         // SQLException from it is caught below and becomes false instead of propagating.
         this.emdUrl = VtOlvEntityManagerUtil.getEmdUrl(this.targetType, targetName, m_oConnection);

         if (this.emdUrl != null)
         {
            return true;
         }
         else
         {
            writeError("emdUrl cannot be null for the target " + this.targetName + "," + this.targetType);
            LOGGER.error("emdUrl cannot be null for the target " + this.targetName + "," + this.targetType);
            return false;
         }
      }
      catch (SQLException e)
      {
         writeError ("Unexpected Error." + e.getMessage() + " . " + "Check log for more details.");
         LOGGER.error("Unexpected Error.", e);
         return false;
      }

   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int[] executeVTOlvCommand (final HashMap cmdParams)
   {
      // A false result has already written its own specific error, so this adds a general message
      // and returns { 4, 1 }, which keeps refreshConfig from running with null fields.
      if (!this.initParams(cmdParams))
      {
         writeError("Initialization Failed.");
         LOGGER.error("Initialization Failed.");
         return new int[] { 4, 1 };
      }

      try
      {
         // Agent communication and exchange failures each get their own message, and any other
         // exception falls to the last catch. All three return { 4, 5 }, distinct from the { 4, 1
         // } of a failed initialization.
         VtOlvEntityManagerUtil.refreshConfig(this.targetName, this.targetType, emdUrl);
      }
      catch(TMCommException ce)
      {
         writeError("TMCommException error: " + ce.getMessage());
         LOGGER.error("TMCommException error: " + ce);
         return new int[] { 4, 5 };
      }
      catch(TMExchangeException e)
      {
         writeError("Error getting configuration metrics: " + e.getMessage());
         LOGGER.error("Error getting configuration metrics: " + e);
         return new int[] { 4, 5 };
      }
      catch(Exception e)
      {
         writeError("Exception getting configuration metrics - check log: " + e.getMessage());
         LOGGER.error("Error no such target: " + e);
         return new int[] { 4, 5 };
      }

      writeOutput("\nSuccessfully refreshed the collection for the target: " + this.targetName);
      return new int[] { 5, 0 };

   }
}
