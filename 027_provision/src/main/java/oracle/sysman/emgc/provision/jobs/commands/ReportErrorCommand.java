package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;

import org.apache.log4j.Category;

/**
 * The ReportErrorCommand sets the status of a provisioning target, and of
 * its cluster and suite instance where applicable, to failure.
 */
public class ReportErrorCommand extends AbstractProvisioningCommand
{
  // ---------------------------------------------------------------------------
  // Static finals
  // ---------------------------------------------------------------------------

  /**
   * HardwareManager factory instance
   */
  private static final HardwareManagerFactory HW_FACTORY =
              HardwareManagerFactory.getInstance();
  /**
   * Hardware URN Parameter
   */
  protected static final String HWURN_PARAM = "HARDWARE_URN";
  /**
   * Argument to be passed to the run script
   */
  protected static final String ARGS_PARAM = "argsParam";

  // ---------------------------------------------------------------------------
  // Private fields
  // ---------------------------------------------------------------------------
   /**
    * Base category for diagnostics and logging.
    */
    private static final Category s_log =
      Category.getInstance ("prov.jobs.ReportErrorCommand");

  // ---------------------------------------------------------------------------
  // Public methods
  // ---------------------------------------------------------------------------

  /**
   * Updates the status of the provisioning target on failure so as to initiate
   * redosing after resetting the status.
   * @param manager An instanceof CommandManager
   * @param hwurnParam Host Target URN
   * @param commandParameters List of parameters.
   * @return Success or failure command code following that of a JobCommand
   *  (see constants in
   *  {@link oracle.sysman.emSDK.job.OfflineCommand JobCommand interface})
   */
  public int[] doResetFailure(
      final CommandManager manager,
      final String hwurnParam, 
      final HashMap commandParameters)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("doResetFailure: in doResetFailure");
    }

    // get the hardware mgr instance
    HardwareManager hwMgr = null;
    try
    {
      // The manager can fail in two ways, by throwing or by returning null, and both end with {4,
      // 21}.
      hwMgr = HW_FACTORY.getHardwareManager();
    }
    catch (HardwareException e)
    {
      s_log.error("doResetFailure:HardwareException:during hwmgr get=> " + e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_GETHWMGR.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 21};
    }
    if(hwMgr == null)
    {
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_HWMGRNULL.localize());
      return new int[] {4, 21};
    }

    // Get the hardware server URN
    URN hwUrn = null;
    try
    {
      hwUrn = URN.fromString(hwurnParam);
    }
    catch (UrnException e)
    {
      s_log.error("doResetFailure:UrnException:during URN get=> " + e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_GETHWSVRURNINVPARAM.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 24};
    }

    // get the hardware server instance
    HardwareServer hwServer = null;
    try
    {
      hwServer = hwMgr.getHardwareServer(hwUrn);
    }
    catch (HardwareException e)
    {
      s_log.error("doResetFailure:HardwareException:=> get HadrwawServer" + e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_FNDHWSVRENTY.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 22};
    }
    if(hwServer == null)
    {
      s_log.error("doResetFailure: Null HardwareServer");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_CREATHWSVRENTY.localize());
      return new int[] {4, 22};
    }
    ProvisioningAssignment assignment = null;
    try
    {
      // The assignment is needed later to list the cluster's hardware targets and the suite
      // members, so failing to find it ends with {4, 27} before any status is changed.
      assignment = hwServer.getAssignment();
    }
    catch (HardwareException e)
    {
      s_log.error("doResetFailure:HardwareException:=> get Assignment" + e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_FNDASGNENTY.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 27};
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("doResetFailure:doResetFailure: Found Hardware Server");
    }

    // Get the command args if ran from the SEM web console
    Object[] argsObj = null;
    try
    {
      // argsParam is optional. When it is present it must be a String[], or the cast throws
      // ClassCastException, which is not caught here and reaches the {3, 23} handler in the
      // caller. When it is absent, null is passed as the message arguments.
      if(commandParameters.get(ARGS_PARAM) != null )
      {
        String[] args = (String[])commandParameters.get(ARGS_PARAM);
        argsObj = new Object[args.length];
        for(int i=0; i<args.length; i++)
        {
          argsObj[i] = (Object)args[i];
        }
      }

      // Update the status of the provisioning target
      hwServer.updateStatusOnFailure(JobsRsrc.ERR_REPORT, argsObj);
    }
    catch(HardwareException e)
    {
      s_log.error("doResetFailure:HardwareException during updateStatusOnFailure=>"
                  + e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_UPDTHWSVRSTSTOERR.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 23};
    }

    //If the target is a cluster node then update the cluster node status
    boolean isClusterNode = false;
    try
    {
      // The server's own status is already set to failure at this point, so an error from here on
      // leaves that change in place.
      isClusterNode = hwServer.isClusterNode();
    }
    catch(HardwareException e)
    {
      s_log.error("doResetFailure:HardwareException during hwServer.isClusternode() "
                  + e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_FNDIFHWSVRISCLUSTR.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 23};
    }

    if(isClusterNode)
    {
      Cluster cluster = null;
      int failedNodes = 0;
      URN[] hwTargetUrns = null;
      try
      {
        cluster = (Cluster) hwServer.getParent();
        //reset Cluster node status to error
        cluster.updateNodeStatusOnFailure(hwUrn);
      }
      catch(HardwareException e)
      {
        s_log.error("doResetFailure:HardwareException while updating " +
                    "clusterNode status " + e);
        CommandHelper.writeOutput(manager,
                                  JobsRsrc.ERR_UPDTCLUSTERNODE.localize()
                                  + e.getMessage());
        return new int[] {4, 23};
      }

      try
      {
        //Check if any more nodes are in error status and if so then update the
        //cluster status to error too
        hwTargetUrns = assignment.getProvisioningHWTargets();
        // The count leaves out this node and counts the other targets whose status is ERROR. The
        // cluster is marked failed only when all of them are in error; for example, with 4
        // targets, 3 others in ERROR meets length-1 = 3. An empty target array would throw here
        // and end as a cluster update error.
        for(int i=0; i<hwTargetUrns.length; i++)
        {
          if(!hwUrn.equals(hwTargetUrns[i]))
          {
            HardwareServer hwTarget = hwMgr.getHardwareServer(hwTargetUrns[i]);
            ProvisionStatusType hwStatus = hwTarget.getStatus();
            if(ProvisionStatusType.ERROR.equals(hwStatus))
              failedNodes++;
          }
        }

        // The suite is updated only through the cluster, and only once the whole cluster has
        // failed; a cluster with some healthy nodes leaves the suite untouched.
        if(failedNodes == (hwTargetUrns.length-1))
        {
          cluster.updateStatusOnFailure(JobsRsrc.ERR_REPORT, null);
          // Update Suite Instance status, if any
          try
          {
            // A suite failure is caught in this inner block so it is reported with the suite
            // message instead of the cluster one; both use code 23.
            if(cluster.isSuiteInstanceMember())
              updateSuiteInstance(assignment, cluster);
          }
          catch(Exception e)
          {
            s_log.error("doResetFailure:HardwareException while updating Suite " +
                 "status " + e);
            CommandHelper.writeOutput(manager,
                                      JobsRsrc.ERR_UPDTSUITESTS.localize()
                                      + e.getMessage());
            return new int[] {4, 23};
          }
        }
      }
      catch(Exception e)
      {
        s_log.error("doResetFailure:HardwareException while updating Cluster " +
                    "status " + e);
        CommandHelper.writeOutput(manager,
                                  JobsRsrc.ERR_UPDTCLSTSTS.localize()
                                  + e.getMessage());
        return new int[] {4, 23};
      }
    }
    else
    {
      //Update the Suite instance status
      try
      {
        if(hwServer.isSuiteInstanceMember())
          updateSuiteInstance(assignment, hwServer);
      }
      catch(Exception e)
      {
        s_log.error("doResetFailure:HardwareException while updating Suite " +
             "status " + e);
        CommandHelper.writeOutput(manager,
                                  JobsRsrc.ERR_UPDTSUITESTS.localize()
                                  + e.getMessage());
        return new int[] {4, 23};
      }
    }

    CommandHelper.writeOutput(manager,
                              JobsRsrc.INFO_COMMANDSUCCESS.localize());

    return new int[] {5, 0};
  }

  // ---------------------------------------------------------------------------
  // Private methods
  // ---------------------------------------------------------------------------

  /**
   * Updates the suite instance status on failure
   * @param assignment The provisioning assignment
   * @param target The provisioning target
   */
  private void updateSuiteInstance(
      final ProvisioningAssignment assignment, 
      final ProvisionTarget target)
      throws HardwareException, AssignmentException
  {
    // The target's parent is cast to SuiteInstance, and the assignment to
    // ProvisioningImageAssignment; a parent or assignment of another type throws
    // ClassCastException, which the caller's catch of Exception reports as a suite update error.
    SuiteInstance suite = (SuiteInstance)target.getParent();
    // The target itself and every member from the assignment are marked failed before the suite,
    // so the suite is never left failed while its members still show their old status. A null list
    // of members is skipped.
    suite.updateMemberStatusOnFailure(target.getUrn());
    URN[] memberUrns =
            CheckSuiteCommand.getMemberUrns((ProvisioningImageAssignment)assignment);
    if(memberUrns != null)
    {
      for(int i=0; i<memberUrns.length; i++)
      {
        suite.updateMemberStatusOnFailure(memberUrns[i]);
      }
    }
    suite.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
  }

  /**
   * Updates the status of the provisioning target on failure so as to initiate
   * redosing after resetting the status.
   * @param commandName Command name.
   * @param commandParameters List of parameters.
   * @param manager An instanceof CommandManager
   * @param context The provisioning context.
   * @return Success or failure OfflineCommand code
   */
  @Override
  protected final int[] executeProvisioningCommand(
        final String commandName,
        final HashMap commandParameters,
        final CommandManager manager,
        final ProvisionContext context)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
    }
    String [] output = new String[1];

    String  hwurnParam   = null;
    // HARDWARE_URN is the only required parameter here; argsParam is read later, and only if it is
    // present.
    if((hwurnParam =
        CommandHelper.getStringParam (commandParameters,HWURN_PARAM, output))
        == null)
    {
      s_log.error("executeProvisioningCommand:executeProvisioningCommand: " +
                  "HWURN_PARAM param not found");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] {3, 1};
    }

    try
    {
      return doResetFailure (manager, hwurnParam, commandParameters);
    }
    catch (Exception e)
    {
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {3, 23};
    }
  }
}
