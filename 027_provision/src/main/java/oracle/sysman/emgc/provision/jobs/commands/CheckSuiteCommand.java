/*
 * Runs as a provisioning job step after one image assignment of a suite has been deployed on a
 * hardware server, and decides whether the suite has failed, should move on to its next child
 * assignment, or is complete. executeProvisioningCommand checks that the "hw_urn" parameter is
 * present and calls checkSuite. checkSuite resolves the server, its cluster or suite-instance
 * parent, and the owning suite assignment through the hardware, assignment and component managers.
 * On failure it marks the current member and the targets of later child assignments as failed. On
 * success it updates member status and, through triggerNextImageProvision, submits a "ResetJob" on
 * the staging host of the next child assignment. Results reach later job steps as job parameters
 * (suite and assignment URNs, target hosts, install credentials, post-install and delete-user
 * flags) written through the CommandManager.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

/**
 *This class contains methods to check the suite deployment progrss and scheduling next CORE step(install)
 *or POST step( execute post install directives)
 */

public class CheckSuiteCommand extends AbstractProvisioningCommand{
  /**
   * The manager factories, the job manager and the logger are obtained once when the class loads
   * and are shared by all instances and by the static helpers; each call site asks a factory for
   * its manager when it needs one.
   */
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = 
      AssignmentManagerFactory.getInstance();

  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();

  private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();

  private static final JobManager JOB_MANAGER = JobManager.instance();

  private static final Category s_log = Category.getInstance("prov.jobs.CheckSuiteCommand");

  static final String CLUSTER_ADD_NODE_JOB_NAME = "ProvisionAddRemoveNodeJob";
  static final String CLUSTER_ADD_NODE_JOB_TYPE = "ProvisionAddRemoveNode";
  static final String CLUSTER_ADD_NODE_JOB_DES  = "Run Add/RemoveNode directive on all nodes of a cluster";

  private static final String ACTION_PARAM = "action_param";
  private static final String ADD_NODE = "ADD_NODE";

  private static final String HOST_TARGET_TYPE = "host";
  /**
   * Command-parameter key whose value is compared with YES_KEY to tell whether the current cluster
   * node is the last one to report.
   */
  private static final String LAST_NODE  = "last_node";
  /**
   * Also serves as the "YES" value of boolean job parameters; the other value written is "NO".
   */
  private static final String YES_KEY    = "YES";

  // Constructor
  public CheckSuiteCommand()
  {
  }

