/*
 * Attaches a named storage volume to a VM on a site at a given attachment index, then refreshes
 * the configuration of both the orchestration target and the VM target. It validates five string
 * parameters, parses the index and fetches the site's preferred credential. It then builds a
 * virtualization context from the execution context's connection, a site target and that
 * credential before calling the virtual server manager. No connection is opened through
 * EMSecurityContext, and nothing is closed here.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

/**
 * 
 *         This command is used to attach vstorage volume to vserver instance.
 */

public class ViAttachStorageVolumeCmd extends AbstractIaasCommand {

  private static final Logger logger = Logger.getLogger(ViAttachStorageVolumeCmd.class);

  /** {@inheritDoc} */
  @Override
  protected int[] executeIaasCommand(final HashMap cmdParams) {
    final String orchestrationName = (String) cmdParams.get("orchestration_instance_name");
    final String vmInstanceName = (String) cmdParams.get("vm_instance_name");
    // The site name is used both as the key for the credential lookup and as the name of the
    // oracle_nimbula_site target.
    final String nimbulaSite = (String) cmdParams.get("oracle_compute_site");
    final String volumeName = (String) cmdParams.get("storage_volume_name");
    final String index = (String) cmdParams.get("storage_attachment_index");
    try {
      if (SdkViServiceUtil.isEmpty(orchestrationName)) {
        writeErrorAndOutput("Orchestration name should not be null or empty.");
        return new int[] { 4, 2 };
      }

      if (SdkViServiceUtil.isEmpty(vmInstanceName)) {
        writeErrorAndOutput("VM instance name should not be null or empty.");
        return new int[] { 4, 2 };
      }
      // Target information is written after only the first two checks, so it appears even if a
      // later check fails.
      writeOutput("Target Information: oracle_nimbula_orchestration" + " : " + orchestrationName);

      if (SdkViServiceUtil.isEmpty(volumeName)) {
        writeErrorAndOutput("Storage volume name should not be null or empty.");
        return new int[] { 4, 2 };
      }

      if (SdkViServiceUtil.isEmpty(nimbulaSite)) {
        writeErrorAndOutput("Site name should not be null or empty.");
        return new int[] { 4, 2 };
      }

      if (SdkViServiceUtil.isEmpty(index)) {
        writeErrorAndOutput("Storage attachment index should not be null or empty.");
        return new int[] { 4, 2 };
      }

      // Integer.valueOf is unboxed to an int: "2" gives 2, while "two" throws
      // NumberFormatException, which is caught below and returns {4, 1}.
      int attachmentIndex = Integer.valueOf(index);

      writeOutput("Getting connection...");
      // The connection comes from the execution context and is handed to the virtualization
      // context without being closed here.
      final Connection conn = EMExecutionContext.getExecutionContext().getConnection();

      writeOutput("Getting virtual server manager...");
      final VirtualServerManager vsManager = TargetManagerFactory.getInstance()
          .getVirtualServerManager();

      writeOutput("Creating virtualization context...");
      ViCredential viCreds = null;
      try {
        // An exception while fetching the credential returns {4, 0}, while a null credential
        // returns {4, 1} below.
        viCreds = Util.getNimbulaPreferredCredential(nimbulaSite);

      } catch (Exception e) {
        writeErrorAndOutput("Error while getting credential: ", e);
        return new int[] { 4, 0 };
      }
      if (viCreds == null) {
        writeErrorAndOutput("Error while fetching the Nimbula Preferred Credentials from EM repository.");
        return new int[] { 4, 1 };
      } else {
        // The context pairs the site, as an oracle_nimbula_site target, with its preferred
        // credential.
        final EMTarget siteEMTarget = new EMTarget(nimbulaSite, "oracle_nimbula_site");
        VirtualizationContext context = new VirtualizationContext(conn, siteEMTarget, viCreds);
        writeOutput("Attaching storage volume...");
        writeOutput("Volume Name: " + volumeName);
        writeOutput("Storage Attachment Index: " + index);
        vsManager.attachStorageVolume(context, vmInstanceName, volumeName, attachmentIndex);
        writeOutput("Storage volume successfully attached.");
      }

      // Each refresh key joins the site name directly to the target name; for example, site "s1"
      // and VM "vm3" give "s1vm3". The refreshes run only after a successful attach, because any
      // exception skips them.
      SdkViServiceUtil.refreshTargetConfig(nimbulaSite + orchestrationName,
          "oracle_nimbula_orchestration");
      SdkViServiceUtil.refreshTargetConfig(nimbulaSite + vmInstanceName,
          "oracle_si_virtual_server");

    } catch (NumberFormatException nfe) {
      writeErrorAndOutput("Error while parsing storage attachment index: " + index, nfe);
      return new int[] { 4, 1 };
    } catch (SQLException sqe) {
      writeErrorAndOutput("Error while getting connection ", sqe);
      return new int[] { 4, 1 };
    } catch (Exception e) {
      // Every other failure, including one thrown by attachStorageVolume or by either refresh,
      // returns {4, 1}.
      writeErrorAndOutput("Error attaching storage volume ", e);
      return new int[] { 4, 1 };
    }
    // This line is reached only when the attach and both refreshes complete without throwing.
    return new int[] { 5, 0 };
  }

  @Override
  protected Logger getLogger() {
    return logger;
  }
}
