/*
 * Handles a suite job step that adds or removes hardware: it loads the image assignment named by
 * the assignment_urn parameter and branches on whether it is a cluster-type assignment. For a
 * cluster, it collects the cluster's node hostnames and the assignment's hardware target URNs,
 * then records them with two YES/NO flags as job parameters. On a delete subtype it also updates
 * the owning suite's member status and, when no hardware targets were given, updates and deletes
 * the cluster target. For any other type, it marks the first target server and its suite member as
 * successful and records image-type parameters. executeProvisioningCommand is the entry point and
 * checks assignment_urn before any of this runs.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;

import org.apache.log4j.Category;

public class SuiteAddRemoveHW extends AbstractProvisioningCommand
{
  /**
   * The factories are fetched once at class load and shared by every invocation of the command.
   */
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
  private static final String CLUSTER_TYPE = "cluster";
  private static final String IMAGE_TYPE = "image";
  private static final String EMPTY_CLUSTER = "empty_cluster";
  private static final Category s_log = Category.getInstance("prov.jobs.SuiteAddRemoveHW");

  /**
   * Returns the same two-element array on every successful path. Lookup, component and hardware
   * errors are all rewrapped, so callers only ever see AssignmentException.
   */
  private int[] checkAddRemoveHW(CommandManager manager, HashMap cmdParams) throws AssignmentException
  {
    URN imageAssignment;
    ProvisioningImageAssignment clusAssignment = null;
    boolean needToRunStageJob = false;

    // Any failure here becomes a suite assignment-reference error, including a bad URN, a failed
    // lookup, or a ClassCastException when the assignment is not an image assignment.
    try
    {
      imageAssignment = URN.fromString((String)cmdParams.get("assignment_urn"));
      AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
      clusAssignment = (ProvisioningImageAssignment) asgnmntManager.getProvisioningAssignment(imageAssignment);
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_SUITE_ASSIGNEMNT_REFERENCE, e);
    }

    if (ProvisioningAssignmentType.CLUSTER.equals(clusAssignment.getAssignmentType())) {
      ProvisioningClusterAssignment clusterAssignment = (ProvisioningClusterAssignment)clusAssignment;
      boolean removeNodeDirectiveFound=false;
      try
      {
        // The directive check runs before any parameters are chosen, because its result decides
        // the stage-job flag written below.
        removeNodeDirectiveFound = isRemoveNodeDirectivePresent(clusAssignment);
      }
      catch (ComponentException e)
      {
        throw new AssignmentException(e);
      }

      URN[] targetUrns = clusterAssignment.getProvisioningTargets();
      if ((targetUrns == null) || (targetUrns.length == 0)) {
        throw new AssignmentException(JobsRsrc.NO_TARGET_FOUND);
      }

      // The first target whose URN type is cluster is used, and that cluster's nodes supply the
      // hostnames handed to the next job step.
      URN clusURN = getClusterUrn(targetUrns);
      Cluster cluster = null;
      ClusterNode[] allNodes = null;
      try
      {
        HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
        cluster = (Cluster)hwMgr.getProvisionTarget(clusURN);
        allNodes = cluster.getClusterNodes();
      }
      catch (HardwareException e)
      {
        throw new AssignmentException(e);
      }

      // Defaults to an empty array so that all_nodes_of_cluster is still set when the cluster
      // reports no nodes.
      String[] hostname = new String[0];
      if (allNodes != null)
      {
        hostname = new String[allNodes.length];
        for (int i = 0; i < allNodes.length; ++i) {
          hostname[i] = allNodes[i].getHostname();
        }
      }

      // Any non-null hardware-target array sets needToRunStageJob, even an empty one; only a null
      // array leaves it false.
      URN[] hwURNs = clusterAssignment.getProvisioningHWTargets();
      String[] hwUrns_str = new String[0];
      if (hwURNs != null) {
        needToRunStageJob = true;
        hwUrns_str = new String[hwURNs.length];
        for (int i = 0; i < hwURNs.length; ++i) {
          hwUrns_str[i] = hwURNs[i].toString();
        }
      }
      // The flags written depend on the case. Hardware targets plus a remove-node directive give
      // YES/NO. Hardware targets without a directive give NO/NO. No hardware targets give NO/YES,
      // marking the cluster as empty.
      if (needToRunStageJob) {
        if (removeNodeDirectiveFound)
          setJobParams("cluster", hostname, clusAssignment.getUrn(), hwUrns_str, "YES", "NO", manager);
        else
          setJobParams("cluster", hostname, clusAssignment.getUrn(), hwUrns_str, "NO", "NO", manager);
      }
      else {
        setJobParams("cluster", hostname, clusAssignment.getUrn(), hwUrns_str, "NO", "YES", manager);
      }

      // For a delete assignment, the suite's entry for this cluster is updated first. The cluster
      // itself is updated and removed only when no hardware targets were supplied.
      if (ProvisioningAssignmentSubtype.DELETE.equals(clusterAssignment.getAssignmentSubtype())) {
        try {
          SuiteInstance suite = (SuiteInstance)cluster.getParent();
          suite.updateMemberStatusOnSuccess(clusURN);
        }
        catch (HardwareException e)
        {
          throw new AssignmentException(e);
        }
        if (!needToRunStageJob) {
          try {
            HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
            cluster.updateStatusOnSuccess();
            hwMgr.deleteProvisionTarget(clusURN);
          }
          catch (HardwareException e)
          {
            throw new AssignmentException(e);
          }
        }

      }

    }
    else
    {
      // Non-cluster assignments use only the first provisioning target, which is cast to a
      // HardwareServer.
      URN[] targetUrns = clusAssignment.getProvisioningTargets();
      HardwareServer hwServer = null;
      try
      {
        HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
        hwServer = (HardwareServer)hwMgr.getProvisionTarget(targetUrns[0]);
      }
      catch (HardwareException e)
      {
        throw new AssignmentException(e);
      }

      // The server's status is updated before its membership entry in the parent suite instance.
      try {
        SuiteInstance suite = (SuiteInstance)hwServer.getParent();
        hwServer.updateStatusOnSuccess();
        suite.updateMemberStatusOnSuccess(targetUrns[0]);
      }
      catch (HardwareException e)
      {
        throw new AssignmentException(e);
      }

      // needToRunStageJob is never set on this branch, so the stage flag is NO, and empty_cluster
      // carries a single space instead of YES or NO.
      setJobParams("image", new String[0], clusAssignment.getUrn(), new String[0], needToRunStageJob ? "YES" : "NO", " ", manager);
    }
    return new int[] { 5, 0 };
  }

  /**
   * Resolves the assignment's image component and reports whether it references remove-node
   * directives. A missing image is logged and raised as ComponentException rather than returning
   * false.
   */
  private boolean isRemoveNodeDirectivePresent(ProvisioningImageAssignment clusAssignment)
    throws ComponentException
  {
    ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

    URN imageUrn = clusAssignment.getImageUrn();
    ComponentManager compManager = null;

    compManager = COMP_FACTORY.getComponentManager();
    Component image = null;
    image = compManager.getComponent(imageUrn);

    if (null == image) {
      s_log.error("isRemoveNodeDirectivePresent: Null Image");
      throw new ComponentException(JobsRsrc.ERR_COMP, new Object[0]);
    }
    Component remNodeDirective = null;
    remNodeDirective = image.getReferencedComponent(ReferenceDef.REF_REMOVE_NODE_DIRECTIVES);

    if (remNodeDirective == null)
    {
      return false; }
    return true;
  }

  /**
   * Linear scan that stops at the first URN whose type equals the localized cluster type string;
   * it returns null when none matches.
   */
  private URN getClusterUrn(URN[] urnList) {
    URN clusURN = null;
    for (int i = 0; i < urnList.length; ++i) {
      String type = urnList[i].getUrnType();
      if (UrnRsrc.URN_CLUSTER_TYPE.localize().equals(type)) {
        clusURN = urnList[i];
        break;
      }
    }
    return clusURN;
  }

  /**
   * Publishes six named parameters to the job in one addJobParams call. Any failure, including one
   * from the manager, becomes a set-parameter AssignmentException.
   */
  private void setJobParams(String type, String[] hostname, URN imageAssignment, String[] hwUrns, String needToRunStageJob, String emptyCluster, CommandManager manager)
    throws AssignmentException
  {
    try
    {
      Parameter[] params = new Parameter[6];

      params[0] = new Parameter("asgmnt_type", type);
      params[1] = new Parameter("all_nodes_of_cluster", hostname);
      params[2] = new Parameter("assignment_urn", imageAssignment.toString());
      params[3] = new Parameter("hw_server_urns", hwUrns);
      params[4] = new Parameter("need_to_run_stage_job", needToRunStageJob);
      params[5] = new Parameter("empty_cluster", emptyCluster);

      manager.addJobParams(params);
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
    }
  }

  /**
   * On invalid parameters, a localized message goes to the job output before throwing. Every
   * exception from checkAddRemoveHW, including AssignmentException itself, is rewrapped as a suite
   * job failure carrying the command name and job id.
   */
  protected int[] executeProvisioningCommand(String commandName, HashMap params, CommandManager manager, ProvisionContext context)
    throws AssignmentException
  {
    if (!(isParamValid(manager, params)))
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSUITE.localize());
      throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] { commandName, manager.getJobId() });
    }
    try
    {
      return checkAddRemoveHW(manager, params);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to execute: " + e.getMessage());
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());

      throw new AssignmentException(JobsRsrc.ERR_SUITE_JOB_FAILED, new Object[] { commandName, manager.getJobId() }, e);
    }
  }

  /**
   * Only assignment_urn is required, and its value is logged at info level before the check.
   */
  private boolean isParamValid(CommandManager manager, HashMap params)
  {
    s_log.info("isParamValid: Parameter assignment_urn = " + params.get("assignment_urn"));

    boolean flag = true;
    if (params.get("assignment_urn") == null) {
      flag = false;
    }

    return flag;
  }

  private void debug(String str)
  {
    if (s_log.isInfoEnabled())
      s_log.info(str);
  }
}