  /**
   * Decides the suite-level outcome after one image assignment of a suite has been deployed. It
   * updates the suite instance member status, records the job parameters used by the post-install
   * step, and schedules the next child assignment when there is one. Every path that returns
   * normally returns {5, 0}, except when install credentials cannot be fetched, in which case the
   * error code from updateJobParams is returned.
   */
  private int[] checkSuite(CommandManager manager, HashMap cmdParams, ProvisionContext context)
    throws AssignmentException
  {
    int[] returnVal = null;
    HardwareServer hwServer = null;
    ProvisioningAssignment assignment = null;
    SuiteInstance  suiteinst =  null;
    // Stays empty for standalone servers and for non-member clusters; only the value "YES" lets a
    // cluster node pass the last-node check below.
    String lastNode = "";

    // Set inside the try block and read again after it, so it steers both the member-status
    // updates and the later credential collection and job-parameter writing.
    boolean installFailed = false;
    boolean partOfSuiteAsn = false;
    try
    {
        HardwareManager hwManager  = HW_FACTORY.getHardwareManager();
        // isParamValid has already ensured this key is present; a malformed value makes
        // URN.fromString throw, and the broad catch below rewraps that exception.
        String targetUrn  = (String) cmdParams.get("hw_urn");
        hwServer = hwManager.getHardwareServer(URN.fromString(targetUrn));
        assignment =  hwServer.getAssignment();

        ProvisionTarget parent = hwServer.getParent(); //this will be suiteinst (if standalone) or cluster(if cluster node)
        ProvisionTarget suiteParent;
        // Cluster nodes are tracked at cluster level, so targetUrn is replaced by the cluster's
        // URN and the suite instance is looked up one level higher, as the cluster's parent.
        if (parent != null  && ProvisionTargetType.CLUSTER.equals(parent.getTargetType()))
        {
          partOfSuiteAsn = ((Cluster) parent).isSuiteInstanceMember();
          targetUrn = parent.getUrn().toString();
          suiteParent = parent.getParent();
          if (partOfSuiteAsn)
          {
            // The last-node flag is read only when the cluster belongs to a suite instance; for
            // any other cluster the method exits at the next check anyway.
            lastNode = (String) cmdParams.get(LAST_NODE);
          }
        }
        else // standalone
        {
          // parent is cleared so that the later checks treat this server as standalone; the
          // server's own parent then becomes the suite-instance candidate.
          parent = null;
          suiteParent = hwServer.getParent();
          partOfSuiteAsn = hwServer.isSuiteInstanceMember();
        }
        if (!partOfSuiteAsn)
        {
          //nothing to do
          CommandHelper.writeOutput(manager, JobsRsrc.INFO_NOTASUITEASSIGNMENT.localize());
          // A server or cluster outside any suite instance yields the same {5, 0} result as a
          // completed check, with only an informational line in the job output.
          return returnVal = new int[] {5, 0};
        }
        // Every node of a cluster runs this command, but only the node flagged as last continues.
        // For example, with three nodes, the two runs without last_node=YES stop here, so the
        // suite check happens once per cluster.
        if (parent != null && ProvisionTargetType.CLUSTER.equals(parent.getTargetType()) &&
            !YES_KEY.equals(lastNode))
        {
          //nothing to do
          CommandHelper.writeOutput(manager, JobsRsrc.INFO_NOTTHELASTNODEOFCLUSTER.localize());
          return returnVal = new int[] {5, 0};
        }
        // A failure is detected in one of two ways: this server is in ERROR, or, for a cluster
        // assignment, any of its other hardware targets is in ERROR.
        ProvisionTargetStatusType hwStatus = hwServer.getProvisionTargetStatus();
        if (ProvisionTargetStatusType.ERROR.equals(hwStatus))
        {
          //stop
          installFailed = true;
        }
        else if (assignment instanceof ProvisioningClusterAssignment)
        {
          URN[] targetUrns = ((ProvisioningClusterAssignment) assignment).
                                                getProvisioningHWTargets();
          for (int i = 0; i < targetUrns.length; i++)
          {
            // The current server's own status was already checked above, so it is skipped in the
            // loop.
            if (!targetUrns[i].equals(hwServer.getUrn()))
            {
              // Each hardware target of the cluster assignment is expected to resolve to a
              // HardwareServer; a failed cast or lookup is caught by the broad catch below.
              HardwareServer hServer = (HardwareServer) hwManager.getProvisionTarget(targetUrns[i]);
              if (ProvisionTargetStatusType.ERROR.equals(hServer.getProvisionTargetStatus()))
              {
                //stop
                installFailed = true;
                break;
              }
            }
          }
        }
        // Without a parent no suite instance is available, so no member status is updated here.
        if (suiteParent  != null)
        {
            suiteinst = (SuiteInstance) suiteParent;
           if (installFailed)
           {
             // The order matters: first the current target (server or cluster) is marked failed,
             // then the targets of later child assignments, and finally the suite instance as a
             // whole.
             suiteinst.updateMemberStatusOnFailure(URN.fromString(targetUrn));

             // If install failed, the targets of the subsequent assignments of the suite
             // are marked as failed too.

             URN[] memberUrns = null;
             try{
                 // getMemberUrns also sets failure status on the later servers and clusters. It
                 // returns null when this assignment is the suite's last child, which is why the
                 // result is null-checked.
                 memberUrns = getMemberUrns((ProvisioningImageAssignment)assignment);
               }catch(HardwareException e){
                 s_log.error("checkSuite:Error while getting the target urns of subsequent child assignment. " , e);
                 throw new AssignmentException(e);
               }

             if ( null != memberUrns ) {
               for ( int i = 0; i < memberUrns.length ; i++ ) {
                 suiteinst.updateMemberStatusOnFailure(  memberUrns[i] );
               }
             }

             suiteinst.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
           }
           else if (parent != null)
           {
              //cluster. need to figure out other nodes too before updating status to SUCCESS
             if (needToUpdateClusterMemberToSuccess((Cluster) parent))
             {
               // The cluster member is marked successful only if no node has ERROR status. A
               // single ERROR node, for example one of three, makes the branch below mark it
               // failed, even though installFailed is false.
               suiteinst.updateMemberStatusOnSuccess(URN.fromString(targetUrn));
             }
             else
             {
               suiteinst.updateMemberStatusOnFailure(URN.fromString(targetUrn));
             }
           }
           else
           {
             //standalone
             suiteinst.updateMemberStatusOnSuccess(URN.fromString(targetUrn));
           }
        }
    }
    catch (Exception e)
    {
      // Any exception from the block, including URN, hardware and cast failures and the
      // AssignmentException thrown above, is logged and rewrapped with ERR_ASSIGNEMNT_REFERENCE.
      s_log.error("checkSuite:Error while processing assignment part of a suite assignment",e);
      throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }

    ProvisioningAssignment suiteAssignment = null;
    URN suiteAssignmentUrn = null;

    // The server's assignment is treated as an image assignment; its suite-assignment URN leads to
    // the parent suite assignment and its ordered child list.
    suiteAssignmentUrn = ((ProvisioningImageAssignment) assignment).getSuiteAssignmentUrn();
    AssignmentManager astManager = ASGNMNT_FACTORY.getAssignmentManager();
    suiteAssignment = astManager.getProvisioningAssignment(suiteAssignmentUrn);
    // The suite assignment's user name is passed to every install-credential lookup in
    // updateJobParams.
    String assignmentUser = suiteAssignment.getUsername();

    // The order of this array defines which assignment runs next and which ones count as
    // subsequent when a failure has to be propagated.
    ProvisioningImageAssignment[]  childAssignments =
                              ((ProvisioningSuiteAssignment) suiteAssignment).getChildAssignments();

    URN suiteUrn = ((ProvisioningSuiteAssignment) suiteAssignment).getSuiteUrn();

    // get suite component so that we can check whether there are any "post install directives"
    Component suite = null;
  // The suite component is loaded only to inspect its directive references; a lookup failure
  // becomes an AssignmentException with ERR_COMP.
  try
      {
        ComponentManager compManager = COMP_FACTORY.getComponentManager();
        suite = compManager.getComponent(suiteUrn);
      }
      catch (ComponentException e)
      {
        s_log.error("checkSuite:Error while fetching suite component", e);
        throw new AssignmentException(JobsRsrc.ERR_COMP, e);
      }
      // This is true only when the suite has a DIRECTIVES reference whose id is the post-install
      // directives id.
      boolean executePostInstall = needToExecutePostInstall(suite);

      // This flag is fixed to true here; it is written as the "delete_install_user" job parameter.
      boolean deleteInstallUser = true;

      // updateJobParams fills these three lists in parallel, so index i of each list gives the
      // host name, user name and password of the same target.
      List allTargetsList = new ArrayList();
      List allUsernamesList = new ArrayList();
      List allPasswordsList = new ArrayList();

      if (installFailed)
      {
          if (executePostInstall)
          {
              // On failure, credentials are collected only for child assignments up to and
              // including the failed one.
              int[] credResult = updateJobParams(childAssignments, assignment, allTargetsList, allUsernamesList, allPasswordsList,
                  deleteInstallUser, assignmentUser, installFailed, context, manager);
              // A non-empty result means a credential lookup failed; that code is returned as the
              // command result and no job parameters are written.
              if (credResult.length > 0)
              {
                return credResult;
              }

              // In this call the first slot receives false and the delete-user slot receives
              // executePostInstall, which is true here. The job therefore gets
              // suite_need_to_execute=NO and delete_install_user=YES, together with the host and
              // credential lists.
              setJobParams(false, childAssignments,suiteUrn, executePostInstall,
                  (String[]) allTargetsList.toArray(new String[] {}),
                  (String[]) allUsernamesList.toArray(new String[] {}),
                  (String[]) allPasswordsList.toArray(new String[] {}),suiteAssignmentUrn,
                          manager);
          }

          // The command result is still {5, 0}; the failure is reported through target status and
          // job output, not through the return code.
          s_log.warn("Install failure detected. Member status updated. Exiting...");
              CommandHelper.writeOutput(manager, JobsRsrc.INFO_INSTALLFAILUREDTECTED.localize());
          returnVal = new int[] {5, 0};
      }
      else
      {
      // Becomes true only when the deployed assignment is the last child of the suite.
      boolean suiteAsnDone = false;
      //is this part of a suite assignment?
      if (partOfSuiteAsn)
      {
        // partOfSuiteAsn is always true at this point, because the non-member case returned
        // earlier. When this is not the last child, the call also submits the job for the next
        // assignment.
        suiteAsnDone = provisionNextDependantImage((ProvisioningImageAssignment) assignment, manager, cmdParams);
      }
      if (suiteAsnDone)
      {
         //all assignments of the suite are done: pass the post install parameters, if any
        if (executePostInstall)
        {
           // installFailed is false here, so targets and credentials of every child assignment are
           // collected.
           int[] credResult = updateJobParams(childAssignments, assignment, allTargetsList, allUsernamesList,
                                    allPasswordsList, deleteInstallUser, assignmentUser,
                                    installFailed, context, manager);
           if (credResult.length > 0)
           {
             return credResult;
           }

          // This writes suite_need_to_execute=YES and delete_install_user=YES together with the
          // full host and credential lists.
          setJobParams(executePostInstall, childAssignments,suiteUrn, deleteInstallUser,
                       (String[]) allTargetsList.toArray(new String[] {}),
                       (String[]) allUsernamesList.toArray(new String[] {}),
                       (String[]) allPasswordsList.toArray(new String[] {}),
                       suiteAssignmentUrn, manager);
        }
        else
        {
          // executePostInstall is false in this branch, so the job gets suite_need_to_execute=NO
          // and delete_install_user=YES, with no host or credential lists.
          setJobParams(false, childAssignments,suiteUrn,!executePostInstall, suiteAssignmentUrn, manager);
        }

      }
      else
      {
        // When more children remain, delete_install_user is YES only if the suite has no
        // post-install directives. For example, a suite with post-install directives gets NO here.
        setJobParams(false, childAssignments,suiteUrn,!executePostInstall,suiteAssignmentUrn, manager);
     }
     // The suite instance is marked successful only when the last child has finished and no
     // post-install step remains; otherwise this command leaves the instance status unchanged.
     if (suiteAsnDone && !executePostInstall)
     {
       try
       {
         suiteinst.updateStatusOnSuccess();
       }
       catch (Exception e)
       {
         s_log.error("checkSuite:Error while updating suite instance target status",e);
         throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
       }
     }
     returnVal = new int[] {5, 0};
   }
    return returnVal;
  }
  /**
   * Walks the child assignments in order and resolves each of their provisioning targets; for each
   * HardwareServer it fetches install credentials and appends host, user name and password to the
   * caller's lists. It returns an empty array on success, or {4, 23} at the first credential
   * failure, leaving the lists partly filled. When installedFailed is set it stops after the
   * failed assignment; for children A, B, C with B failed, targets of A and B are collected but
   * not those of C.
   */
  private int[] updateJobParams(ProvisioningImageAssignment[] childAssignments,
                                       ProvisioningAssignment assignment,
                                       List allTargetsList,
                                       List allUsernamesList, List allPasswordsList,
                                       boolean deleteInstallUser, String assignmentUser,
                                       boolean installedFailed, ProvisionContext context,
                                       CommandManager manager)
    throws AssignmentException
  {
    HardwareManager hwManager = null;
    try{
      // A failure to obtain the hardware manager ends the method with an AssignmentException
      // carrying ERR_REPORT before any list is touched.
      hwManager  = HW_FACTORY.getHardwareManager();
    }
    catch (HardwareException e)
    {
      s_log.info("updateJobParams:CheckSuiteCommand:updateJobParams()::: " + "Unable to fetch HardwareManager",e);
      throw new AssignmentException(JobsRsrc.ERR_REPORT, e);
    }
    for (int i = 0; i < childAssignments.length; i++)
    {
      URN[] targetUrns = childAssignments[i].getProvisioningTargets();
      for (int j = 0; j < targetUrns.length; j++)
      {
        ProvisionTarget target = null;
        try{
           // A failed lookup aborts the whole collection with NO_TARGET_FOUND, rather than
           // skipping the target.
           target = hwManager.getProvisionTarget(targetUrns[j]);
         }
        catch(HardwareException e){
          s_log.info("updateJobParams:updateJobParams()::: " + "Unable to fetch target", e);
          throw new AssignmentException(JobsRsrc.NO_TARGET_FOUND, e);
       }
        // Targets of other kinds, such as a cluster URN listed among a cluster assignment's
        // targets, add nothing to the lists.
        if (target instanceof HardwareServer)
        {
          String username = null;
          String password = null;

          String hostname = ((HardwareServer) target).getHostname();

          try {
              // The inherited credential helper returns the user name at index 0 and the password
              // at index 1; any exception is turned into the {4, 23} result.
              String[] installCred = getInstallCredential(context, targetUrns[j], hostname, assignmentUser);
              username = installCred[0];
              password = installCred[1];
          }catch(Exception e){
            s_log.error("updateJobParams: Exception while Getting the Install Credentials=>", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETTINGINSTALLCRED.localize() + " => " + e.getMessage());
            return new int[]{4, 23};
         }
          // The three appends happen only after both credentials are known, so the lists always
          // keep the same length.
          allTargetsList.add(hostname);
          allUsernamesList.add(username);
          allPasswordsList.add(password);
        }
      }
      if (installedFailed)
      {
        // URNs are compared rather than object identity, so the failed assignment is found within
        // the suite's child list.
        if (childAssignments[i].getUrn().equals(assignment.getUrn()))
        {
          // stop at the failed assignment; targets of later assignments are not collected.
          break;
        }
      }
    }
    // An empty array is the success signal; callers test its length.
    return new int[]{};
  }

