/*
 * Finishes caching a component binary on a staging host. It renames the temporary file to the
 * original file name with a remote mv, then records a new binary data path for the component in
 * the staging storage. executeProvisioningCommand requires only comp_binary_copy_flag.
 * doCacheBinary returns early when that flag is not true; otherwise it resolves the staging
 * storage, component and assignment from their URN parameters and calls moveBinaryToOriginalFile.
 * The move throws on any exception or non-zero exit code, so the data path is recorded only after
 * a successful rename.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

/**
 * The Class StagingExecutor <br>
 * This job command renames a component's temporary binary file to its original
 * file on the staging host, unless another assignment already copied it.
 */
public class StagingExecutor extends AbstractProvisioningCommand
{

  private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();

  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();

  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

  private static final Category s_log = Category.getInstance("prov.jobs.StagingExecutor");

  /**
   * This method moves the component's temporary binary into place in the
   * staging area and records the new binary data path
   */
  private int[] doCacheBinary(CommandManager manager, HashMap cmdParams) throws Exception
  {
    // new Boolean(String) is true only for "true" in any letter case: "TRUE" gives true, while
    // "yes", "1" or any other text gives false and skips the copy.
    boolean needToCopyBinary = new Boolean((String) cmdParams.get("comp_binary_copy_flag")).booleanValue();

    debug("doCacheBinary::---- is binary getting copied:" + needToCopyBinary);

    if (!needToCopyBinary)
    {
      debug("doCacheBinary::---- Binary already Copied by another assignment");
      CommandHelper.writeOutput(manager, JobsRsrc.INFO_BINCOPBYANOTHASSIGN.localize());
      // This early return reads no other parameter, so the URNs and file names need not be present
      // when the flag is false.
      return new int[]{5, 0};
    }

    String tempBinaryFile = (String) cmdParams.get("comp_binary_temp");
    String orginalBinaryFile = (String) cmdParams.get("comp_binary_original");

    debug("doCacheBinary::---- Temp Binary File:" + tempBinaryFile);
    debug("doCacheBinary::---- Original Binary File:" + orginalBinaryFile);

    StagingStorage stageStorage = null;
    // Each of the three lookups maps its failure to its own error key, so the message shows which
    // URN could not be resolved.
    try
    {
      debug("doCacheBinary::----Getting Staging reference");
      String stageUrnString = (String) cmdParams.get("stage_urn");
      URN stageUrn = URN.fromString(stageUrnString);
      StagingManager stageManager = STAGE_FACTORY.getStagingManager();
      stageStorage = stageManager.getStorage(stageUrn);
    }
    catch (Exception e)
    {
      throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE, e);
    }

    // The rename runs on the host of the staging service that backs this storage.
    String host = stageStorage.getStagingService().getHostname();
    debug("doCacheBinary::---- host:" + host);

    Component component = null;
    URN compUrn = null;
    ProvisioningImageAssignment assignment = null;

    try
    {
      debug("doCacheBinary::----Getting Component reference");
      String compUrnString = (String) cmdParams.get("comp_urn");
      // compUrn is declared outside the try because newBinaryDataPath needs it after the move.
      compUrn = URN.fromString(compUrnString);
      ComponentManager compManager = COMP_FACTORY.getComponentManager();
      component = compManager.getComponent(compUrn);
    }
    catch (Exception e)
    {
      throw new StagingException(JobsRsrc.ERR_URN, e);
    }

    try
    {
      debug("doCacheBinary::----Getting Assignment reference");
      URN asgnmtUrn = URN.fromString((String) cmdParams.get("assignment_urn"));
      AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
      assignment = asgnmntManager.getProvisioningImageAssignment(asgnmtUrn);
    }
    catch (Exception e)
    {
      throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }

    // The move throws StagingException on any failure, so newBinaryDataPath runs only after a
    // successful rename.
    moveBinaryToOriginalFile(tempBinaryFile, orginalBinaryFile, host, assignment, manager, cmdParams);
    stageStorage.newBinaryDataPath(compUrn);

    CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
    return new int[]{5, 0};
  }

  /**
   * Renames the temporary binary file to the original binary file on the
   * staging host with a remote "mv", using the assignment's staging
   * credentials or, if none are set, the job's credentials.
   * 
   * @throws StagingException
   */
  private void moveBinaryToOriginalFile(String tempBinaryFile, String orginalBinaryFile, String host,
      ProvisioningImageAssignment assignment, CommandManager manager, HashMap cmdParams) throws StagingException
  {

    // The mv arguments are source then destination, so the temporary file is renamed onto the
    // original path.
    String paramArray[] = new String[]{tempBinaryFile, orginalBinaryFile};
    String targetType = "host";
    String input = null;
    String remoteOutput[] = new String[1];
    int cmdCode = -1;

    try
    {
      String userName = assignment.getStagingUsername();
      String password = assignment.getStagingPassword();
      // When the assignment has no staging user name (null or empty), both user name and password
      // come from the job parameters, replacing any password set on the assignment.
      if (userName == null || userName.equals(""))
      {
        userName = (String) cmdParams.get("username");
        password = (String) cmdParams.get("password");
      }
      debug("moveBinaryToOriginalFile::----Renaming the component Binary File from " + tempBinaryFile + "  to  "
          + orginalBinaryFile + " ");
      // Runs mv on the staging host as target type "host" with the chosen credentials and no
      // input; the returned code is checked after the try.
      cmdCode = manager.executeRemoteCommand("mv", paramArray, host, targetType, userName, password, input,
          remoteOutput);
    }
    catch (RemoteOperationException e)
    {
      // The specific catches must come before the general Exception catch; each writes its own
      // localized message, but all three rethrow with ERR_REMOTE_CMD.
      s_log.error("moveBinaryToOriginalFile: RemoteOperationException while renaming binary file,", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPRENBINFIL.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_REMOTE_CMD, e);
    }
    catch (CommException e)
    {
      s_log.error("moveBinaryToOriginalFile: CommException while renaming binary file,", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMEXCEPRENBINFIL.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_REMOTE_CMD, e);
    }
    catch (Exception e)
    {
      s_log.error("moveBinaryToOriginalFile: Exception while renaming binary file,", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPRENBINFIL.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_REMOTE_CMD, e);
    }

    // A command that ran but exited non-zero also fails: exit code 1, for example, writes
    // ERR_RENBINFILFAIL and throws with no cause attached.
    if (0 != cmdCode)
    {
      s_log.error("moveBinaryToOriginalFile: Failed to rename binary file ");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_RENBINFILFAIL.localize());
      throw new StagingException(JobsRsrc.ERR_REMOTE_CMD);
    }

  }

  /**
   * This overridden method is responsible for executing the actual
   * StagingExecutor job command.
   */
  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager,
      ProvisionContext context) throws StagingException
  {

    debug(":executeProvisioningCommand:---- executeProvisioningCommand()");

    // Only comp_binary_copy_flag is validated, since doCacheBinary can return before reading
    // anything else.
    if (!isParamValid(manager, commandParameters))
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSTFEXEC.localize());
      throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[]{cmdName, manager.getJobId()});
    }

    try
    {
      // Failures from doCacheBinary already carry their own error keys; here they are wrapped once
      // more as ERR_STAGE_JOB_FAILED with the command name and job id.
      return doCacheBinary(manager, commandParameters);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to exeute", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_STAGE_JOB_FAILED, new Object[]{cmdName, manager.getJobId()}, e);
    }

  }

  /**
   * This method validates the job parameters required for scheduling binary
   * copy job
   * 
   * @param manager
   * @param cmdParams
   * @return true or false - true if parameters are valid
   */
  private boolean isParamValid(CommandManager manager, HashMap cmdParams)
  {

    boolean paramFlag = true;

    if (cmdParams.get("comp_binary_copy_flag") == null)
    {
      paramFlag = false;
    }

    return paramFlag;

  }

  /**
   * Trace messages are logged at info level, and only when info logging is enabled for this
   * class's category.
   */
  private void debug(String message)
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info(message);
    }

  }

}
