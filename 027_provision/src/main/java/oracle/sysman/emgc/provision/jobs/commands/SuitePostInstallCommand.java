/*
 * Builds the job parameters that run a suite's post-install directive on each host of one child
 * image assignment. executeProvisioningCommand checks that the three required URN parameters are
 * present. setParams then resolves the child and suite assignments, the target hostnames, the
 * install credentials, both images and the staging storage. From these it derives one image
 * directory per target and passes per-target directive and property paths, credentials and mount
 * details to setJobParams, which adds them to the job. Lookup failures are thrown as assignment or
 * staging errors, except a credential failure, which is written to the job output and returned as
 * a result code.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

/**
 * Command that sets up the job parameters for running a suite's post-install
 * directives on the targets of an image assignment.
 */

public class SuitePostInstallCommand extends AbstractProvisioningCommand
{
  protected static final String TOP_DIR_PATH = "/baremetalprov";
  /**
   * Resolves to "/baremetalprov/Images"; every per-target image directory built in setParams sits
   * directly under it.
   */
  protected static final String IMAGES_DIR_PATH = TOP_DIR_PATH + "/Images";

  /**
   * The four manager factories are obtained once when the class loads and shared by every call;
   * each method asks its factory for a manager at call time.
   */
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
  private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

  private static final Category s_log = Category.getInstance("prov.jobs.SuitePostInstallCommand");

  /**
   * Steps run in a fixed order because later ones depend on earlier results: credentials need the
   * first target and its hostname, and image directories need the image version and the target
   * GUIDs. Returns {5, 0} once the parameters are added; only the credential step returns a code
   * ({4, 23}) instead of throwing.
   */
  private int[] setParams(CommandManager manager, HashMap cmdParams, ProvisionContext context)
      throws AssignmentException, StagingException, ComponentException, PropertyException
  {
    // get assignmentes and targets of assignment
    ProvisioningAssignment assignment = null;
    ProvisioningAssignment suiteAssignment = null;
    URN asgnmtUrn = null;
    URN suiteAssignmentUrn = null;
    try
    {
      // assignment_urn names the child image assignment whose targets are used; suite_asgmnt_urn
      // names the suite assignment, used below only for its username. Any parse or lookup failure
      // here becomes ERR_ASSIGNEMNT_REFERENCE.
      asgnmtUrn = URN.fromString((String) cmdParams.get("assignment_urn"));
      suiteAssignmentUrn = URN.fromString((String) cmdParams.get("suite_asgmnt_urn"));
      AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
      assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
      suiteAssignment = asgnmntManager.getProvisioningAssignment(suiteAssignmentUrn);
    }
    catch (Exception e)
    {
      s_log.error("setParams:Error fetching child assignment and suite assignment", e);
      throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }
    URN[] allTargets = assignment.getProvisioningTargets();
    URN[] targets = null;
    // For a cluster assignment the cluster URN itself is filtered out of the target list; other
    // assignments use their targets as they are.
    if (assignment instanceof ProvisioningClusterAssignment)
    {
      targets = getHWTargets(allTargets);

    }  
    else
    {
      targets = allTargets;
    }

    //get hostname of targets.
    List hostname = new ArrayList();
    try
    {
      HardwareManager hwManager = HW_FACTORY.getHardwareManager();
      for (int i = 0; i < targets.length; i++)
      {
        ProvisionTarget hwServer = hwManager.getProvisionTarget(targets[i]);
        // Each target is cast to HardwareServer, so a target of another kind throws a
        // ClassCastException that the catch turns into NO_TARGET_FOUND. hostname stays
        // index-aligned with targets.
        String targetHostname = ((HardwareServer) hwServer).getHostname();
        hostname.add(targetHostname);
      }
    }
    catch (Exception e)
    {
      s_log.error("setParams: Exception while Getting the provisioning targets",e);
      throw new AssignmentException(JobsRsrc.NO_TARGET_FOUND, e);
    }

    //username can be overridden by suite assignment
    String assignmentUser = suiteAssignment.getUsername();
    String username = null;
    String password = null;
    try
    {
      // If targets is empty, the index 0 lookups throw inside this try, so that case also ends in
      // the {4, 23} return below.
      String[] installCred = getInstallCredential(context, targets[0], 
                                                  (String) hostname.get(0), 
                                                  assignmentUser);
      username = installCred[0];
      password = installCred[1];
    }
    catch (Exception e)
    {
      s_log.error("setParams: Exception while Getting the Install Credentials=>",e);
      // This failure is written to the job output and returned rather than thrown, so
      // executeProvisioningCommand passes the code straight back.
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_GETINSTCRED.localize() + " => " + 
                                e.getMessage());
      return new int[] { 4, 23 };
    }