  /**
   * Publishes eight job parameters in one addJobParams call: the post-install flag and delete-user
   * flag as YES/NO, the suite URN, the child assignment URNs in suite order, the parallel host,
   * user-name and password arrays, and the suite-assignment URN. Any failure is wrapped with
   * ERR_SET_PARAM.
   */
  private void setJobParams(boolean executePostInstall,
                            ProvisioningImageAssignment[] childAssignments,
                            URN suiteUrn,
                            boolean deleteInstallUser, String[] allTargets, String[] allUsernames,
                            String[] allPasswords, URN suiteAssignmentUrn, CommandManager manager)
                            throws AssignmentException
  {
    Parameter[] params = new Parameter[8];

    // Booleans are written as the strings "YES" or "NO" rather than as boolean values.
    params[0] = new Parameter("suite_need_to_execute", executePostInstall?YES_KEY:"NO");
    params[1] = new Parameter("suite_urn", suiteUrn.toString());
    String[] assignmentUrns = new String[childAssignments.length];
    for (int i = 0; i < childAssignments.length; i++)
    {
      assignmentUrns[i] =  childAssignments[i].getUrn().toString();
    }
    params[2] = new Parameter("assignment_urns", assignmentUrns);
    params[3] = new Parameter("delete_install_user", deleteInstallUser?YES_KEY:"NO");
    params[4] = new Parameter("target_list", allTargets);
    params[5] = new Parameter("username_list", allUsernames);
    params[6] = new Parameter("password_list", allPasswords);
    params[7] = new Parameter("suite_asgmnt_urn", suiteAssignmentUrn.toString());
    try
    {
      manager.addJobParams(params);
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
    }
  }



