/*
 * Moves the host of a hardware server into the patch group named in that server's provisioning
 * assignment. executeProvisioningCommand reads the hardware URN parameter and calls
 * AddHardwareToPatchGroup. That method resolves the server and its assignment and reads the group
 * name from the NAME_PatchGroupName property. It finds the group with exactly that name, removes
 * the host from any other group that lists it, then rewrites the target group's host list and
 * reconfigures it for patching. All patch-group work uses the repository connection from the
 * provision context, and the old group is changed before the target group.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchHost;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;

import org.apache.log4j.Category;

public class AddHardwareToPatchGroupCommand extends AbstractProvisioningCommand {
    
    /**
     * Key under which executeProvisioningCommand expects the hardware server URN string.
     */
    protected static final String HWURN_PARAM = "HARDWARE_URN";    
    private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();    
    private static final Category s_log = Category.getInstance("prov.jobs.AddHardwareToPatchGroupCommand");
    
    /**
     * A hardware manager is fetched from the shared factory on every lookup rather than kept
     * between calls.
     */
    private HardwareServer getHardwareServer(URN hwUrn) throws HardwareException {
        if (s_log.isDebugEnabled()) {
            s_log.debug("getHardwareServer: inside getHardwareServer");
        }
        HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
        return hwMgr.getHardwareServer(hwUrn);
    }
    
    /**
     * Returns {5, 0} on success or when no group name is set, {4, 22} when the URN resolves to no
     * server, and {4, 23} when the assignment or named group cannot be found. Exceptions from URN
     * parsing or the patch manager propagate to the caller.
     */
    public int[] AddHardwareToPatchGroup(CommandManager manager, String hwUrnStrParam, ProvisionContext context) throws Exception {
        
        if (s_log.isDebugEnabled()) {
            s_log.debug("AddHardwareToPatchGroup: inside doInstall");
        }
        
        URN hardwareUrn = URN.fromString(hwUrnStrParam);

          
        HardwareServer hwServer = getHardwareServer(hardwareUrn);
        if (null == hwServer) {
            s_log.error("AddHardwareToPatchGroup: Null HardwareServer, URN is " + hardwareUrn);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_NOHARDWARESERVERFOUND.localize());
            return new int[] { 4, 22 };
        }
        
        // Both names hold the same value; oldHostName is used to find and drop existing membership
        // and hostName is what gets written to the target group.
        String hostName = hwServer.getHostname();
        String oldHostName = hostName;

        ProvisioningAssignment assignment = null;
        try {
            assignment = hwServer.getAssignment();
        } catch (HardwareException e1) {
            s_log.error("AddHardwareToPatchGroup:Failed to get Hardware Server Assignment ", e1);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETASSIGNMENTFROMHARDWARE.localize() +
                                      " =>" + e1.getMessage());
            return new int[] { 4, 23 };
        }
        if (null == assignment) {
            s_log.error("AddHardwareToPatchGroup: Null ProvisioningAssignment");
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_NOIMAGEASSIGNMENT.localize());
            return new int[] { 4, 23 };
        }
        
        // get patch group from assignment
        PropertyGetter propertyGetter = assignment.getConfigurationProperties();
        String patchGroupName = propertyGetter.getAsString("NAME_PatchGroupName");
        // A null property exits with {5, 0} before the repository connection is taken or any group
        // is touched.
        if (patchGroupName == null) {
            // IF No PatchGroup Selected exit from here
            return new int[]{5, 0};
        }
        Connection conn = context.getRepositoryConnection();
        HostPatchManager hostPatchManager = HostPatchManager.getInstance();
        HostPatchGroup[] hostPatchGroups = hostPatchManager.getHostPatchGroups(conn, patchGroupName);
        // for an exactly matched patch group 
        HostPatchGroup hostPatchGroup = null;
        // The group lookup can return partial matches, so only a group whose name is exactly equal
        // is used. If none matches, {4, 23} is returned before any group is changed.
        for (int i = 0; i < hostPatchGroups.length; i++) {
            if (patchGroupName.equals(hostPatchGroups[i].getName())) {
                hostPatchGroup = hostPatchGroups[i];
                break;
            }
        }
        
        if (hostPatchGroup == null) {
            s_log.error("AddHardwareToPatchGroup: No patch group named " + patchGroupName);
            CommandHelper.writeOutput(manager, "No patch group named " + patchGroupName);
            return new int[] { 4, 23 };
        }
        
        HostPatchGroup oldHostPatchGroup = null;
        // first remove the host from its old PatchGroup
        HostPatchHost hostPatchHost = hostPatchManager.findHostPatchHost(conn, oldHostName);
        // Only when the patch manager knows the host is every group ("*") scanned for one listing
        // it; the first such group is taken as the old group.
        if (hostPatchHost != null) {
            hostPatchGroups = hostPatchManager.getHostPatchGroups(conn, "*");
            for (int i = 0; i < hostPatchGroups.length; i++) {
                HostPatchHost[] hostPatchHostArray = hostPatchGroups[i].getHosts(conn);
                for (int j = 0; j < hostPatchHostArray.length; j++) {
                    if (hostPatchHostArray[j].equals(hostPatchHost)) {
                        oldHostPatchGroup = hostPatchGroups[i];
                        break;
                    }
                }
                
                if (oldHostPatchGroup != null) {
                    break;
                }
            }
            
            // A host in a different group is taken out of it: a group whose only member is this
            // host is deleted, otherwise its list is rebuilt without the host and reconfigured.
            // For example, old hosts {a, h, b} with host h become {a, b}.
            if (oldHostPatchGroup != null && !oldHostPatchGroup.equals(hostPatchGroup)) {
                HostPatchHost[] hostPatchHostArray = oldHostPatchGroup.getHosts(conn);
                if (hostPatchHostArray.length == 1) {
                    hostPatchManager.deleteHostPatchGroup(conn, oldHostPatchGroup.getName());
                } else {
                    // Sized for one fewer entry, so oldHostName must appear exactly once among the
                    // old group's hosts for the copy loop to fit.
                    String[] hostNameArray = new String[hostPatchHostArray.length - 1];
                    int index = 0;
                    for (int i = 0; i < hostPatchHostArray.length; i++) {
                        if (!hostPatchHostArray[i].getName().equals(oldHostName)) {
                            hostNameArray[index++] = hostPatchHostArray[i].getName();
                        }
                    }
                    oldHostPatchGroup.setHosts(conn, hostNameArray, 0, null);
                    oldHostPatchGroup.configureHostsForPatching(conn, 0, null);
                }
            }
        }
        
        // add the new host name to the hosts of the patchGroup
        HostPatchHost[] hostPatchHostArray = hostPatchGroup.getHosts(conn);
        String[] hostNameArray;
        // If the host already sits in the target group, the list keeps its length and the matching
        // entry is replaced in place, which leaves the names unchanged while hostName equals
        // oldHostName. Otherwise the host is appended, so {a, b} plus h gives {a, b, h}.
        if (oldHostPatchGroup != null && oldHostPatchGroup.equals(hostPatchGroup)) {
            hostNameArray = new String[hostPatchHostArray.length];
            for (int i = 0; i < hostPatchHostArray.length; i++) {
                if (oldHostName.equals(hostPatchHostArray[i].getName())) {
                    hostNameArray[i] = hostName;
                } else {
                    hostNameArray[i] = hostPatchHostArray[i].getName();
                }
            }
        } else {
            hostNameArray = new String[hostPatchHostArray.length + 1];
            for (int i = 0; i < hostPatchHostArray.length; i++) {
                hostNameArray[i] = hostPatchHostArray[i].getName();
            }
            hostNameArray[hostNameArray.length - 1] = hostName;
        }
        // configureHostsForPatching follows every setHosts call, here and for the old group above.
        hostPatchGroup.setHosts(conn, hostNameArray, 0, null);
        hostPatchGroup.configureHostsForPatching(conn, 0, null);
        
        return new int[] { 5, 0 };
    }
    
    /*
     * Retrieves the parameters from the command parameters and then calls the business logic method.
     */
    @Override
    protected int[] executeProvisioningCommand(String cmdName,
                                                   HashMap commandParameters,
                                                   CommandManager manager,
                                                   ProvisionContext context) throws AssignmentException {
        if (s_log.isDebugEnabled()) {
            s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
        }
        // One-slot holder filled by getStringParam; output[0] is written to the manager when the
        // lookup returns null.
        String[] output = new String[1];
        
        // get the parameters from the command parameters
        String hwUrnStrParam = null;
        if ((hwUrnStrParam = CommandHelper.getStringParam(commandParameters, HWURN_PARAM, output)) == null) {
            s_log.error("executeProvisioningCommand:  HW URN param not found: " + HWURN_PARAM);
            s_log.error("executeProvisioningCommand: Aborting, insufficient params");
            CommandHelper.writeOutput(manager, output[0]);
            return new int[] { 3, 1 };
        }
        // Any exception from AddHardwareToPatchGroup, including URN parsing or repository errors,
        // is logged, its message is written, and {4, 23} is returned.
        try {
            return AddHardwareToPatchGroup(manager, hwUrnStrParam, context);
        } catch (Exception e1) {
            s_log.error("executeProvisioningCommand: error in method  AddHardwareToPatchGroup ", e1);
            CommandHelper.writeOutput(manager, e1.getMessage());
            return new int[] { 4, 23 };
        }
    }
}
