/*
 * Deletes a storage volume by name. After checking that target name, target type and volume name
 * are present, it builds a VirtualizationContext from the execution context's connection, a site
 * target of type oracle_nimbula_site and the credential referenced as nimbula_creds for the job's
 * target, then calls the StorageManager's deleteVolume. It returns {4, 1} for missing input, {4,
 * 7} for a SQLException, {4, 4} for any other exception and {5, 0} on success.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.infrastructure.storage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class DeleteStorageVolumeCmd
    extends AbstractViCommand
{
  public DeleteStorageVolumeCmd()
  {
  }

    @Override
  protected int[] executeViCommand(HashMap hashmap)
  {
    String targetName = (String) hashmap.get("target_name");
    String targetType = (String) hashmap.get("target_type");

    String name = (String)hashmap.get("storage_volume_name");

    try {
    // Validation happens before any connection or manager is obtained, so a missing value costs no
    // database work.
    if (SdkViServiceUtil.isEmpty(targetName)) {
      writeError("Target name should not be null or empty.");
      LOGGER.error("Target name should not be null or empty.");
      return new int[] { 4, 1 };
    }
    if (SdkViServiceUtil.isEmpty(targetType)) {
      writeError("Target type should not be null or empty.");
      LOGGER.error("Target type should not be null or empty.");
      return new int[] { 4, 1 };
    }

    writeOutput("Target Information: " + targetType + " : " + targetName);
    LOGGER.info("Target Information: " + targetType + " : " + targetName);

    if (SdkViServiceUtil.isEmpty(name)) {
      writeError("Storage volume name should not be null or empty.");
      LOGGER.error("Storage volume name should not be null or empty.");
      return new int[] { 4, 1 };
    }

    writeOutput("Getting connection...");
    LOGGER.info("Getting connection...");
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();

    writeOutput("Getting storage manager...");
    LOGGER.info("Getting storage manager...");
        StorageManager mgr = StorageManagerFactory.instance().newStorageManager();

    writeOutput("Creating virtualization context...");
    LOGGER.info("Creating virtualization context...");
        // The credential comes from the command manager's reference named nimbula_creds, looked up
        // with the target name and type as given, and only that reference's GUID is handed to
        // ViCredential.
        Target siteTarget = new Target(targetName, targetType);
        EMCredentialReference siteCredRef = getCommandManager().getCredentialReference("nimbula_creds",siteTarget);
        EMTarget siteEMTarget = new EMTarget(targetName,"oracle_nimbula_site");
        ViCredential viCreds = new ViCredential(siteCredRef.getReferenceGuid());
        VirtualizationContext context = new VirtualizationContext( conn,siteEMTarget, viCreds);

        writeOutput("Deleting storage volume...");
        LOGGER.info("Deleting storage volume...");
        writeOutput("Volume Name: " + name);
        LOGGER.info("Volume Name: " + name);
        // Any exception here other than SQLException ends in the generic handler with {4, 4}; a
        // null credential reference would do the same through a NullPointerException on
        // getReferenceGuid.
        mgr.deleteVolume(context, name);
        writeOutput("Storage volume deleted successfully.");
        LOGGER.info("Storage volume deleted successfully.");

    } catch (SQLException sqe) {
        LOGGER.error("Error while getting connection [" + sqe.getMessage() + "]", sqe);
        writeError("Error while getting connection [" + sqe.getMessage() + "]");
        return new int[] { 4, 7 };
    } catch (Exception e) {
        LOGGER.error("Error while deleting storage volume [" + e.getMessage() + "]", e);
        writeError("Error while deleteing storage volume [" + e.getMessage() + "]");
        return new int[] { 4, 4 };
    }

    return new int[] { 5, 0 };
  }
}
