/*
 * Starts relocating an OVM Manager target to another agent. If the destination EMD URL differs
 * from the manager's current one, it publishes the current URL and lists the manager's members as
 * job parameters through the inherited collection. The same URL ends successfully at once.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import java.util.HashMap;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class InitRelocateOvmManagerCmd extends GetOvmManagerMembersCmd
{
  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    try {
       String paramOvmMgrName = (String) cmdParams.get("targetName");
       if (paramOvmMgrName == null) {
         writeOutput("OVM Manager name cannot be null");
         LOGGER.error("OVM Manager name cannot be null");
         return new int[] { 4, 2 };
       }

       String paramEmdUrl = (String) cmdParams.get("emd_url");

       // Get the OVM Manager target instance
       TargetManager targetManager = TargetManager.getInstance();
       if (targetManager == null) {
         throw new Exception("Error getting target manager instance");
       }
       TargetInstance tInst = targetManager.getTargetInstance(paramOvmMgrName, "oracle_vm_manager");
       // The target is read before the destination is checked, so a failed target lookup is
       // reported ahead of a missing URL.
       String currEmdUrl = tInst.getEmdUrl();

       if (paramEmdUrl == null) {
         writeError("Destination agent url cannot be null");
         return new int[] { 4, 2 }; 
       }

       if (paramEmdUrl.equals(currEmdUrl)) {
         writeOutput("No need to relocate. Old agent and new agent are same.");
         // Returns success without setting any member list parameters.
         return new int[] { 5, 0 };
       }

       this.addScalarParam("curr_emd_url", currEmdUrl);

       return GetMembersAndGenerateJobParams(cmdParams);
    }
    catch (Exception e) {
      this.writeOutput(e.getMessage());        
      return new int[] { 4, 1 };
    }
  }
}
