/*
 * Checks three string parameters, then hands a single oracle_nimbula_cluster target and both agent
 * URLs to ViNimbulaservicePojoUtil.relocateMonitoringAgent. Progress goes to writeOutput, and
 * failures go to writeError and the log. Each outcome is signalled by a two-element status array:
 * {4,2} for a missing parameter, {4,1} for a relocation error or any exception, and {5,0}
 * otherwise. The parameter keys match the variables that EditMonitoringAgentJob sets.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.vi.nimbulaservice.pojo.util.ViNimbulaservicePojoUtil;

public class EditMonitoringAgentCommand extends AbstractViCommand {
	
   @Override
	protected int[] executeViCommand(HashMap cmdParams) {
	   try{
           // A non-String value here throws ClassCastException, which the outer catch turns into
           // {4,1} rather than the missing-parameter result.
           String clusterName = (String)cmdParams.get("clusterName");
           if (SdkViServiceUtil.isEmpty(clusterName)){
                writeError("ClusterName should not be null or empty.");
                LOGGER.error("ClusterName should not be null or empty.");
                return new int[] { 4, 2 };
            }
           
           String oldEmdUrl = (String)cmdParams.get("oldEmdUrl");
           if (SdkViServiceUtil.isEmpty(oldEmdUrl)){
                writeError("OldEmdUrl should not be null or empty.");
                LOGGER.error("OldEmdUrl should not be null or empty.");
                return new int[] { 4, 2 };
            }
           
           String newEmdUrl = (String)cmdParams.get("newEmdUrl");
           if (SdkViServiceUtil.isEmpty(newEmdUrl)){
                writeError("NewEmdUrl should not be null or empty.");
                LOGGER.error("NewEmdUrl should not be null or empty.");
                return new int[] { 4, 2 };
            }
           
           writeOutput("The cluster name is " +  clusterName);
           writeOutput("The old monitoring agent is " +  oldEmdUrl);
           writeOutput("The new monitoring agent is " + newEmdUrl);
           
           Vector errMsg = null;
           List<TMTargetInstance> memberTargets = new ArrayList<TMTargetInstance>();
           TargetInstance clusterInstance = new TargetInstance();
           clusterInstance.setName(clusterName);
           clusterInstance.setType("oracle_nimbula_cluster");
           memberTargets.add(clusterInstance.toTMTargetInstance());
           
           writeOutput("Modifying the monitoring agent...");
           // Equal URLs skip relocation entirely and still report success with {5,0}.
           if (!newEmdUrl.equals(oldEmdUrl)){
        	   // Passes the job owner from the command manager along with a one-element array
        	   // holding the cluster target.
        	   errMsg = ViNimbulaservicePojoUtil.relocateMonitoringAgent(memberTargets.toArray(new TMTargetInstance[memberTargets.size()]),
           				getCommandManager().getJobOwner(), oldEmdUrl, newEmdUrl);
               // Any non-null vector counts as failure, even an empty one.
               if ( errMsg != null ) {
           		StringBuilder errorMsg = new StringBuilder();
           		 for (Iterator it = errMsg.iterator(); it.hasNext(); ) {
            			String[] msg = (String[])it.next();
            			// Only the first string of each entry is kept, joined with no separator,
            			// so entries {"a",..} and {"b",..} yield "ab".
            			errorMsg.append(msg[0]);
           		}
           		writeError("Modifying the monitoring agent Failed : " + errorMsg.toString());
           		LOGGER.error(errMsg.toString());
           		return new int[] { 4, 1 };
               }
           }
           writeOutput("Relocation succeeded.");
        }catch(Exception e) {
           LOGGER.error("Fail to modify the monitoring agent! [" + e.getMessage() + "]", e);
           writeError("Fail to modify the monitoring agent! [" + e.getMessage() + "]");
           return new int[] { 4, 1 };
        }
	   return new int[] { 5, 0 };
	}
}