  /**
   * Same parameters as the eight-argument version but without the host and credential arrays; used
   * when no credentials need to be passed on.
   */
  private void setJobParams(boolean executePostInstall,
                            ProvisioningImageAssignment[] childAssignments,
                            URN suiteUrn,
                            boolean deleteInstallUser, URN suiteAssignmentUrn, CommandManager manager)
                            throws AssignmentException
  {
    Parameter[] params = new Parameter[5];
    params[0] = new Parameter("suite_need_to_execute", executePostInstall?YES_KEY:"NO");
    params[1] = new Parameter("suite_urn", suiteUrn.toString());
    String[] assignmentUrns = new String[childAssignments.length];
    for (int i = 0; i < childAssignments.length; i++)
    {
      assignmentUrns[i] =  childAssignments[i].getUrn().toString();
    }
    params[2] = new Parameter("assignment_urns", assignmentUrns);
    params[3] = new Parameter("delete_install_user", deleteInstallUser?YES_KEY:"NO");
    params[4] = new Parameter("suite_asgmnt_urn", suiteAssignmentUrn.toString());
    try
    {
      manager.addJobParams(params);
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
    }
  }


  /**
   * Returns true unless some node of the cluster is in ERROR status; a cluster with no nodes
   * yields true.
   */
  private boolean needToUpdateClusterMemberToSuccess(Cluster cluster) throws HardwareException
  {
    boolean update = true;
    ClusterNode[] nodes =  cluster.getClusterNodes();
    for (int i = 0; i < nodes.length;i++)
    {
      if  (ClusterNodeStatusType.ERROR.equals(nodes[i].getNodeStatus()))
      {
        update = false;
        break;
      }
    }
    return update;
  }

