/*
 * Records the failure of a staging step. It resolves the assignment named by the assignment_urn
 * parameter and marks it, and the targets it reaches, as failed. executeProvisioningCommand first
 * checks with isParamValid that the parameter is present and then calls updateStatus. updateStatus
 * branches on the assignment type: image assignments only update their own status, cluster
 * assignments also update the cluster's membership in a parent suite instance, and every other
 * type is handled as a suite assignment. Any failure is written to the job output and rethrown as
 * a StagingException. On success it writes a success message and returns {5, 0}.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstMemberStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstanceMember;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;

import org.apache.log4j.Category;

/**
 * Command Handler class for the 'PostStageCommand'
 * For all members with status either ERROR or CONFIRMED
 * nothing will be done.

 */
public class PostStageCommand extends AbstractProvisioningCommand
{
    /* Assignment and HW Factories */
    private static final AssignmentManagerFactory ASGNMNT_FACTORY     = AssignmentManagerFactory.getInstance();
    private static final StagingManagerFactory STAGE_FACTORY          = StagingManagerFactory.getInstance();
    /**
     * Source of the hardware manager that updateStatus uses to turn cluster, suite instance and
     * member URNs into target objects.
     */
    private static final HardwareManagerFactory HW_MGR_FACTORY        = HardwareManagerFactory.getInstance();
    
    /* Logger instance for this class */
    private static final Category s_log     = Category.getInstance("prov.jobs.PostStageCommand");
    

    /*
     * Command Class Constructor
     */
    public PostStageCommand()
    {

    }

