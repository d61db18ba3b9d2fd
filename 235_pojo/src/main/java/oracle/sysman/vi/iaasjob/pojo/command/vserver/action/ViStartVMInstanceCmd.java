/*
 * Starts one virtual machine on a compute site, then refreshes the orchestration target that holds
 * it. executeIaasCommand checks three parameters and starts the server through the virtual server
 * manager. It returns {5, 0} on success, {4, 2} for a missing parameter and {4, 0} when the start
 * or the refresh throws.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

public class ViStartVMInstanceCmd extends AbstractIaasCommand
{
    private static final Logger logger = Logger.getLogger(ViStartVMInstanceCmd.class);

    @Override
    protected int[] executeIaasCommand(HashMap commandParameters)
    {
        String orchestrationName = (String) commandParameters.get("orchestration_instance_name");
        String vmInstanceName = (String) commandParameters.get("vm_instance_name");
        String nimbulaSite = (String) commandParameters.get("oracle_compute_site");

        // The checks run before any output or remote call, so a missing parameter returns without
        // contacting the site or refreshing any target.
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

        writeOutput("Job Parameters:");
        writeOutput(commandParameters.toString());

        writeOutput("IaaS Job: Start Virtual Machine");

        try {
            writeOutput("Getting virtual server manager...");
            VirtualServerManager vsManager = TargetManagerFactory.getInstance().getVirtualServerManager();
            writeOutput("Starting Oracle Compute Virtual Machine Instance: " + vmInstanceName);
            // The site name is turned into a virtualization context for the call, and the VM name
            // is passed as given.
            vsManager.startVirtualServer(Util.getVirtualizationContext(nimbulaSite), vmInstanceName);
            writeOutput("Done starting Oracle Compute Virtual Machine Instance.");
            // The target key joins the site name and the orchestration name with no separator,
            // e.g. "site1" and "/user/orch" give "site1/user/orch". This refresh runs only after a
            // successful start.
            Util.refreshTargetConfig(nimbulaSite + orchestrationName, "oracle_nimbula_orchestration");

        }
        catch (Exception e) {
            String message =
                    "An error occurred while starting Oracle Compute Virtual Machine Instance";
            String errorCause = Util.getErrorMessageFromException(e);
            if (errorCause != null && !errorCause.isEmpty()) {
                message = message + " : " + errorCause;
            }
            writeErrorAndOutput(message, e);
            return new int[] { 4, 0 };
        }

        return new int[] { 5, 0 };

    }

    @Override
    protected Logger getLogger()
    {
        return logger;
    }

}