  /**
   * Reports whether the suite component has a directives reference whose id equals the string form
   * of REF_POST_INSTALL_DIRECTIVES. A null reference array counts as none and gives false; a
   * lookup failure becomes ERR_COMP.
   */
  private boolean needToExecutePostInstall(Component suite)
                         throws AssignmentException
  {
    boolean needToExecuteSuite = false;
    Reference[] suiteDirectiveRef    = null;
    try{
        suiteDirectiveRef    = suite.getReferences(ComponentType.DIRECTIVES);
    }catch(ComponentException e){
      s_log.info("needToExecutePostInstall:Error while fetching suite image directives",e);
      throw new AssignmentException(JobsRsrc.ERR_COMP, e);
    }
    for (int j = 0; suiteDirectiveRef != null && j < suiteDirectiveRef.length; j++)
    {
      ReferenceDef refDef = suiteDirectiveRef[j].getDefinition();
      if (refDef.getReferenceId().equals(ReferenceDef.REF_POST_INSTALL_DIRECTIVES.toString()))
      {
        needToExecuteSuite = true;
        break;
      }
    }
    return needToExecuteSuite;
  }

  /**
   * Thin wrapper that returns whether the given assignment was the last child of its suite;
   * scheduling of the next child happens inside the delegate.
   */
  private boolean provisionNextDependantImage(ProvisioningImageAssignment assignment,
                                              CommandManager  manager,
                                              HashMap cmdParams
                                              )
     throws AssignmentException
  {
    boolean lastAssignment = false;
    lastAssignment = triggerNextImageProvision(assignment, manager,  cmdParams);
    return lastAssignment;
  }


