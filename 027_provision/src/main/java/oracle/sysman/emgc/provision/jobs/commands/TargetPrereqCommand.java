/*
 * Runs prerequisite checks on a remote host through the job's CommandManager. If listing a fixed
 * /tmp path succeeds, it reports success at once; otherwise it finds a sudo executable, checks
 * that the user can run sudo with the password on stdin, then copies a small perl script to /tmp
 * and runs it through sudo with an added library path. The instance field logString gathers
 * localized messages across these steps and is written to the job output when they end.
 * g_sudo_path is set by doSudoPerm, and doSudoPerlPathCheck is reached only after doSudoCheck
 * returns 0, so the path is set by then.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class TargetPrereqCommand extends AbstractProvisioningCommand
{

  /**
   * Starts with a localized header and each check appends to it. Because it is an instance field,
   * its text carries over between calls on the same object.
   */
  String logString  = JobsRsrc.INFO_PR.localize();
  /**
   * Holds the sudo location that doSudoCheck passes to doSudoPerm; doSudoPerlPathCheck uses it as
   * the command to run.
   */
  String g_sudo_path;
  private static final Category s_log =
      Category.getInstance("prov.jobs.TargetPrereqCommand");

  @Override
  protected int[] executeProvisioningCommand(String cmdName,
      HashMap commandParameters,CommandManager manager,
      ProvisionContext context)
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
    }

    String[] output = new String[1];
    // output is the helper's out-parameter; whenever a lookup yields null, output[0] is written to
    // the job output.
    String targetName=CommandHelper.getStringParam
      (commandParameters,"targetName",output);
    if(null==targetName)
    {
      /*
       * Insufficient parameters
       */
      s_log.error
        ("executeProvisioningCommand: targetName parameter not found\n"
         +"Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager,output[0]);
      // Each of the three required parameters is checked in turn; the first one missing ends the
      // command with {3,1}.
      return new int[] {3,1};
    }

    String username = CommandHelper.getStringParam(commandParameters,
        "username", output);

    if (null == username)
    {
      /*
       * Insufficient parameters
       */
      s_log
      .error("executeProvisioningCommand: username not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }
    String password = CommandHelper.getStringParam(commandParameters,
        "password", output);

    if (null == password)
    {
      /*
       * Insufficient parameters
       */
      s_log
      .error("executeProvisioningCommand: password not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    try
    {
      //Set the logString accordingly
      logString = logString + JobsRsrc.INFO_RPRON.localize() + targetName + ":\n";

      // Any exception from the checks is caught below and written with its message followed by the
      // log gathered so far, giving {4,23}.
      return runTargetPrereqs(manager,targetName, username,password);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: executeProvisioningCommand: exception is=> " , e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILPREREQRUN.localize() + e.getMessage() + logString);
      return new int[] {4,23};
    }
  }

  private  int[] runTargetPrereqs(CommandManager manager,String targetName, String username, String password)
  throws Exception
  {

    // Listing the fixed path with return code 0 ends the command with {5,0} and skips every sudo
    // check. In that case logString is not written.
    int retCode=-1;
    String remoteCommand="ls";
    String[] args = new String[1];
    args[0]="/tmp/FDCD2512B3D349C4E030578CDF08494A";
    String input="";
    String[] output=new String[1];
    try
    {
      retCode =manager.executeRemoteCommand(remoteCommand,args,targetName,
          "host",username, password, input, output);
      if (retCode == 0)
      {
        return new int[] {5,0};
      }
    }
    catch(Exception e)
    {
      //do nothing since if the directory is not found the retCode is -1
    }
    // A nonzero result writes the log and fails with {4,23} before the perl check can use an unset
    // sudo path.
    int sudoFlag = doSudoCheck(manager,targetName, username,password);

    if(sudoFlag !=0 )
    {
      CommandHelper.writeOutput(manager,logString);
      return new int[] {4,23};

    }

    int sudoPerlFlag = doSudoPerlPathCheck(manager,targetName,username,password);

    if(sudoPerlFlag !=0 )
    {
      CommandHelper.writeOutput(manager,logString);
      return new int[] {4,23};
    }

    // The gathered log is written on success as well as on failure.
    CommandHelper.writeOutput(manager,logString);
    return new int[] {5,0};

  }

  private int doSudoCheck(CommandManager manager,String targetName,String username,String password)
  throws Exception
  {


    logString =logString + JobsRsrc.INFO_RUNSUDOCHEK.localize();
    int retCode=-1;
    //Check first if sudo exists in $PATH of PVE
    String remoteCommand = "which";
    String[] args = new String[1];
    args[0]="sudo";
    String input = "";
    String[] output = new String[1];

    retCode=manager.executeRemoteCommand(remoteCommand, args, targetName,
        "host", username, password, input,output);
    if(retCode==0)
    {
      logString = logString + JobsRsrc.INFO_SUDOAVAILINPVE.localize();
      // Found on PATH, so the bare name "sudo" becomes the path used for later calls.
      return doSudoPerm(manager,targetName,username,password,"sudo");
    }
    // Sudo did not exist on PATH, check first at /usr/local/bin/sudo and then /usr/bin/sudo
    else
    {
      retCode=-1;
      logString = logString +JobsRsrc.ERR_SUDONOTAVAILINPVE.localize();
      //first check for it in /usr/local/bin
      remoteCommand = "ls";
      args = new String[] { "/usr/local/bin/sudo" };
      output = new String[1];
      input = "";
      retCode=manager.executeRemoteCommand(remoteCommand, args, targetName,
          "host", username, password, input,output);
      if(retCode==0)
      {
        logString = logString + JobsRsrc.INFO_SUDOFOUNDPRSUCC.localize();
        return doSudoPerm(manager,targetName,username,password,"/usr/local/bin/sudo");
      }
      else
      {
        //Sudo did not exist at /usr/local/bin either, check at /usr/bin
        retCode=-1;
        remoteCommand = "ls";
        args = new String[] { "/usr/bin/sudo" };
        output = new String[1];
        retCode=manager.executeRemoteCommand(remoteCommand, args, targetName,
            "host", username, password, input,output);
        if(retCode==0)
        {
          logString = logString + JobsRsrc.INFO_SUDOFOUNDPRSUCC1.localize();
          return doSudoPerm(manager,targetName,username,password,"/usr/bin/sudo");
        }
        else
        {
          //Sudo executable was not found in any of the checked locations
          logString = logString + JobsRsrc.ERR_SUDONOTAVAIL.localize();
          return 1;
        }
      }


    }
  }
  private int doSudoPerm(CommandManager manager,String targetName,String username,String password,String sudo_path)
  {
    // Recorded before the check runs, so it is set even when the user turns out to lack sudo
    // rights.
    g_sudo_path = sudo_path;
    int retCode=-1;
    String remoteCommand=sudo_path;
    String args[]=new String[3];
    // With -S, sudo reads the password from standard input, which is why input is set to the
    // password below.
    args[0]="-S";
    args[1]="echo";
    args[2]="The user has sudo permissions.";
    // Send the password thru stdin
    String input=password;
    String output[]=new String[1];
    try
    {
      retCode=manager.executeRemoteCommand(remoteCommand, args, targetName,
          "host", username, password, input,output);
      // A return code of 0, indicates a successful run of sudo
      if (0 == retCode)
      {
        logString = logString + JobsRsrc.INFO_USERHASSUDO.localize();
        return 0;
      }
      else
      {
        logString = logString + JobsRsrc.ERR_NOSUDOACCESS.localize() + JobsRsrc.ERR_PREREQFAIL.localize();
        return 1;
      }
    }
    catch(Exception e)
    {
      // A thrown error counts as a failed check (1) rather than propagating.
      logString = logString + JobsRsrc.ERR_SUDOCHECK.localize();
      return 1;
    }
  }
  private void removeSudoTimeStamp(CommandManager manager,String targetName,String username,String password,String sudo_path)
  throws Exception
  {
    int retCode=-1;
    String remoteCommand=sudo_path;
    String[] args = new String[1];
    // sudo -K removes the cached credential timestamp, so the next sudo call must read the
    // password from stdin again. The return code is not checked, and exceptions reach the caller.
    args[0]="-K";
    String input = "";
    String[] output = new String[1];

    retCode=manager.executeRemoteCommand(remoteCommand, args, targetName,
        "host", username, password, input,output);
  }
  /**
   * Checks whether sudo can execute perl with the agent's perl library path.
   * It copies a small perl script to a uniquely named /tmp/SudoPerlCheck*.pl file on PVE and runs
   * sudo perl -I %emd_root%/perl/lib on that script with %perlbin%, removing the script afterwards.
   * @return 0 if the check succeeds, -1 otherwise
   */
  private int doSudoPerlPathCheck(CommandManager manager,String targetName,String username,String password)
  throws Exception
  {
    // Stays -1 unless the remote perl run returns 0.
    int isCorrect = -1;
    try
    {
      //remove the previous cached time stamp if any
      this.removeSudoTimeStamp(manager, targetName, username, password,g_sudo_path);
      String remoteCommand=g_sudo_path;
      String input=password;
      String output[]=new String[1];

      // A random UUID in the name keeps each run's script file separate from any other run's.
      String checkFile = "/tmp/SudoPerlCheck" + UUID.randomUUID().toString() + ".pl";
      String argsRemove[]=new String[]{"-S","rm","-f",checkFile};

      //Create a perl check file content
      String perlData = "use strict; print @ARGV; ";
      // The script text is plain ASCII, so its character length passed to putFile equals its byte
      // count.
      InputStream is = new ByteArrayInputStream(perlData.getBytes());
      BufferedInputStream stream = new BufferedInputStream(is);
      int retCode = -1;

      //Copy the above created perl file to /tmp of PVE
      retCode = manager.putFile(targetName,"host", stream, perlData.length(), checkFile, username, password);
      // The percent-delimited tokens are passed exactly as written here.
      String args[]=new String[]{"-S","perl","-I","%emd_root%/perl/lib",checkFile,"%perlbin%"};
      // If the copy fails, the perl run is skipped, isCorrect stays -1 and no failure message is
      // appended, but the cleanup below still runs.
      if(retCode == 0 )
      {
        //Remove the previous cached time stamp if any
        this.removeSudoTimeStamp(manager, targetName, username, password, g_sudo_path);
        logString = logString + "\n" + JobsRsrc.MSG_CHECK_SUDO_PERL_PATH.localize() +"\n";

        retCode = -1;
        retCode=manager.executeRemoteCommand(remoteCommand, args, targetName,
            "host", username, password, input,output);
        if(retCode == 0)
        {
          logString = logString + JobsRsrc.MSG_FINE_SUDO_PERL_PATH.localize() +"\n\n";
          isCorrect = 0;
        }else{
          logString = logString + JobsRsrc.ERR_FAIL_SUDO_PERL_PATH.localize() + targetName + JobsRsrc.ERR_PREREQFAIL.localize() + "\n\n";
        }
      }
      //Remove the previous cached time stamp if any
      this.removeSudoTimeStamp(manager, targetName, username, password,g_sudo_path);
      manager.executeRemoteCommand( remoteCommand, argsRemove, targetName, "host", username, password, input, output);

    }catch(Exception e)
    {
      // Any exception skips the remaining steps, including the file removal, and appends two
      // failure messages, so -1 is returned.
      s_log.error("doSudoPerlPathCheck:doSudoPerlPathCheck: Error occured.", e);
      logString = logString + JobsRsrc.ERR_RUNNING_SUDO_PERL_PATH.localize();
      logString = logString + JobsRsrc.ERR_AGTNOTWRKPREQF.localize();
    }
    return isCorrect;
  }



}
