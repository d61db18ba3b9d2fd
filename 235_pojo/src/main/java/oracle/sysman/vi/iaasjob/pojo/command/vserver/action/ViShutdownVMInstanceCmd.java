/*
 * Stops one virtual server on a compute site, optionally as a forced stop, then refreshes the
 * orchestration target. All four string parameters must be non-empty, and the first missing one
 * returns {4, 2}. The stop goes through the virtual server manager with a context built for the
 * site. Any exception in the stop or the refresh returns {4, 0} with the error cause appended;
 * otherwise the result is {5, 0}.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

/**
 * IaaS Job which handles shut down action for Oracle Compute Virtual Machine Instance.
 * */
public class ViShutdownVMInstanceCmd extends AbstractIaasCommand {
    /**
     * Static logger returned by getLogger.
     */
    private final static Logger logger = Logger.getLogger(ViShutdownVMInstanceCmd.class);

    @Override
    protected int[] executeIaasCommand(HashMap commandParameters) {
        String orchestrationName = (String) commandParameters.get("orchestration_instance_name");
        String vmInstanceName = (String) commandParameters.get("vm_instance_name");
        String nimbulaSite = (String) commandParameters.get("oracle_compute_site");
        String forceShutdown = (String) commandParameters.get("force_shutdown");

        if (JobUtil.isEmpty(orchestrationName)) {
            writeErrorAndOutput("Orchestration instance name should not be null or empty.");
            return new int[] { 4, 2 };
        }

        if (JobUtil.isEmpty(vmInstanceName)) {
            writeErrorAndOutput("VM instance name should not be null or empty.");
            return new int[] { 4, 2 };
        }

        if (JobUtil.isEmpty(nimbulaSite)) {
            writeErrorAndOutput("Oracle Compute site name should not be null or empty.");
            return new int[] { 4, 2 };
        }

        if (JobUtil.isEmpty(forceShutdown)) {
            writeErrorAndOutput("Force shut down option should not be null or empty.");
            return new int[] { 4, 2 };
        }

        // parseBoolean is true only for "true", ignoring case. So "yes" or "1" pass the emptiness
        // check above but still yield false.
        boolean shutdown = Boolean.parseBoolean(forceShutdown);

        writeOutput("Job Parameters:");
        writeOutput(commandParameters.toString());
        writeOutput("IaaS Job: Start Virtual Machine");

        try {
            writeOutput("Getting virtual server manager...");
            VirtualServerManager vsManager = TargetManagerFactory.getInstance().getVirtualServerManager();
            writeOutput("Shutting down Oracle Compute Virtual Machine Instance: " + vmInstanceName);
            // The context is built for the site rather than the orchestration, and it is created
            // inline for this single call.
            vsManager.stopVirtualServer(Util.getVirtualizationContext(nimbulaSite), vmInstanceName, shutdown);
            writeOutput("Done shutting down Oracle Compute Virtual Machine Instance.");
            // Only the orchestration target is refreshed, named by concatenating site and
            // orchestration with no separator; "siteA" and "orch1" give "siteAorch1".
            Util.refreshTargetConfig(nimbulaSite + orchestrationName, "oracle_nimbula_orchestration");
        } catch (Exception e) {

            // Retrieve the error cause if any
            String message = "An error occurred while shutting down Oracle Compute Virtual Machine Instance";
            // The cause is appended only when non-null and non-empty, for example "...Instance :
            // timeout".
            String errorCause = Util.getErrorMessageFromException(e);

            if (errorCause != null && !errorCause.isEmpty())
                message += " : " + errorCause;

            writeErrorAndOutput(message, e);
            return new int[] { 4, 0 };
        }

        return new int[] { 5, 0 };
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

}