  /**
   * Finds the assignment in its suite's ordered child list and schedules the entry after it. For
   * children [A, B, C], B schedules C and returns false, while C schedules nothing and returns
   * true. An assignment not found in the list schedules nothing and returns false; an empty list
   * fails on index -1 and is wrapped as ERR_GETTING_NEXT_ASGNMNT.
   */
  private boolean triggerNextImageProvision(ProvisioningImageAssignment assignment,
                                           CommandManager manager,  HashMap cmdParams)
                                           throws AssignmentException
  {
      ProvisioningImageAssignment nextAssignment = null;
      URN suiteUrn  = assignment.getSuiteAssignmentUrn();
    AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
      ProvisioningSuiteAssignment  suiteAssignment = (ProvisioningSuiteAssignment)
                        asgnmntManager.getProvisioningAssignment(suiteUrn);
    boolean lastAssignment = false;
      try
      {
        ProvisioningImageAssignment[] childAsgnmntList = suiteAssignment.getChildAssignments();
        // Ruling out the last position first means a match found in the loop is never the final
        // entry, so i+1 stays within the array.
        if (!childAsgnmntList[childAsgnmntList.length-1].getUrn().equals(assignment.getUrn()))
        {
          for (int i =0 ; i < childAsgnmntList.length; i++)
          {
            if (childAsgnmntList[i].getUrn().equals(assignment.getUrn()))
            {
              nextAssignment = childAsgnmntList[i+1];
              break;
            }
          }
        }
        else
        {
          lastAssignment = true;
        }
      }
      catch (Exception e)
      {
        throw new AssignmentException(JobsRsrc.ERR_GETTING_NEXT_ASGNMNT, e);
      }
      if (nextAssignment != null)
      {
        // Scheduling runs outside the try block, so its own AssignmentException is not rewrapped
        // as ERR_GETTING_NEXT_ASGNMNT.
        scheduleNextJob(suiteAssignment, nextAssignment, manager, cmdParams);
      }
    return lastAssignment;
  }

  /**
   * This method takes the ProvisioningImageAssignment(ProvisioningClusterAssignment) as input
   * parameter and finds the Targets belonging to the subsequent assignments of the same suite,
   * marking them as failed. The method returns the Urns of all such targets only.
   * For failed assignment there might be multiple targets associated with it if that failed 
   * assignment is ProvisioningClusterAssignment with multiple target sources. 
   * @return Urns of all the target in the subsequent assignment, or null if the given
   * assignment is the last one of the suite.
   */

