/*
 * Recreates a Node Manager home from nmArchive.jar in the work directory, using workDir, mwHome,
 * javaHome, nmHome and the platform flags inherited from NodeManagerOperation. For 12c versions it
 * only starts Node Manager through a StartNodeManager operation and returns that result. Otherwise
 * it extracts a move plan, rewrites it into finalMovePlan.xml, deletes the old Node Manager home,
 * runs pasteConfig into it and then checks that Node Manager answers. The inherited command and
 * env collections are filled for each external tool and cleared before the next one.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.util.Arrays;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.api.NodeManagerOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlan11gManipulator;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlanManipulator;

public class PasteNodeManager extends NodeManagerOperation
{

  /* (non-Javadoc)
   * @see oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation#execute()
   */

  @Override
  public int execute() throws Exception
  {
    String wlsVersion = configProps.getProperty("WLS_VERSION");
    String archiveLoc = workDir + separator + "nmArchive.jar";
    final String logDir = getLogDirectory();

    String planDir = workDir + separator + "nmplan";
    String tmpDir = workDir + separator + "tmp";

    String oracleCommonLoc = mwHome + separator + "oracle_common";
    String oracleCommonBinLoc = oracleCommonLoc + separator + "bin";

    boolean is12c = is12c(wlsVersion);

    loadJars(oracleCommonLoc + separator + "jlib" + separator + "cloningclient.jar");
    
    // The shared input is renamed to startNodeManager and is not renamed back, because this method
    // returns right after.
    if(is12c) // start directly for 12c above
    {
        output("The WebLogic version "+wlsVersion+" is 12c or above. Hence, starting the Node Manager directly ...\n");
        final BaseFmwProvisioningOperation newOper = new StartNodeManager();
        fmwprovInput.rename("startNodeManager");
        newOper.setFmwprovInput(fmwprovInput);
        newOper.validateInput();
        return newOper.execute();
    }
  
   // Clean up    
   delete(planDir);

   // ---- Generate move plan ---- //
    String extractMovePlanScript = "extractMovePlan." + execExtension;
    command.add(execExtension);
    if (windows)
    {
      command.add("/c");
    }
    
    command.add(oracleCommonBinLoc + separator + extractMovePlanScript);
    command.add("-javaHome");
    command.add(javaHome);
    command.add("-al");
    command.add(archiveLoc);
    command.add("-pdl");
    command.add(planDir);
    command.add("-ldl");
    command.add(logDir);
    command.add("-silent");
    command.add("true");
    command.add("-debug");
    command.add("true");

    env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir=" + tmpDir);
    
    int exit = executeCommand();
    
    // A failed extract is returned before the existing Node Manager home is touched.
    if (exit != 0)
      return exit;

    // ---- Update move plan ---- //
    if (!FmwProvisioningClientUtil.compareVersions(wlsVersion, "12.1.2.0.0"))
      new MovePlan11gManipulator(fmwprovInput, configProps).
      updateNmMovePlan(planDir, "finalMovePlan.xml");
    else
      new MovePlanManipulator(fmwprovInput, configProps).
      updateNmMovePlan(planDir, "finalMovePlan.xml");
    
    // ---- Paste Configuration ---- //
    command.clear();
    env.clear();

    // Clean up    
    delete(nmHome);

    final String movePlan = planDir + separator + "finalMovePlan.xml";

    String pasteConfigScript = "pasteConfig." + execExtension;
    command.add(execExtension);
    if (windows)
    {
      command.add("/c");
    }
    
    command.add(oracleCommonBinLoc + separator + pasteConfigScript);
    command.add("-javaHome");
    command.add(javaHome);
    command.add("-al");
    command.add(archiveLoc);
    command.add("-tnh");
    command.add(nmHome);
    command.add("-tmw");
    command.add(mwHome);
    command.add("-mpl");
    command.add(movePlan);

    command.add("-ldl");
    command.add(logDir);
    command.add("-silent");
    command.add("true");
    command.add("-debug");
    command.add("true");

    env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir=" + tmpDir);
    resetStartTime();
    // A failed paste is returned before checkNmStatus runs; otherwise the result depends on whether
    // Node Manager answers.
    exit = executeCommand();
    
    associateLogDirFilesWithJob(logDir);
    // nodemanager.log and the move plan are attached before the exit check, so they stay with the
    // job even when the paste fails.
    associateLogFilesWithJob(Arrays.asList((nmHome + separator + "nodemanager.log"),movePlan));

    if (exit != 0)
      return exit;

    // setCertificates runs before checkNmStatus, whose result becomes the return value.
    setCertificates();
    exit = checkNmStatus();
    return exit;

  }

}
