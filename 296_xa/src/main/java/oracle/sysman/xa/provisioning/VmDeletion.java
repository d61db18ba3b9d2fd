/*
 * Removes virtual machines by running the domu_maker remove-domain command over SSH once per name
 * in the comma-separated vmNames parameter, authenticating with the target's adminCreds
 * credential. The job framework calls executeCommand, which returns {4, 4} when the credential is
 * missing or anything throws, and {5, 5} otherwise.
 */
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
 * VM deletion script in initial VM location
 *
 */
public class VmDeletion implements CommandExecutor
{
  private static Logger mLogger = Logger.getLogger(VmDeletion.class);
  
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
        String targetType = (String)commandParameters.get("targetType");
        String vmNamesStr = (String)commandParameters.get("vmNames");
 
        // Obtain authentication credentials
        Target target = new Target(targetName, targetType);
        EMCredentialReference credRef = manager.getCredentialReference("adminCreds", 
                                                                       target);
        if (credRef == null)
        {
           Util.writeErrorToJobLog(manager, msgBundle.getString("CRED_NOT_AVAIL"));
           return new int[]{4, 4};
        }
        TMAuthScheme authScheme = Util.getVpTMAuthScheme(targetName, credRef);
        // Use an SSH scriptlet to delete a VM.
        if ((vmNamesStr != null) && (!(vmNamesStr.equals(""))))
        {
          // Names are not trimmed, so "vm1, vm2" passes " vm2" with its leading space; trailing
          // empty pieces are dropped by split.
          String[] vmNames = vmNamesStr.split(",");
          // If an SSH call throws, later names are skipped and VMs already removed stay removed.
          for(String vmName: vmNames)
          {
             String script =
                "/opt/exadata_ovm/exadata.img.domu_maker remove-domain " + quoteForShell(vmName);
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
     
     return new int[]{5, 5};
  }

  /**
   * Quote a value as a single shell word
   */
  private static String quoteForShell(String value)
  {
     // Each single quote closes the quoted word, adds an escaped quote and reopens it, so a'b
     // becomes 'a'\''b', which the shell reads as one word.
     return "'" + value.replace("'", "'\\''") + "'";
  }
}
