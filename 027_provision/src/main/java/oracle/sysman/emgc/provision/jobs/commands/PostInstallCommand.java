package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.stage.StagingException;

import org.apache.log4j.Category;

/**
 * Command Handler class for the 'PostInstallCommand'
 * Logic here is get the failed step, based on failed 
 * step updation of status is invoked for the
 * corresponding target.
 */
public class PostInstallCommand extends AbstractProvisioningCommand
{
    /* Assignment and HW Factories */
    private static final AssignmentManagerFactory ASGNMNT_FACTORY     = AssignmentManagerFactory.getInstance();
    private static final HardwareManagerFactory HW_FACTORY            = HardwareManagerFactory.getInstance();
    
    /* Logger instance for this class */
    private static final Category s_log     = Category.getInstance("prov.jobs.PostInstallCommand");
    
    /* Failed step command parameter */
    private static final String FAILED_STEP     = "failed_step";
    
    /* Possible failed step constants */
    private static final String INSTALL_MAIN_STEP      = "INSTALL_MAIN";
    private static final String CHK_CLUSTER_STEP       = "CLUSTER_MAIN";
    private static final String ADD_NODE_STEP          = "ADD_NODE";
    private static final String CHK_SUITE_STEP         = "SUITE_MAIN";

    /**
     * Creates a new instance of the PostInstall Command handler
     */
    public PostInstallCommand()
    {

    }

