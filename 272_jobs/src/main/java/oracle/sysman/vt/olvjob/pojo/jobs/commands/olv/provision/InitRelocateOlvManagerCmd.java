/*
 * Prepares a relocation of an OLV manager to another agent. It compares the requested agent URL
 * with the manager's current one and stops with success when they are equal. Otherwise it
 * publishes the current URL as `curr_emd_url` and then reuses the inherited member lookup to
 * publish the member lists.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

import java.util.HashMap;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class InitRelocateOlvManagerCmd extends GetOlvManagerMembersCmd {
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected int[] executeVTOlvCommand(HashMap cmdParams) {
		try {
			String paramOlvMgrName=(String) cmdParams.get("targetName");
			if (paramOlvMgrName==null) {
				this.writeOutput("OLV Manager name cannot be null");
				this.LOGGER.error("OLV Manager name cannot be null");
				return new int[]{ 4, 2 };
			}

			String paramEmdUrl=(String) cmdParams.get("emd_url");
			String currEmdUrl=null;
			TargetManager targetManager = TargetManager.getInstance();
			if(targetManager==null) {
				throw new Exception("Error getting target manager instance");
			}
			// The current agent URL is read from the target before the destination URL is checked.
			TargetInstance tInst=targetManager.getTargetInstance(paramOlvMgrName, "oracle_vt_olv_manager");
			currEmdUrl=tInst.getEmdUrl();
			if (paramEmdUrl==null) {
				this.writeError("Destination agent url cannot be null");
				return new int[]{ 4, 2 };
			}
			// Equal URLs return {5, 0} without publishing `curr_emd_url` or any member lists.
			if(paramEmdUrl.equals(currEmdUrl)) {
				this.writeOutput("No need to relocate. Old agent and new agent are same.");
				return new int[]{ 5, 0 };
			}
			addScalarParam("curr_emd_url", currEmdUrl);
			// This inherited call validates `targetName` again and returns its own result codes.
			return GetMembersAndGenerateJobParams(cmdParams);
		} catch (Exception e) {
			this.writeOutput(e.getMessage());
			return new int[]{ 4, 1 };
			
		}
	}
}
