/*
 * Starts a guest VM and then records whether its first boot still needs late binding.
 * doGvmAdminOperation compares the agent's VT plugin version twice. When the comparison with
 * 12.1.0.2.0 is non-negative, a server object is looked up and passed to the two-argument
 * startGuestVM; the lookup uses the target uuid when the 12.1.0.4.0 comparison is also
 * non-negative, and the server name otherwise. In all other cases the single-argument call is
 * used. After the start, determineAndSetLateBindingRequirement reads the FirstBootPending property
 * and adds a late_binding_required job parameter, and its pair becomes the method's result.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ServerManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class StartGvmCommand extends GvmAdminOperCommand {
    /**
     * Parameterless constructor.
     */
    public StartGvmCommand() {
    }
    
    @Override
    protected int[] doGvmAdminOperation(HashMap cmdParams) {
        try {
            OVMBean result = new OVMBean();
            
            // Both values start at -1. If the first comparison succeeds and the second throws,
            // compareVersion may be 0 or more while agent12104Version stays -1, so the server is
            // then looked up by name.
            int compareVersion = -1;
            int agent12104Version = -1;
            try{
                compareVersion = VtServiceUtil.compareAgentVtPluginVersion(gvmName, gvmTargetType, "12.1.0.2.0");
                //from this agent version on, the server is looked up by uuid instead of by name
                agent12104Version = VtServiceUtil.compareAgentVtPluginVersion(gvmName, gvmTargetType, "12.1.0.4.0");
            }catch (SQLException se){
                writeError("Error occurred while comparing the Agent side VT plugin version");
                LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. " +
                            "The older startGuestVM method with single param will be used.", se);
            }

            if(compareVersion >= 0){
                EMServer emServer = null;
                ServerManager sMgr = null;
                //the new startGuestVM call where the server will be passed as parameter
                if(agent12104Version >= 0){
                    //serverName : TargetName
                    //to get the serverUUID for GuestVM target fetch the uuid for target
                    String serverUUID = null;
                    TargetManager targetManager = TargetManager.getInstance();
                    TargetInstance tInst = null;
                    // With a null or empty serverName, or any failure reading the target instance,
                    // serverUUID stays null. The error is reported, but the start still proceeds.
                    try{
                        //serverName is passed as target name
                        if (serverName != null && !serverName.isEmpty()){
                            tInst = targetManager.getTargetInstance(serverName, "oracle_vm_server");
                            //uuid for VirtualServer fetched
                            serverUUID = tInst.getProperty("OVMTargetUuid");
                        }
                    }catch (Exception e){
                        writeError("error occured while getting uuid for server");
                        LOGGER.error(e.getMessage(), e);
                    }
                    
                    // Without a uuid there is no server lookup, so emServer remains null.
                    if(serverUUID != null){
                        sMgr = (ServerManager) EMOVMIntegrationService.getInstance()
                                                                      .getManagerById("server");
                        emServer = sMgr.getServerByUUID(serverUUID);
                    }
                }else{
                    //older agents: look up the server by name
                    if(serverName != null && !serverName.isEmpty()){
                        // The name-based lookup is skipped for a null or empty serverName, which
                        // leaves emServer null.
                        sMgr = (ServerManager) EMOVMIntegrationService.getInstance()
                                                                      .getManagerById("server");
                        emServer = sMgr.getServerByName(serverName);
                    }
                }
                // emServer may be null here when serverName was absent or a lookup failed; the
                // two-argument call is still made.
                result = adminOperMgr.startGuestVM(gvmUuid, emServer);
            }else{
                result = adminOperMgr.startGuestVM(gvmUuid);
            }
            if (result != null) {
                // A first job entry of Running is reported as already running, and neither the
                // bean nor a status refresh is written. Refresh failures in the other branch are
                // logged only.
                if("Running".equals(result.getJobs().get(0)))
                    writeOutput("Guest VM  " + gvmName + " is already running ");
                else {
                    writeOutput("Guest VM  " + gvmName + " has been started successfully.");
                    writeOutput(result);
                    try{
                        VtEntityManagerUtil.refreshStatus(gvmName, "oracle_vm_guest",
                                                          VtEntityManagerUtil.getEmdUrl("oracle_vm_guest",
                                                                          gvmName, 
                                                                          getConnection()));
                        writeOutput("Guest VM " + gvmName + " status has been refreshed successfully");
                    } catch(Exception e){
                        writeError("Unable to refresh status for Guest VM " + gvmName);
                        LOGGER.error("Unable to refresh status for Guest VM " + gvmName + " . "  + e.getMessage(),e);
                    }

                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            writeError("Error starting guest VM " + gvmName);
            writeError(e);
            LOGGER.error("Error starting guest VM " + gvmName + " . "  + e.getMessage(),e);
            return new int[] { 4, 1 };
        }
        
        // Reached whether or not the start returned a bean. From here, the late binding step alone
        // decides between {5, 0} and {4, 7}.
        return determineAndSetLateBindingRequirement(gvmName);
    }

    /**
     * Reads all properties of the oracle_vm_guest entity. Returns {4, 7} if they cannot be read or
     * if the job parameter cannot be added; otherwise it writes the chosen value and returns {5,
     * 0}.
     */
    private int[] determineAndSetLateBindingRequirement(String vmTargetName) {
        
        // Stays false when props is null, when the property is absent, or when its value is null.
        Boolean lateBindingRequired = false;
        
        ManageableEntity vmEntity = new ManageableEntity("oracle_vm_guest", vmTargetName);
        EntityManager mgr = EntityManager.instance();
        
        try {
            TargetProperty[] props = mgr.getProperties(getConnection(),
                                                                 vmEntity);
            if (props != null) {
                for (int i = 0; i < props.length; i++) {
                    // Every matching property overwrites the flag, so with duplicates the last one
                    // in the array decides.
                    if ("FirstBootPending".equals(props[i].getName())) {                                        
                        if (props[i].getValue() != null) {
                            // The Boolean(String) constructor yields true only for the text true
                            // in any letter case. For example, TRUE gives true, while yes or 1
                            // give false.
                            lateBindingRequired =
                                    new Boolean(props[i].getValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            writeOutput("Execution Failed: Error while determining late binding requirement. Check log files for details.");
            LOGGER.error("Execution Failed: Error while determining late binding requirement. Check log files for details.",
                         e);
            return new int[] { 4,
                               7 };
        }
        
        writeOutput("Setting late binding configuration requirement as: " +
                    lateBindingRequired);        
        // The parameter value is always the lowercase text true or false, whatever case the
        // property used.
        Parameter param_late_binding_required = new Parameter("late_binding_required", lateBindingRequired ? "true" : "false");
        try {
            // Adds the parameter to the job through the command manager. If this fails, the
            // computed value is dropped and the method returns {4, 7}.
            getCommandManager().addJobParams(new Parameter[] { param_late_binding_required });
        } catch (Exception e) {
            writeOutput("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
            LOGGER.error("Execution Failed: Error while adding the additional job parameters. Check log files for details.",
                         e);
            return new int[] { 4,
                               7 };
        }
        
        return new int[] { 5,
                           0 };
        
    }
}
