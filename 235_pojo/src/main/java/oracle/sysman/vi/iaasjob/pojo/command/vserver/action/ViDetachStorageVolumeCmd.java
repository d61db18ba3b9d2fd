/*
 * Detaches a named storage volume through the virtual server manager. It uses a
 * VirtualizationContext built from the execution context's database connection, the compute site
 * target and the site's preferred credential. The orchestration, volume and site names are
 * required, and an empty one returns {4, 2}. Credential problems return {4, 0} or {4, 1}. After a
 * successful detach, the orchestration target is refreshed, and so is the VM instance target when
 * its name is given, before {5, 0} is returned.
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

/** Job for detaching a storage volume from an Oracle Compute VM Instance. */
public class ViDetachStorageVolumeCmd extends AbstractIaasCommand {

    /**
     * Static logger returned by getLogger for the base class's logging.
     */
    private final static Logger logger = Logger.getLogger(ViDetachStorageVolumeCmd.class);

    /* (non-Javadoc)
     * @see oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand#executeIaasCommand(java.util.HashMap)
     */
    @Override
    protected int[] executeIaasCommand(HashMap cmdParams) {
        String orchestrationName = (String) cmdParams.get("orchestration_instance_name");
        String nimbulaSite = (String) cmdParams.get("oracle_compute_site");
        String volumeName = (String) cmdParams.get("storage_volume_name");
        // Optional: it is read only to decide whether a VM instance target is refreshed after the
        // detach.
        String vmInstanceName = (String) cmdParams.get("vm_instance_name");      
        try {
            if (SdkViServiceUtil.isEmpty(orchestrationName)) {
                writeErrorAndOutput("Target name should not be null or empty.");
                return new int[] { 4, 2 };
            }

            // The orchestration name is written after its own check but before the volume and site
            // checks, so a job that fails on a missing volume still shows which target it was for.
            writeOutput("Target Information: " + "oracle_nimbula_orchestration" + " : " +
                           orchestrationName);

            if (SdkViServiceUtil.isEmpty(volumeName)) {
                writeErrorAndOutput("Storage volume name should not be null or empty.");
                return new int[] { 4, 2 };
            }
  
            if (SdkViServiceUtil.isEmpty(nimbulaSite)) {
                writeErrorAndOutput("Site name should not be null or empty.");
                return new int[] { 4, 2 };
            }

            writeOutput("Getting connection...");
            // A SQLException from this call reaches the first outer handler and is reported as a
            // connection error with {4, 1}.
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            //MANAGER
            writeOutput("Getting storage manager...");
            VirtualServerManager vsManager = TargetManagerFactory.getInstance().getVirtualServerManager();
            //CREDS
            writeOutput("Creating virtualization context...");
            ViCredential viCreds = null;
                try {
                // A failure in the credential lookup is caught locally, so it returns {4, 0}
                // rather than the outer handlers' {4, 1}.
                viCreds = Util.getNimbulaPreferredCredential(nimbulaSite);
                } catch (Exception e) {
                    writeErrorAndOutput("Error while getting credential: ", e);
                    return new int[] { 4, 0 };
                }
            //CHECK CREDS BEFORE GOING ANY FUTHER IF THEY ARE NULL EXIT
            if (viCreds == null) {
                // A null credential returned without an exception is handled as a separate case
                // and returns {4, 1}.
                writeErrorAndOutput("Error while fetching the Nimbula Preferred Credentials from EM repository.");
                return new int[] { 4, 1 };
            }
            //CONTEXT
            //Using correct target for context creation, site in This case
            EMTarget siteEMTarget = new EMTarget(nimbulaSite, "oracle_nimbula_site");
            // The connection and credential are paired with the site target, which is the same
            // site the credential was fetched for.
            VirtualizationContext context =
                new VirtualizationContext(conn, siteEMTarget, viCreds);
            //DETACHING
            writeOutput("Detaching storage volume...");
            writeOutput("Volume Name: " + volumeName);
            
            vsManager.detachStorageVolume(context, volumeName);
            writeOutput("Storage volume successfully detached.");
            // Target names are formed by concatenating the site and the name with no separator;
            // for example, site "siteA" and orchestration "orch1" give "siteAorch1". A refresh
            // failure falls into the generic handler and returns {4, 1} even though the detach
            // succeeded.
            SdkViServiceUtil.refreshTargetConfig(nimbulaSite + orchestrationName, "oracle_nimbula_orchestration");
            // The VM instance target is refreshed only when a VM instance name was supplied.
            if (!SdkViServiceUtil.isEmpty(vmInstanceName)) {
                SdkViServiceUtil.refreshTargetConfig(nimbulaSite + vmInstanceName, "oracle_si_virtual_server");
            }
            
            
        }catch (SQLException sqe) {
            writeErrorAndOutput("Error while getting connection ", sqe);
            return new int[] { 4, 1 };
        } catch (Exception e) {
            writeErrorAndOutput("Error detaching storage volume ", e);
            return new int[] { 4, 1 };
        }
        // Reached only when no validation or handler has already returned.
        return new int[] { 5, 0 };
    }

    /* (non-Javadoc)
     * @see oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand#getLogger()
     */
    @Override
    protected Logger getLogger() {
        return logger;
    }
}
