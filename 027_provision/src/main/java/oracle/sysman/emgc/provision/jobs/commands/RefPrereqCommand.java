/*
 * Runs a set of prerequisite checks on a remote host before a provisioning job continues. Each
 * check runs shell commands through CommandManager.executeRemoteCommand and adds localized text to
 * the shared logString field, which is written to the job output as one report.
 * executeProvisioningCommand checks the six required parameters and hands off to runRefPrereqs.
 * runRefPrereqs checks the credentials, then a marker file that can skip the rest, then runs the
 * sudo, no_root_squash, sudo perl, group, repository and OS-specific file checks. The sudo_path
 * field is set by doSudoCheck and read by every later sudo call, so doSudoCheck must run first;
 * setJobParams publishes that path as a job parameter.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.RpmRepository;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class RefPrereqCommand extends AbstractProvisioningCommand
{
  /**
   * Report buffer that each check method adds to. It starts with the INFO_PR text and nothing in
   * the class resets it, so every message from one run lands in the single block that
   * runRefPrereqs or the exception handlers write out at the end.
   */
  String logString                      = JobsRsrc.INFO_PR.localize();
  /**
   * Program used as the sudo command by every sudo-prefixed remote call in this class. It defaults
   * to "sudo" and is replaced by doSudoCheck with the first location that answers; setJobParams
   * exports whatever value it holds at the time.
   */
  String   sudo_path = "sudo";
  /**
   * Component manager factory, looked up once per class load; doRpmRepositoryCheck uses it to
   * resolve the componentURN parameter into a Component.
   */
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

  /**
   * Logger for errors and debug traces; the user-visible report goes through logString and
   * CommandHelper.writeOutput instead.
   */
  static private final Category s_log      = Category.getInstance("prov.jobs.RefPrereqCommand");

  /** 
     * Runs the reference prerequisite checks on the target host and returns a two element
     * array where the first entry is the job status and the second entry is the command
     * return code. cmdName is the name of the command being executed and commandParameters
     * are the parameters needed for this command.
     */
  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager, ProvisionContext context) 
  {
     if (s_log.isDebugEnabled()) s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");

     // One-slot out array handed to CommandHelper.getStringParam; when a lookup returns null, the
     // code writes output[0] to the job output as the reason for stopping.
     String[] output = new String[1];

     /*-------------------------------------------------------------------------------------*/
     // first, get the parameters...
     String targetName = CommandHelper.getStringParam( commandParameters, "targetName", output);
     // All six parameters are required and are checked in a fixed order; the first missing one
     // stops the command with the pair {3, 1} before any remote command runs.
     if( null == targetName)
     {
      s_log.error( "executeProvisioningCommand: targetName parameter not found\nAborting due to insufficient parameters");

       CommandHelper.writeOutput( manager, output[0]);
       return new int[] {
        3, 
        1
      };
    }

    // The username and password here are the same credentials used for every remote command in
    // this class, including the password fed to sudo -S.
    String username = CommandHelper.getStringParam( commandParameters, "username", output);
    
    if( null == username)
      {
      s_log.error( "executeProvisioningCommand: username not found");
      s_log.error( "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput( manager, output[0]);
       return new int[] {
        3, 
        1
      };
    }

    String password = CommandHelper.getStringParam( commandParameters, "password", output);

     if( null == password)
    {
      s_log.error( "executeProvisioningCommand: password not found");
      s_log.error( "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput( manager, output[0]);
       return new int[] {
        3, 
        1
      };
    }

    // osType selects the distribution-specific file check in runRefPrereqs; doRpmRepositoryCheck
    // overwrites its own copy with the OS it detects on the host.
    String osType = CommandHelper.getStringParam( commandParameters, "osType", output);

     if( null == osType)
    {
      s_log.error( "executeProvisioningCommand: osType not found");
      s_log.error( "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput( manager, output[0]);
       return new int[] {
        3, 
        1
      };
    }

    // rpmURN is matched as a string against the URN of each configured RPM repository in
    // doRpmRepositoryCheck.
    String rpmURN = CommandHelper.getStringParam( commandParameters, "rpmURN", output);

     if( null == rpmURN)
    {
      s_log.error( "executeProvisioningCommand: rpmUrl not found");
      s_log.error( "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput( manager, output[0]);
       return new int[] {
        3, 
        1
      };
    }

    // componentURN is later parsed with URN.fromString, and the component's subtype decides which
    // OS family the repository must match.
    String componentURN = CommandHelper.getStringParam( commandParameters, "componentURN", output);

     if( null == componentURN)
    {
      s_log.error( "executeProvisioningCommand: Component URN not found");
      s_log.error( "executeProvisioningCommand: Aborting, insufficient params");

      CommandHelper.writeOutput( manager, output[0]);
       return new int[] {
        3, 
        1
      };
    }
    /*-------------------------------------------------------------------------------------*/
      try
      {
        // The target header goes into logString before any check runs, so every report, success or
        // failure, starts with the host name.
        logString = logString + JobsRsrc.INFO_RUNPRONREFMAC.localize() + targetName + ":\n";

        // The status pair from runRefPrereqs is returned unchanged; it is {5, 0} on success and
        // {4, 23} when any check fails.
        return runRefPrereqs( manager, targetName, username, password, osType, rpmURN, componentURN );

      }
      catch (Exception e)
      {
        // Any exception escaping runRefPrereqs lands here; the partial report plus the exception
        // message is written and the same {4, 23} pair used for a failed prerequisite is returned.
        s_log.error("executeProvisioningCommand: executeProvisioningCommand: exception is=> " , e);
        CommandHelper.writeOutput( manager, logString + "\n" +  JobsRsrc.ERR_FAILPREREQRUN.localize() + e.getMessage());

        return new int[] {
          4, 
          23
        };
      }
  }
 
  /**
   * Runs the checks in order and turns their 0/1 results into the status pair. A credential
   * failure ends the run at once. Otherwise every remaining check runs even after an earlier one
   * fails, so the report lists every problem found in one pass.
   */
  private int[] runRefPrereqs( CommandManager manager, String targetName, String username, String password, String osType, String rpmURN, String componentURN)
                       throws Exception
  {
     int i = 0;

     /*------------------------------------------
      * 1. Check if associated credentials
      *    are correct or not
      -------------------------------------------*/
      i = doCredCheck( manager, targetName, username, password);
      // Every later check logs in with the same credentials, so a failed credential check returns
      // right away instead of piling up failures from the other checks.
      if (i == 1)
      {
        CommandHelper.writeOutput( manager, logString);
        return new int[] {
          4, 
          23
        };
      }
      
      // Skip the remaining checks when the marker file exists on the target
    i = -1;
    // An ls of a fixed file under /tmp serves as a bypass: when the file exists on the target, the
    // remaining checks are skipped and success is returned.
    String remoteCommand = "ls";
    String[] args = new String[1];
    args[0] =  "/tmp/FDCD2512B3D349C4E030578CDF08494A";

    String input = "";
    String[] output = new String[1]; 
     
    try{
        // Exit code 0 means ls found the file. Any exception from this probe is caught and
        // ignored, so the normal checks then run as if the file were absent.
        i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
        if (i == 0)
        {
            sudo_path = "sudo";
            // On the bypass path, sudo_path is set back to "sudo" and exported, so later job steps
            // still get a ref_sudo_path value.
            setJobParams(manager);
            return new int[] {
                5, 
                0
            };
        }
    }catch(Exception e){        
    }
      
      
      /*-----------------------------------------------------
      * 2. Check if SUDO perms are available for the user... 
      -------------------------------------------------------*/
      try
      {     
        // allFlag becomes 1 when any check returns a nonzero value. Tests use "!= 0" rather than
        // "== 1" because doSudoPerlPathCheck reports failure as -1.
        int allFlag = 0;
        
        // Check the availability of SUDO; sudo permission is checked from inside doSudoCheck
        int sudoFlag = doSudoCheck(manager, targetName, username, password);
        // doSudoCheck must come first: it sets sudo_path, which the no_root_squash, sudo perl,
        // repository and anaconda checks all use as their sudo command.
        if (sudoFlag != 0) allFlag = 1;
        
        // ------------------------------------------------------
        // Check if no_root_squash option is ON for Reference NFS 
        // ------------------------------------------------------
    	 int norootFlag = doNoRootCheck(manager, targetName, username, password);
    	// Fails when a file created through sudo on the provisioning scripts directory is not
    	// owned by root.
    	if (norootFlag != 0) allFlag = 1;
          
    	 // Runs perl under sudo with the agent's perl library path; returns 0 on success and -1
    	 // otherwise.
    	 int sudoPerlFlag = doSudoPerlPathCheck(manager, targetName, username, password);
    	 if (sudoPerlFlag != 0) allFlag = 1;
        
        // ------------------------------------------------------
            // Check for if the GROUP of the agent is allowed for the 
        //    storage user      
            // ------------------------------------------------------
        int groupFlag = doGroupCheck(manager, targetName, username, password);
        // Passes at once for username "root"; otherwise the agent's install group must be among
        // the user's groups.
        if (groupFlag != 0) allFlag = 1;
        
        // ------------------------------------------------------
            // Check for if Repository is accesble or not...
            // ------------------------------------------------------
          int repositoryFlag = doRpmRepositoryCheck( manager, targetName, username, password, osType, rpmURN, componentURN);
          // Repository reachability and OS match; this is the only check that can throw out of its
          // own body, which the surrounding catch turns into {4, 23}.
          if (repositoryFlag != 0) allFlag = 1;
        
        // -------------------------------------------------------------
        // Check if Reference autoinst.xml (for SUSE)/
          // anaconda-ks.cfg file available for RedHat/OEL (for Linux)
          // -------------------------------------------------------------

          if(osType.equals("Linux"))
          {
            // Check for Linux platforms
        int refAnacondaFlag = doRefAnacondaCheck(manager, targetName, username, password);
          // Only the exact strings "Linux" and "Suse" select a file check. For "Suse" the result
          // of doAutoInstCheck is discarded, so it never sets allFlag. Any other osType value runs
          // neither check.
          if (refAnacondaFlag != 0) allFlag = 1;
          }else if(osType.equals("Suse"))
          {
            // Check for suse platforms; the result does not fail the prereqs
            doAutoInstCheck(manager, targetName, username, password);
          }
        
        // if any prereq failed, report the failure...
          if (allFlag != 0)
        {
          // The failure report holds the full logString, including the messages from checks that
          // passed.
          CommandHelper.writeOutput( manager, logString);
          return new int[] {
            4, 
            23
          };
        }
        
        // All checks passed; the same accumulated report is written and {5, 0} is returned.
        CommandHelper.writeOutput( manager, logString);
        return new int[] {
          5, 
          0
        };

      }
      catch (Exception e)
      {
        // Catches exceptions thrown out of the check methods, such as from the component lookup or
        // checkURL, and reports them with the exception message.
        CommandHelper.writeOutput( manager, logString +  "\n" + JobsRsrc.ERR_FAILPREREQRUN.localize() + e.getMessage());
        return new int[] {
          4, 
          23
        };
        
      }
  }

////////////////////////////////////////////////////////////////////////////////////
  /**
   * Checks if the passed in  username and password are correct or not
   * 
   * @param manager
   * @param targetName
   * @param username
   * @param password
   * @throws Exception
   */
  private int doCredCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    // Runs a harmless "echo hi" as the given user; a zero exit code is taken as proof that the
    // credentials let a remote command run.
    try
    {
      logString = logString + JobsRsrc.INFO_RUNPREFCREDCHECK.localize();
      int i = -1;
      String remoteCommand = "echo";
      String[] args = new String[1];
      args[0] = "hi";
      String input = "";
      String[] output = new String[1]; 

       i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
      
      // result == 0 for success
      if( 0 == i )
      {
        logString = logString + JobsRsrc.INFO_PCCORRECT.localize();
        return 0;
      }
      else
      {
        logString = logString + JobsRsrc.ERR_PCNC.localize();
        return 1;
      }
    }
    catch ( Exception e )
    {
      // An exception from the remote call is treated the same as a nonzero exit: the credentials
      // are reported as not correct and 1 is returned.
      logString = logString + JobsRsrc.ERR_PCNC.localize();
      return 1;
    }
  }
  
  /**
   * Looks for /root/anaconda-ks.cfg with sudo; a missing file or a failed sudo reset fails the
   * check, and the command output is appended to the report for diagnosis.
   */
  private int doRefAnacondaCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    logString = logString + JobsRsrc.INFO_RUNREFACAC.localize();

    int i = -1;
        
    // ------------------------------------------------------
    // Reset SUDO, if already cached..
    // ------------------------------------------------------
     String remoteCommand = sudo_path;
     String[] args = new String[1];
     // sudo -K removes any cached sudo timestamp, so the following sudo -S call must read the
     // password from input; the check therefore also proves the password works for sudo.
     args[0] = "-K";
    String input = "";
    String[] output = new String[1];
     
    i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

    if( 0 == i )
     {
       // ------------------------------------------------------
       // Test if the /root/anaconda-ks.cfg file exists
       // ------------------------------------------------------
       remoteCommand = sudo_path;
      args = new String[3];
      args[0] = "-S";
      args[1] = "ls";
      args[2] = "/root/anaconda-ks.cfg";

      // The password goes in as standard input because sudo -S reads it from there instead of from
      // a terminal.
      input = password;
      output = new String[1];
       i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
      if( 0 == i )
      {
          logString = logString + JobsRsrc.INFO_REFACAVAILORF.localize();
          return 0;
      }
      else
      {
        logString = logString + JobsRsrc.ERR_RACFILENOTAVAIL.localize();
        logString = logString + JobsRsrc.ERR_ACFILNOTAVAIL.localize();
               // output[0] holds what the failed sudo ls printed, so the report shows why the file
               // could not be listed.
               logString = logString + JobsRsrc.LBL_LOG.localize( ) + ":\n" + output[0] + "\n";
             return 1;
      }
    }
    else
    {
        // When sudo -K itself fails, output[0] comes from that call, and the file test is never
        // run.
        logString = logString + JobsRsrc.ERR_CLEARTSONRF.localize();
       logString = logString + JobsRsrc.LBL_LOG.localize( ) + ":\n" + output[0] + "\n";
        return 1;
    }    
  }
  
  /**
   * Same two-step sudo test as doRefAnacondaCheck, but for /root/autoinst.xml. A missing file only
   * adds a message and still returns 0; only a failed sudo -K returns 1.
   */
  private int doAutoInstCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    logString = logString + JobsRsrc.INFO_RUNREFACAC.localize();

    int i = -1;
    
    // ------------------------------------------------------
    // Reset SUDO, if already cached..
    // ------------------------------------------------------
     String remoteCommand = sudo_path;
     String[] args = new String[1];
     args[0] = "-K";
    String input = "";
    String[] output = new String[1];
     
    i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

    if( 0 == i )
     {
       // ------------------------------------------------------
       // Test if the /root/autoinst.xml file exists
       // ------------------------------------------------------
       remoteCommand = sudo_path;
      args = new String[3];
      args[0] = "-S";
      args[1] = "ls";
      args[2] = "/root/autoinst.xml";

      input = password;
      output = new String[1];
       i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
      if( 0 == i )
      {
          logString = logString + JobsRsrc.INFO_REFACAVAILORF.localize();
          return 0;
      }
      else
      {
        logString = logString + JobsRsrc.ERR_RACFILENOTAVAIL.localize();
               logString = logString + JobsRsrc.LBL_LOG.localize( ) + ":\n" + output[0] + "\n";
             // Returns 0 even though the file was not found, so a missing autoinst.xml is reported
             // but never fails the prerequisites.
             return 0;
      }
    }
    else
    {
        logString = logString + JobsRsrc.ERR_CLEARTSONRF.localize();
       logString = logString + JobsRsrc.LBL_LOG.localize( ) + ":\n" + output[0] + "\n";
        return 1;
    }    
  }
  
  /**
   * Finds the repository by URN and checks that its path can be fetched from the host. It then
   * checks that the host's detected OS family matches the component's subtype and probes the
   * directory layout expected for that OS. It returns 0 or 1, but exceptions from the component
   * lookup or checkURL propagate to the caller.
   */
  private int doRpmRepositoryCheck( CommandManager manager, String targetName, String username, String password, String osType, String rpmUrnStr, String componentURN)
                       throws Exception
  {
    AdminManager adminManager = null;
    RpmRepository [] rpmReps = null;
 
    logString = logString + JobsRsrc.INFO_RUNREPCHEK.localize();
    int i = -1;

    /*----------------------------------------------------------------------
     * Step #1: Get the rpmUrl and check if you can access the gold image
     * using this URL or not?
     * Step #2: Check if the passed in OS Type actually exists in the rpmURL
    ---------------------------------------------------------------------- */

    // -----------------------------------------------------------------
    // Step #0: Get the (Super)Admin Manager
    // -----------------------------------------------------------------

    try
    {
      // Failures to get the admin manager or the repository list are written straight to the job
      // output, not into logString, so they appear ahead of the final report.
      adminManager = AdminManagerFactory.getInstance().getAdminManager();
    }
    catch (AdminException ae)
    {
      s_log.error("doRpmRepositoryCheck:AdminException: error is " , ae);
      CommandHelper.writeOutput( manager, JobsRsrc.ERR_GETADMINMGR.localize() + ae.getMessage());
      return 1;
    }

    // -----------------------------------------------------------------
    // Step #1: Get the RPM Repositories
    // -----------------------------------------------------------------
    try
    {
      rpmReps = adminManager.getRpmRepositories();
    }
    catch(AdminException ae)
    {
      s_log.error("doRpmRepositoryCheck:AdminException: error is " , ae);
      CommandHelper.writeOutput( manager, JobsRsrc.ERR_GETRPMREPOINF.localize() + ae.getMessage());
      return 1;
    }    

    // A null or empty repository list fails the check before any remote command runs.
    if(null == rpmReps || rpmReps.length == 0)
    {
      s_log.error("doRpmRepositoryCheck:No RPM Reps available");
      CommandHelper.writeOutput( manager, JobsRsrc.ERR_GETRPMREPOINF.localize());
      return 1;
    }

    String rpmUrl=null;

    // Linear search by exact string match; the first repository whose URN string equals rpmUrnStr
    // supplies the directory path used as the base URL for every probe below.
    for (int i1 =0; i1 < rpmReps.length; i1++)
    {
      if (rpmReps[i1].getUrn().toString().equals(rpmUrnStr))
      {
        rpmUrl = rpmReps[i1].getDirectoryPath();
        break;
      }
    }

    // No repository matched the given URN, so there is no base URL to test.
    if(rpmUrl == null)
    {
      CommandHelper.writeOutput( manager, JobsRsrc.ERR_GETRPMURLFAIL.localize());
      return 1;
    }

    // A failure to reach the base URL ends the check at once; the OS and directory probes all
    // build on this URL.
    i = checkURL( manager, targetName, username, password, rpmUrl);
    if( 0 == i )
    {
      logString = logString + JobsRsrc.INFO_RPMREPACCESSFROMRM.localize() +  "(" + rpmUrl + ")" + "\n";
    }
    else
    {
      logString = logString + JobsRsrc.INFO_ACCESSRPMREPFROMRMFAIL.localize() +  "(" + rpmUrl + ")" + "\n";
      logString = logString + JobsRsrc.ERR_ACCESSRPMREPFROMRM.localize() +  "(" + rpmUrl + ")" + "\n";
      return 1;
    }

    // Step 2: Check if the passed in OS Type actually exists in the rpmURL
    logString = logString + JobsRsrc.INFO_RUNRPMREPRMCOMPCHEK.localize() + "\n";
    
    

 // -----------------------------------------------------------------------
 // First get the component against the URN....
 // -----------------------------------------------------------------------
   
   if (s_log.isDebugEnabled()) s_log.debug("doRpmRepositoryCheck:doRpmRepositoryCheck():----Getting Image reference");

   // URN.fromString and getComponent may throw; nothing here catches them, so they reach
   // runRefPrereqs's catch.
   URN compUrn = URN.fromString(componentURN);

   Component comp = null;

   ComponentManager compManager     = COMP_FACTORY.getComponentManager();
            
    comp = compManager.getComponent( compUrn );

    
    final String SUB_LINUX               = "SUB_Linux";
    final String SUB_LINUX_SUSE          = "SUB_Suse";
    final String SUB_LINUX_OEL           = "SUB_OEL";
    final String SUB_IMAGE               = "SUB_DefaultImage";

    final String SUB_IMAGE_SUSE          = "SUB_Suse_DefaultImage";
    final String SUB_IMAGE_OEL           = "SUB_OEL_DefaultImage";
    
    String comp_type =null;
    
    // The subtype key is mapped case-insensitively to an OS family. For example
    // "SUB_OEL_DefaultImage" matches SUB_IMAGE_OEL and gives "Enterprise". A subtype matching none
    // of the six constants leaves comp_type null, and the later equalsIgnoreCase(null) is false,
    // so the check reports a mismatch.
    String subType=comp.getSubtype().getKey().toString();
    
    if(SUB_LINUX.equalsIgnoreCase(subType) || SUB_IMAGE.equalsIgnoreCase(subType))
    {
      comp_type = "RedHat";
    }
    if(SUB_LINUX_OEL.equalsIgnoreCase(subType) || SUB_IMAGE_OEL.equalsIgnoreCase(subType))
    {
      comp_type = "Enterprise"; 
    }
    if(SUB_LINUX_SUSE.equalsIgnoreCase(subType) || SUB_IMAGE_SUSE.equalsIgnoreCase(subType))
    {
      comp_type = "Suse";
    }
    
    
        // Detect agent's OS
        String remoteCommand = "";
        String[] args = new String[2];
        String input = "";
        String[] output = new String[1];
        
        remoteCommand = "rpm";
        args = new String[2];
        args[0] = "-q";
        args[1] = "enterprise-release";
        input = "";

        output = new String[1];
    // The host's OS is detected by asking rpm about three release packages in turn; the first
    // query that exits 0 sets osType, replacing the value passed in by the caller.
    i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
    
    if( 0 == i )
    {
      osType = "Enterprise";
    }
    else
    {
      remoteCommand = "rpm";
      args = new String[2];
      args[0] = "-q";
      args[1] = "redhat-release";
      input = "";
      i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
      if( 0 == i )
      {
        osType = "RedHat";
      }
      else
      {
      
        remoteCommand = "rpm";
        args = new String[2];
        args[0] = "-q";
        args[1] = "sles-release";
        input = "";
        i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
      
        // None of the three release packages is installed, so the OS cannot be identified and the
        // check fails with the rpm output attached.
        if( 0 != i )
        {
          logString = logString + JobsRsrc.ERR_RETOSTFROMRM.localize();
            logString = logString + JobsRsrc.LBL_LOG.localize( ) + ":\n" + output[0] + "\n";
            logString = logString + JobsRsrc.ERR_AGTNOTWRKPREQF.localize();
          return 1;
        }
        osType = "Suse";             
      }
    }
      
    String rpmListFilePath=null;

    // Comparing against returned OS Type
    if(!osType.equalsIgnoreCase(comp_type))
    {
      logString = logString + JobsRsrc.ERR_OSTYPEMISMATCH.localize() + JobsRsrc.ERR_PREREQFAIL.localize() + "\n";
      logString = logString + JobsRsrc.INFO_DETECTEDREFOS.localize() + osType + " Linux" + "\n";
      logString = logString + JobsRsrc.INFO_SELECTEDOS.localize() + comp_type + " Linux" + "\n";
      return 1;
    }
   
    // The package index path depends on the detected OS. For example, with rpmUrl "/repo" and
    // osType "RedHat" the probe is "/repo/RedHat/RPMS/headers/header.info".
    if(osType.equals("Suse"))
          {
              rpmListFilePath = "suse/setup/descr/packages";
        }
        else
        {
          rpmListFilePath = osType + "/RPMS/headers/header.info";
        }
          
        String URL =  rpmUrl + "/" +rpmListFilePath;
    // If the index file cannot be fetched, osType becomes "Server", which switches the directory
    // checks below from the distribution layout to the Server, Cluster, ClusterStorage, VT and
    // images layout.
    i = checkURL( manager, targetName, username, password, URL);
    if( 0 == i )
    {
       logString = logString + JobsRsrc.INFO_RPMREPCOMP.localize() + osType + " ." + JobsRsrc.INFO_PREREQSUCC.localize();
    }
    else
    {
      URL =  rpmUrl + "/" + "Server/repodata/primary.xml.gz";
      osType = "Server";
    }
         //----------------------------------------------------------------------------------------
         // Step #2.1: Check if the basic directories can be accessed or not
         //----------------------------------------------------------------------------------------
           int returnStatus = 0;
           
           // Suse layout: the boot directory and suse/setup/descr under the repository root must
           // both be reachable.
           if(osType.equals("Suse"))
           {
             logString = logString + JobsRsrc.INFO_RUNREPOBOOTDIR.localize();
              URL = rpmUrl + "/" + "boot";
          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + ": (" + rpmUrl + "/boot)" + JobsRsrc.INFO_REPOBOOTDIRACCESS.localize();
          }
          else
          {
            logString = logString + "  (" + rpmUrl + "/boot) " + JobsRsrc.ERR_ACCESSREPOBOOTDIR.localize();
            logString = logString + " (" + rpmUrl + "/boot)  " + JobsRsrc.ERR_REPOBOOTDIRNOTACCESS.localize();
            returnStatus = 1;
          }
          
          logString = logString + JobsRsrc.INFO_RUNREPOBOOTDIR.localize();

          URL = rpmUrl + "/" + "suse/setup/descr";
          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + "(" + rpmUrl + "/suse/setup/descr) " + JobsRsrc.INFO_REPOSETUPDIRACCEESIBLE.localize();
          }
          else
          {
            logString = logString + "  (" + rpmUrl + "/suse/setup/descr)" + JobsRsrc.ERR_ACCESSREPOSETUPDIR.localize();
            logString = logString + " (" + rpmUrl + "/suse/setup/descr)" + JobsRsrc.ERR_REPOSETUPDIRNOTACCESS.localize();
            returnStatus = 1;
          }
           }
           
        // RedHat and Enterprise layout: <osType>/base, <osType>/RPMS and the top-level images
        // directory are probed.
        if(osType.equals("RedHat") || osType.equals("Enterprise"))
          {
            logString = logString + JobsRsrc.INFO_RUNREPOBDIRCHEK.localize();
             URL = rpmUrl + "/" + osType + "/base";
          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + " (" + rpmUrl + "/" + osType +"/base) " + JobsRsrc.INFO_REPOBDIRACCEESIBLE.localize();
          }
          else
          {
            logString = logString + " (" + rpmUrl + "/" + osType +"/base). " + JobsRsrc.ERR_ACCESSREPOBDIR.localize();
            logString = logString + " (" + rpmUrl + "/" + osType +"/base). " + JobsRsrc.ERR_REPOBDIRNOTACCESS.localize();
            returnStatus = 1;
          }
            
            logString = logString + JobsRsrc.INFO_RUNREPOBDIRCHEK.localize();
             URL = rpmUrl + "/" + osType + "/RPMS";
          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + "(" + rpmUrl + "/" + osType +"/RPMS). " + JobsRsrc.INFO_RPMSDIRACCESSFROMFM.localize();
          }
          else
          {
            logString = logString + " (" + rpmUrl + "/" + osType + "/RPMS). " + JobsRsrc.ERR_ACCESSREPORPMDIR.localize();
            logString = logString + "(" + rpmUrl + "/" + osType + "/RPMS). " + JobsRsrc.ERR_REORPMDIRACCESS.localize();
            returnStatus = 1;
          }
            
            logString = logString + JobsRsrc.INFO_RUNREPOIMGDIRCHEK.localize();
            URL = rpmUrl + "/images";

          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + " (" + rpmUrl + "/images). " + JobsRsrc.INFO_REPOIMGDIRACCESS.localize();
          }
          else
          {
            logString = logString + " (" + rpmUrl + "/images). " + JobsRsrc.ERR_ACCESSREPOIMGDIR.localize();
            logString = logString + " (" + rpmUrl + "/images). " + JobsRsrc.ERR_REPOIMGDIRNOTACCESS.localize();
            returnStatus = 1;
          }
          }
         
          // Reached only when the header index was not found: the Server, Cluster, ClusterStorage
          // and VT subdirectories and images must all be reachable.
          if(osType.equals("Server"))
          {
            logString = logString + "\n" + JobsRsrc.MSG_RUNNING_RPMCHECK.localize() + " Server" + "\n";
            URL = rpmUrl + "/Server";

          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + JobsRsrc.MSG_SUC_RPMCHECK.localize() + "\n";
          }
          else
          {            
            logString = logString + JobsRsrc.ERR_FAIL_RPMCHECK.localize() + "\n";
            
            returnStatus = 1;
          }
          
          logString = logString + "\n" + JobsRsrc.MSG_RUNNING_RPMCHECK.localize() + " Cluster" + "\n";
            URL = rpmUrl + "/Cluster";

          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + JobsRsrc.MSG_SUC_RPMCHECK.localize() + "\n";
          }
          else
          {
            logString = logString + JobsRsrc.ERR_FAIL_RPMCHECK.localize() + "\n";
              
            returnStatus = 1;
          }
            
            logString = logString + "\n" + JobsRsrc.MSG_RUNNING_RPMCHECK.localize() + " ClusterStorage" + "\n";
            URL = rpmUrl + "/ClusterStorage";

          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + JobsRsrc.MSG_SUC_RPMCHECK.localize() + "\n";
          }
          else
          {
            logString = logString + JobsRsrc.ERR_FAIL_RPMCHECK.localize() + "\n";
              
            returnStatus = 1;
          }
            
            logString = logString + "\n" + JobsRsrc.MSG_RUNNING_RPMCHECK.localize() + " VT" + "\n";

            URL = rpmUrl + "/VT";

          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + JobsRsrc.MSG_SUC_RPMCHECK.localize() + "\n";
          }
          else
          {
            logString = logString + JobsRsrc.ERR_FAIL_RPMCHECK.localize() + "\n";
              
            returnStatus = 1;
          }
            
          logString = logString + JobsRsrc.INFO_RUNREPOIMGDIRCHECK.localize();
            URL = rpmUrl + "/images";

          i = checkURL( manager, targetName, username, password, URL);
          if( 0 == i )
          {
            logString = logString + " (" + rpmUrl + "/images). " + JobsRsrc.INFO_REPOIMGDIRACCESSFROMRM.localize();
          }
          else
          {
            logString = logString + " (" + rpmUrl + "/images). " + JobsRsrc.ERR_ACCESSREPOIMGDIR.localize() + JobsRsrc.ERR_PREREQFAIL.localize();
            logString = logString + "(" + rpmUrl + "/images)." + JobsRsrc.ERR_REPOIMGDIRNOTACCESS.localize();
            returnStatus = 1;
          }
          }
          
          // 0 only when every directory probe for the chosen layout succeeded.
          return returnStatus;
  }
  
  
  /**
   * Tests a URL by downloading it with wget under sudo on the target. Exit code 0 counts as
   * accessible, and the downloaded copy is then deleted. Each call adds an accessible or not
   * accessible line to logString.
   */
  private int checkURL( CommandManager manager, String targetName, String username, String password, String URL)
                       throws Exception
  {
    int i = -1;
    // The sudo timestamp is cleared first, so sudo -S must take the password from input on every
    // probe.
    removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
    
    String fileName = "myfile";
     String remoteCommand = sudo_path;
     // The array is filled out of index order; the resulting command is: sudo -S wget -S <URL> -O
     // myfile. The first -S belongs to sudo (password on stdin) and the second to wget (print
     // server response).
     String[] args = new String[6];
     args[1] = "wget";
     args[0] = "-S";
     args[2] = "-S";
     args[3] = URL;
     args[4] = "-O";
     // fileName is a relative path, so the file is written to the working directory of the remote
     // command, and removeFileAsSudo deletes it by the same relative name.
     args[5] = fileName;
    String input = password;
    
     String[] output = new String[1];
    
    i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
    
    if( 0 == i )
    {
        logString = logString + "URL:" + URL  + " is accessible\n";
        // Clear existence of SUDO timestamp after the wget    
        removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
        // Remove the file you just created...
        removeFileAsSudo( manager, targetName, username, password, fileName, sudo_path);
      return 0;
    }
    else
    {
      logString = logString + "URL:" + URL  + " is not accessible\n";
      // On failure, wget's output, including any server response headers, is appended so the
      // report shows why the URL was unreachable.
      logString = logString + JobsRsrc.LBL_LOG.localize( ) + ":\n" + output[0] + "\n";
      return 1;
    }
  }

  /**
   * Deletes a path on the target with sudo -S rm -rf, using the password as input. The exit code
   * is read into i but not checked, so a failed delete goes unreported. The sudo_path parameter
   * hides the field of the same name.
   */
  private void removeFileAsSudo (CommandManager manager, String targetName, String username,
                                  String password, String fileToRem, String sudo_path)      throws Exception
  {
    int i = -1;

    String remoteCommand = sudo_path;
    String[] args = new String[4];
    args[0] = "-S";
    args[1] = "rm";
    args[2] = "-rf";
    args[3] = fileToRem;

    String input = password;
    String[] output = new String[1];
    i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
  }

  /**
   * Runs sudo -K to drop cached sudo credentials; the exit code is not checked. Callers run it
   * before sudo -S commands so that each one is forced to authenticate with the given password.
   */
  private void removeSudoTimeStamp ( CommandManager manager, String targetName, String username,
                                     String password, String sudo_path)
                       throws Exception
  {
    int i = -1;
    
    String remoteCommand = sudo_path;
    String[] args = new String[1];
    args[0] = "-K";

    String input = "";    
    String[] output = new String[1];
    i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
  }
  


  /**
   * Compares the two version values printed by "emctl status agent" run under sudo and returns 0
   * only when they are equal. Every failure, including a thrown exception, adds ERR_RETAGTVERFAIL
   * or a mismatch message and returns 1.
   */
  private int doAgentVersionCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    try
    {
      logString = logString + JobsRsrc.INFO_RUNAGTVERCOMPCHEK.localize();
      String agentVersion = "";
    String omsVersion = "";
      
    int i = -1;
  
        // ------------------------------------------------------
        // Reset SUDO, if already cached..
        // ------------------------------------------------------
         String remoteCommand = sudo_path;
         String[] args = new String[1];
         args[0] = "-K";
        String input = "";
        String[] output = new String[1];
         
        i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

        if( i == 0 )
         {
           // ------------------------------------------------------
           // Get Agent Version
           // ------------------------------------------------------
           i = -1;
           remoteCommand = sudo_path;
          args = new String[4];
          args[0] = "-S";
          // %emd_root% is passed to the remote command exactly as written; this class does not
          // expand it.
          args[1] =  "%emd_root%/bin/emctl";
          args[2] =  "status";
          args[3] =  "agent";

          input = password;
          output = new String[1];
           i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
          if( 0 == i )
           {
            // Each output line is scanned. A line containing the label is split on ":" and element
            // 1 is kept. For example "Agent Version : X" gives "X". A label line with no colon
            // makes parts[1] throw, which the outer catch turns into 1.
            StringTokenizer st = new StringTokenizer(output[0], "\n");
               // Scan through the output of the command line by line
               while(st.hasMoreTokens())
               {
                 String line = st.nextToken();
                 
                 // Search for the Agent Version
                 if( line.indexOf("Agent Version") >= 0)
                 {
                  // Get the Agent Version
                    String[] parts= line.split(":");
                    agentVersion = parts[1].trim();
                 }
                 // Search for the OMS Version
                   if(line.indexOf("OMS Version") >= 0)
                   {
                    // Get the OMS Version
                       String[] oParts= line.split(":");
                       omsVersion = oParts[1].trim();
                   }
               }  
            
               // Compare the two
               if(agentVersion.equals(omsVersion))
            {
              logString = logString + JobsRsrc.INFO_AV.localize() + agentVersion + JobsRsrc.INFO_COMPOMSVER.localize() + omsVersion + ". " + JobsRsrc.INFO_PREREQSUCC.localize();
              return 0;
            }
            else
            {
              logString = logString + JobsRsrc.INFO_AV.localize() + agentVersion + JobsRsrc.ERR_NOTCOPWITHOMS.localize() + omsVersion + ". " + JobsRsrc.ERR_PREREQFAIL.localize();
              return 1;
            }
           }
          else
          {
            logString = logString + JobsRsrc.ERR_RETAGTVERFAIL.localize();
            return 1;
          }
           
         }
        else
        {
          logString = logString + JobsRsrc.ERR_RETAGTVERFAIL.localize();
          return 1;
        }
      }
      catch ( Exception e )
      {
        logString = logString + JobsRsrc.ERR_RETAGTVERFAIL.localize();
        return 1;
      }
  }

  
  /**
   * Checks if sudo is available or not and also sets it sudo_path
   * @param manager
   * @param targetName
   * @throws Exception
   */
  private int doSudoCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    // Looks for sudo in three places in order: on the PATH via "which sudo", then
    // /usr/local/bin/sudo, then /usr/bin/sudo. The first hit sets sudo_path, exports it, and hands
    // the result to doSudoPerm. If none is found, sudo_path goes back to "sudo", is still
    // exported, and 1 is returned.
    try
    {      
      logString = logString + JobsRsrc.INFO_RUNSUDOCHEK.localize();
      int i = -1;
      
      // ------------------------------------------------------
      // STEP 1: Check if sudo exists in $PATH
      // ------------------------------------------------------    
       String remoteCommand = "which";
       String[] args = new String[1];
       args[0] = "sudo";
      String input = "";
      String[] output = new String[1];
       
      i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

      if( i == 0 )
       {
        // SUDO exists in $PATH...
        logString = logString + JobsRsrc.INFO_SUDOAVAILINPVE.localize();

        // sudo_path must be set before doSudoPerm and the later checks run, because they all build
        // their commands from it.
        sudo_path = "sudo";

       setJobParams(manager);
        return doSudoPerm( manager, targetName, username, password, "sudo"); // Check SUDO perm against path name
      }      
      else
      {
        i = -1;
        // SUDO does not exist in $PATH....
        logString = logString + JobsRsrc.ERR_SUDONOTAVAILINPVE.localize();
     
        // STEP 2: Check for /usr/local/bin/sudo
        remoteCommand = "ls";
         args = new String[1];
         args[0] = "/usr/local/bin/sudo";
        output = new String[1];
          // input is still the empty string from step 1, so this plain ls gets no password.
          i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
        
        if( i == 0 )
         {        
          // /usr/local/bin/sudo exists!!!
          logString = logString + JobsRsrc.INFO_SUDOFOUNDPRSUCC.localize();
          
          sudo_path = "/usr/local/bin/sudo";
          
          setJobParams(manager);
          return doSudoPerm( manager, targetName, username, password, "/usr/local/bin/sudo"); // Check SUDO perm against given path name        
        }
        else
        {
          i = -1;

          // STEP 3: Check for /usr/bin/sudo
            remoteCommand = "ls";
           args = new String[1];
           args[0] = "/usr/bin/sudo";
          output = new String[1];
           i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
            
            if( i == 0 )
             {        
              // /usr/bin/sudo exists!!!
              logString = logString + JobsRsrc.INFO_SUDOFOUNDPRSUCC1.localize();
              
              sudo_path = "/usr/bin/sudo";
              
              setJobParams(manager);
              return doSudoPerm( manager, targetName, username, password, "/usr/bin/sudo"); // Check SUDO perm against given path name        
           }
          else
          {
              // /usr/local/bin/sudo AND /usr/bin/sudo both do NOT exist!!!
                logString = logString + JobsRsrc.ERR_SUDONOTAVAIL.localize();
              logString = logString + JobsRsrc.ERR_ENSURESUDOAVAIL.localize();
              
            // Resetting to "sudo" before exporting means ref_sudo_path always holds a value, even
            // when sudo could not be found.
            sudo_path = "sudo";
            
            setJobParams(manager);
              return 1;
          }
        }      
      }
    }
    catch ( Exception e )
    {
      // On an exception, sudo_path keeps whatever value it had when the exception was thrown.
      logString = logString + JobsRsrc.ERR_SUDOCHECK.localize();
     logString = logString + JobsRsrc.ERR_AGTNOTWRKPREQF.localize();
        return 1;
    }
  }
  

  /**
   * Checks the no_root_squash option. 
   * Touches a file in the provisioning scripts directory using sudo and retrieves
   * who is the owner of that file. If that file's owner turns out to be root,
   * then the no_root_squash option has been set.
   * @param manager
   * @param targetName
   * @throws Exception
   */
  private int doNoRootCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    // ------------------------------------------------------
    // Check if no_root_squash option is ON for Reference NFS 
    // ------------------------------------------------------
    try
    {
      // The exit code of the sudo touch is not checked; the result is decided by the sudo ls -l
      // that follows. Both calls send the password as input.
      logString = logString + JobsRsrc.INFO_RUNNRSCHEK.localize();

      int i = -1;
      
        // ------------------------------------------------------
        // Step 0: Reset SUDO, if already cached..
        // ------------------------------------------------------
         removeSudoTimeStamp(manager, targetName, username, password, sudo_path);
         String remoteCommand = sudo_path;
         String[] args = new String[4];
         args[0] = "-S";
         args[1] = "touch";
         args[2] = "-f";
         args[3] = "%scriptsdir%/provisioning/noRootSquashCheckTemp";
        String input = password;
        String[] output = new String[1];
         
        // The touch target is a file inside the provisioning scripts directory; when that
        // directory is on NFS with root squashing, a file created as root would show a different
        // owner.
        i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

        // Reset the SUDO cached for you...
        removeSudoTimeStamp(manager, targetName, username, password, sudo_path);
        
        i = -1;
         // remoteCommand still holds sudo_path from the touch step, so the listing also runs under
         // sudo -S.
         args = new String[4];
         args[0] = "-S";
         args[1] = "ls";
         args[2] = "-l";
         args[3] = "%scriptsdir%/provisioning/noRootSquashCheckTemp";

        output = new String[1];
      i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

      if( 0 == i )
      {
           removeSudoTimeStamp(manager, targetName, username, password, sudo_path);
            // Interpret the result from the output and check
          String result = output[0];
          // The ls -l line is split on spaces, and the check passes if any token is exactly
          // "root". For example "-rw-r--r-- 1 root root 0 ... noRootSquashCheckTemp" contains
          // "root" and passes.
          StringTokenizer st = new StringTokenizer(result, " ");
          String line;
          
          while (st.hasMoreTokens())
          {
            line = st.nextToken().trim();
            if(line.equals("root"))
            {  
              logString = logString + "\\no_root_squash\\" + JobsRsrc.INFO_CS.localize();
              // args[3] still holds the temporary file path, so the same array entry is used to
              // remove the file on every exit path.
              removeFileAsSudo( manager, targetName, username, password, args[3], sudo_path);
              removeSudoTimeStamp(manager, targetName, username, password, sudo_path);
              return 0;
            }
           }
          
          logString = logString + JobsRsrc.ERR_RUNNRSCHEKFAIL.localize();
          removeFileAsSudo( manager, targetName, username, password, args[3], sudo_path);
          return 1;
      }
      else
      {
          logString = logString + JobsRsrc.ERR_RUNNRSCHEKFAIL.localize();
          removeFileAsSudo( manager, targetName, username, password, args[3], sudo_path);
        return 1;
      }
    }
    catch( Exception e)
    {
    logString = logString + JobsRsrc.ERR_RUNNRSCHEK.localize();
        return 1;
    }
  }
  
  // -------------------------------------------------------------------------
  // A method to check if sudo execution can have perl being run from $PERL_PATH
  // -------------------------------------------------------------------------
  private int doSudoPerlPathCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    // Starts at -1 and is set to 0 only after the sudo perl run succeeds; a failed run or an
    // exception returns -1, which the caller's "!= 0" test treats as failure.
    int isCorrect = -1;
    
    try{
      
      removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
      
      String remoteCommand = sudo_path;
      String input = password;
      String output[] = new String[1];
        
          // The check script is passed inline to perl
          String perlData = "use strict; print @ARGV; ";
          int retCode = 0;

      String  args[] = new String[7];
      args[0] =  "-S";
      args[1] =  "perl";
      args[2] =  "-I";
      args[3] =  "%emd_root%/perl/lib";
      args[4] =  "-e";
      args[5] =  perlData;
      // The last array entry is passed after the -e script, so perl receives it in @ARGV rather
      // than treating it as a file to run.
      args[6] =  "%perlbin%";
       
      if( retCode == 0)
      {
          // Reset SUDO - sudo authentication can be cached
        removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
        logString = logString + "\n"+ JobsRsrc.MSG_CHECK_SUDO_PERL_PATH.localize() +"\n";
  
        retCode = -1;
        // The exit code of sudo -S perl decides the result; the password goes in as input for
        // sudo.
        retCode = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
        
        if( retCode == 0)
          {
            logString = logString + JobsRsrc.MSG_FINE_SUDO_PERL_PATH.localize() + "\n\n";

        isCorrect = 0;
        }
        else{
            logString = logString + JobsRsrc.ERR_FAIL_SUDO_PERL_PATH.localize() + targetName + JobsRsrc.ERR_PREREQFAIL.localize() + "\n\n";
          }  
      }
      // Reset SUDO - sudo authentication can be cached  
      removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
      }
      catch ( Exception e )
      {
        s_log.error("doSudoPerlPathCheck: Error occured.", e);
        logString = logString + JobsRsrc.ERR_RUNNING_SUDO_PERL_PATH.localize();          
        logString = logString + JobsRsrc.ERR_AGTNOTWRKPREQF.localize();          
      }
      return isCorrect;
   
  }
  
  /**
   * Checks with a plain ls, without sudo, whether a marker file exists in the provisioning scripts
   * directory. It returns 0 if the file exists and 1 if it does not or the call throws.
   */
  private int doPatchCheck(CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    try
    {
        int i = -1;
                
      // --------------------------------------------------------------------------
        // Step 1: Check if the %scriptsdir%/provisioning/ONEOFF_PATCH_TEMP_FILE file exists or not
        // --------------------------------------------------------------------------
         String remoteCommand = "ls";
         String[] args = new String[1];
         args[0] = "%scriptsdir%/provisioning/ONEOFF_PATCH_TEMP_FILE";

        String input = "";
        String[] output = new String[1];
        i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );
        
      if(i == 0)
      {
        logString = logString + "\n" + JobsRsrc.MSG_AGENT_PATCHED.localize() + "\n";
        return 0;
      }
      else
      {
        logString = logString + "\n" + JobsRsrc.ERR_AGENT_NOT_PATCHED.localize() + targetName + JobsRsrc.ERR_PREREQFAIL.localize() + "\n";
          return 1;
      }
        
      }
      catch ( Exception e )
      {
        logString = logString + "\n" + JobsRsrc.MSG_RUNNING_RPMCHECK.localize() + "\n";
          return 1;
      }
  }

  /**
   * A method to check if the GROUP of the agent is allowed for the 
   * storage user
   * @param manager
   * @param targetName
   * @throws Exception
   */
  private int doGroupCheck( CommandManager manager, String targetName, String username, String password)
                       throws Exception
  {
    // Finds the agent's install group and checks that the given user belongs to it. The group
    // comes from the first of three sources that yields one: the agent home's oraInst.loc, the
    // group column of ls -l on emctl, then /etc/oraInst.loc. The user's groups are then read with
    // "id -G -n".
    try
    {        
        // A root user passes without any remote command.
        if (username.equals("root"))
        {
          logString = logString + JobsRsrc.INFO_PREREQSUCC.localize();
          return 0;
        }
        
        String agentGroup = "";
        boolean foundAgentGroup = false;
        String agentHome = null;
        int i = -1;
        
        // -------------------------------------------------------------
        // STEP 1 : Get the agent home from the agent target being monitored
          // -------------------------------------------------------------
         String remoteCommand = "echo";
         String[] args = new String[1];
         args[0] =  "%emd_root%";
        String input = "";     
        String[] output = new String[1];
        
          // echo prints the value it is given, so the output, once trimmed, is taken as the agent
          // home directory.
          i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

        if( 0 !=i )
           {
          logString = logString + JobsRsrc.ERR_COULDNOTOBTAINGRP.localize();
          logString = logString + JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize();
            logString = logString + JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
            return 1;
          }
      
        agentHome = output[0].trim();
      
        // -------------------------------------------------------------
        // STEP 2: Check if you can find an oraInst.loc file in the agent home
        // -------------------------------------------------------------

      remoteCommand = "cat";
      // The one-slot args array from step 1 is reused, now holding the oraInst.loc path under the
      // agent home.
      args[0] = agentHome + "/oraInst.loc";
      output = new String[1];
      
       i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );  
      
      if(0 == i)
      {
        // The first line containing inst_group is split on "=" and element 1 is kept. For example
        // "inst_group=grp" gives "grp".
        StringTokenizer st = new StringTokenizer(output[0], "\n");
          
          // Scan through the output of the command line by line
          while(st.hasMoreTokens())
          {
            String line = st.nextToken();
           
            // Search for the inst_group entry
            if( line.indexOf("inst_group") >= 0)
             {
              // Get the install group
               String[] parts= line.split("=");
               agentGroup = parts[1].trim();
                 
               foundAgentGroup = true;
               break;
            }
          }
      }

        // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>
          //STEP 3: Get it from ls -l
          // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
          if(!foundAgentGroup)
          {
          i = -1;
            remoteCommand = "ls";
             args = new String[2];
             args[0] = "-l";
             args[1] = "%emd_root%/bin/emctl";

            output = new String[1];
             
            i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );

            // A failed ls is ignored here; the /etc/oraInst.loc lookup below gets its chance.
            if( 0 != i )
             {
             // don't do anything...
            }
            else
            {
               // ------------------------------------------------------
               // Get Agent Group Name
               // ------------------------------------------------------

              String lsOutput= output[0].trim();

              // ------------------------------------------------------------
              // Now split the entire output with respect to any whitespaces
              // ------------------------------------------------------------
                String [] splitOutput= lsOutput.split("\\s+");
   
              // ls -l output splits on whitespace into mode, link count, owner, group and so on,
              // so index 3 is the group. For example "-rwxr-xr-x 1 owner grp 1234 ... emctl" gives
              // "grp".
              agentGroup = splitOutput[3].trim();
              foundAgentGroup = true;
            }
        }
           // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 
           // STEP 4 : If it cannot be found even here...
             // look into /etc/oraInst.loc file
             // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
            if(!foundAgentGroup)
            {
            // Last source for the group: the system-wide /etc/oraInst.loc, parsed the same way as
            // the agent home copy.
            remoteCommand = "cat";
            args = new String[1];
            args[0] = "/etc/oraInst.loc";
            output = new String[1];
            i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );  
            
            if(0 == i)
            {
              StringTokenizer st = new StringTokenizer(output[0], "\n");
              
              // Scan through the output of the command line by line
              while(st.hasMoreTokens())
              {
                String line = st.nextToken();
               
                // Search for the inst_group entry
                if( line.indexOf("inst_group") >= 0)
                {
                  // Get the install group
                   String[] parts= line.split("=");
                   agentGroup = parts[1].trim();
                    
                   foundAgentGroup = true;
                   break;
                }
              }
            }
          }
     
      if(!foundAgentGroup)
      {
        // Could not obtain the group of the agent...
        logString = logString + JobsRsrc.ERR_COULDNOTOBTAINGRP.localize();
        logString = logString + JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize();
          logString = logString + JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
          return 1;
      }
      else
      {
        // Found the group of the AGENT... 
        logString = logString + JobsRsrc.INFO_GRPOBTAIN.localize() + agentGroup + ".\n";

        // --------------------------------------------------------------------------
        // STEP 5: See if the Agent Group matches with the storage user's group names
        // --------------------------------------------------------------------------
              i = -1;
              remoteCommand = "id";
               args = new String[2];
               args[0] = "-G";
               args[1] = "-n";

              output = new String[1];
              i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );  
              
              if(i==0)
            {
              boolean matchedGroup = false;
              String line;
              
              // "id -G -n" prints the user's group names separated by spaces; each token is
              // trimmed, so the last one loses its newline, and then compared exactly, case
              // included, with agentGroup.
              StringTokenizer st = new StringTokenizer(output[0], " ");
              
              while (st.hasMoreTokens())
              {
                line = st.nextToken().trim();
                if(line.equals(agentGroup))
                  {
                    matchedGroup = true;   
                    break;  
                  }
                }
                 
                if(matchedGroup)  
                {
                logString = logString + JobsRsrc.INFO_STGUSR.localize() + agentGroup + ". " + JobsRsrc.INFO_PREREQSUCC.localize();
                return 0;
            }
            else
            {
              // Group could not be mapped...
              logString = logString + JobsRsrc.ERR_STGUSRDNB.localize() + agentGroup+  "\n";
                logString = logString + JobsRsrc.ERR_ENSURSTGUSRBLGTO.localize() + agentGroup + JobsRsrc.ERR_PREREQFAIL.localize();
                return 1;
            }
          }
          else
          {
            logString = logString + JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize();
              logString = logString + JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
              return 1;
          }
      }
    }
    catch(Exception e)
    {
      logString = logString + JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize();
        logString = logString + JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
        return 1;
    }
  }

  /**
   * A method to check if the user has been given sudo permissions or not
   * @param manager
   * @param targetName
   * @throws Exception
   */
  private int doSudoPerm( CommandManager manager, String targetName, String username, String password, String sudo_path)
                       throws Exception
  {
    // Clears the sudo timestamp, then runs "sudo -S echo" with the password on stdin; exit code 0
    // shows the user may run commands through this sudo with that password. The sudo_path
    // parameter hides the field, so the path being tested is used even before the field is read by
    // others.
    int i = -1;

       removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
       String remoteCommand = sudo_path;
       String[] args = new String[3];
       args[0] = "-S";
       args[1] =  "echo";
       args[2] =  "The user has sudo permissions.";

      String input = password;
      String[] output = new String[1];

    try{
      i = manager.executeRemoteCommand( remoteCommand, args, targetName, "host", username, password, input, output );  
        
      if (0 == i)
      {
        logString = logString + JobsRsrc.INFO_USERHASSUDO.localize();
        return 0;
      }
      else
      {
        logString = logString + JobsRsrc.ERR_NOSUDOACCESS.localize();
          logString = logString + JobsRsrc.ERR_GRANTUSERSUDO.localize(); 
          return 1;
      }
    }
    catch ( Exception e )
    {
        logString = logString + JobsRsrc.ERR_SUDOCHECK.localize();
       logString = logString + JobsRsrc.ERR_AGTNOTWRKPREQF.localize();
          return 1;
    }
  }
  
  /**
   * Publishes the current sudo_path as the single job parameter "ref_sudo_path". It is called
   * after each assignment to sudo_path in doSudoCheck and on the marker-file bypass, so the
   * exported value matches the field at that moment.
   */
  private void setJobParams (CommandManager manager) throws Exception
  {
    Parameter[] params = new Parameter[1];
     
    params[0] = new Parameter ("ref_sudo_path", sudo_path);
     
    manager.addJobParams(params);
  }
}