  public static URN[] getMemberUrns(ProvisioningImageAssignment assignment)
      throws AssignmentException, HardwareException{

    URN suiteUrn = assignment.getSuiteAssignmentUrn();
    AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
    ProvisioningSuiteAssignment suiteAssignment =
        (ProvisioningSuiteAssignment) asgnmntManager.getProvisioningAssignment(suiteUrn);
    ProvisioningImageAssignment[] childAsgnmntList;
    int nextAsnCounter = 0;
    ArrayList urnList = new ArrayList();

    childAsgnmntList = suiteAssignment.getChildAssignments();
    //if the current assignment is the last one return null
    if ( !childAsgnmntList[childAsgnmntList.length - 1].getUrn().equals(assignment.getUrn()) )
      {
        //check for the subsequent assignments to see if any provisioing target is present.
        for ( int i = 0; i < childAsgnmntList.length; i++ )
          {
            if ( childAsgnmntList[i].getUrn().equals(assignment.getUrn()) )
              {
                // For children [A, B, C] with assignment A, the counter becomes 1, so B and C are
                // processed.
                nextAsnCounter = i + 1;
                break;
              }
          }
        for ( int i = nextAsnCounter; i < childAsgnmntList.length; i++ )
          {
              // All provisioning targets of a later assignment, including a cluster URN if one is
              // listed, go into the result, so the caller marks each one as a failed suite member.
              URN[] urns = childAsgnmntList[i].getProvisioningTargets();
              //adding the targets associated with subsequent assignment to urnList
              for ( int j = 0; j < urns.length; j++ )
                {
                  urnList.add(urns[j]);
                }
              ProvisioningAssignmentType asnType = childAsgnmntList[i].getAssignmentType();
              //for a cluster assignment the hardware targets and the cluster itself
              //are marked as failed.
              if ( ProvisioningAssignmentType.CLUSTER.equals(asnType) )
                {
                  // For a cluster assignment, each hardware server is marked failed and its node
                  // is marked failed in the cluster; after that the cluster itself is marked
                  // failed.
                  ProvisioningClusterAssignment clusterAsn = (ProvisioningClusterAssignment) childAsgnmntList[i];
                  URN[] hwTargets = clusterAsn.getProvisioningHWTargets();

                  // Takes the first cluster-type URN among the assignment's targets; getTarget
                  // then insists the cluster exists.
                  URN clusterUrn = getClusterUrn(urns);

                  Cluster cluster = (Cluster) getTarget(clusterUrn);

                  for ( int j = 0; j < hwTargets.length; j++ )
                  {
                    HardwareServer hwServer = (HardwareServer)getTarget(hwTargets[j]);
                    hwServer.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
                    cluster.updateNodeStatusOnFailure(hwTargets[j]);
                  }
                  cluster.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
                }
              else
                {
                  ProvisioningImageAssignment imageAsn = childAsgnmntList[i];
                  for ( int j = 0; j < urns.length; j++ )
                  {
                    // Every target of a non-cluster assignment is expected to be a HardwareServer.
                    HardwareServer hwServer = (HardwareServer)getTarget(urns[j]);
                    hwServer.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED, null);
                  }
                }
          }
        // An empty array is returned when later assignments have no targets; null is returned only
        // for the last child.
        URN[] urnArray = new URN[ urnList.size()];
        urnList.toArray(urnArray);
        return urnArray;
      }
    return null;
  }

  /**
   * Turns a null lookup result into a HardwareException with NO_TARGET_FOUND, so callers can cast
   * the result without a null check.
   */
  static ProvisionTarget getTarget(URN urn) throws HardwareException
  {
    ProvisionTarget provTarget = null;
    HardwareManager hwManager  =  HW_FACTORY.getHardwareManager();
    provTarget = hwManager.getProvisionTarget(urn);
    if (provTarget == null)
    {
      throw new HardwareException(JobsRsrc.NO_TARGET_FOUND);
    }
    return provTarget;
  }

  /**
   * Returns the first URN whose type equals the localized cluster URN type, or null when none
   * matches or the array is empty.
   */
  static URN getClusterUrn(URN[] urnList)
  {
    URN clusterUrn  = null;
    for ( int i =0; i < urnList.length; i++ )
      {
        String urnType = urnList[i].getUrnType();
        if ( UrnRsrc.URN_CLUSTER_TYPE.localize().equals(urnType) )
          {
            clusterUrn  = urnList[i];
            break;
          }
      }
    return clusterUrn;
  }

  /**
   * Start the next job for the next assignment.
   *
   */
  private void scheduleNextJob(ProvisioningSuiteAssignment suiteAssignment,
                               ProvisioningImageAssignment nextAssignment,
                               CommandManager manager, HashMap cmdParams)
                             throws  AssignmentException
  {
    // determine where the next assignment of this suite is staged
    String stageTargetName = null;
    Connection conn = null;
    try
    {
      // The next assignment's staging storage decides which host the reset job runs on; a staging
      // failure is wrapped in an AssignmentException.
      StagingManager stageManager = STAGE_FACTORY.getStagingManager();
      StagingStorage stageStorage =
          stageManager.getStorage(nextAssignment.getStagingStorageUrn());
      stageTargetName = stageStorage.getStagingService().getHostname();

    }
    catch (StagingException e)
    {
      throw new AssignmentException(e);
    }

    try
    {
      Target[] targets =  new Target[1];
      // The job has a single target: the staging service host, typed as a host target.
      targets[0] = new Target(stageTargetName, HOST_TARGET_TYPE);
      Parameter[] params = new Parameter[2];
      params[0]  = new Parameter("assignment_urn",
                                 nextAssignment.getUrn().toString());
      params[1] = new Parameter("suite_asgmnt_urn", suiteAssignment.getUrn().toString());
      // The assignment's GUID makes the job name distinct for each assignment.
      String jobName =  "ResetJob" + nextAssignment.getUrn().getGuid();
      conn = manager.getConnection();
      // Submits a "ResetJob" carrying the next assignment's URN and the suite-assignment URN,
      // using the CommandManager's connection; any failure becomes ERR_SET_PARAM.
      JOB_MANAGER.submitJob(conn, jobName, "ResetJob", "Reset Job", targets, params);
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
    }

  }



  /**
   * retrieves teh targets associated with this ProvisioningClusterAssignment and its corresponding
   * Cluster.
   *
   * @return all the target.
   *
   */
  private Target[] getTargets(ProvisioningClusterAssignment assignment, Cluster cluster,
                              CommandManager manager)
      throws Exception
  {

      URN[] newNodes = assignment.getProvisioningHWTargets();

    // A missing or empty target list writes an error to the job output and throws a plain
    // Exception.
    if ( null == newNodes || 0 == newNodes.length )       // assignment is not associated with any target
      {
          CommandHelper.writeOutput(manager, JobsRsrc.ERR_NOTGTWITHASIGN.localize());
        throw new Exception();
      }

    ClusterNode[] existNodes = cluster.getClusterNodes();

    if ( null == existNodes || 0 == existNodes.length )   // cluster has no nodes
      {
          CommandHelper.writeOutput(manager, JobsRsrc.ERR_NONODESFORCLUSTER.localize());
        throw new Exception();
      }

    ArrayList tgtList = new ArrayList();
    for ( int i = 0; i < existNodes.length; i++ )
      {
        // Only nodes in CONFIRMED status are counted as existing nodes; nodes in other states are
        // left out.
        if ( ClusterNodeStatusType.CONFIRMED.equals(existNodes[i].getNodeStatus()) )
          {
            tgtList.add(existNodes[i].getHostname());
          }
      }
    int existNodeLen = tgtList.size();

    // The new nodes come first, then the confirmed existing ones. For example, 2 new and 3
    // confirmed nodes give 5 targets: indices 0–1 are new and 2–4 are existing.
    Target[] targets = new Target[newNodes.length + existNodeLen];
    for ( int i = 0; i < newNodes.length; i++ )
      {
        HardwareServer hw = getHardwareServer(newNodes[i].toString());
        targets[i] =
            new Target(hw.getHostname(), HOST_TARGET_TYPE);
      }
    for ( int i = 0; i < existNodeLen; i++ )
      {
        targets[newNodes.length + i] =
            new Target((String) tgtList.get(i), HOST_TARGET_TYPE);
      }

    return targets;
  }

  /**
   * Get the HardwareServer instance of the server at the URN passed in.
   *
   * @param hwUrnStrParam - An HW Server URN in String format.
   * @return HardwareServer A HW Server
   */
  private HardwareServer getHardwareServer(String hwUrnStrParam)
      throws HardwareException
  {
    HardwareManager hwMgr = HW_FACTORY.getHardwareManager();

    URN hardwareUrn = null;

    try
    {
      // A malformed string becomes a HardwareException, so the method throws only that one checked
      // type.
      hardwareUrn = URN.fromString(hwUrnStrParam);
    }
    catch (UrnException e)
    {
      s_log.error("getHardwareServer: error in geeting URN from String  ",e);
      throw new HardwareException(e);
    }
    return hwMgr.getHardwareServer(hardwareUrn);
  }


  /**
   * Entry point for the command. Invalid parameters produce a job-output message and an
   * AssignmentException naming the command and job id. Any exception from checkSuite, including an
   * AssignmentException, is reported to the job output and wrapped in ERR_CHECK_SUITE_JOB_FAILED.
   * Returned arrays such as {5, 0} or {4, 23} pass through unchanged.
   */
  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters,
                                             CommandManager manager, ProvisionContext context)
    throws AssignmentException
  {

    int[] returnval;

    if (!isParamValid(manager, commandParameters))
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete "
                + "for command " + cmdName);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORCHECKSIUTE.localize());
      throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID, 
                                    new Object[] { cmdName, manager.getJobId() });
    }

    try
    {
      returnval = checkSuite(manager, commandParameters, context);
      return returnval;
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to exeute" + e.getMessage());
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + 
            e.getMessage());
      throw new AssignmentException(JobsRsrc.ERR_CHECK_SUITE_JOB_FAILED, 
                                    new Object[] { cmdName, manager.getJobId() }, e);
    }
  }

  /**
   * Validation checks only that "hw_urn" is present; the value's format is checked later, when
   * checkSuite parses it.
   */
  private boolean isParamValid(CommandManager manager, HashMap cmdParams)
  {
      boolean paramFlag = true;
      if (cmdParams.get("hw_urn") == null)
      {
        paramFlag = false;
      }
    return paramFlag;
  }

  /**
   * Writes the message at info level, and only when info logging is enabled.
   */
  private void debug(String message)
  {
    if (s_log.isInfoEnabled())
      s_log.info(message);
  }
}
