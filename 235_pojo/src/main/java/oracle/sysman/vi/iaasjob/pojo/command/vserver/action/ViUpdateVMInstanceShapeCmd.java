/*
 * Changes the shape of a compute VM by reading its current definition, setting a new shape on it
 * and sending the whole definition back. executeIaasCommand validates four parameters, then
 * performs the read, change and write through the virtual server manager. It refreshes the
 * orchestration and VM targets only after the update succeeds. It returns {5, 0} on success, {4,
 * 2} for a missing parameter and {4, 0} for any exception.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

public class ViUpdateVMInstanceShapeCmd extends AbstractIaasCommand
{
    private static final Logger logger = Logger.getLogger(ViUpdateVMInstanceShapeCmd.class);
   
    @Override
    protected int[] executeIaasCommand(HashMap commandParameters)
    {
        String instanceName = (String) commandParameters.get("service_instance_name");
        String vmInstanceName = (String) commandParameters.get("vm_instance_name");
        String nimbulaSite = (String) commandParameters.get("oracle_nimbula_site");
        String shapeName = (String) commandParameters.get("shape_name");
        

        // Each check returns on the first missing value, before any job output.
        if (JobUtil.isEmpty(nimbulaSite)) {
            writeJobOutput("Oracle compute site name should not be null or empty.");
            getLogger().warning("Oracle compute site name should not be null or empty.");
            return new int[] { 4, 2 };
        }
        if (JobUtil.isEmpty(instanceName)) {
            writeJobOutput("Service instance name should not be null or empty.");
            getLogger().warning("Service instance name should not be null or empty.");
            return new int[] { 4, 2 };
        }
        if (JobUtil.isEmpty(vmInstanceName)) {
            writeJobOutput("Service instance name should not be null or empty.");
            getLogger().warning("Service instance name should not be null or empty.");
            return new int[] { 4, 2 };
        }

        if (JobUtil.isEmpty(shapeName)) {
            writeJobOutput("Shape name should not be null or empty.");
            getLogger().warning("Shape name should not be null or empty.");
            return new int[] { 4, 2 };
        }

        writeJobOutput("Job Parameters:");
        writeJobOutput(commandParameters.toString());

        writeJobOutput("IaaS Job: Update Virtual Machine Shape");

        try {
            writeJobOutput("Getting virtual server manager...");
            VirtualServerManager vsManager = TargetManagerFactory.getInstance().getVirtualServerManager();
            writeJobOutput("Updating Oracle Compute Virtual Machine Instance Shape");
            // The read and the update both use the VM path from its first '/', e.g.
            // "site1/user/vm1" gives "/user/vm1"; a name without '/' makes substring(-1) throw,
            // and the catch reports it.
            NimbulaInstance instance=vsManager.getVirtualServer(Util.getVirtualizationContext(nimbulaSite),vmInstanceName.substring(vmInstanceName.indexOf("/")));
            // Only the shape is changed; every other setting read from the server is sent back in
            // the update body.
            instance.getVmConfig().setShape(shapeName);
            // If the instance yields no JSON, null is passed as the body.
            vsManager.updateVirtualServer(Util.getVirtualizationContext(nimbulaSite), vmInstanceName.substring(vmInstanceName.indexOf("/")),
                    instance.toJSONObject() != null ? instance.toJSONObject().toString() : null);
            writeJobOutput("Done updating virtual machine shape");
            // The orchestration target is refreshed under the service instance name as given,
            // while the VM target uses the full VM name, not the '/'-trimmed path.
            Util.refreshTargetConfig(instanceName, "oracle_nimbula_orchestration");
            Util.refreshTargetConfig(vmInstanceName, "oracle_si_virtual_server");
            return new int[] { 5, 0 };
        }
        catch (Exception e) {
            String message =
                    "An error occurred while updaing Oracle Compute Virtual Machine Instance Shape";
            String errorCause = Util.getErrorMessageFromException(e);
            if (errorCause != null && !errorCause.isEmpty()) {
                message = message + " : " + errorCause;
            }
            writeErrorAndOutput(message, e);
            return new int[] { 4, 0 };
        }


    }

    @Override
    protected Logger getLogger()
    {
        return logger;
    }

}
