/*
 * Refreshes the agent-side configuration collection of one target, then checks that the VM server
 * uuid recorded for a guest VM has been filled in, and retries when it has not. executeVTCommand
 * first runs initParams, which fills targetName, targetType and emdUrl from the job parameters and
 * the repository. Every later step, including retryCollection, reads those three fields, so
 * initParams must run first. When the server uuid is missing, or on agents passing the version
 * check it differs from what the VM manager reports, the refresh is repeated up to twice with a 30
 * second pause each time.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class RefreshGvmTgtCollectionCommand extends AbstractVTCommand {
    protected String targetName;
    protected String targetType;
    protected String emdUrl;
    /**
     * Parameterless constructor. 
     */
    public RefreshGvmTgtCollectionCommand() {
    }

    /**
     * Returns false at the first missing value and leaves the later fields unset; for example, a
     * null targetName stops the method before targetType is read. A SQLException from the emdUrl
     * lookup is reported with its message and also returns false.
     */
    protected boolean initParams(HashMap cmdParams) {
        targetName = (String) cmdParams.get("targetName");
        if (targetName == null) {
            writeError("Target Name cannot be null");
            LOGGER.error("Target Name cannot be null");
            return false;
        }

        targetType = (String) cmdParams.get("targetType");
        if (targetType == null) {
            writeError("Target type cannot be null");
            LOGGER.error("Target type cannot be null");
            return false;
        }

        try {
            writeOutput("Trying to refresh the collection for the target: " + targetName + " ...\n");
            emdUrl = VtEntityManagerUtil.getEmdUrl(targetType,targetName, m_oConnection);

            if (emdUrl == null) {
                writeError("emdUrl cannot be null for the target " + targetName + "," + targetType );
                LOGGER.error("emdUrl cannot be null for the target " + targetName + "," + targetType );
                return false;
            }
        } catch (SQLException e) {
            writeError(new StringBuilder().append("Unexpected Error.").append(e.getMessage()).append(" . ").append("Check log for more details.").toString());
            LOGGER.error("Unexpected Error.", e);
            return false;
        }
        return true;
    }

    @Override
    protected int[] executeVTCommand(HashMap cmdParams) {
        // Any initialization failure yields {4, 1}, which differs from the {4, 5} returned for
        // failures during the refresh itself.
        if (!initParams(cmdParams)) {
            writeError("Initialization Failed.");
            LOGGER.error("Initialization Failed.");
            return new int[] { 4,
                    1 };
        }

        try {
            // The server uuid is read only after this refresh, and each retry repeats the same
            // refresh-then-read pair inside retryCollection.
            VtEntityManagerUtil.refreshConfig(targetName, targetType, emdUrl);
            EMOVMIntegrationContext.setOMSReadContext(targetName, "oracle_vm_guest");
            String vsUUIDFromEM = VtEntityManagerUtil.getvsUUIDForGVM(targetName);
            
            /* If vsUUIDFromEM is still empty after refreshConfig, sleep and refreshConfig again.
             * Will retry 2 times, waiting 30 seconds each time.
             */
            if (vsUUIDFromEM == null) {
                // The check inside the loop stops further retries once a uuid appears. If the
                // first retry returns a value, the second iteration does nothing, so the worst
                // case is two retries and 60 seconds of sleeping.
                int maxretry = 2;
                for (int i=0; i < maxretry ; i++) 
                    if (vsUUIDFromEM == null) {
                        LOGGER.info("VM Server not set for GVM, retry# " + i );
                        writeOutput("VM Server not set for GVM, retry# " + i );
                        vsUUIDFromEM = retryCollection();
                    }
                // A uuid that is still null after both retries is only reported; the method
                // continues on to the success return.
                if (vsUUIDFromEM == null) {
                    LOGGER.info("VM Server not set for GVM");
                    writeOutput("VM Server not set for GVM");
                    
                }
            } else {
                // A non-negative version comparison enables the cross-check against the VM
                // manager; for a lower result nothing more is done once a uuid exists. A
                // SQLException thrown here is caught by the generic handler and yields {4, 5}.
                boolean greateOrEqual12104 = (VtServiceUtil.compareAgentVtPluginVersion(targetName, "oracle_vm_guest", "12.1.0.4.0") >= 0);
                if (greateOrEqual12104) {
                            // query guest VM for vs guest in ovm and compare value in em 
                    Connection contextConn = null;
                    contextConn = EMExecutionContext.getExecutionContext().getConnection();
                    String gvmUUID = VtEntityManagerUtil.getOVMTargetProperty(contextConn, "OVMTargetUuid", targetName, "oracle_vm_guest");
                    if(null == gvmUUID) {
                        String errorMessage = "Can not find gvm UUID for gvm: " + targetName;
                        writeError(errorMessage);
                        LOGGER.error(errorMessage);
                        // Thrown so that the generic Exception handler below turns the missing
                        // uuid into the {4, 5} return.
                        throw new VirtualizationException(errorMessage);
                    }
                    GuestVMManager gvmManager = (GuestVMManager) EMOVMIntegrationService.getInstance().getManagerById("guestVM");
                    String vsuuidfromOvm = gvmManager.getServerUUIDByGVMUUID(gvmUUID);
                    // Retries repeat while the repository value differs from the manager's. For
                    // example, if EM holds server A and the manager reports B, and the first retry
                    // returns B, then the second iteration skips its retry.
                    if (vsUUIDFromEM == null || (!vsUUIDFromEM.equals(vsuuidfromOvm))) {
                        int maxretry = 2;
                        for ( int i = 0; i < maxretry ; i++)  {
                            if (vsUUIDFromEM == null || (!vsUUIDFromEM.equals(vsuuidfromOvm))) {
                                    LOGGER.info("VM Server mismatch between EM and OVMM, retry: " + i);
                                    writeOutput("VM Server mismatch between EM and OVMM, retry: " + i);
                                    vsUUIDFromEM = retryCollection(); 
                            }
                        }
                        // A mismatch that remains after the retries is only logged and written to
                        // output; it does not change the success result.
                        if (vsUUIDFromEM == null || (!vsUUIDFromEM.equals(vsuuidfromOvm))) {
                            LOGGER.info("VM Server mismatch between EM and OVMM");
                            writeOutput("VM Server mismatch between EM and OVMM");
                        }
                    }
                }
            } 
        } catch (TMCommException ce) {
            // Communication failures, exchange failures and any other exception, including an
            // InterruptedException from the retry sleep, all map to the same pair {4, 5} and
            // differ only in their message.
            writeError("TMCommException error: " + ce.getMessage());
            LOGGER.error("TMCommException error: " + ce);
            return new int[] { 4,
                    5 };
        } catch (TMExchangeException e) {
            writeError("Error getting configuration metrics: " + e.getMessage());
            LOGGER.error("Error getting configuration metrics: " + e);
            return new int[] { 4,
                    5 };
        } catch (Exception e) {
            writeError("Exception refreshing GVM target collection- check log: " + e.getMessage());
            LOGGER.error("Exception refreshing GVM target collection: " + e);
            return new int[] { 4,
                    5 };
        }
        writeOutput("\nSuccessfully refreshed the collection for the target: " + targetName);
        return new int[] { 5,
                0 };
    }
    
    /**
     * Sleeps 30 seconds, repeats the collection refresh using the fields set by initParams, and
     * returns the server uuid read afterwards, which may again be null. Every exception goes to
     * the caller's handlers.
     */
    private String retryCollection() throws Exception {
        String vsUUIDFromEM = null;
        LOGGER.info("Sleeping for 30 sec to try refresh collection again");
        writeOutput("Sleeping for 30 sec to try refresh collection again");
        Thread.sleep(30*1000);
        VtEntityManagerUtil.refreshConfig(targetName, targetType, emdUrl);
        vsUUIDFromEM = VtEntityManagerUtil.getvsUUIDForGVM(targetName);
        return vsUUIDFromEM;
    }
}
