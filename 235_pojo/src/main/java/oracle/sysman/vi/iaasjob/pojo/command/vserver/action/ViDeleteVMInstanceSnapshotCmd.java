/*
 * Deletes one VM instance snapshot on a compute site as a job step. executeIaasCommand reads four
 * string parameters and returns {4, 2} as soon as one is null or empty. It then resolves the
 * site's preferred credential GUID into a user name and password, and builds a
 * NimbulaResourceManager for the site target. The snapshot name goes to deleteResource as a
 * relative URI, the VM instance target's configuration is refreshed, and {5, 0} is returned. Any
 * exception on that path returns {4, 0}, with the error cause appended to the message.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.net.URI;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

/** Job for deleting Oracle Compute VM Instance Snapshot. */
public class ViDeleteVMInstanceSnapshotCmd extends AbstractIaasCommand {

    /**
     * Static logger handed out through getLogger, so the base class logs under this class.
     */
    private final static Logger logger = Logger.getLogger(ViDeleteVMInstanceSnapshotCmd.class);

    /* (non-Javadoc)
     * @see oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand#executeIaasCommand(java.util.HashMap)
     */
    @Override
    protected int[] executeIaasCommand(HashMap commandParameters) {
        // Get the site, instance and snapshot names
        String instanceName = (String) commandParameters.get("service_instance_name");
        String vmInstanceName = (String) commandParameters.get("vm_instance_name");
        String nimbulaSite = (String) commandParameters.get("oracle_nimbula_site");
        String snapshotName = (String) commandParameters.get("snapshot_name");
            
        // Verify input values
        if (JobUtil.isEmpty(nimbulaSite)) {
            // The checks run in the order site, service instance, VM instance, snapshot. The first
            // missing value stops the job, and its message is both written to job output and
            // logged as a warning.
            final String msg = "Oracle compute site name should not be null or empty.";
            writeJobOutput(msg);
            getLogger().warning(msg);
            return new int[] { 4, 2 };
        }
        if (JobUtil.isEmpty(instanceName)) {
            final String msg = "Service instance name should not be null or empty.";
            writeJobOutput(msg);
            getLogger().warning(msg);
            return new int[] { 4, 2 };
        }
        if (JobUtil.isEmpty(vmInstanceName)) {
            final String msg = "Service instance name should not be null or empty.";
            writeJobOutput(msg);
            getLogger().warning(msg);
            return new int[] { 4, 2 };
        }
        if (JobUtil.isEmpty(snapshotName)) {
            final String msg = "Snapshot name should not be null or empty.";
            writeJobOutput(msg);
            getLogger().warning(msg);
            return new int[] { 4, 2 };
        }

        // The parameters are echoed only after every check has passed, so a rejected job shows
        // only its error message.
        writeJobOutput("Job Parameters:");
        writeJobOutput(commandParameters.toString());
        writeJobOutput("IaaS Job: Delete Virtual Machine Snapshot");

        try {
            writeJobOutput("Deleting Oracle Compute Virtual Machine Instance Snapshot");


            ViCredential viCredential = null;
            // The entity identifies the site target for the resource manager; the credential is
            // looked up separately by the same site name and target type.
            ManageableEntity me = new ManageableEntity("oracle_nimbula_site", nimbulaSite);
            EMCredentialInfo emCredInfo = ViServiceUtil.getPreferredCredentialInfo(nimbulaSite,
                                                                                   "oracle_nimbula_site",
                                                                                   ResourceManager.Type.Nimbula);
            // If either lookup returns null, the next dereference throws a NullPointerException,
            // which the catch below turns into {4, 0}.
            viCredential =
                    ViServiceUtil.getCredentialsFromGuid(nimbulaSite, "oracle_nimbula_site",
                                                         emCredInfo.getCredentialGuid());
            NimbulaResourceManager nimbulaRM =
                new NimbulaResourceManager(me, viCredential.getUserName(), viCredential.getPassword());
            // The snapshot name is used verbatim as the URI. A name containing characters illegal
            // in a URI makes the constructor throw URISyntaxException, which is handled by the
            // catch.
            URI relativeUri = new URI(snapshotName);
            nimbulaRM.deleteResource(null, relativeUri, null, "SnapShot");
            writeJobOutput("Done deleting virtual machine snapshot");
            // The refresh runs only after a successful delete. If the refresh itself throws, the
            // catch still reports the job as a failed snapshot deletion with {4, 0}.
            Util.refreshTargetConfig(vmInstanceName, "oracle_si_virtual_server");
            return new int[] { 5, 0 };
        } catch (Exception e) {
            // Retrieve the error cause if any
            String message = "An error occurred while deleting Oracle Compute Virtual Machine Instance Snapshot";
            // The cause is appended only when it is non-null and non-empty. For example, a cause
            // "not found" yields "...Instance Snapshot : not found".
            String errorCause = Util.getErrorMessageFromException(e);

            if (errorCause != null && !errorCause.isEmpty())
                message += " : " + errorCause;

            writeErrorAndOutput(message, e);
            return new int[] { 4, 0 };
        }
    }

    /* (non-Javadoc)
     * @see oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand#getLogger()
     */
    @Override
    protected Logger getLogger() {
        return logger;
    }
}