    /**
     * This method takes care of setting of status on failure of 
     * one of the steps in Stage. If Assignment is of one of the types
     * cluster, suite or image, status of the assignment and the respecitve
     * target entity is set to ERROR. However, if the assignment type is suite, 
     * failure status is set to all those members which are not in either 
     * CONFIRMED OR ERROR status.
     * 
     * @param manager
     * @param cmdParams
     * @throws StagingException
     */
    private int[] updateStatus(CommandManager manager,
                               HashMap cmdParams)
                        throws StagingException
    {
        // Everything in this block, including the HardwareException and AssignmentException thrown
        // below for missing targets, leaves as a StagingException with STATUS_STAGE_FAILED and the
        // original as its cause.
        try
        {
            debug("updateStatus:executeProvisioningCommand:----Getting assignment reference");
            // isParamValid has already ensured the parameter is non-null, but its format is not
            // checked before this parse.
            URN asgnmtUrn = URN.fromString((String) cmdParams.get("assignment_urn"));
            AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
            HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
            //Get assignment reference
            ProvisioningAssignment assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);

            ProvisioningAssignmentType type = assignment.getAssignmentType();
            // Image assignments only have their own status set to failed; no hardware target is
            // touched in this branch.
            if (type.equals(ProvisioningAssignmentType.IMAGE))
            {
                String[] args = new String[] { "Staging Operation Failed." };
                ((ProvisioningImageAssignment)assignment).updateStatusOnFailure(JobsRsrc.STATUS_STAGE_FAILED, args);
            }
            else if (type.equals(ProvisioningAssignmentType.CLUSTER))
            {
                //Set assignment status on failure
                String[] args = new String[] { "Staging Operation Failed." };
                // getClusterUrn keeps the first target whose URN type is the cluster type; if no
                // target qualifies, clusterUrn is null.
                URN []targetUrns = assignment.getProvisioningTargets();
                URN clusterUrn = getClusterUrn(targetUrns);
                ((ProvisioningClusterAssignment)assignment).updateStatusOnFailure(JobsRsrc.STATUS_STAGE_FAILED, args);
                
                //Get Targets
                Cluster cluster = (Cluster)hwMgr.getProvisionTarget(clusterUrn);
                // The assignment has already been marked failed above, so a missing cluster aborts
                // only the target updates, not the assignment update.
                if (cluster == null)
                    throw new HardwareException(JobsRsrc.STATUS_STAGE_FAILED);
                
                // The cluster's parent is cast to SuiteInstance whenever it is non-null.
                ProvisionTarget suite = cluster.getParent();
                if (suite != null)
                {
                    // The cluster's suite membership follows its own status: a PROVISIONED cluster
                    // is reported as a successful member, and any other status is reported as a
                    // failed member.
                    if (ProvisionTargetStatusType.PROVISIONED.equals(cluster.getProvisionTargetStatus()))
                        ((SuiteInstance)suite).updateMemberStatusOnSuccess(clusterUrn);
                    else
                        ((SuiteInstance)suite).updateMemberStatusOnFailure(clusterUrn);
                }
            }
            else
            {
                // Any type other than IMAGE or CLUSTER reaches here and is treated as a suite
                // assignment, with the suite instance as its first target.
                URN[] targetUrns = assignment.getProvisioningTargets();
                if (null == targetUrns)
                    throw new AssignmentException(JobsRsrc.STATUS_STAGE_FAILED);
                
                // Only the first target URN is used; an empty array would throw
                // ArrayIndexOutOfBoundsException, which the catch below rewraps.
                SuiteInstance suiteTarget = (SuiteInstance)hwMgr.getProvisionTarget(targetUrns[0]);
                
                if (suiteTarget == null)
                    throw new HardwareException(JobsRsrc.STATUS_STAGE_FAILED);
                
                //Get all suite child assignments
                ProvisioningImageAssignment[] childAssignments = ((ProvisioningSuiteAssignment)assignment).getChildAssignments();

                // Child assignments already in ERROR or PROVISIONED keep their status; each child
                // in any other status is marked as failed.
                for (int i = 0; i < childAssignments.length; i++)
                {
                    //Check if status is ERROR or PROVSIONED
                    if (!(ProvisionStatusType.ERROR.equals(childAssignments[i].getStatus()) || (ProvisionStatusType.PROVISIONED.equals(childAssignments[i].getStatus()))))
                    {
                        String[] args = new String[] { "Staging Operation Failed." };
                        childAssignments[i].updateStatusOnFailure(JobsRsrc.STATUS_STAGE_FAILED, args);
                    }
                }
                
                //Get all members
                SuiteInstanceMember[] members = suiteTarget.getSuiteInstanceMembers();
                // Members already in ERROR or CONFIRMED are skipped, so they are never updated a
                // second time.
                for (int i =0; i< members.length; i++)
                {
                    SuiteInstMemberStatusType status = members[i].getMemberStatus();
                    URN memberUrn = members[i].getUrn();
                    if (!(SuiteInstMemberStatusType.ERROR.equals(status) || SuiteInstMemberStatusType.CONFIRMED.equals(status)))
                    {
                        // A hardware-server member still in PENDING_PROVISION is marked failed;
                        // one in any other unfinished status is marked successful.
                        if (members[i].isMemberHardwareServer())
                        {
                            if (SuiteInstMemberStatusType.PENDING_PROVISION.equals(status))
                                suiteTarget.updateMemberStatusOnFailure(memberUrn);
                            else
                                suiteTarget.updateMemberStatusOnSuccess(memberUrn);
                        }
                        else
                        {
                            // Any member that is not a hardware server is resolved as a Cluster,
                            // and its outcome is derived from the statuses of its nodes.
                            Cluster clusterTarget = (Cluster)hwMgr.getProvisionTarget(memberUrn);
                            ClusterNode nodes[] = clusterTarget.getClusterNodes();
                            // A cluster with no nodes, whether the array is null or empty, is
                            // counted as a failed member.
                            if (nodes == null || nodes.length ==0)
                            {
                                suiteTarget.updateMemberStatusOnFailure(memberUrn);
                            }
                            else
                            {
                                // The first node in ERROR marks the member failed and ends the
                                // scan, so at most one update is made. For nodes [OK, ERROR, OK]
                                // the member fails at the second node and the third is not
                                // checked. If no node is in ERROR, the member is marked
                                // successful.
                                boolean needToUpdate = true;
                                for (int j=0;j < nodes.length; j++)
                                {
                                    if (ClusterNodeStatusType.ERROR.equals(nodes[j].getNodeStatus()))
                                    {
                                        suiteTarget.updateMemberStatusOnFailure(memberUrn);
                                        needToUpdate = false;
                                        break;
                                    }
                                }
                                if (needToUpdate)
                                    suiteTarget.updateMemberStatusOnSuccess(memberUrn);
                            }
                        }
                    }
                }
                
                // After all members are settled, the suite instance itself is always marked
                // failed, whatever the members' outcomes were, and no message arguments are
                // passed.
                suiteTarget.updateStatusOnFailure(JobsRsrc.STATUS_STAGE_FAILED, null);
            }
        }
        catch (Exception e)
        {
            // The cause is chained so that executeProvisioningCommand can log it and append its
            // message to the job output.
            throw new StagingException(JobsRsrc.STATUS_STAGE_FAILED, e);
        }
        // Reached only when no exception was thrown. It returns the same {5, 0} pair that
        // PostInstallCommand returns.
        CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
        return new int[]{5, 0};
    }

    /**
     * Returns the first URN of cluster type in the list, or null if there is none.
     * @param urnList URN[]
     * @return URN
     */
    private URN getClusterUrn(URN[] urnList)
    {
        // Returns null when no URN matches.
        URN clusterUrn = null;
        for (int i = 0; i < urnList.length; i++)
            {
            String urnType = urnList[i].getUrnType();
            // Each URN's type is compared with the localized cluster-type string, and the first
            // match wins.
            if (UrnRsrc.URN_CLUSTER_TYPE.localize().equals(urnType))
            {
                clusterUrn = urnList[i];
                break;
            }
            }
        return clusterUrn;
        }


    /**
     * Command executor for Post Stage Command
     * @param cmdName
     * @param commandParameters
     * @param manager
     * @param context
     * @return
     * @throws StagingException
     */
    @Override
    protected int[] executeProvisioningCommand(String cmdName,
                                               HashMap commandParameters,
                                               CommandManager manager,
                                               ProvisionContext context)
                                        throws StagingException
    {
        // Written through debug, so it is logged at info level and only when that level is
        // enabled.
        debug("updateStatus:executeProvisioningCommand:---- executeProvisioningCommand()");

        /* Validate parameters */
        if (!isParamValid(manager, commandParameters))
        {
            // Invalid parameters are logged, written to the job output, and rethrown with the
            // command name and job id as arguments; updateStatus is never reached.
            s_log.error("updateStatus: Parameters are invalid/incomplete");
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARMINVALIDFORPOSTSTG.localize());
            throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
                                       new Object[]{cmdName, manager.getJobId()});
        }

        try
        {
            // updateStatus either returns {5, 0} or throws a StagingException, and that exception
            // is caught and rewrapped below.
            return updateStatus(manager, commandParameters);
        }
        catch (Exception e)
        {
            // The text appended to the job output is the message of the StagingException that
            // updateStatus threw. The original exception is chained into the new one.
            s_log.error("updateStatus: Command Failed to exeute", e);
            CommandHelper.writeOutput(manager,
                                      JobsRsrc.ERR_COMMANDFAILED.localize() +
                                      e.getMessage());
            throw new StagingException(JobsRsrc.STATUS_STAGE_FAILED,
                                       new Object[]{cmdName, manager.getJobId()}, e);
        }
    }

    /**
     * Validates parameters passed to the command
     * @param manager CommandManager object
     * @param cmdParams HashMap of Input/Ouput parameters
     * @return true, if parameters are valid, false otherwise.
     */
    private boolean isParamValid(CommandManager manager, HashMap cmdParams)
    {
        boolean paramFlag = true;

        // The only check is that the assignment_urn key maps to a non-null value; its contents and
        // any other parameters are not validated.
        if (null == cmdParams.get("assignment_urn"))
        {
            paramFlag = false;
        }
        return paramFlag;
    }

    /**
     * Logs messages at info level to the class logger
     * @param message message describing the above log statement.
     */
    private void debug(String message)
    {
        // Info level is used, so these trace messages appear whenever info logging is enabled for
        // this category.
        if (s_log.isInfoEnabled())
            s_log.info(message);
    }
}
