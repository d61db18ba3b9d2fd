/*
 * Updates a virtual server by passing a JSON document to the virtual server manager, then waits
 * for the VM to get an IP address. The JSON comes from the large parameter "instance_json"; the
 * other inputs come from the parameter map and must be non-empty. Only the task "updateVM" is
 * carried out, and any other task returns {3, 2}. The inherited connection field is filled from
 * EMSecurityContext and closed in the finally block on every exit from the main try, including
 * validation returns.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

public class ViIaaSUpdateVMInstanceCmd extends AbstractIaasCommand {

    /**
     * Static logger returned by getLogger.
     */
    private final static Logger logger = Logger.getLogger(ViIaaSUpdateVMInstanceCmd.class);

    @Override
    protected Logger getLogger() {
        return logger;
    }

    @Override
    protected int[] executeIaasCommand(HashMap commandParameters) {
        // Get the instance, VM instance and action names
        String instanceName = (String) commandParameters.get("service_instance_name");
        String vmInstanceName = (String) commandParameters.get("vm_instance_name");
        String action = (String) commandParameters.get("task");
        String instanceJSON = null;
        try {
            // Read outside the main try, so a failure here returns {4, 2} before the connection is
            // taken and without passing through the finally block that closes it.
            instanceJSON = getLargeParameterAsString("instance_json");
        } catch (SQLException e) {
            writeErrorAndOutput("Error trying to retrieve JSON content as large param.", e);
            return new int[] { 4, 2 };
        }
        try {
            // A SQLException from this call is caught by the outer handler, which writes only the
            // stack trace and returns {4, 7}.
            connection = EMSecurityContext.getConnection();

            // Verify input values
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
            if (JobUtil.isEmpty(action)) {
                final String msg = "Action should not be null or empty.";
                writeJobOutput(msg);
                getLogger().warning(msg);
                return new int[] { 4, 2 };
            }
            if (JobUtil.isEmpty(instanceJSON)) {
                final String msg = "Instance JSON should not be null or empty.";
                writeJobOutput(msg);
                getLogger().warning(msg);
                return new int[] { 4, 2 };
            }
            writeJobOutput("Job Parameters:");
            writeJobOutput(commandParameters.toString());
            // The match ignores case, so "UPDATEVM" or "updatevm" also select the update path.
            if (action.equalsIgnoreCase("updateVM")) {
                writeJobOutput("IaaS Job: " + action + " " + "oracle_si_virtual_server");
                getLogger().info("IaaS Job: " + action + " " + "oracle_si_virtual_server");
                String nimSiteName = null;
                // The site is the text before the first "/" of the service instance name;
                // "siteA/svc1" gives "siteA". A name with no slash is used whole.
                nimSiteName = instanceName.split("/")[0];
                try {
                    updateVM(nimSiteName, vmInstanceName, instanceJSON);
                    // waitVMIP runs only if updateVM returned normally. An exception from either
                    // call lands in the inner catch, not the outer handlers.
                    Util.waitVMIP(nimSiteName, vmInstanceName);

                } catch (Exception e) {
                    writeErrorAndOutput("Error while executing Job command.", e);
                    // The target is refreshed on this failure path as well as on success, before
                    // {4, 0} is returned.
                    Util.refreshTargetConfig(nimSiteName + vmInstanceName,
                                             "oracle_si_virtual_server");
                    return new int[] { 4, 0 };
                }
                // The target name is the site concatenated directly with the VM instance name;
                // "siteA" and "vm1" give "siteAvm1".
                Util.refreshTargetConfig(nimSiteName + vmInstanceName, "oracle_si_virtual_server");
                writeJobOutput("Done Attaching Network " + "oracle_si_virtual_server" +
                               " Service Instances");
                
                return new int[] { 5, 0 };
            } else {
                // Invalid service action
                final String msg = "Invoked the invalid service action: " + action;
                writeJobOutput(msg);
                getLogger().severe(msg);
                // This is the only path that returns {3, 2}; it also logs at severe rather than
                // warning level.
                return new int[] { 3, 2 };
            }
        } catch (SQLException e) {
            writeJobOutput(stackTraceToString(e));
            return new int[] { 4, 7 };
        } catch (Exception e) {
            writeErrorAndOutput("Unexpected error while executing Job command.", e);
            return new int[] { 4, 0 };
        } finally {
            if (connection != null) {
                try {
                    // A close failure is written and logged as a warning but does not change the
                    // value already chosen for return.
                    connection.close();
                } catch (SQLException sqle) {
                    final String msg = "Error while trying to close job owner connection";
                    writeJobOutput(msg);
                    getLogger().warning(msg, sqle);
                }
            }
        }

    }

    /**
     * A new context is built for the site on each call, and the JSON is passed through unchanged.
     * Any exception propagates to the caller's inner catch.
     */
    private void updateVM(String siteName, String instanceName, String instanceJSON) throws Exception {
        VirtualServerManager manager = TargetManagerFactory.getInstance().getVirtualServerManager();
        VirtualizationContext context = Util.getVirtualizationContext(siteName);
        manager.updateVirtualServer(context, instanceName, instanceJSON);
    }

}
