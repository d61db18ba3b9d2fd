package oracle.sysman.emgc.provision.impl.assignment;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.TimeZone;

import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Cluster variant of an image assignment. The hardware targets are the cluster's nodes, and one of
 * the provisioning targets must be the cluster itself, which getClusterUrn locates by its URN
 * type.
 */
public class ProvisioningClusterAssignmentImpl extends
    ProvisioningImageAssignmentImpl implements ProvisioningClusterAssignment
{

  private static final HardwareManagerFactory HW_MGR_FACTORY = HardwareManagerFactory
      .getInstance();

  // The following static final fields hold the constants used for the provisioning job name
  // which is to be submitted
  private static final String STAGEJOB = "STAGE-JOB-";
  /**
   * The job type name has to match a job type registered with the job system, or scheduleJob
   * cannot resolve it.
   */
  private static final String STAGEJOBTYPE = "ClusterProvisionJob";
  private static final String STAGEJOBDESCRIPTION = "Stage Job, executed from  Linux Provisioning Application";
  private static final String TARGETTYPE = "host";
  private static final String ASSIGNMENTURN_PARAM = "assignment_urn";
  private static final String ACTION_PARAM = "action_param";
  private static final String REMOVE_NODE = "REMOVE_NODE";
  private static final String CREATE_OR_ADD = "CREATE_OR_ADD";
  // ALL_NODES_OF_CLUSTER indicates that all nodes belongs to the cluster should either be added
  // or removed.
  private static final String ALL_NODES_OF_CLUSTER = "ALL_NODES_OF_CLUSTER";

  public ProvisioningClusterAssignmentImpl(
      ProvisioningAssignmentState assignmentState, ProvisionContext context)
  {
    super(assignmentState, context);
    if (s_log.isInfoEnabled())
      s_log.info("ProvisioningClusterAssignmentImpl: inside CONST");
  }

  /**
   * Get list of URNs corresponding to provisioning targets.
   */
  @Override
  public URN[] getProvisioningHWTargets() throws AssignmentException
  {
    // get the list of targets from current assignment
    if (s_log.isInfoEnabled())
      s_log.info("ProvisioningClusterAssignmentImpl: inside getProvisioningHWTargets: ");
    URN[] targetUrns = _assignmentdao
        .findAllHWTargets(getAssignmentGuid());
    return targetUrns;
  }

  /**
   * Get the list of URNs in given state from current assignment.
   * 
   * @param pstatus
   *          {@link ProvisionStatusType}
   * @exception AssignmentException
   */
  @Override
  URN[] getProvisioningHWTargets(ProvisionStatusType pstatus)
      throws AssignmentException
  {
    if (s_log.isInfoEnabled())
      s_log.info("ProvisioninClusterAssignmentImpl:inside getProvisioningHWTargets");
    URN[] targetUrns = _assignmentdao.findHWTargetsInGivenState(
        getAssignmentGuid(), pstatus);
    return targetUrns;
  }

  @Override
  protected String startProvisioning() throws AssignmentException
  {
    if (s_log.isInfoEnabled())
      s_log.info("ProvisioningImageAssignmentImpl:inside initiateProvisioning Method");

    // Validate the assignment
    validateAssignment();
    URN[] targetUrns = getProvisioningHWTargets();
    ProvisioningAssignmentSubtype subType = getAssignmentSubtype();
    // A null target list is only acceptable for DELETE. By then the hardware rows are gone, so the
    // cluster is deleted directly and no stage job is submitted. Any other subtype with no targets
    // is rejected.
    if (null == targetUrns)
    {
      // For delete assignment, all hw targets has been removed from the table. All dw targets
      // will
      // be removed during cascading delete of image.
      // Now change the cluster status to deleted. Hence delete the cluster.
      if (ProvisioningAssignmentSubtype.DELETE.equals(subType))
      {
        try
        {
          HardwareManager hwMgr = null;
          hwMgr = HW_MGR_FACTORY.getHardwareManager();
          URN[] allTargetUrns = getProvisioningTargets();
          URN clusterUrn = getClusterUrn(allTargetUrns);
          // If no cluster URN is among the targets, getClusterUrn returns null and that null is
          // passed on here.
          hwMgr.deleteProvisionTarget(clusterUrn);
          // Change the assignment status to PROVISIONED.
          ProvisioningAssignmentStateImpl assignState = new ProvisioningAssignmentStateImpl(
              this);
          assignState.setStatus(ProvisionStatusType.PROVISIONED);
          _assignmentdao.updateAssignment(assignState);
        } catch (Exception e)
        {
          // Since it is a cascading delete, do not swallow the exception
          s_log.error("Error during cluster deletion", e);
          // The failure is rethrown rather than only logged, so the delete does not look
          // successful when the cluster still exists.
          throw new AssignmentException(e);
        }
        return "";
      }
      throw new AssignmentException(
          AssignmentImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING);
    }

    // Pass in the URN[] since it has already been fetched.
    startProvisioning(targetUrns);
    return "";
  }

  /**
   * Submit the stage job to run the provisioning using specified image
   * 
   * @param targetUrns
   *          the list of provisioning targets' URNs
   * @return the execution id of the submitted stage job, or null if the
   *         cluster has been deleted instead
   * @exception AssignmentException
   */
  @Override
  public String submitStageJob(URN[] targetUrns) throws AssignmentException
  {
    Parameter param[];
    String[] hostname = null;
    if (s_log.isInfoEnabled())
      s_log.info("ProvisioningClusterAssignmentImpl:inside submitStageJob");
    ProvisioningAssignmentSubtype subType = getAssignmentSubtype();

    // The job parameters depend on the subtype. CREATE and ADD_NODE send the assignment URN plus
    // CREATE_OR_ADD. DELETE and REMOVE_NODE send REMOVE_NODE, plus the host names of every cluster
    // node when targets are given. Any other subtype is an error.
    if (ProvisioningAssignmentSubtype.CREATE.equals(subType)
        || ProvisioningAssignmentSubtype.ADD_NODE.equals(subType))
    {
      param = new Parameter[2];
      param[0] = new Parameter(ASSIGNMENTURN_PARAM, getUrn().toString());
      param[1] = new Parameter(ACTION_PARAM, CREATE_OR_ADD);
    } else if (ProvisioningAssignmentSubtype.DELETE.equals(subType)
        || ProvisioningAssignmentSubtype.REMOVE_NODE.equals(subType))
    {
      // For delete operation, set the name to ALL_NODES_OF_CLUSTER and pass
      if ((targetUrns == null)
          || ((targetUrns != null) && (targetUrns.length == 0)))
      {
        param = new Parameter[2];
        param[0] = new Parameter(ASSIGNMENTURN_PARAM, getUrn().toString());
        param[1] = new Parameter(ACTION_PARAM, REMOVE_NODE);
      } else
      {
        param = new Parameter[3];
        param[0] = new Parameter(ASSIGNMENTURN_PARAM, getUrn().toString());
        param[1] = new Parameter(ACTION_PARAM, REMOVE_NODE);
        // Fetch all the nodes from the cluster and pass their host names
        // to the job
        Cluster cluster = null;
        try
        {
          HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
          URN[] allTargetsUrns = getProvisioningTargets();
          URN clusterUrn = getClusterUrn(allTargetsUrns);
          // The cast assumes the provision target at the cluster URN is a Cluster; any other type
          // ends in the catch below.
          cluster = (Cluster) hwMgr.getProvisionTarget(clusterUrn);

        } catch (Exception e)
        {
          s_log
              .error("ProvisioningClusterAssignmentImpl: Unable to get the cluster from targetUrns[]"
                  + e);
          throw new AssignmentException(
              AssignmentImplRsrc.UNABLE_TO_SCHEDULE_STAGE_JOB);
        }
        // Now that I have the cluster, get all the nodes
        try
        {
          // getTargets throws when the cluster has no nodes, which turns into an
          // UNABLE_TO_SCHEDULE_STAGE_JOB error.
          hostname = getTargets(cluster);
        } catch (Exception e)
        {
          s_log
              .error("ProvisioningClusterAssignmentImpl: Unable to get the cluster nodes from a cluster object"
                  + e);
          throw new AssignmentException(
              AssignmentImplRsrc.UNABLE_TO_SCHEDULE_STAGE_JOB);

        }
        // This is one multi-valued parameter that lists every node of the cluster, not only the
        // targets being removed.
        param[2] = new Parameter(ALL_NODES_OF_CLUSTER, hostname);
      }
    } else
    {
      s_log
          .error("ProvisioningClusterAssignmentImpl: submitStageJob : Unknown subtype "
              + subType);
      throw new AssignmentException(
          AssignmentImplRsrc.UNABLE_TO_SCHEDULE_STAGE_JOB);
    }
    // This check comes after the parameters are built, so DELETE with null targets still goes
    // through the parameter branch first. It then deletes the cluster and returns null instead of
    // submitting a job.
    if ((null == targetUrns)
        && (ProvisioningAssignmentSubtype.DELETE.equals(subType)))
    {
      // For delete/remove node assignment, all hw targets has been removed
      // from the table. All dw targets will
      // be removed during cascading delete of image.
      // Now change the cluster status to deleted. Hence delete the cluster.
      try
      {
        HardwareManager hwMgr = null;
        hwMgr = HW_MGR_FACTORY.getHardwareManager();
        URN[] allTargetUrns = getProvisioningTargets();
        URN clusterUrn = getClusterUrn(allTargetUrns);
        hwMgr.deleteProvisionTarget(clusterUrn);
        // Change the assignment status to PROVISIONED.
        ProvisioningAssignmentStateImpl assignState = new ProvisioningAssignmentStateImpl(
            this);
        assignState.setStatus(ProvisionStatusType.PROVISIONED);
        _assignmentdao.updateAssignment(assignState);
      } catch (Exception e)
      {
        // Since it is a cascading delete, do not swallow the exception
        s_log.error("Error during cluster deletion", e);
        throw new AssignmentException(e);
      }
      return null;
    }
    // Create target. Only 1 target: the stage host
    Target[] targets = new Target[1];
    // The job runs on the stage host only, never on the cluster nodes themselves.
    targets[0] = new Target(getStageHostname(), TARGETTYPE);

    // Create the schedule time for the job
    Timestamp ts = new Timestamp(getStartTime().getTime());
    TimeZone systz = TimeZone.getDefault();
    TimeZoneInfo tzInfo = new TimeZoneInfo(systz.getID());
    Schedule schedule = new Schedule(ts, tzInfo);
    String stageJobId = null;
    try
    {
      // Get the job service
      JobManager jobManager = JobManager.instance();
      // Generate jobname
      String stageJobname = STAGEJOB + getAssignmentGuid();
      // Submit the job to job system
      String[] job_execId = jobManager.scheduleJob(_context.getRepositoryConnection(),
          stageJobname, STAGEJOBTYPE, STAGEJOBDESCRIPTION, targets, param,
          schedule);
      // scheduleJob returns an array whose second element is used as the execution id. A short
      // array would throw ArrayIndexOutOfBoundsException, which is not caught here.
      stageJobId = job_execId[1];
    } catch (ProvisionContextException e)
    {
      s_log
          .error(
              "ProvisioningClusterAssignmentImpl: submitStageJob: Job-ProvisionContextException=> ",
              e);
      throw new AssignmentException(
          AssignmentImplRsrc.UNABLE_TO_SCHEDULE_STAGE_JOB);
    } catch (SQLException e)
    {
      s_log
          .error(
              "ProvisioningClusterAssignmentImpl: submitStageJob: Job-SQLException=> ",
              e);
      throw new AssignmentException(
          AssignmentImplRsrc.UNABLE_TO_SCHEDULE_STAGE_JOB);
    } catch (NullPointerException e)
    {
      s_log
          .error(
              "ProvisioningClusterAssignmentImpl: submitStageJob: Job-NullPointerException=> ",
              e);
      throw new AssignmentException(
          AssignmentImplRsrc.UNABLE_TO_SCHEDULE_STAGE_JOB);
    }
    return stageJobId;
  }

  /**
   * This method is called when canceling an assignment. This sets the status of
   * assignment and targets in assignment to CANCELED. Besides, it ensures that
   * the assignment also get removed from any hardware targets that it had been
   * assigned to. In this case, the assignment must be removed from all nodes
   * of the Cluster
   * 
   * @exception AssignmentException
   */
  @Override
  public void cancelAssignment() throws AssignmentException
  {
    try
    {
      URN[] urns = getProvisioningTargets();
      URN clusterUrn = getClusterUrn(urns);

      HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
      Cluster cluster = (Cluster) hwMgr.getProvisionTarget(clusterUrn);
      // A missing cluster is reported as NO_TARGET_FOUND before any node or assignment status is
      // touched.
      if (cluster == null)
      {
        s_log
            .error("ProvisioningClusterAssignmentImpl: cancelAssignment: Could not find cluster for the give urn");
        throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND);
      }
      ClusterNode[] nodes = cluster.getClusterNodes();
      // A null node array counts as zero nodes, so the cluster status is still updated.
      int nodeLen = nodes == null ? 0 : nodes.length;
      for (int i = 0; i < nodeLen; i++)
      {
        ClusterNode node = nodes[i];
        cluster.updateNodeStatusOnCancel(node.getUrn());
      }

      cluster.updateStatusOnCancel();

    } catch (HardwareException e)
    {
      s_log
          .error("HardwareException:ProvisioningClusterAssignmentImpl:cancelAssignment "
              + e.getMessage());
      throw new AssignmentException(e);
    }
    // The generic cancel runs only after the cluster and its nodes were updated. A
    // HardwareException above skips it entirely.
    super.cancelAssignment();

  }

  /**
   * This method is invoked after a successful run of the stage job
   * 
   */
  @Override
  public void updateStatusOnSuccess() throws AssignmentException
  {
    try
    {
      URN[] targetUrns = getProvisioningTargets();
      HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
      ProvisioningAssignmentSubtype subType = getAssignmentSubtype();
      URN clusterUrn = getClusterUrn(targetUrns);
      Cluster cluster = (Cluster) hwMgr.getProvisionTarget(clusterUrn);

      // For removals, each hardware target is finished individually and the assignment is then
      // marked PROVISIONED directly, bypassing the parent's success handling.
      if (ProvisioningAssignmentSubtype.REMOVE_NODE.equals(subType)
          || ProvisioningAssignmentSubtype.DELETE.equals(subType))
      {
        for (int i = 0; i < targetUrns.length; i++)
        {
          // Only targets of URN type "hw" are processed; the cluster URN and any others in the
          // list are skipped.
          if ("hw".equals(targetUrns[i].getUrnType()))
          {
            HardwareServer hwServer = getHardwareServer(targetUrns[i]);
            ProvisionTargetStatusType tgtStatus = hwServer
                .getProvisionTargetStatus();
            // Hardware in ERROR status only gets its current assignment
            // cleared
            if (!ProvisionTargetStatusType.ERROR.equals(tgtStatus))
              hwServer.updateStatusOnSuccess();
            else
            {
              try
              {
                // set current_assinment_urn to none
                String asnGuid = getAssignmentGuid();
                String hwGuid = targetUrns[i].getGuid();
                // A server in ERROR keeps its status and is only detached from this assignment.
                _statusdao.updateCurrentAssignmentNone(asnGuid, hwGuid);
              } catch (AssignmentException e)
              {
                s_log.error("Error while updating error hw status: "
                    + e.getMessage());
                throw new AssignmentException(e);
              }
            }
          }
        }
        ProvisioningAssignmentStateImpl assignState = new ProvisioningAssignmentStateImpl(
            this);
        assignState.setStatus(ProvisionStatusType.PROVISIONED);
        _assignmentdao.updateAssignment(assignState);
      } else
        super.updateStatusOnSuccess();
    } catch (HardwareException e)
    {
      s_log
          .error("HardwareException:ProvisioningClusterAssignmentImpl:updateStatusOnSuccess "
              + e.getMessage());
      throw new AssignmentException(e);
    }
  }

  /**
   * This method is invoked after a failure of the stage job
   * 
   * @param rs
   *          Resource key
   * @param params
   *          Embedded parameters to form message string.
   * @throws AssignmentException
   */
  @Override
  public void updateStatusOnFailure(ResourceKey rs, Object[] params)
      throws AssignmentException
  {
    try
    {
      URN[] targetUrns = getProvisioningTargets();
      HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
      ProvisioningAssignmentSubtype subType = getAssignmentSubtype();
      URN clusterUrn = getClusterUrn(targetUrns);
      Cluster cluster = (Cluster) hwMgr.getProvisionTarget(clusterUrn);
      // If a create or add fails, every node is marked failed and the cluster goes to ERROR.
      if (ProvisioningAssignmentSubtype.ADD_NODE.equals(subType)
          || ProvisioningAssignmentSubtype.CREATE.equals(subType))
      {
        // clean up the cluster and the node from DB
        StringBuffer msg = new StringBuffer();
        msg.append("Cluster Assignment Found....clean up is starting...");
        URN[] nodes = getProvisioningHWTargets();
        for (int i = 0; i < nodes.length; i++)
        {
          cluster.updateNodeStatusOnFailure(nodes[i]);
          msg.append("Cluster node status updated...");
        }
        // Set the cluster status to ERROR
        cluster.updateStatusOnFailure(rs, params);
        msg.append("Cluster cleanup completed successfully");
        s_log.info(msg.toString());
      } else
      {
        if (ProvisioningAssignmentSubtype.REMOVE_NODE.equals(subType)
            || ProvisioningAssignmentSubtype.DELETE.equals(subType))
        {
          StringBuffer msg = new StringBuffer();
          msg.append("Cluster assignment found....clean up is starting...");
          // Cleanup the nodes from cluster_node table
          URN[] hwUrns = getProvisioningHWTargets();
          for (int i = 0; i < hwUrns.length; i++)
            cluster.updateNodeStatusOnSuccess(hwUrns[i]);
          msg.append("Cluster node(s) selected for removal have been removed from cluster");
          // If needed, delete the cluster from the system table
          if (ProvisioningAssignmentSubtype.DELETE.equals(subType))
          {
            msg.append("Cluster is going to be deleted");
            // For DELETE the cluster target is deleted even though the job failed.
            hwMgr.deleteProvisionTarget(clusterUrn);
            msg.append("Cluster has been deleted");
          }
          // Set cluster status to ERROR
          // Calculate the same considering all the pieces of the cluster
          // in status.
          // If all the nodes submitted for removal have been successfully
          // removed, then we need not
          // make the cluster status ERROR.
          if (ProvisioningAssignmentSubtype.REMOVE_NODE.equals(subType))
          {
            // needToUpdateCluster is true only when nodes remain and none is in ERROR. In that
            // case the cluster is marked successful; otherwise it goes to ERROR.
            boolean needToUpdate = needToUpdateCluster(cluster);
            if (needToUpdate)
              cluster.updateStatusOnSuccess();
            else
              cluster.updateStatusOnFailure(rs, params);
          }
          msg.append("Cluster cleanup completed successfully");
          s_log.info(msg.toString());
        }
      }
      // The parent failure handling runs for every subtype, after the cluster cleanup.
      super.updateStatusOnFailure(rs, params);
    } catch (Exception e)
    {
      s_log
          .error(
              "Exception while updating the assignment status in updateStatusOnFailure is ",
              e);
      // Every exception, including AssignmentException and runtime exceptions, is wrapped in a new
      // AssignmentException.
      throw new AssignmentException(e);
    }
  }

  // Helper Method
  URN getClusterUrn(URN[] urnList)
  {
    // Returns the first URN whose type equals the localized cluster type, or null if there is
    // none. An empty array also gives null; a null array throws NullPointerException.
    URN clusterUrn = null;
    String urnType = null;
    for (int i = 0; i < urnList.length; i++)
    {
      urnType = urnList[i].getUrnType();
      if (UrnRsrc.URN_CLUSTER_TYPE.localize().equals(urnType))
      {
        clusterUrn = urnList[i];
        break;
      }
    }
    return clusterUrn;
  }

  /**
   * Returns the host names in node order, for example two nodes give a two-element array. It
   * throws a bare Exception when the cluster has no nodes.
   */
  private String[] getTargets(Cluster cluster) throws Exception
  {
    ClusterNode[] existNodes = cluster.getClusterNodes();
    if (null == existNodes || existNodes.length == 0)
      throw new Exception();
    String[] tgtList = new String[existNodes.length];
    for (int i = 0; i < existNodes.length; i++)
    {
      tgtList[i] = existNodes[i].getHostname();
    }
    return tgtList;
  }

  private boolean needToUpdateCluster(Cluster cluster)
      throws HardwareException
  {
    ClusterNode[] nodes = cluster.getClusterNodes();
    // An empty cluster counts as not healthy, so the caller marks it failed.
    if (nodes == null || nodes.length == 0)
      return false;
    for (int i = 0; i < nodes.length; i++)
    {
      if (ClusterNodeStatusType.ERROR.equals(nodes[i].getNodeStatus()))
        return false;
    }
    return true;

  }

}
