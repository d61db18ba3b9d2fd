/*
 * Copies six scripts from the software library to a host target so later job steps can run them
 * there. It reads the location, target and login parameters and stops with status 3 and error code
 * 1 if any is missing. It then gets a component manager and creates the destination directory on
 * the host with a remote mkdir. For each entry of PREREQ_FILES in order, it resolves the library
 * path to a component and writes the component's binary data into that directory with putFile.
 * Each failure stops the run with status 4 and a code for the step, leaving files already copied
 * on the host; a full run returns status 5 and error code 0.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class PushStageScripts extends AbstractProvisioningCommand {

  /**
   * Static member 
   */
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

  /**
   * These are instance fields, and the initializer of PREREQ_FILES reads TOP_PATH. This works only
   * because TOP_PATH is declared above it: field initializers run in textual order, so a TOP_PATH
   * declared later would still be null and every path would start with "null".
   */
  String TOP_PATH = "Directives/Oracle Directives/Baremetal Provisioning/Scripts/";

//Array for holding the prerequisite script files.
  String[] PREREQ_FILES = { 
      TOP_PATH + "Cache Boot Files", 
      TOP_PATH + "Cache Repository",
      TOP_PATH + "Cache SUSE Boot Files", 
      TOP_PATH + "Cache SUSE Repository",
      TOP_PATH + "Create Install User",
      TOP_PATH + "Modify OS Properties" 
      };

  /**
   * A static reference to the log4j <code>Category</code> used by all
   * instances of <code>PushStageScripts</code>
   */
  private static final Category s_log = Category
      .getInstance("prov.jobs.PushStageScripts");

  /**
   * Overrides the superclass implementation of executeProvisioningCommand in
   * order to perform the following work. This command copies required script
   * files to the host target so that they can be executed by the job
   * infrastructure.
   * 
   * @param commandName
   *          a string containing the name of the command to run.
   * @param commandParameters
   *          maps String keys to String execution parameters.
   * @param manager
   *          the CommandManager, used to write output associated with this
   *          method's execution.
   * @param context
   * @return an integer array holding the job status code followed by the
   *         execution error code.
   */

  @Override
  protected final int[] executeProvisioningCommand(String commandName,
      HashMap commandParameters, CommandManager manager,
      ProvisionContext context) {
    int[] retCodes;

    if (s_log.isDebugEnabled()) {
      s_log.debug("executeProvisioningCommand: IN executeCommand");
    }
    
    ComponentManager compManager = null;
    // The same array is shared by all five parameter lookups and later by the mkdir call; when a
    // parameter is missing, its first slot is what gets written to the job output.
    String[] output = new String[1];
    String targetName;
    String targetType;
    String username;
    String password;
    String provisioning_location;

    provisioning_location = CommandHelper.getStringParam(commandParameters,
        "provisioning_location", output);
    targetName = CommandHelper.getStringParam(commandParameters, "targetName",
        output);
    targetType = CommandHelper.getStringParam(commandParameters, "targetType",
        output);
    username = CommandHelper.getStringParam(commandParameters, "username",
        output);
    password = CommandHelper.getStringParam(commandParameters, "password",
        output);

    if ((provisioning_location != null) && (targetName != null)
        && (targetType != null) && (username != null) && (password != null)) {
      // proceed with execution
    } else {
      s_log.error("executeProvisioningCommand:  params incomplete");
      CommandHelper.writeOutput(manager, output[0]);
      retCodes = new int[] { 3, 1 };
      return retCodes;
    }

    /*
     * Obtains the ComponentManager instance to interact with the Software Library.
     */

    try {
      // A failure here returns status 4 with error code 21, apart from the code 23 used for later
      // directory and fetch failures.
      compManager = COMP_FACTORY.getComponentManager();
    } catch (ComponentException e) {
      s_log.error(
          "executeProvisioningCommand:ComponentException while getting comp manager: error is ",
          e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETCOMPMGR.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      retCodes = new int[] { 4, 21 };
      return retCodes;
    }

    Component component = null; // Object for holding the files fetched from the software library.
    URN urn = null;
    InputStream componentData = null;
    String fileName = null;
    String fullPath = null;

    int retCode = -1;

    //Creating the directory in the bare metal machine to store the scripts.

    String remoteCommand = "mkdir";
    // The mkdir runs as the given user without sudo. The -p flag creates missing parent
    // directories and does not fail when the directory already exists, so a rerun into the same
    // location proceeds; -m 755 sets the mode of the final directory.
    String[] args = new String[4];
    args[0] = "-p";
    args[1] = "-m";
    args[2] = "755";
    args[3] = provisioning_location;
    String input = "";

    // A thrown exception and a nonzero exit status are reported with the same message and the same
    // codes, 4 and 23.
    try {
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName,
          targetType, username, password, input, output);
    } catch (Exception e) {
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());
      retCodes = new int[] { 4, 23 };
      return retCodes;
    }
    //If the directory creation failed.
    if (retCode != 0) {
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());
      retCodes = new int[] { 4, 23 };
      return retCodes;

    }

    //Fetching the files one by one and copy them in to the bare metal machine.

    for (int i = 0; i < PREREQ_FILES.length; ++i) {
      try {
        // Each library path becomes a URN and then a component; a ComponentException from these
        // calls or from reading the component's data or name ends the run with codes 4 and 23.
        urn = compManager.getURNForPath(PREREQ_FILES[i]);
        component = compManager.getComponent(urn);

        componentData = component.getBinaryData();
        fileName = component.getFilename(); //Name of the file to be copied.

        // The remote name comes from the component's file name, not from the library path: for a
        // location of /opt/prov and a file name of stage.sh, the target path is
        // /opt/prov/stage.sh.
        fullPath = provisioning_location + "/" + fileName;
        // This reset makes retCode reflect only this file's transfer, not the mkdir or the
        // previous file.
        retCode = 0;
      } catch (ComponentException e) {
        s_log.error("Failed while fetching the component " + PREREQ_FILES[i], e);
        CommandHelper.writeOutput(manager,
            JobsRsrc.ERR_MISSING_SCRIPTS.localize());
        retCodes = new int[] { 4, 23 };
        return retCodes;
      }
      // Each kind of transfer exception has its own error code: 29 for a remote-operation failure,
      // 30 for a communication failure and 31 for an I/O failure.
      try {
        // The length handed to putFile is taken from available() on the stream just opened for
        // this component.
        retCode = manager.putFile(targetName, targetType, componentData,
            componentData.available(), fullPath, username, password);
      } catch (RemoteOperationException e) {
        s_log.error(
            "executeProvisioningCommand: RemoteOperationException while transferring binary stream of the item, '', "
                + "to host target, '"
                + targetName
                + "'. The stream was being written into '"
                + fullPath
                + "'. Check the available space on "
                + "the host target and write permissions on the parent directory.",
            e);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPTRANSBINSTR
            .localize()
            + " '', "
            + JobsRsrc.ERR_TOHOSTTGT.localize()
            + ", '"
            + targetName
            + "'. "
            + JobsRsrc.ERR_STRMWRITTENINTO.localize()
            + " '"
            + fullPath
            + "'. " + JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());

        retCodes = new int[] { 4, 29 };
        return retCodes;
      } catch (CommException e) {
        s_log.error(
            "executeProvisioningCommand: CommException while transferring binary stream of the item, '', "
                + "to host target, '"
                + targetName
                + "'. The stream was being written into '"
                + fullPath
                + "'. Check the available space on "
                + "the host target and write permissions on the parent directory.",
            e);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMEXCEPTRANSBINSTR
            .localize()
            + ", "
            + JobsRsrc.ERR_TOHOSTTGT.localize()
            + ", '"
            + targetName
            + "'. "
            + JobsRsrc.ERR_STRMWRITTENINTO.localize()
            + " '"
            + fullPath
            + "'. " + JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());

        retCodes = new int[] { 4, 30 };
        return retCodes;
      } catch (IOException e) {
        s_log.error(
            "executeProvisioningCommand: IOException while transferring binary stream of the item, ', "
                + "to host target, '"
                + targetName
                + "'. The stream was being written into '"
                + fullPath
                + "'. Check the available space on "
                + "the host target and write permissions on the parent directory.",
            e);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_IOEXCEPTRANSBINSTREAM
            .localize()
            + ", "
            + "'', "
            + JobsRsrc.ERR_TOHOSTTGT.localize()
            + ", '"
            + targetName
            + "'. "
            + JobsRsrc.ERR_STRMWRITTENINTO.localize()
            + "'"
            + fullPath
            + "'." + " " + JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());

        retCodes = new int[] { 4, 31 };
        return retCodes;
      } finally {
        // This runs on every exit from the transfer, including the returns inside the catch
        // blocks. The stream opened for this file is therefore closed before the method returns or
        // moves to the next file; a failure to close is only logged.
        try {
          componentData.close();
        } catch (IOException e) {
          s_log.error("executeProvisioningCommand: IOException while closing the binary stream of " + fullPath, e);
        }
      }

      // A nonzero status from putFile without an exception ends the run with codes 4 and 23 and
      // names the component's file name in the output.
      if (0 != retCode) {
        s_log.error("executeProvisioningCommand: Error while transferring binary file, '"
            + component.getFilename()
            + "', of the item identified by '' "
            + "to host target, '"
            + targetName
            + "'. Verified that the stream for the "
            + "file is accessible from Software library.");
        CommandHelper
            .writeOutput(manager, JobsRsrc.ERR_FAILTRANSBINFILE.localize()
                + ", " + component.getFilename() + ", "
                + JobsRsrc.ERR_OFITEMIDENTIFIED.localize() + "'', "
                + JobsRsrc.ERR_TOHOSTTGT.localize() + ", '" + targetName + "'.");
        retCodes = new int[] { 4, 23 };
        return retCodes;

      }

    }

    // Reached only after every entry in PREREQ_FILES has been copied with status 0.
    retCodes = new int[] { 5, 0 };

    return retCodes;
  }

}
