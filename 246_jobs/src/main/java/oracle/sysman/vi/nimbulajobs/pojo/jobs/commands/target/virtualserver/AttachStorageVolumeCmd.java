/*
 * Attaches a named storage volume to a virtual server as a job command. It checks the string
 * parameters from the command map, parses the attachment index, opens a repository connection,
 * obtains a credential, and passes a context built on the site target to the virtual server
 * manager. The credential comes from the server target's preferred credential first, or from
 * getNimbulaPreferredCredential for the given site if that yields nothing. Each outcome is
 * reported through writeOutput or writeError and returned as a two-element array; {5, 0} is
 * returned only after the attach call returns normally.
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

public class AttachStorageVolumeCmd extends AbstractViCommand
{
  protected int[] executeViCommand(HashMap cmdParams)
  {
    String targetName = (String)cmdParams.get("target_name");
    String targetType = (String)cmdParams.get("target_type");
    String siteName = (String)cmdParams.get("site_name");

    // Required params
    String name = (String)cmdParams.get("storage_volume_name");
    String index = (String)cmdParams.get("storage_attachment_index");

    try
    {
      // Each missing parameter ends the job with {4, 2} before any connection is opened. The
      // checks run in a fixed order (target name, target type, volume name, site name, index), so
      // only the first missing one is reported.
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

      if (SdkViServiceUtil.isEmpty(index)) {
        writeError("Storage attachment index should not be null or empty.");
        return new int[] { 4, 2 };
      }

      // The index is parsed before the connection and credential work, so a bad index fails early.
      // For example, "3" gives 3, while "3a" or " 3" throws NumberFormatException and reaches its
      // catch, which returns {4, 2}.
      int attachmentIndex = Integer.valueOf(index).intValue();

      writeOutput("Getting connection...");
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();

      writeOutput("Getting storage manager...");
      VirtualServerManager vsManager = TargetManagerFactory.getInstance().getVirtualServerManager();

      writeOutput("Creating virtualization context...");

      ViCredential viCreds = null;

      // Any exception here is written as an error, but the job continues: viCreds stays null and
      // the site fallback below runs.
      try {
        EMCredentialInfo emcred = ViServiceUtil.getPreferredCredentialInfo(targetName, targetType, ResourceManager.Type.Nimbula);

        viCreds = ViServiceUtil.getCredentialsFromGuid(targetName, targetType, emcred.getCredentialGuid());
      }
      catch (Exception e) {
        writeError("Server Credential Reference could not be obtained from CommandManager.", e);
      }

      // The fallback uses the site name taken from the parameters. An exception there ends the job
      // with {4, 0}.
      if (viCreds == null) {
        writeOutput("Server Credential Reference could not be obtained from CommandManager. Try to get from site target.");
        try
        {
          viCreds = getNimbulaPreferredCredential(siteName);
        }
        catch (Exception e) {
          writeError("Error while getting credential.", e);
          return new int[] { 4, 0 };
        }
      }
      // Reached when the fallback returned null without throwing.
      if (viCreds == null) {
        writeError("Error while fetching the Nimbula Preferred Credentials from EM repository.");
        return new int[] { 4, 1 };
      }

      // The context is built on the site target; the server is named separately in the attach
      // call.
      EMTarget siteEMTarget = new EMTarget(siteName, "oracle_nimbula_site");
      VirtualizationContext context = new VirtualizationContext(conn, siteEMTarget, viCreds);

      writeOutput("Attaching storage volume...");
      writeOutput("Volume Name: " + name);
      writeOutput("Storage Attachment Index: " + index);

      vsManager.attachStorageVolume(context, targetName, name, attachmentIndex);

      writeOutput("Attaching storage volume successfully.");
    }
    catch (NumberFormatException nfe) {
      // Java rejects a subclass catch placed after its superclass catch, so this handler must come
      // before the Exception one. It keeps a bad index at {4, 2} instead of the {4, 1} used for
      // other failures.
      writeError("Error while parsing storage attachment index [" + 
        index + "]", nfe);

      return new int[] { 4, 2 };
    }
    catch (SQLException sqe) {
      // Every SQLException that reaches here gets the connection message, whichever call raised
      // it.
      writeError("Error while getting connection [" + 
        sqe.getMessage() + "]", sqe);

      return new int[] { 4, 1 };
    }
    catch (Exception e) {
      writeError("Error attaching storage volume [" + 
        e.getMessage() + "]", e);

      return new int[] { 4, 1 };
    }
    // Reached only when attachStorageVolume returned without throwing.
    return new int[] { 5, 0 };
  }
}