    // The child assignment is cast to ProvisioningImageAssignment on both the cluster and
    // non-cluster paths, because its image URN and version name the image directories.
    URN imageUrn = ((ProvisioningImageAssignment) assignment).getImageUrn();
    Component suiteImage = null;
    Component image = null;

    //get info about the suite image
    String imageString = (String) cmdParams.get("suite_urn");
    URN suiteImageUrn = null;
    try
    {
      suiteImageUrn = URN.fromString(imageString);
    }
    catch (Exception e)
    {
      s_log.error("setParams: Exception while Getting the suite image urn",e);
      throw new AssignmentException(JobsRsrc.ERR_URN, e);

    }
    if ((suiteImageUrn == null) || (imageUrn == null))
      throw new StagingException(JobsRsrc.ERR_URN);

    //Getting suite and child assignment image by urn
    try
    {
      ComponentManager compManager = COMP_FACTORY.getComponentManager();
      suiteImage = compManager.getComponent(suiteImageUrn);
      image = compManager.getComponent(imageUrn);
    }
    catch (Exception e)
    {
      s_log.error("setParams: Exception while Getting the suite image",e);
      throw new StagingException(JobsRsrc.ERR_URN, e);
    }

    //get stage hostname
    StagingStorage stageStorage = null;
    String sharedMountPoint = null;
    String stageHostname = null;
    try
    {
      StagingManager stageManager = STAGE_FACTORY.getStagingManager();
      // The staging storage comes from the child assignment, not the suite assignment; its host
      // and top-level directory become the mount settings of the job.
      stageStorage = stageManager.getStorage(assignment.getStagingStorageUrn());
      stageHostname = getStageHostname(stageStorage);
    }
    catch (Exception e)
    {
      s_log.error("setParams: Exception while Getting the staging reference",e);
      throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE, e);
    }

    /* 
     * Getting the sharedMountPoint
     */
    try
    {
      sharedMountPoint = getStageTopLevelDir(stageStorage);
    }
    catch (Exception e)
    {
      s_log.error("setParams: Exception while Getting the shared mount point",e);
      throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE, e);
    }

    // create list of image directories for child assignment

    List imgDirList = new ArrayList();
    for (int i = 0; i < targets.length; i++)
    {
      // One directory per target; for example, image GUID "A", version "2.0" and target GUID "T1"
      // give "/baremetalprov/Images/A_2.0_T1".
      String imgDir =
          imageUrn.getGuid() + "_" + image.getVersion() + "_" + targets[i].getGuid();
      imgDir = IMAGES_DIR_PATH + "/" + imgDir;
      imgDirList.add(imgDir);
    }

    String postInstallDirUrn = null;
    String postInstallFilename = null;
    Reference[] suiteDirectiveRef = suiteImage.getReferences(ComponentType.DIRECTIVES);
    //Getting post install directive
    for (int j = 0; ((suiteDirectiveRef != null) && (j < suiteDirectiveRef.length)); j++)
    {
      ReferenceDef refDef = suiteDirectiveRef[j].getDefinition();
      if (refDef.getReferenceId().equals(ReferenceDef.REF_POST_INSTALL_DIRECTIVES.toString()))
      {
        postInstallDirUrn = suiteDirectiveRef[j].getReferencedItemUrn().toString();
        postInstallFilename = suiteDirectiveRef[j].getReferencedItem().getFilename();
        break;
      }
    }

    if (postInstallDirUrn == null)
      throw new StagingException(JobsRsrc.ERR_URN);

    // set postInstall filename for each assignment. File will be copied
    // to image directory for each assignment
    List directiveUrns = new ArrayList();
    List directiveFilepath = new ArrayList();
    List propertyFilepath = new ArrayList();
    // Builds three lists aligned with hostname: the same directive URN for every host, the
    // directive file inside that host's image directory, and a property file named after the child
    // assignment GUID, e.g. "/baremetalprov/Images/A_2.0_T1/<assignmentGuid>-suite.properties".
    for (int i = 0; i < imgDirList.size(); i++)
    {
      directiveUrns.add(postInstallDirUrn);
      directiveFilepath.add(((String) imgDirList.get(i)) + "/" + postInstallFilename);
      propertyFilepath.add(((String) imgDirList.get(i)) + "/" +
                           assignment.getUrn().getGuid() + "-suite.properties");
    }
    setJobParams(directiveUrns, directiveFilepath, propertyFilepath, hostname, 
                 username, password, sharedMountPoint, stageHostname, manager);
    return new int[] { 5, 0 };
  }


  /**
   * Each list is converted to a String array in its existing order, so entry i of every array
   * refers to the same host. The shared mount point is sent both as MOUNT_POINT and as
   * SRC_MOUNT_DIR, and suite_top_level_property_path is always the literal "NAME_Image". A failure
   * while adding is thrown as ERR_SET_PARAM.
   */
  private void setJobParams(List directiveUrns, List directiveFilepath,
                            List propertyFilepath, List hostname, String username, 
                            String password, String sharedMountPoint, 
                            String stageHostname, CommandManager manager)
      throws AssignmentException
  {
    Parameter[] params = new Parameter[10];
    params[0] =
        new Parameter("target_host_list", 
                      (String[]) hostname.toArray(new String[0]));
    params[1] =
        new Parameter("suite_execute_file_urn_list", 
                      (String[]) directiveUrns.toArray(new String[0]));
    params[2] =
        new Parameter("suite_execute_file_paths", 
                      (String[]) directiveFilepath.toArray(new String[0]));
    params[3] =
        new Parameter("suite_property_file_path_list", 
                      (String[]) propertyFilepath.toArray(new String[0]));
    params[4] = new Parameter("install_username", 
                              username);
    params[5] = new Parameter("install_password", 
                              password);
    params[6] =
        new Parameter("suite_top_level_property_path", 
                      "NAME_Image");
    params[7] =
        new Parameter("MOUNT_POINT", 
                      sharedMountPoint);
    params[8] =
        new Parameter("MOUNT_FROM_HOST", stageHostname);
    params[9] =
        new Parameter("SRC_MOUNT_DIR", sharedMountPoint);

    try
    {
      manager.addJobParams(params);
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
    }
  }

  // drops cluster URNs so that only the hardware targets remain
  private URN[] getHWTargets(URN[] urnList) 
  {
      List hwTargetList = new ArrayList();
      URN clusterUrn = null;
      for (int i = 0; i < urnList.length; i++) {
          String urnType = urnList[i].getUrnType();
          // The test compares against the localized cluster type string. The remaining URNs keep
          // their order, and an input holding only cluster URNs yields an empty array.
          if(!(UrnRsrc.URN_CLUSTER_TYPE.localize()).equals(urnType)) {
              hwTargetList.add(urnList[i]);
          }
      }
      return (URN[])hwTargetList.toArray(new URN[0]);
  }

  /**
   * Missing parameters are written to the job output and thrown as ERR_JOB_PARAMS_INVALID. Any
   * exception from setParams is written out with its message and wrapped as ERR_SUITE_JOB_FAILED
   * with the command name and job id. A code returned by setParams passes through unchanged.
   */
  protected int[] executeProvisioningCommand(String cmdName, 
                                             HashMap commandParameters, 
                                             CommandManager manager, 
                                             ProvisionContext context)
      throws AssignmentException
  {
    if (!isParamValid(manager, commandParameters))
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSUITPOSTINST.localize());
      throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID, 
                                    new Object[] { cmdName, manager.getJobId() });
    }

    try
    {
      return setParams(manager, commandParameters, context);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to execute: " + 
                  e.getMessage());
      CommandHelper.writeOutput(manager, 
                                JobsRsrc.ERR_COMMANDFAILED.localize() + 
                                e.getMessage());
      throw new AssignmentException(JobsRsrc.ERR_SUITE_JOB_FAILED, 
                                    new Object[] { cmdName, manager.getJobId() }, e);
    }

  }

  /**
   * Checks only that assignment_urn, suite_urn and suite_asgmnt_urn are present; their URN syntax
   * is checked later, in setParams.
   */
  private boolean isParamValid(CommandManager manager, HashMap cmdParams)
  {
    s_log.info("isParamValid: Parameter assignment_urn = " +
               cmdParams.get("assignment_urn"));
    boolean paramFlag = true;
    if (cmdParams.get("assignment_urn") == null)
      paramFlag = false;

    if (cmdParams.get("suite_urn") == null)
      paramFlag = false;

    if (cmdParams.get("suite_asgmnt_urn") == null)
      paramFlag = false;


    return paramFlag;
  }

  private void debug(String message)
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info(message);
    }
  }
}
