/*
 * Detaches a named storage volume as a job command, following the same sequence as the attach
 * command without the index. It checks the target name, type, volume name and site name, opens a
 * connection, gets the virtual server manager, and obtains a credential with a fallback to the
 * given site. It then calls detachStorageVolume with a context built on the site target. The
 * target name and type are used only for the credential lookup and the log lines; the detach call
 * receives just the context and the volume name. The result is a two-element array, {5, 0} on
 * success.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.target.virtualserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class DetachStorageVolumeCmd extends AbstractViCommand
{
  protected int[] executeViCommand(HashMap cmdParams)
  {
    String targetName = (String)cmdParams.get("target_name");
    String targetType = (String)cmdParams.get("target_type");
    String siteName = (String)cmdParams.get("site_name");

    // Required params
    String name = (String)cmdParams.get("storage_volume_name");

    try
    {
      // Each missing parameter returns {4, 2} before any connection is opened. The checks run in a
      // fixed order, so only the first missing one is reported.
      if (SdkViServiceUtil.isEmpty(targetName)) {
        writeError("Target name should not be null or empty.");
        return new int[] { 4, 2 };
      }

      if (SdkViServiceUtil.isEmpty(targetType)) {
        writeError("Target type should not be null or empty.");
        return new int[] { 4, 2 };
      }

      writeOutput("Target Information: " + targetType + " : " + targetName);

      if (SdkViServiceUtil.isEmpty(name)) {
        writeError("Storage volume name should not be null or empty.");
        return new int[] { 4, 2 };
      }

      if (SdkViServiceUtil.isEmpty(siteName)) {
        writeError("Site name should not be null or empty.");
        return new int[] { 4, 2 };
      }

      writeOutput("Getting connection...");
      // A SQLException from getConnection falls to the catch below and returns {4, 1}, as do
      // exceptions from the manager lookup.
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();

      writeOutput("Getting storage manager...");
      VirtualServerManager vsManager = TargetManagerFactory.getInstance().getVirtualServerManager();

      writeOutput("Creating virtualization context...");

      ViCredential viCreds = null;

      try
      {
        // Any exception here is written as an error, yet the job continues: viCreds stays null and
        // the site fallback runs.
        EMCredentialInfo emcred = ViServiceUtil.getPreferredCredentialInfo(targetName, targetType, ResourceManager.Type.Nimbula);

        viCreds = ViServiceUtil.getCredentialsFromGuid(targetName, targetType, emcred.getCredentialGuid());
      }
      catch (Exception e) {
        writeError("Server Credential Reference could not be obtained from CommandManager.", e);
      }

      if (viCreds == null) {
        writeOutput("Server Credential Reference could not be obtained from CommandManager. Try to get from site target.");
        try
        {
          // Uses the site name from the parameters. A throw returns {4, 0}; a null result falls
          // through to the check below, which returns {4, 1}.
          viCreds = getNimbulaPreferredCredential(siteName);
        }
        catch (Exception e) {
          writeError("Error while getting credential.", e);
          return new int[] { 4, 0 };
        }
      }
      if (viCreds == null) {
        writeError("Error while fetching the Nimbula Preferred Credentials from EM repository.");
        return new int[] { 4, 1 };
      }

      // The context is built on the site target; the server target does not appear in it.
      EMTarget siteEMTarget = new EMTarget(siteName, "oracle_nimbula_site");
      VirtualizationContext context = new VirtualizationContext(conn, siteEMTarget, viCreds);

      writeOutput("Detaching storage volume...");
      writeOutput("Volume Name: " + name);

      vsManager.detachStorageVolume(context, name);

      writeOutput("Detaching storage volume successfully.");
    }
    catch (SQLException sqe) {
      // Every SQLException reaching here is labelled a connection error, whichever call raised it.
      writeError("Error while getting connection [" + 
        sqe.getMessage() + "]", sqe);

      return new int[] { 4, 1 };
    }
    catch (Exception e) {
      // Any other failure, including one from detachStorageVolume, returns {4, 1}.
      writeError("Error detaching storage volume [" + 
        e.getMessage() + "]", e);

      return new int[] { 4, 1 };
    }
    return new int[] { 5, 0 };
  }
}
