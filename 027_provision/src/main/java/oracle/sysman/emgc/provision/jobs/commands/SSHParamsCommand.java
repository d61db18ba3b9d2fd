/*
 * Loads a provisioning assignment and collects the hostnames of its hardware targets. It then
 * finds the CRS component referenced by the assignment's image and reads that component's clone
 * user and password from the assignment's secure properties. All three results are added to the
 * job as the CLONE_USERNAME, CLONE_PASSWORD and new_crs_nodes parameters.
 * executeProvisioningCommand validates the input and calls buildCRSHostList, which hands its
 * results to setJobParameters. Failures before the parameters are added surface as
 * AssignmentException, while a failure while adding them returns a status pair instead.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionException;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

import org.apache.log4j.Category;

public class SSHParamsCommand extends AbstractProvisioningCommand
{
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory
      .getInstance();
  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  private static final JobManager JOB_MANAGER = JobManager.instance();
  private static final Category s_log = Category.getInstance("prov.jobs.SSHParamsCommand");
  /**
   * Compared case-insensitively with each referenced component's subtype key to pick out the CRS
   * component.
   */
  String SUBTYPE_COMPONENT_ORACLE_CRS_KEY = "SUB_OracleCRS";
  private static final String NODELIST_PARAM = "new_crs_nodes";
  private static final String CLONEUSER_PARAM = "CLONE_USERNAME";
  private static final String CLONEPASSWORD_PARAM = "CLONE_PASSWORD";

  /**
   * An upper-case key, unlike the lower-case assignment_urn read by the reset command; callers
   * must supply it under exactly this name.
   */
  private static final String ASSIGNMENT_PARAM = "ASSIGNMENT_URN";

  /**
   * Works in three phases over one assignment: load it, map its hardware targets to hostnames,
   * then scan the image's components for clone credentials. The later phases read the assignment
   * loaded in the first, so the order is fixed.
   */
  private int[] buildCRSHostList(CommandManager manager, HashMap cmdParams, ProvisionContext context)
      throws ProvisionException
  {
    ArrayList hostNames = new ArrayList();
    ProvisioningAssignment assignment = null;
    Component imgComponent = null;
    String user = null;
    String password = null;
    try
    {
      debug("buildCRSHostList:executeProvisioningCommand:----Getting Assignment reference");
      URN asgnmtUrn = URN.fromString((String) cmdParams
          .get(SSHParamsCommand.ASSIGNMENT_PARAM));
      AssignmentManager asgnmntManager = SSHParamsCommand.ASGNMNT_FACTORY.getAssignmentManager();
      assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
    }
    catch (Exception e)
    {
      throw new ProvisionException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }
    try
    {
      HardwareManager hwManager = SSHParamsCommand.HW_FACTORY.getHardwareManager();
      URN[] hwUrns = assignment.getProvisioningHWTargets();
      // The handlers below catch only hardware and assignment exceptions, so this
      // ProvisionException passes straight to executeProvisioningCommand, which rewraps it.
      if (null == hwUrns)
      {
        s_log.error("buildCRSHostList:Error retrieving assignment hardware targets");
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_RETRIEVINGASSGNHDWTGT.localize());
        throw new ProvisionException(JobsRsrc.ERR_JOB_PARAMS_INVALID);
      }
      for (int i = 0; i < hwUrns.length; i++)
      {
        HardwareServer hwServer = hwManager.getHardwareServer(hwUrns[i]);
        String hostName = hwServer.getHostname();
        hostNames.add(hostName);
      }
    }
    catch (HardwareException e)
    {
      throw new ProvisionException(e);
    }
    catch (AssignmentException e)
    {
      throw new ProvisionException(e);
    }
    try
    {
      PropertyGetter properties = null;
      // Credentials come from the secure configuration properties, using keys built from each
      // matching component reference.
      properties = assignment.getSecureConfigurationProperties();
      URN imageUrn = assignment.getImageUrn();
      ComponentManager compManager = SSHParamsCommand.COMP_FACTORY.getComponentManager();
      imgComponent = compManager.getComponent(imageUrn);
      Reference[] compReferences = imgComponent.getReferences(ComponentType.COMPONENT);
      debug("buildCRSHostList:executeProvisioningCommand:----Looking for CRS component in  Image");
      for (int j = 0; j < compReferences.length; j++)
      {
        // References without a referenced item URN are skipped, so only components that can be
        // resolved are fetched.
        if (compReferences[j].getReferencedItemUrn() != null)
        {
          URN compUrn = compReferences[j].getReferencedItem().getUrn();
          Component refComp = compManager.getComponent(compUrn);
          String compkey = refComp.getSubtype().getKey().toString();
          // If several references match, the credentials of the last one win. If none match, user
          // and password stay null and are still added as parameters.
          if (SUBTYPE_COMPONENT_ORACLE_CRS_KEY.equalsIgnoreCase(compkey))
          {
            String refId = compReferences[j].getReferenceId();
            // For a reference id r1, the keys become NAME_Image.r1.NAME_CloneUser and
            // NAME_Image.r1.NAME_ClonePassword.
            String keyPrefix = "NAME_Image" + "." + refId + ".";
            user = properties.getAsString(keyPrefix + "NAME_CloneUser");
            password = properties.getAsString(keyPrefix + "NAME_ClonePassword");
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception in this phase, such as a null image component, a null subtype or a null
      // properties object, is reported as ERR_COMP_LIST.
      throw new ProvisionException(JobsRsrc.ERR_COMP_LIST, e);
    }
    return setJobParameters(user, password, hostNames, manager);
  }

  /**
   * Converts the host list to a String array for the node-list parameter. Only an SQLException
   * from adding the parameters is handled here: it is logged, reported and turned into the pair
   * {4, 7}, so the caller sees a normal return. Otherwise {5, 0} is returned.
   */
  private int[] setJobParameters(String user, String password, ArrayList hosts, CommandManager manager)
  {
    Parameter[] params = new Parameter[3];
    params[0] = new Parameter(SSHParamsCommand.CLONEUSER_PARAM, user);
    params[1] = new Parameter(SSHParamsCommand.CLONEPASSWORD_PARAM, password);
    params[2] = new Parameter(SSHParamsCommand.NODELIST_PARAM, (String[]) hosts
        .toArray(new String[0]));
    try
    {
      manager.addJobParams(params);
    }
    catch (SQLException e)
    {
      s_log.error("setJobParameters:Failed while adding job params", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_ADDJOBPARAM.localize());
      return new int[]
      {
          4, 7
      };
    }
    return new int[]
    {
        5, 0
    };
  }

  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters,
      CommandManager manager, ProvisionContext context) throws AssignmentException
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
    }

    // Only the presence of ASSIGNMENT_URN is checked before any lookup starts.
    if (isParamValid(manager, commandParameters) == false)
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORCHECKCLONE.localize());
      throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[]
      {
          cmdName, manager.getJobId()
      });
    }
    try
    {
      // Every exception from the host and credential lookups, including ProvisionException, is
      // logged and written to the job output. It is then rethrown as ERR_CHECK_SUITE_JOB_FAILED
      // with the command name and job id.
      return buildCRSHostList(manager, commandParameters, context);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to execute" + e.getMessage());
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
      throw new AssignmentException(JobsRsrc.ERR_CHECK_SUITE_JOB_FAILED, new Object[]
      {
          cmdName, manager.getJobId()
      }, e);
    }
  }

  private boolean isParamValid(CommandManager manager, HashMap cmdParams)
  {
    boolean paramFlag = true;
    if (cmdParams.get(SSHParamsCommand.ASSIGNMENT_PARAM) == null)
    {
      paramFlag = false;
    }

    return paramFlag;
  }

  /**
   * Logs at info level rather than debug, so these messages appear whenever info logging is
   * enabled.
   */
  private void debug(String message)
  {
    if (s_log.isInfoEnabled())
      s_log.info(message);
  }

}
