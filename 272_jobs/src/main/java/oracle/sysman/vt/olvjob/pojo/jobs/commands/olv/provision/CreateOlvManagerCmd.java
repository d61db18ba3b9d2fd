/*
 * Creates an OLV manager target from job parameters, either by registering it or by promoting one
 * already discovered. executeVTOlvCommand validates the parameters in a fixed order, builds an
 * OlvManagerManageableEntity and hands it to VtOlvEntityManagerUtil with the admin credentials. It
 * then transfers ownership of the new target to the job owner. A missing or invalid parameter
 * stops the job with { 4, 2 } before any creation call is made. Any exception thrown during
 * creation or the ownership change is caught at the end and returns { 4, 1 }.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

import java.util.HashMap;

import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;
import oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData;
import oracle.sysman.vt.olvservice.target.entity.OlvManagerManageableEntity;
import oracle.sysman.vt.olvservice.target.util.VtOlvEntityManagerUtil;

public class CreateOlvManagerCmd extends AbstractVTOlvCommand
{

  public CreateOlvManagerCmd()
  {
    super();
  }

  @Override
  protected int[] executeVTOlvCommand(final HashMap cmdParams)
  {
    try
    {
      // Each required parameter is checked for null as soon as it is read, so only the first
      // absent one is reported; an empty string passes these checks.
      final String paramOlvMgrUuid = (String) cmdParams.get("olv_mgr_uuid");

      if (paramOlvMgrUuid == null)
      {
        writeError("OLV Manager uuid cannot be null");
        LOGGER.error("OLV Manager uuid cannot be null");
        return new int[] { 4, 2 };
      }

      final String paramOlvMgrName = (String) cmdParams.get("olv_mgr_name");

      if (paramOlvMgrName == null)
      {
         writeError("OLV Manager name cannot be null");
         LOGGER.error("OLV Manager name cannot be null");
         return new int[] { 4, 2 };
      }

      final String paramOlvMgrUrl = (String) cmdParams.get("olv_url");

      if (paramOlvMgrUrl == null)
      {
         writeError("OLV Manager url cannot be null");
         LOGGER.error("OLV Manager url cannot be null");
         return new int[] { 4, 2 };
      }

      final String paramOlvMgrUsername = (String) cmdParams.get("olv_mgr_username");

      if (paramOlvMgrUsername == null)
      {
         writeError("OLV Manager username cannot be null");
         LOGGER.error("OLV Manager username cannot be null");
         return new int[] { 4, 2 };
      }

      final String paramOlvMgrPassword = (String) cmdParams.get("olv_mgr_password");

      if (paramOlvMgrPassword == null)
      {
         writeError("OLV Manager password cannot be empty");
         LOGGER.error("OLV Manager password cannot be empty");
         return new int[] { 4, 2 };
      }

      // When no operation mode is given it defaults to REGISTER_MODE. Any other value must exactly
      // equal the string form of PROMOTE_MODE or REGISTER_MODE, so a value that differs only in
      // case is rejected.
      String paramOlvmOperationMode = (String) cmdParams.get("olv_operation_mode");

      if (paramOlvmOperationMode == null )
      {
         paramOlvmOperationMode = OlvManagerTargetData.OperationMode.REGISTER_MODE.toString() ;
      }

      if (!(paramOlvmOperationMode.equals(OlvManagerTargetData.OperationMode.PROMOTE_MODE.toString())
            || paramOlvmOperationMode.equals(OlvManagerTargetData.OperationMode.REGISTER_MODE.toString())))
      {
          writeError("OLV Operation mode is not valid. Expected one of PROMOTE or REGISTER");
          LOGGER.error("OLV Operation mode is not valid. Expected one of PROMOTE or REGISTER");
          return new int[] { 4, 2 };
      }


      // The discovered name is required only in promote mode; in register mode a null value is
      // accepted and never used.
      final String paramOlvmDiscoveredName = (String) cmdParams.get("olv_mgr_discovered_name");

      if (OlvManagerTargetData.OperationMode.PROMOTE_MODE.toString().equals(paramOlvmOperationMode)
          && paramOlvmDiscoveredName == null)
      {
        writeError("OLVM discovered name cannot be null if it is being promoted");
        LOGGER.error("OLVM discovered name cannot be null if it is being promoted");
        return new int[] { 4, 2 };
      }

      final String olvMgrAdminUsername = (String) cmdParams.get("olv_mgr_admin_username");

      if (olvMgrAdminUsername == null)
      {
        writeError("OLV Manager admin username cannot be null");
        LOGGER.error("OLV Manager admin username cannot be null");
        return new int[] { 4, 2 };
      }

      final String olvMgrAdminPassword = (String) cmdParams.get("olv_mgr_admin_password");

      if (olvMgrAdminPassword == null)
      {
         writeError("OLV Manager admin password cannot be null");
         LOGGER.error("OLV Manager admin password cannot be null");
         return new int[] { 4, 2 };
      }

      final String paramEmdUrl = (String) cmdParams.get("emd_url");

      if (paramEmdUrl == null)
      {
         writeError("EMD URL cannot be null");
         LOGGER.error("EMD URL cannot be null");
         return new int[] { 4, 2 };
      }

      final String paramLiveSyncEnabled = (String) cmdParams.get("live_sync_enabled");

      if (paramLiveSyncEnabled == null)
      {
          writeError("Target property LiveSyncEnabled cannot be null");
          LOGGER.error("Target property LiveSynEnabled cannot be null");
          return new int[] { 4, 2 };
      }

      // The entity is built before the mode branch because both paths need the same fields.
      // Promote mode also sets the discovered name on it before calling promoteOlvManager.
      final OlvManagerManageableEntity mgrEntity = new OlvManagerManageableEntity(paramOlvMgrName, paramOlvMgrUuid, paramEmdUrl, paramOlvMgrUrl,
              paramOlvMgrUsername, paramOlvMgrPassword, paramLiveSyncEnabled);

      // The test is against PROMOTE_MODE, so after validation the only other possible value,
      // REGISTER_MODE, goes to addOlvManager.
      if (! OlvManagerTargetData.OperationMode.PROMOTE_MODE.toString().equals(paramOlvmOperationMode))
      {
            VtOlvEntityManagerUtil.addOlvManager(mgrEntity, getConnection(),
                olvMgrAdminUsername, olvMgrAdminPassword);
      }
      else
      {
            mgrEntity.setDiscoveredName(paramOlvmDiscoveredName);
            VtOlvEntityManagerUtil.promoteOlvManager(mgrEntity, getConnection(),
                olvMgrAdminUsername, olvMgrAdminPassword);
      }

      //hand the new target over to the job owner
      VtOlvEntityManagerUtil.changeTargetOwner(getConnection(), paramOlvMgrName,
         "oracle_vt_olv_manager",
         getCommandManager().getJobOwner());

      // Reached only when the add or promote call and the owner change all returned without
      // throwing. The owner change runs after creation, so if it throws, the job returns { 4, 1 }
      // even though the creation call has already returned normally.
      writeOutput("Target " + paramOlvMgrName + " has been created successfully.");
      return new int[] { 5, 0 };
    }
    catch(final Exception e)
    {
      // Any exception from a parameter cast, the creation call or the owner change ends here. The
      // full exception goes to the log, and it is also passed to writeError.
      LOGGER.error("Error creating olv manager target [" + e.getMessage() + "]", e);
      writeError(e);
      return new int[] { 4, 1 };
    }
  }

}
