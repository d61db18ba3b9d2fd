package oracle.sysman.xa.provisioning;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * VM creation script in initial VM location
 *
 */
public class VmCreation implements CommandExecutor
{
  /**
   * Starts a VM on the host target with domu_maker and returns {5,5} on success and {4,4} on
   * failure.
   */
  private static Logger mLogger = Logger.getLogger(VmCreation.class);
  
  public int[] executeCommand(String commandName, HashMap commandParameters, 
                              CommandManager manager)
  {
     try 
     {
        // Get locale information
        Locale locale = NLSUtil.getClientLocale();
         // Get message bundle
        ResourceBundle msgBundle = 
            ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg",
                                     locale);

        // get target information
        String targetName = (String)commandParameters.get("targetName");
        // The vmHostname parameter is read with a lowercase n, which differs from the spelling
        // used elsewhere.
        String targetType = (String)commandParameters.get("targetType");
        String vmHostName = (String)commandParameters.get("vmHostname");
        // Obtain authentication credentials
        Target target = new Target(targetName, targetType);
        EMCredentialReference credRef = manager.getCredentialReference("adminCreds", 
                                                                       target);
        if (credRef == null)
        {
           Util.writeErrorToJobLog(manager, msgBundle.getString("CRED_NOT_AVAIL"));
           // A missing credential is written to the job log and returned as the failure code
           // without throwing.
           return new int[]{4, 4};
        }
        TMAuthScheme authScheme = Util.getVpTMAuthScheme(targetName, credRef);
        // Use an SSH scriptlet to start a VM.
        // domu_maker version 2.0 and later separates command execution into
        // two phases, allocate-guids and start-domain. The output file of
        // allocate-guids is the input file of start-domain.
        if ((vmHostName != null) && (!(vmHostName.equals(""))))
        {
            // Only the second field of the version output is kept, and it is parsed as a double
            // below.
            String verCmd = "/opt/exadata_ovm/exadata.img.domu_maker version | awk '{ print $2 }'";
            // Use the SshCommand utility to simplify SSH command execution
            String domuMakerVerStr = SshCommand.execSshCommand(targetName, targetType, authScheme,
                                                               verCmd, null, manager);
           // Output that does not parse, such as a three-part version, throws here and ends in the
           // failure code.
           double domuMakerVer = Double.parseDouble(domuMakerVerStr);
         String inputFile = quoteForShell("/EXAVMIMAGES/conf/" + vmHostName + "-vm.xml");
        // Version 2.0 and later needs allocate-guids to write the final file first; start-domain
        // then reads that file, so the two steps must stay in this order.
        if (domuMakerVer >= 2.0)
        {
           String finalInputFile = quoteForShell("/EXAVMIMAGES/conf/final-" + vmHostName + "-vm.xml");
           String script1 =
              "/opt/exadata_ovm/exadata.img.domu_maker allocate-guids " + 
              inputFile + " " + finalInputFile;
           // Use the SshCommand utility to simplify SSH command execution
           SshCommand.execSshCommand(targetName, targetType, authScheme,
                                     script1, null, manager);
           String script2 =
             "/opt/exadata_ovm/exadata.img.domu_maker start-domain " + finalInputFile;
           // Use the SshCommand utility to simplify SSH command execution
           SshCommand.execSshCommand(targetName, targetType, authScheme,
                                    script2, null, manager);
        }
        else
        {
          String script =
              "/opt/exadata_ovm/exadata.img.domu_maker start-domain " + inputFile;
           // Use the SshCommand utility to simplify SSH command execution
           SshCommand.execSshCommand(targetName, targetType, authScheme,
                                     script, null, manager);
        }
       }
     }
     catch(Throwable ex)
     {
        mLogger.severe(ex.getMessage(), ex);
        // Update job activity message
        Util.writeErrorToJobLog(manager, ex.getMessage());
        return new int[]{4, 4};
     }
     
     // A missing or empty vmHostname skips all commands and still returns success.
     return new int[]{5, 5};
  }

  /**
   * Quote a value as a single shell word
   */
  private static String quoteForShell(String value)
  {
     return "'" + value.replace("'", "'\\''") + "'";
  }
}