    /**
     * This method takes care of setting of status on failure of 
     * one of the steps in install. The failure of various steps 
     * are explained below.
     *
     * failed_step = INSTALL_MAIN ----> Installation step has failed. 
     *                                  Hence hardware server status
     *                                  is set to Error.
     *
     * failed_step = CLUSTER_MAIN ----> Cluster check step has failed.
     *                                  Hence the node and its parent
     *                                  ie cluster status are set to
     *                                  Error.
     *
     * failed_step = SUITE_MAIN ------> Suite check step has failed.
     *                                  Hence the corresponding suite
     *                                  instance target status is set to 
     *                                  Error.
     *
     * Any other failed step is reported as an error.
     *
     * @param manager
     * @param cmdParams
     * @throws StagingException
     */
    private int[] updateStatus(CommandManager manager,
                               HashMap cmdParams)
                        throws StagingException
    {
        HardwareServer hwServer = null;
        try
        {
            debug("updateStatus:executeProvisioningCommand:----Getting HW reference");
            HardwareManager hwManager = HW_FACTORY.getHardwareManager();

            String hwUrnStr = (String) cmdParams.get("hw_urn");
            URN hwUrn = URN.fromString(hwUrnStr);
            hwServer = hwManager.getHardwareServer(hwUrn);
            
            /* Get the assignemnt reference for this Hw Server */
            ProvisioningAssignment assignment = hwServer.getAssignment();
            
            //Check what is the assignment type
            ProvisioningAssignmentType type = assignment.getAssignmentType();
            debug("updateStatus:Assignment Type is "+type.toString());
            
            String failed_step = (String) cmdParams.get(FAILED_STEP);
            
            if (INSTALL_MAIN_STEP.equals(failed_step))
            {
                installMainFailureActions(hwServer);
            }
            else if (CHK_CLUSTER_STEP.equals(failed_step))
            {
                chkClusterFailureActions(hwServer, hwUrn, type);
            }
            else if (CHK_SUITE_STEP.equals(failed_step))
            {
                chkSuiteFailureActions(hwServer, type);
            }
            else
            {
                CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILSTPENCOUNT.localize());
                throw new StagingException(JobsRsrc.STATUS_INSTALL_FAILED);
            }
            
        }
        catch (Exception e)
        {
            s_log.error(JobsRsrc.ERR_EXECPOSTINSTFAILACT.localize(), e);
            throw new StagingException(JobsRsrc.STATUS_INSTALL_FAILED, e);
        }
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXECPOSTINSTFAILACT.localize());
        return new int[]{5, 0};
    }
    
    /**
     * This method is invoked when install has failed.
     * @param hwServer
     * @throws StagingException
     */
    private void installMainFailureActions(HardwareServer hwServer)
                        throws StagingException
    {
        try
        {
            String[] args = new String[] {"Installation has failed."};
            hwServer.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, args);
        }
        catch (Exception e)
        {
            s_log.error("installMainFailureActions:Error while updating hardware status to error",
                        e);
            throw new StagingException(JobsRsrc.STATUS_INSTALL_FAILED, e);
        }
    }

    /**
     * This method is invoked when the cluster check has failed.
     * @param hwServer
     * @param hwUrn
     * @param type
     * @throws StagingException
     */
    private void chkClusterFailureActions(HardwareServer hwServer, URN hwUrn, ProvisioningAssignmentType type)
                        throws StagingException
    {
        if (type.equals(ProvisioningAssignmentType.CLUSTER))
        {
            try
            {
                Cluster cluster = (Cluster) hwServer.getParent();
                
                cluster.updateNodeStatusOnFailure(hwUrn);
                
                String[] args = new String[] {"Cluster status updation failed"};
                cluster.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, args);
                
                //Check if suite instance
                ProvisionTarget parent = cluster.getParent();
                if (null != parent && ProvisionTargetType.SUITE_INSTANCE.equals(parent.getTargetType()))
                {
                    //Update member URN status on failure
                    ((SuiteInstance)parent).updateMemberStatusOnFailure(cluster.getUrn());
                    ((SuiteInstance)parent).updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, args);
                }
            }
            catch (Exception e)
            {
                s_log.error("chkClusterFailureActions:Error while updating cluster/node status to error",
                            e);
                throw new StagingException(JobsRsrc.STATUS_INSTALL_FAILED, e);
            }
        }
    }

    /**
     * This method is invoked when the suite check has failed,
     * @param hwServer
     * @param type
     * @throws StagingException
     */
    private void chkSuiteFailureActions(HardwareServer hwServer, ProvisioningAssignmentType type)
                        throws StagingException
    {
        try
        {
            boolean isSuiteInstanceMember = hwServer.isSuiteInstanceMember();
            ProvisionTarget target = hwServer;
           
            if (ProvisioningAssignmentType.CLUSTER.equals(type))
            {
                target = hwServer.getParent();
                isSuiteInstanceMember = ((Cluster)target).isSuiteInstanceMember();    
            }                       
            
            if (isSuiteInstanceMember)
            {
                ProvisionTarget parent = target.getParent(); 
                ProvisionTargetType parentTgtType = parent.getTargetType(); 
                if (parent != null && ProvisionTargetType.SUITE_INSTANCE.equals(parentTgtType))
                {
                    SuiteInstance suiteinst = (SuiteInstance) parent;
                    String[] args = new String[] {"Installation failed"};
                    suiteinst.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, args);
                }
            }
        }
        catch (Exception e)
        {
            s_log.error("chkSuiteFailureActions:Error while updating suite instance target status to error",
                        e);
            throw new StagingException(JobsRsrc.STATUS_INSTALL_FAILED, e);
        }
    }
    
    /**
     * This method is invoked as the command handler for Post Install Command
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
        debug("executeProvisioningCommand::---- executeProvisioningCommand()");

        /* Validate parameters */
        if (!isParamValid(manager, commandParameters))
        {
            s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORPOSTINST.localize());
            throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
                                       new Object[]{cmdName, manager.getJobId()});
        }

        try
        {
            return updateStatus(manager, commandParameters);
        }
        catch (Exception e)
        {
            s_log.error("executeProvisioningCommand: Command Failed to exeute", e);
            CommandHelper.writeOutput(manager,
                                      JobsRsrc.ERR_COMMANDFAILED.localize() +
                                      e.getMessage());
            throw new StagingException(JobsRsrc.STATUS_INSTALL_FAILED,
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

        if (null == cmdParams.get("hw_urn"))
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
        if (s_log.isInfoEnabled())
            s_log.info(message);
    }

}
