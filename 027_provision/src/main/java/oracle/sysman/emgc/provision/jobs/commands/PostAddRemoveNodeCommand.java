/*
 * Finishes a cluster add-node, remove-node or delete job by updating the status of the hardware
 * server, its parent cluster, the cluster assignment and any parent suite instance.
 * executeProvisioningCommand checks that both URN parameters are present, then calls
 * postAddRemoveActions. That method finds the assignment, reads the optional ADD_NODE_STATUS and
 * REM_NODE_STATUS outcomes, and applies a sequence of status blocks keyed on those outcomes and
 * the assignment subtype. Parameter problems and wrapped failures surface as AssignmentException.
 * Lookup and update errors inside postAddRemoveActions return {4, 23} instead.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;

import org.apache.log4j.Category;

public class PostAddRemoveNodeCommand extends AbstractProvisioningCommand {

	private static final AssignmentManagerFactory ASSIGNMENT_FACTORY = AssignmentManagerFactory.getInstance();
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	private static final Category s_log = Category.getInstance("prov.jobs.PostAddRemoveNodeCommand");
	/**
	 * Both URN keys are required by isParamValid; the two status keys are optional and are
	 * compared against the literal FAILED.
	 */
	private static final String ASSIGNMENT_URN = "ASSIGNMENT_URN";
	private static final String HARDWARESERVER_URN = "HARDWARE_URN";
	private static final String ADD_NODE_STATUS_PARAM = "ADD_NODE_STATUS";
	/**
	 * Both failure constants hold the same text, so comparing rem_node_status with
	 * ADD_NODE_FAILED_STATUS gives the same answer as comparing it with REM_NODE_FAILED_STATUS.
	 */
	private static final String ADD_NODE_FAILED_STATUS = "FAILED";
	private static final String REM_NODE_STATUS_PARAM = "REM_NODE_STATUS";
	private static final String REM_NODE_FAILED_STATUS = "FAILED";

	/**
	 * Returns {5, 0} when every applicable update ran, {3, 1} when neither URN is given, and {4,
	 * 23} for a lookup failure or any exception during the updates. The assignment manager is
	 * fetched outside the try block, so an exception there propagates to
	 * executeProvisioningCommand.
	 */
	private int[] postAddRemoveActions(CommandManager manager,
			HashMap cmdParams, ProvisionContext context, String hwUrnStr,
			String asnUrnStr) throws AssignmentException {

		ProvisioningClusterAssignment assignment = null;
		URN asnUrn = null;
		HardwareManager hwManager = null;
		AssignmentManager asgnmntManager = ASSIGNMENT_FACTORY
				.getAssignmentManager();
		HardwareServer hwServer = null; 

		// Get the assignment from the hardware server, or from the assignment URN
		try {
			hwManager = HW_FACTORY.getHardwareManager();
			// The hardware URN takes precedence. When called from executeProvisioningCommand both
			// strings are non-empty, so this branch is taken and hwServer is set.
			if (null != hwUrnStr) {
				hwServer = hwManager.getHardwareServer(URN.fromString(hwUrnStr));
				assignment = (ProvisioningClusterAssignment) hwServer.getAssignment();
			} else if (null != asnUrnStr) {
				asnUrn = URN.fromString(asnUrnStr);
				assignment = (ProvisioningClusterAssignment) asgnmntManager
						.getProvisioningAssignment(asnUrn);
			} else {
			    s_log.error("postAddRemoveActions:Hardware/Assignment URN param not found");
			    CommandHelper.writeOutput(manager, JobsRsrc.ERR_HWURNPARMNOTFOUND.localize());
			    return new int[] { 3, 1 };
				
			}

		} catch (Exception e) {
			// Also catches the ClassCastException thrown when the assignment is not a
			// ProvisioningClusterAssignment.
			s_log.error("postAddRemoveActions: Error getting ProvisioningClusterAssignment", e);
			
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETCLUSTERASSIG.localize());
            return new int[] { 4, 23 };
		}

		if (null == assignment) {
			s_log.error("postAddRemoveActions: Null ProvisioningClusterAssignment");
             CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETTHEASSIGNGROMURN.localize());
             return new int[] { 4, 23 };
		}

		try {
			
			// A parent that is not a Cluster throws ClassCastException, which the outer catch
			// turns into {4, 23}.
			Cluster cluster = (Cluster) hwServer.getParent();
			assignment.getAssignmentType();
			ProvisioningAssignmentSubtype subType = assignment.getAssignmentSubtype();
			
			if (null == cluster){
				s_log.error("postAddRemoveActions:Failed while retrieving cluster target, cluster="+cluster);
				CommandHelper.writeOutput(manager, JobsRsrc.ERR_RETCLUSTGT.localize());
				 return new int[] { 4, 23 };
			}
			
			URN clusterUrn = cluster.getUrn();
            // An absent key yields null, which never equals FAILED, so it counts as not failed.
            String add_node_status = (String)cmdParams.get(ADD_NODE_STATUS_PARAM);
            String rem_node_status = (String)cmdParams.get(REM_NODE_STATUS_PARAM);
            
            //In Add node operation if add node operation is failed.
            if (ADD_NODE_FAILED_STATUS.equals(add_node_status))
            {
              // Also marks the cluster's suite-instance membership failed when the cluster's
              // parent is a suite instance.
              hwServer.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
              cluster.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
              ProvisionTarget parent = cluster.getParent();
              if (null != parent && ProvisionTargetType.SUITE_INSTANCE.equals(parent.getTargetType()))
              ((SuiteInstance)parent).updateMemberStatusOnFailure(clusterUrn);
            }

	
			/**
			 * If it is remove node, update the node status of each hardware
			 * target in the cluster.
			 * If the remove node operation failed, set cluster and hwserver in
			 * a failed state.
			 */
			if (ProvisioningAssignmentSubtype.REMOVE_NODE.equals(subType)) {

				// Node statuses are updated for every hardware target on the assignment before the
				// failure outcome is checked.
				URN hwUrns[] = assignment.getProvisioningHWTargets();
				
				for (int i = 0; i < hwUrns.length; i++) {
					cluster.updateNodeStatusOnSuccess(hwUrns[i]);
				}
				
				// Mark the assignment that started the remove node operation as successful
				assignment.updateStatusOnSuccess();

				// If un_provisioning has failed, set the cluster and hwserver in a failed state.
				if (REM_NODE_FAILED_STATUS.equals(rem_node_status))
				{
				  hwServer.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
				  cluster.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
				  ProvisionTarget parent = cluster.getParent();
				  if (null != parent && ProvisionTargetType.SUITE_INSTANCE.equals(parent.getTargetType())) {
					  // The member status follows the cluster's own status after the failure
					  // update: PROVISIONED reports success, and any other value reports failure.
					  if (ProvisionTargetStatusType.PROVISIONED.equals(cluster.getProvisionTargetStatus())) {
					    	((SuiteInstance)parent).updateMemberStatusOnSuccess(clusterUrn);
					  } else { 
					    	((SuiteInstance)parent).updateMemberStatusOnFailure(clusterUrn);
					  }
					}
				}

			}
			
			/**
			 * If neither add nor remove node failed and this is not a delete,
			 * mark the cluster as successful and update the suite instance member status.
			 */
            if (!ADD_NODE_FAILED_STATUS.equals(rem_node_status) && !ADD_NODE_FAILED_STATUS.equals(add_node_status)
				&& !ProvisioningAssignmentSubtype.DELETE.equals(subType)) 
			{
				
				// Also runs for REMOVE_NODE after the block above. For example, REMOVE_NODE with
				// no REM_NODE_STATUS marks the nodes and the assignment successful there, then the
				// cluster here. With REM_NODE_STATUS=FAILED this block is skipped, so the failure
				// marked above stays.
				cluster.updateStatusOnSuccess();
				
				ProvisionTarget parent = cluster.getParent();
				if (null != parent && ProvisionTargetType.SUITE_INSTANCE.equals(parent.getTargetType())) 
				{

					if (ProvisionTargetStatusType.PROVISIONED.equals(cluster.getProvisionTargetStatus())) {
						((SuiteInstance)parent).updateMemberStatusOnSuccess(clusterUrn);
					} else {
						((SuiteInstance)parent).updateMemberStatusOnFailure(clusterUrn);
					}

				}
				
			}
			
            // DELETE skips the success block above, so the cluster is never marked successful
            // before it is either flagged failed or removed.
            if (ProvisioningAssignmentSubtype.DELETE.equals(subType)) 
			{
				
				URN hwUrns[] = assignment.getProvisioningHWTargets();
				
				for (int i = 0; i < hwUrns.length; i++) {
					cluster.updateNodeStatusOnSuccess(hwUrns[i]);
				}
				
				
				//Cluster Delete failed then change all status of a cluster to error status.
				if (REM_NODE_FAILED_STATUS.equals(rem_node_status))
				{
					
					// A failed delete keeps the cluster and marks the server, the assignment and
					// the cluster as failed.
					hwServer.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
					assignment.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
					cluster.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);

				} else  {
					assignment.updateStatusOnSuccess();
					// The assignment is closed out first; then the cluster target itself is
					// removed through the hardware manager.
					hwManager.deleteProvisionTarget(clusterUrn);
				} 
			}

		} catch (Exception e) {
			s_log.error("ClusterDirectivesCommand:getProvisioningClusterAssignment", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETCLUSTERASSIG.localize());
            return new int[] { 4, 23 };

		}
		return new int[] { 5, 0 };

	}

    /**
     * Invalid parameters are written to the job output, then raised as an AssignmentException that
     * carries the command name and job id.
     */
    @Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager, ProvisionContext context) throws AssignmentException {
		if (!isParamValid(manager, commandParameters)){
		      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
		      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORPOSTANDREMOV.localize());
	           throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] { cmdName, manager.getJobId() });
		    }

			String hwUrnStrParam = (String) commandParameters.get(HARDWARESERVER_URN);
			String asnUrnStrParam = (String) commandParameters.get(ASSIGNMENT_URN);
			// An exception escaping postAddRemoveActions has its message written out, then is
			// wrapped in an AssignmentException with the original as its cause.
			try {
				return postAddRemoveActions(manager, commandParameters, context, hwUrnStrParam, asnUrnStrParam);
		      } catch (Exception e) {
		    	  s_log.error("executeProvisioningCommand: Command Failed to execute" + e.getMessage());
		          CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
		          throw new AssignmentException(JobsRsrc.ERR_CHECK_SUITE_JOB_FAILED,
		                new Object[] { cmdName, manager.getJobId() }, e);
	        }

	}
	
	/**
	 * Both HARDWARE_URN and ASSIGNMENT_URN must be non-null and non-empty. For example,
	 * HARDWARE_URN set with ASSIGNMENT_URN empty gives false.
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {

		boolean paramFlag = true;

		String param = (String) cmdParams.get(HARDWARESERVER_URN);
		if ((null == param) || (param.length() == 0)) {

			paramFlag = false;
		}

		param = (String) cmdParams.get(ASSIGNMENT_URN);
		if ((null == param) || (param.length() == 0)) {

			paramFlag = false;
		}

		return paramFlag;
	}
}
