/*
 * Runs a series of prerequisite checks on a staging host before provisioning. Each check is issued
 * as a remote command through the job CommandManager, and its localized result is appended to one
 * shared report string. executeProvisioningCommand reads and validates the job parameters, then
 * runStagePrereqs calls the checks in a fixed order. The credential and syslinux checks abort at
 * once on failure, while the later checks only set a combined failure flag, so each of them still
 * runs. doSudoCheck sets the sudo_path field that the later sudo-based checks read, and the report
 * is written to job output once at the end.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.UUID;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class StagePrereqCommand extends AbstractProvisioningCommand
{
  /**
   * Shared factories for the assignment and component managers. They are used to read the
   * assignment's image when deciding whether the agent RPM check runs and which CPU architecture
   * it looks for.
   */
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();

  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  
  /**
   * Report text that each check appends to. It starts with a localized header and is written to
   * job output by runStagePrereqs, so appending here is the only way a check reports its outcome.
   */
  String logString = JobsRsrc.INFO_PR.localize();

  /**
   * Sudo command used by every sudo-based check. It starts as bare sudo, is replaced by
   * doSudoCheck with the path it finds, and is published as a job parameter by setJobParams each
   * time it is assigned.
   */
  String sudo_path = "sudo";  
  
  // logger category
  private static final Category s_log = Category.getInstance("prov.jobs.StagePrereqCommand");  

  /**
   * Each required parameter is read with getStringParam, which fills output[0] with a message when
   * the value is absent. That message is written to job output and {3, 1} is returned before any
   * remote command runs. agentRPMLocation is the only parameter that is not checked and may be
   * null.
   */
  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager, ProvisionContext context)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");

    // Single-slot holder reused by every getStringParam call. Only the message from the lookup
    // that failed gets written.
    String output[] = new String[1];
    String targetName = CommandHelper.getStringParam(commandParameters, "targetName", output);
    if (null == targetName)
    {
      s_log.error("executeProvisioningCommand: targetName parameter not found\n" + "Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager, output[0]);
      // Missing parameter: the same {3, 1} pair is returned for each required parameter below.
      return new int[]{3, 1};
    }
    String username = CommandHelper.getStringParam(commandParameters, "username", output);
    if (null == username)
    {
      s_log.error("executeProvisioningCommand: username not found");
      
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0] );
      return new int[]{3, 1};
    }
    String password = CommandHelper.getStringParam(commandParameters, "password", output);
    if (null == password)
    {
      s_log.error("executeProvisioningCommand: password not found");
      
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0] );
      return new int[]{3, 1};      
    }    
    String stage_target_dir = CommandHelper.getStringParam(commandParameters, "stage_target_dir", output);
    if (null == stage_target_dir)
    {
      s_log.error("executeProvisioningCommand: stage_target_dir parameter not found\n" + "Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]{3, 1};
    } 
    // Trimmed once here because the directory is later concatenated into remote paths such as dir
    // + "/StageDirPermCheck". Surrounding spaces would change those paths.
    stage_target_dir = stage_target_dir.trim();
    String rpm_url = CommandHelper.getStringParam(commandParameters, "rpm_url", output);
    if (null == rpm_url)
    {
      s_log.error("executeProvisioningCommand: rpm_url parameter not found\n" + "Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]{3, 1};
    }    
    String bootServer = CommandHelper.getStringParam(commandParameters, "bootServer", output);
    if (null == bootServer)
    {
      s_log.error("executeProvisioningCommand: bootServer parameter not found\n" + "Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]{3, 1};
    }    
    String bootDir = CommandHelper.getStringParam(commandParameters, "bootDir", output);
    if (null == bootDir)
    {
      s_log.error("executeProvisioningCommand: bootDir parameter not found\n" + "Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]{3, 1};
    }    
    String assign_urn = CommandHelper.getStringParam(commandParameters, "assignment_urn", output);
    if (null == assign_urn)
    {
      s_log.error("executeProvisioningCommand: Assignment urn parameter not found\n" + "Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]{3, 1};
    } 
    // With no null check here, a null or blank value makes doAgentRPMCheck search the staging
    // directory, while a non-blank value makes it pass at once.
    String agentRPMLocation  =   CommandHelper.getStringParam(commandParameters, "agentRPMLocation", output); 
    try
    {
      // Adds the target name to the report header before any check appends its own lines.
      logString += JobsRsrc.INFO_RPONSS.localize()+targetName+":\n";
      int result[] = runStagePrereqs(manager, targetName, username, password, stage_target_dir, rpm_url, bootServer, bootDir, agentRPMLocation, assign_urn );
      return result;
    }    
    catch (Exception e)
    {
      // Only exceptions escaping runStagePrereqs land here. The report built so far is not
      // written; only the failure message with the exception text is.
      s_log.error("executeProvisioningCommand: executeProvisioningCommand: exception is=> ",e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILPREREQRUN.localize() + e.getMessage());
      return new int[]{4, 23};
    }   
  }
  
  /**
   * Returns {5, 0} when every check passes and {4, 23} otherwise. The credential and syslinux
   * checks return at once on failure. Each later check only sets allFlag, so the rest still run
   * and the report lists every problem. An exception thrown out of a check, such as
   * doSyslinuxCheck, which has no catch, ends in the outer catch, which writes the report plus the
   * exception text.
   */
  private int[] runStagePrereqs(CommandManager manager, String targetName, String username, String password, String stage_target_dir, String rpm_url, String bootServer, String bootDir, String agentRPMLocation,String assign_urn) throws Exception
  {
    // staging directories containing this marker skip all checks
    String hack = "tvmgostage";
    // The marker path still resets sudo_path and publishes it, so the sudo_path job parameter
    // exists on this path too.
    if (stage_target_dir.indexOf(hack)>-1) {
      sudo_path="sudo";
      setJobParams(manager);
      return new int[]{5, 0};
    }
    else
    {
    try {
      // allFlag only ever holds 0 or 1. Any nonzero check result sets it to 1, and nothing resets
      // it.
      int allFlag = 0;
      allFlag = doCredCheck( manager, targetName, username, password);
      if (allFlag == 1) {
        CommandHelper.writeOutput(manager, logString);
        return new int[]{4, 23};
      }
      // Failure here returns immediately with the report so far, like the credential check, and
      // the remaining checks do not run.
      int syslinux_flat = doSyslinuxCheck( manager, targetName, username, password);
      if (syslinux_flat == 1) {
        CommandHelper.writeOutput(manager, logString);
        return new int[]{4, 23};
      }  
      // Must run before doSudoPerlPathCheck, doNoRootCheck and doRpmRepositoryCheck, because they
      // all read the sudo_path this check sets. If no sudo is found, sudo_path stays bare sudo and
      // those checks still run with it.
      int sudoFlag = doSudoCheck( manager, targetName, username, password);
      if (sudoFlag != 0) {
        allFlag = 1;
      }
      // This check returns -1 rather than 1 on failure; the != 0 test still counts it.
      int sudoPerlFlag = doSudoPerlPathCheck( manager, targetName, username, password);
      if (sudoPerlFlag != 0) {
        allFlag = 1;
      }
      int groupFlag = doGroupCheck(manager, targetName, username, password);
      if (groupFlag != 0) {
        allFlag = 1;
      }
      int stageDirFlag  = doStageDirPermCheck(manager, targetName, username, password,stage_target_dir);
      if (stageDirFlag!=0)
      {
        allFlag = 1;
      }
      int bootServerFlag = doBootServerCheck(manager,targetName,username,password,bootServer,bootDir);  
      if (bootServerFlag !=0)
      {
        allFlag = 1;
      }
      
      // The OMS password requirement defaults to true. Only an image configuration property whose
      // value is exactly the string false turns it off. Any exception while resolving the
      // assignment, the image or the property is logged at info level and leaves required true.
      boolean required=true;
      try {
          URN asgnmtUrn = URN.fromString(assign_urn);
          AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
          ProvisioningAssignment assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
          URN imageUrn = assignment.getImageUrn();
          ComponentManager compManager = COMP_FACTORY.getComponentManager();
          Component img =   compManager.getComponent(imageUrn);
          PropertyGetter props = img.getConfigurationProperties();
          try {
            String value = props.getAsString("NAME_INTG_IS_OMS_PASSWORD_REQ");
            if ("false".equals(value))
              required=false;
          }
          catch (PropertyException pe)
          {
            debug("runStagePrereqs:Exception while fetching NAME_INTG_IS_OMS_PASSWORD_REQ. So this property doesnt exist in the metadata."+pe.getMessage());
                
          }
          catch (Exception e)
          {
            debug("runStagePrereqs:Exception while fetching NAME_INTG_IS_OMS_PASSWORD_REQ. So this property doesnt exist in the metadata."+e.getMessage());
            
          }
      }
      catch (Exception e)
      {
        debug("runStagePrereqs:Exception while fetching image."+e.getMessage());
      }
      // When this is false the agent RPM check is skipped entirely. Otherwise doAgentRPMCheck
      // passes at once for a non-blank agentRPMLocation and searches the staging directory only
      // when it is blank.
      if(required)
      {  
        int agentRpmFlag = doAgentRPMCheck(manager, targetName, username, password,stage_target_dir, agentRPMLocation, assign_urn);
        if (agentRpmFlag != 0) {
          allFlag = 1;
        }  
      }
      // Uses the sudo_path set by doSudoCheck above.
      int norootFlag = doNoRootCheck(manager, targetName, username, password,stage_target_dir);
      if (norootFlag != 0) {
        allFlag = 1;
      }  
      int rpmRepositoryFlag = doRpmRepositoryCheck(manager, targetName, username, password, rpm_url);
      if (rpmRepositoryFlag != 0) {
        allFlag = 1;
      }      
      
      // The report is written on both the failure path and the success path, so each check's lines
      // always reach job output.
      if (allFlag != 0)
      {
        CommandHelper.writeOutput(manager, logString);
        return new int[]{4, 23};
      }
      
      CommandHelper.writeOutput(manager, logString);
      
      return new int[]{5, 0};
    }    
    catch (Exception e)
    {
      s_log.error("runStagePrereqs: exception is=> ", e);
      CommandHelper.writeOutput(manager, logString + JobsRsrc.ERR_FAILPREREQRUN.localize() + e.getMessage());
      return new int[]{4, 23};
    }        
    }    
  }
  
  /**
   * Fetches rpm_url on the staging host with sudo -S wget, feeding the password as input. wget's
   * exit status decides the result, and on failure its server-response log in output[0] is
   * appended to the report. Returns 0 or 1, and 1 on any exception.
   */
  private int doRpmRepositoryCheck(CommandManager manager, String targetName, String username, String password, String rpm_url) throws Exception
  {
    try {
      logString += JobsRsrc.INFO_RUNREPCHEK.localize();
      int retCode = -1; 
      // sudo -K discards any cached sudo timestamp, so the sudo -S call below must read the
      // password from input.
      removeSudoTimeStamp(manager, targetName, username, password, sudo_path);
      // The download goes to this relative name in the remote command's working directory. After
      // success it is removed through sudo, since it was created by a command run under sudo.
      String fileName = "myindex.html";
      String remoteCommand = sudo_path;
      String[] args = new String[6];
      args[0]="-S";
      args[1]="wget";
      args[2]="-S";
      args[3]=rpm_url; 
      args[4]="-O";
      args[5]=fileName;
      String input = password;
      String[] output = new String[1];     
      // Runs: sudo -S wget -S <rpm_url> -O myindex.html.
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
      if(0 == retCode)
      {
        logString += JobsRsrc.INFO_RPMREPACCESSFROMRM.localize()+rpm_url;
        removeFileAsSudo(manager, targetName, username, password, fileName, sudo_path);
        return 0;
      }
      else
      {
        logString += JobsRsrc.ERR_ACCESSRPMREPOFROMSS.localize()+rpm_url;
        logString += JobsRsrc.ERR_ENSURPMREPOACCESS.localize()+rpm_url;
        logString += "Log:\n"+output[0]+"\n";
        return 1;
      }
    } catch (Exception e) {
        logString += JobsRsrc.ERR_RPMREPOACCESSCHEK.localize();
        logString += JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
        s_log.error("doRpmRepositoryCheck: Exception in doRpmRepositoryCheck(), " + e);
        return 1;
    }
    
  }
  
  /**
   * Passes when the staging host is the boot server itself (names compared ignoring case). It also
   * passes when mount -l on the staging host prints a line containing both "bootServer:" and
   * bootDir without its trailing slash. Example: bootServer bs1 and bootDir /tftpboot/ give
   * refLine bs1: and ref /tftpboot, which match a line such as bs1:/tftpboot on /mnt/boot type
   * nfs. Returns 1 otherwise or on exception.
   */
  private int doBootServerCheck(CommandManager manager, String targetName, String username, String password, String bootServer, String bootDir) throws Exception
  {
    try {     
      logString += JobsRsrc.INFO_RUNBOOTSCHEK.localize();
      
      if (targetName.equalsIgnoreCase(bootServer))
      {
        logString += JobsRsrc.INFO_BOOTDIRACCESSSS.localize();        
        return 0;
      }
      
      int retCode = -1;
      String remoteCommand = "mount";
      String[] args = new String[1];
      args[0]="-l"; 
      String input = password; 
      String[] output = new String[1];      
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);      
      
      
      if ( retCode==0 )
      {
        String refLine = bootServer + ":";
        String ref = bootDir;
        // Strips one trailing slash. An empty bootDir makes both sides -1, so substring(0, -1)
        // throws and the catch reports the check as failed.
        if ( (bootDir.length()-1)==(bootDir.lastIndexOf("/"))) {
          ref = bootDir.substring(0,bootDir.length()-1);
        }
        // Records the searched pair in the report so it can be compared with the mount output.
        logString += refLine+" "+ref+"\n";
        
        
        StringTokenizer st = new StringTokenizer(output[0],"\n");
        
        while ( st.hasMoreTokens() )
        {
          String line = st.nextToken();
          
          // Both parts are plain substring tests anywhere in the line, not a parse of the mount
          // fields.
          if ( (line.indexOf(refLine)!=-1) && (line.indexOf(ref)!=-1) )
          {
            logString += JobsRsrc.INFO_BOOTDIRACCESSSS.localize();
            return 0;
          }
        }
        
        logString += JobsRsrc.ERR_BOTDIRNOTACCESSTOSS.localize();
        logString += JobsRsrc.ERR_BOOTSERVNOTACCESSTOSS.localize();

      }
      else 
      {
        // On a failed mount command, its output is included in the report instead of the searched
        // pair.
        logString += JobsRsrc.ERR_BOTDIRNOTACCESSTOSS.localize() + output[0]+"\n";
        logString += JobsRsrc.ERR_BOOTSERVNOTACCESSTOSS.localize();
      }
      
      return 1;
    } catch (Exception e) {
      
      if (s_log.isDebugEnabled()) s_log.debug(JobsRsrc.ERR_BOOTSRVRCHEK.localize()+"\n"+JobsRsrc.ERR_AGTNOTWRKONBS.localize() ,e);
        logString += JobsRsrc.ERR_BOOTSRVRCHEK.localize();
        logString += JobsRsrc.ERR_AGTNOTWRKONBS.localize();
        return 1; 
    }       
  }
  
  /**
   * Tests write access as the staging user, without sudo, by creating
   * stage_target_dir/StageDirPermCheck with mkdir -p -m 777. Exit status 0 counts as writable, and
   * the probe directory is then removed with rm -rf. Because of -p, missing parent directories are
   * created and an already existing probe directory also yields 0.
   */
  private int doStageDirPermCheck(CommandManager manager, String targetName, String username, String password, String stage_target_dir) throws Exception
  {
    try {
      logString += JobsRsrc.ERR_STGDIRWRIPERMCHEK.localize();
      int retCode = -1; 
      String remoteCommand = "mkdir";  
      String[] args = new String[4];     
      args[0] = "-p";
      args[1] = "-m";
      args[2] = "777";
      args[3] = stage_target_dir + "/StageDirPermCheck";
      String input = "";
      String[] output = new String[1];      
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
      if(0 == retCode)
      {
        logString += JobsRsrc.INFO_STGDIRHASWRIPERM.localize()+stage_target_dir+"\n";
        // args[3] still holds the probe path built above.
        removeFile(manager, targetName, username, password, args[3]);
        return 0;
      }
      logString += JobsRsrc.ERR_STGDIRNOTWRI.localize()+stage_target_dir+"\n";
      logString += JobsRsrc.ERR_NOWRIPERMONSD.localize()+stage_target_dir+"\n";
      return 1;
    } catch (Exception e) { 
      if (s_log.isDebugEnabled()) s_log.debug(JobsRsrc.ERR_RUNSDWRIPERMCHEK.localize()+"\n"+JobsRsrc.ERR_AGTNOTWRKONBS.localize() ,e);
        logString += JobsRsrc.ERR_RUNSDWRIPERMCHEK.localize();
        logString += JobsRsrc.ERR_AGTNOTWRKONSS.localize();
        return 1; 
    }       
  }
  
  /**
   * Creates stage_target_dir/noRootSquashCheckTemp with sudo touch, then lists it with sudo ls -l.
   * It passes only if some space-separated token of the listing is exactly root, showing the file
   * kept root ownership. On an NFS export that squashes root, the file would belong to another
   * account instead. The listing, not the touch exit status, decides the result.
   */
  private int doNoRootCheck(CommandManager manager, String targetName, String username, String password, String stage_target_dir) throws Exception
  {
    try {
      logString += JobsRsrc.INFO_RUNNRSCHEK.localize();
      int retCode = -1; 
      removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
      String remoteCommand = sudo_path;  
      String[] args = new String[4];     
      args[0] = "-S";
      args[1] = "touch";
      args[2] = "-f";
      args[3] = stage_target_dir + "/noRootSquashCheckTemp";
      String input = password;
      String[] output = new String[1];      
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);           
      // Cleared again before each sudo -S call, so each one reads the password from input.
      removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
      retCode = -1; 
      args = new String[4];     
      args[0] = "-S";
      args[1] = "ls";
      args[2] = "-l";
      args[3] = stage_target_dir + "/noRootSquashCheckTemp";
      output = new String[1];      
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output); 
      if ( retCode==0 )
      {
        removeSudoTimeStamp( manager, targetName, username, password, sudo_path);      
        String result = output[0];
        // Example: a listing of -rw-r--r-- 1 root root 0 ... contains the token root and passes,
        // while one owned by nobody:nogroup has no such token.
        StringTokenizer st = new StringTokenizer(result," "); 

        while (st.hasMoreTokens())
        {
          String line = st.nextToken().trim();         
          
          if (line.equals("root"))
          {
            logString += "\\no_root_squash\\"+JobsRsrc.INFO_CS.localize() ;
            removeFileAsSudo(manager, targetName, username, password, args[3], sudo_path);
            removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
            return 0;
          }       
        }        
      }
      // Reached when ls fails or no root token is found. The temp file is still removed with sudo.
      logString += JobsRsrc.ERR_RUNNRSCHEKFAIL.localize();
      removeFileAsSudo(manager, targetName, username, password, args[3], sudo_path);
      return 1;
    } catch (Exception e) { 
      if (s_log.isDebugEnabled()) s_log.debug(JobsRsrc.ERR_RUNNRSCHEK.localize() ,e);
        logString += JobsRsrc.ERR_RUNNRSCHEK.localize();
        return 1; 
    }       
  }
  
  /**
   * Runs rm -rf on the path as the staging user, without sudo. The return code is not used, so a
   * failed removal goes unreported.
   */
  private void removeFile(CommandManager manager, String targetName, String username, String password, String fileToRem) throws Exception
  {
      int retCode = -1; 
      String remoteCommand = "rm";  
      String[] args = new String[2];     
      args[0]="-rf";
      args[1]=fileToRem; 
      String input = "";
      String[] output = new String[1];        
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
  }

  /**
   * Same removal, but through sudo -S with the password as input after clearing the sudo
   * timestamp. Used for files created under sudo.
   */
  private void removeFileAsSudo(CommandManager manager, String targetName, String username, String password, String fileToRem, String sudo_path) throws Exception
  {
      removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
      int retCode = -1; 
      String remoteCommand = sudo_path;  
      String[] args = new String[4];     
      args[0]="-S";
      args[1]="rm";
      args[2]="-rf"; 
      args[3]=fileToRem;
      String input = password;
      String[] output = new String[1];        
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
  }
  
  /**
   * Passes at once when agentRPMLocation is non-blank. Otherwise it reads the CPU architecture
   * from the OS component referenced by the assignment's image. It then probes stage_target_dir
   * with ls for known agent RPM file names, returning 0 on the first one found and 1 when none is
   * found or the architecture lookup fails.
   */
  private  int doAgentRPMCheck(CommandManager manager, String targetName, String username, String password, String stage_target_dir, String agentRPMLocation, String assign_urn)throws Exception 
  {
    if(null!=agentRPMLocation && !agentRPMLocation.trim().equals(""))
    {
       return 0;
    }
    logString += JobsRsrc.INFO_AGTRPMCHKONSS.localize();
    
    String cpu_arch = "";
    // These lookups sit outside the try below, so their exceptions propagate to runStagePrereqs
    // and fail the whole run there.
    URN asgnmtUrn = URN.fromString(assign_urn);
    AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
    ProvisioningAssignment assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
    URN imageUrn = assignment.getImageUrn();

    try {
     // A null image URN leaves cpu_arch empty, which selects the 32-bit list below.
     if(null!=imageUrn)
     {
      ComponentManager compManager = COMP_FACTORY.getComponentManager();
      Component cmp = compManager.getComponent(imageUrn);
      Reference[] compReferences =  cmp.getReferences(ComponentType.COMPONENT);
      for(int j =0; j<compReferences.length;j++)
      {


        if ( compReferences[j].getReferencedItemUrn() != null) 
        {
                  URN compUrn = compReferences[j].getReferencedItem().getUrn();
                  Component refComp = compManager.getComponent(compUrn);

                  String OS_COMP = "SUB_Linux";
                  String SUSE_OS_COMP = "SUB_Suse";
                  String OEL_OS_COMP = "SUB_OEL";
             
                  // Subtype keys are compared ignoring case against three OS subtypes. If several
                  // references match, the last one's NAME_CPU_ARCH wins.
                  if (OS_COMP.equalsIgnoreCase(refComp.getSubtype().getKey().toString()) || SUSE_OS_COMP.equalsIgnoreCase(refComp.getSubtype().getKey().toString()) || OEL_OS_COMP.equalsIgnoreCase(refComp.getSubtype().getKey().toString()))
                  {
                      cpu_arch = refComp.getConfigurationProperties().getAsString("NAME_CPU_ARCH");
                  }
        }
      }
     }
   
    } catch (Exception err) {
             if (s_log.isDebugEnabled())  s_log.debug( "Error in retrieving CPU Architecture", err );
              logString += "Error in retrieving CPU Architecture";
              return 1;
     }

     // File names are probed in array order; the first one present ends the search.
     String[] agents_32bit = { "emagent-10.2.0.0.0-3.i386.rpm",
                               "emagent-10.2.0.0.0-4.i386.rpm",
                               "oracle-agt-10.2.0.5.0-1.0.i386.rpm",
                               "oracle-agt-11.1.0.1.0-1.0.i386.rpm"   };

     String[] agents_64bit = { "oracle-agt-10.2.0.5.0-1.0.x86_64.rpm",
                               "oracle-agt-11.1.0.1.0-1.0.x86_64.rpm" };
    
    try {      
        int retCode = -1; 
        String remoteCommand = "ls";  
        String[] args = new String[1];           
        String input = "";
        String[] output = new String[1];        
        // Only a value equal to 64 after trimming, ignoring case, picks the 64-bit list. Anything
        // else, including an empty value, uses the 32-bit list.
        if(null!=cpu_arch && cpu_arch.trim().equalsIgnoreCase("64"))
        {
          for(int i=0; i< agents_64bit.length; i++)
          {
           retCode = -1;	 
           args[0]= stage_target_dir + "/" + agents_64bit[i];
           input = "";
           // Reset per attempt, so the failure message after the loop carries the ls output of the
           // last name tried.
           output[0] = "";
           retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
           if(0 == retCode)
           {
            logString += JobsRsrc.INFO_AGTRPMPRESENTONSS.localize();
            return 0;
           }
           else
           {
            if (s_log.isDebugEnabled())  s_log.debug(JobsRsrc.ERR_AGTRPMCHK.localize() + output[0]);
           } 
          }       
          logString += "64-bit " + JobsRsrc.ERR_AGTRPMNOTPRESENTONSS.localize() + output[0] + ".\n";
          
          return 1;
        }
        else
        {
          for(int i=0; i< agents_32bit.length; i++)
          {
           retCode = -1;	 
           args[0]= stage_target_dir + "/" + agents_32bit[i];
           input = "";
           output[0] = "";
           retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
           if(0 == retCode)
           {
            logString += JobsRsrc.INFO_AGTRPMPRESENTONSS.localize();
            return 0;
           }
           else
           {
            if (s_log.isDebugEnabled())  s_log.debug(JobsRsrc.ERR_AGTRPMCHK.localize()+output[0]);
           } 
          }       
          logString += "32-bit " + JobsRsrc.ERR_AGTRPMNOTPRESENTONSS.localize() + output[0] + ".\n";
          return 1;
        }
    } catch (Exception e) { 
      if (s_log.isDebugEnabled()) s_log.debug(JobsRsrc.ERR_AGTRPMCHK.localize(),e);
      logString += JobsRsrc.ERR_AGTRPMCHK.localize();
      return 1;
    }     
  }
    
  private  int doAgentVersionCheck(CommandManager manager, String targetName, String username, String password) throws Exception 
  {       
    try {
      logString += JobsRsrc.INFO_RUNAGTVERCOMPCHEK.localize();
      //find out agent version
      String agentVersion = "";
      String omsVersion ="";
      int retCode = -1;
      String remoteCommand =  sudo_path;
      String[] args = new String[1]; 
      args[0] = "-K";
      // no sudo permission    
      String input = "";     
      String[] output = new String[1];
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
      if ( retCode==0 ) {
          retCode = -1;
          args = new String[4];
          args[0] = "-S";
          args[1] = "%emd_root%/bin/emctl";
          args[2] = "status";
          args[3] = "agent";          
          input = password; 
          output = new String[1];
          
          retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);  
          if (0 == retCode)
          {
              StringTokenizer st = new StringTokenizer(output[0], "\n");
              while ( st.hasMoreTokens() ) 
              {          
                  String line = st.nextToken();
                  if (line.indexOf("Agent Version") >= 0) {
                      String[] parts = line.split(":");
                      agentVersion = parts[1].trim();
                  }   
                  if (line.indexOf("OMS Version") >= 0) {
                      String[] oParts = line.split(":");
                      omsVersion = oParts[1].trim();
                  }                      
              }
              if(agentVersion.equals(omsVersion))
              { 
                  logString += JobsRsrc.INFO_AV.localize()+agentVersion+JobsRsrc.INFO_COMPOMSVER.localize()+omsVersion+". "+JobsRsrc.INFO_PREREQSUCC.localize();
                  return 0;
              }
              logString += JobsRsrc.INFO_AV.localize()+agentVersion+JobsRsrc.ERR_NOTCOPWITHOMS.localize()+omsVersion+". "+JobsRsrc.ERR_PREREQFAIL.localize();
              return 1;
          }
          logString += JobsRsrc.ERR_RETAGTVERFAIL.localize();
          return 1;
      }
      logString += JobsRsrc.ERR_RETAGTVERFAIL.localize();
      return 1;
    } catch (Exception e) {      
        if (s_log.isDebugEnabled())  s_log.debug(JobsRsrc.ERR_RUNAGTVERCHEK.localize(),e);
        logString += JobsRsrc.ERR_RUNAGTVERCHEK.localize();
        return 1;
    }        
  }  
  /**
   * rpm -q exits 0 only when the syslinux package is installed. There is no catch here, so an
   * exception from the remote call reaches runStagePrereqs, which writes the report and returns
   * failure.
   */
  private  int doSyslinuxCheck(CommandManager manager, String targetName, String username, String password) throws Exception
  {    
    String remoteCommand = "rpm";
    String[] args = new String[2]; 
    args[0] = "-q";
    args[1] = "syslinux";
    //no sudo permissions are required        
    String input = "";   
    String[] output = new String[1]; 
    int retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);    
    if(retCode == 0)
    {
      logString += JobsRsrc.INFO_SYSLINRPMFOUND.localize()+targetName+"\n";
      return 0;
    }
    else
    {
      logString += JobsRsrc.ERR_SYSLINRPMNOTFOUND.localize()+targetName+"\n";
      logString += JobsRsrc.ERR_ENSSYSLINRPMINST.localize()+targetName+"\n";
      return 1;
    }
  }
  
  /**
   * Runs a trivial echo as the given user; a zero exit shows these credentials can run a command
   * on the host. A failure here makes runStagePrereqs stop before any other check.
   */
  private int doCredCheck(CommandManager manager, String targetName, String username, String password) throws Exception
  {
    try {
      logString += JobsRsrc.INFO_RUNPREFCREDCHECK.localize();
      int retCode = -1; 
      String remoteCommand = "echo";
      String[] args = new String[1];
      args[0] = "hi";
      //no sudo permissions required
      String input = "";
      String[] output = new String[1];      
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
      if(0 == retCode)
      {
        logString += JobsRsrc.INFO_PCCORRECT.localize();
        return 0;
      }
      logString += JobsRsrc.ERR_PCNC.localize();
      return 1;
    } catch (Exception e) {     
      if (s_log.isDebugEnabled()) s_log.debug(JobsRsrc.ERR_PCNC.localize(),e);
      logString += JobsRsrc.ERR_PCNC.localize();
      return 1; 
    }    
  }  
  
  /**
   * Looks for sudo in three places in order: on PATH via which, then /usr/local/bin/sudo, then
   * /usr/bin/sudo via ls. The first hit sets sudo_path, publishes it with setJobParams and returns
   * doSudoPerm's result for that path. If none is found, sudo_path goes back to bare sudo, is
   * published, and 1 is returned.
   */
  private  int doSudoCheck(CommandManager manager, String targetName, String username, String password) throws Exception
  {        
    try {    
      logString += JobsRsrc.INFO_RUNSUDOCHEK.localize();      
      int retCode = -1;      
      String remoteCommand = "which";
      String[] args = new String[1];     
      args[0]="sudo";
      String input = "";
      String[] output = new String[1];
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);            
      if(retCode==0)
      {
        logString += JobsRsrc.INFO_SUDOAVAILINPVE.localize();
        // The bare name is kept, so later calls resolve sudo through PATH just as which did.
        sudo_path="sudo";
        setJobParams(manager);
        return doSudoPerm(manager, targetName, username, password, "sudo");
      }
      else
      {
        retCode = -1;
        logString += JobsRsrc.ERR_SUDONOTAVAILINPVE.localize();
        remoteCommand = "ls";    
        // args is reused, and input stays empty because ls needs no password.
        args[0]="/usr/local/bin/sudo";
        output = new String[1]; 
        retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);  
        if(retCode==0)
        {
          logString += JobsRsrc.INFO_SUDOFOUNDPRSUCC.localize();
          sudo_path="/usr/local/bin/sudo";
          setJobParams(manager);      
          return doSudoPerm(manager, targetName, username, password, "/usr/local/bin/sudo");
        }
        else
        {
          //we can perform with /usr/bin/sudo
          retCode = -1;
          remoteCommand = "ls";      
          args[0]="/usr/bin/sudo";
          output = new String[1]; 
          retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);  
          if(retCode==0)
          {
            logString += JobsRsrc.INFO_SUDOFOUNDPRSUCC1.localize();
            sudo_path="/usr/bin/sudo";
            setJobParams(manager);      
            return doSudoPerm(manager, targetName, username, password, "/usr/bin/sudo");
          } 
          else
          {
            logString += JobsRsrc.ERR_SUDONOTAVAIL.localize();
            logString += JobsRsrc.ERR_ENSURESUDOAVAIL.localize();
            sudo_path="sudo";
            setJobParams(manager);
            return 1;
          }
          
          
        }
      }
      
    } catch (Exception e) {    
      
      if (s_log.isDebugEnabled())  s_log.debug(JobsRsrc.ERR_SUDOCHECK.localize()+"\n"+JobsRsrc.ERR_AGTNOTWORKINGONSS.localize(),e);
      logString += JobsRsrc.ERR_SUDOCHECK.localize();
      logString += JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
      return 1;
    }
  }
  
  private  int doSudoPerlPathCheck(CommandManager manager, String targetName, String username, String password) throws Exception
  {
    int isCorrect = -1;
    try 
    {
      removeSudoTimeStamp(manager,targetName,username,password,sudo_path);
      
      String remoteCommand = sudo_path;
      String input = password;
      String[] output = new String[1]; 
      // A random UUID makes the file name unique on the host, so separate runs do not collide on
      // one file.
      String checkFile = "/tmp/SudoPerlCheck" + UUID.randomUUID().toString() + ".pl";
      String[] argsRemove = new String[4];
      argsRemove[0] = "-S";
      argsRemove[1] = "rm";
      argsRemove[2] = "-f";
      argsRemove[3] = checkFile;
      
      String perlData = "use strict; print @ARGV; ";
      // perlData is plain ASCII, so the char length passed to putFile equals its byte count.
      InputStream is = new ByteArrayInputStream(perlData.getBytes());
      BufferedInputStream stream = new BufferedInputStream(is);
      
      int retCode = -1;
      // A nonzero upload result skips the perl run and leaves isCorrect at -1.
      retCode = manager.putFile(targetName, "host", stream, perlData.length(), checkFile, username, password);
      
      String[] args = new String[6];
      args[0] = "-S";
      args[1] = "perl";
      args[2] = "-I";
      args[3] = "%emd_root%/perl/lib";
      args[4] = checkFile;
      args[5] = "%perlbin%";
            
      
      if(retCode == 0)
      {
        removeSudoTimeStamp(manager,targetName,username,password,sudo_path);
        
        logString += "\n"+JobsRsrc.MSG_CHECK_SUDO_PERL_PATH.localize()+"\n";
        retCode = -1;
        retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
        if(retCode == 0)
        {
          logString += JobsRsrc.MSG_FINE_SUDO_PERL_PATH.localize()+"\n\n";
          isCorrect = 0;          
        }
        else
        {
          logString += JobsRsrc.ERR_FAIL_SUDO_PERL_PATH.localize()+targetName+JobsRsrc.ERR_PREREQFAIL.localize()+"\n\n";
        }
      }
      
      // Cleanup runs whether the perl run passed or failed, and also when the upload failed. It is
      // skipped only if an exception was thrown earlier.
      removeSudoTimeStamp(manager,targetName,username,password,sudo_path);
      manager.executeRemoteCommand(remoteCommand,argsRemove,targetName,"host",username,password,input, output);
    }
    catch(Exception e)
    {
      if (s_log.isDebugEnabled())  s_log.debug("doSudoPerlPathCheck: Error occured.", e);
      logString += JobsRsrc.ERR_RUNNING_SUDO_PERL_PATH.localize();
      logString += JobsRsrc.ERR_AGTNOTWRKPREQF.localize();
    }
    return isCorrect;
  }
  
  private  int doPatchCheck(CommandManager manager, String targetName, String username, String password) throws Exception
  {       
    try {
      int retCode = -1;
      String remoteCommand =  "ls";
      String[] args = new String[1]; 
      args[0] = "%scriptsdir%/provisioning/ONEOFF_PATCH_TEMP_FILE";      
      // no sudo permission    
      String input = "";     
      String[] output = new String[1];    
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
      if ( retCode==0 )
      { 
        logString += "\n"+JobsRsrc.MSG_AGENT_PATCHED.localize()+"\n";
        return 0;
      }
      logString += "\n" + JobsRsrc.ERR_AGENT_NOT_PATCHED.localize()+targetName+"\n";
      return 1;
    } catch (Exception e) { 
        logString += "\n" + JobsRsrc.ERR_RUNNING_AGENT_PATCH.localize()+"\n";
        return 1;
    }     
  }
  
  /**
   * Finds the group that owns the agent installation and passes when the staging user belongs to
   * it; root passes without any remote command. The group comes from the first source that yields
   * one: inst_group in <agent home>/oraInst.loc, then the group column of ls -l on emctl, then
   * inst_group in /etc/oraInst.loc. All three are tried only if echoing %emd_root% succeeds;
   * otherwise no group is found and 1 is returned.
   */
  private  int doGroupCheck(CommandManager manager, String targetName, String username, String password) throws Exception
  {        
    try 
    {    
      
      /* For ROOT user do not check for group check */
      if(username.equals("root"))
      {
      	logString += JobsRsrc.INFO_PREREQSUCC.localize();
        return 0;
      }
      String agentGroup = ""; 
      
      boolean foundAgentGroup = false;
      String agentHome = null;
      
      int retCode = -1; 
      
      /* First step;  try to find the AGENT HOME location */
      String remoteCommand = "echo";     
      String[] args = new String[1];       
      args[0]="%emd_root%";      
      String input = "";      
      String[] output = new String[1];      
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
      if (retCode == 0)
      {
          // The trimmed echo output is taken as the agent home directory.
          agentHome = output[0].trim();
        

      /* Second step;  try to find the AGENT GROUP using emd_root/oraInst.loc */
        remoteCommand = "cat";
        
        /* oraInst.loc will be located in agent root directory */
        args[0] = agentHome + "/oraInst.loc";
        output = new String[1];
        retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
        if(retCode ==  0)
        {
          StringTokenizer st = new StringTokenizer(output[0], "\n");
          while ( st.hasMoreTokens() ) 
          {
            String line = st.nextToken();
        
            if (line.indexOf("inst_group") >= 0) {
              // Example: inst_group=oinstall splits into inst_group and oinstall. A matching line
              // without = makes parts[1] throw, and the catch reports failure.
              String[] parts = line.split("\\=");
              agentGroup = parts[1].trim();
              foundAgentGroup = true;
              break;
            }
        }
      }

        /* Third step;  if not found up to now;  try to find the AGENT GROUP using emd_root/bin/emctl */
      if(!foundAgentGroup)
      {
          retCode = -1;
          remoteCommand = "ls";
          /* emctl will be located in agent root directory */
          args = new String[2];        
          args[0] = "-l";
          
          /* command = ls -l  emctl */
          args[1] = "%emd_root%/bin/emctl";  

          output = new String[1];       
          retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
          if (retCode == 0)
          {
              String lsOutput = output[0].trim();
              // Example: -rwxr-xr-x 1 oracle oinstall 1234 ... emctl splits on whitespace, so
              // index 3 is the group, oinstall.
              String[] splitOutput = lsOutput.split("\\s+");
              agentGroup = splitOutput[3].trim() ;
              foundAgentGroup = true;
          }
      }
      
      /*
       * Fourth step;  if not found up to now;  try to find the AGENT GROUP using /etc/oraInst.loc 
       */
      
       if (!foundAgentGroup)
        { 
          remoteCommand = "cat";
        
          args = new String[1];
          args[0] = "/etc/oraInst.loc";
          output = new String[1];
          retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
          if(retCode ==  0)
          {
            StringTokenizer st = new StringTokenizer(output[0], "\n");
            while ( st.hasMoreTokens() ) 
            {
              String line = st.nextToken();
        
              if (line.indexOf("inst_group") >= 0) {
                String[] parts = line.split("\\=");
                agentGroup = parts[1].trim();
                foundAgentGroup = true;
                break;
              }
            }
          }
        }
      }
      
      if(!foundAgentGroup)
      {
        logString += JobsRsrc.ERR_COULDNOTOBTAINGRP.localize();
        logString += JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize();
        logString += JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
        return 1;        
      }       
      logString += JobsRsrc.INFO_GRPOBTAIN.localize()+agentGroup+".\n";  
      
      //run check for required group
      retCode = -1; 
      remoteCommand = "id";          
      args = new String[2];      
      args[0]="-G";
      args[1]="-n";
      output = new String[1];
      // id -G -n prints the user's group names separated by spaces. Each token is trimmed, so a
      // trailing newline on the last name does not prevent a match.
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);
      if ( retCode==0 )
      {                
        boolean matchedGroup = false;
        StringTokenizer st = new StringTokenizer(output[0], " ");
        while(st.hasMoreTokens())
        {
          String line = st.nextToken().trim();
          if(line.equals(agentGroup))
          {
            matchedGroup = true;
          }
        }
        if(matchedGroup)
        {
          logString +=   JobsRsrc.INFO_STGUSR.localize()+agentGroup+". "+JobsRsrc.INFO_PREREQSUCC.localize();
          return 0;
        }
        logString += JobsRsrc.ERR_STGUSRDNB.localize()+agentGroup+"\n";
        logString += JobsRsrc.ERR_ENSURSTGUSRBLGTO.localize()+agentGroup+JobsRsrc.ERR_PREREQFAIL.localize();              
        return 1;
      }       
      logString += JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize();
      logString += JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
      return 1;
    } catch (Exception e) {     
      if (s_log.isDebugEnabled()) s_log.debug(JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize()+"\n"+JobsRsrc.ERR_AGTNOTWORKINGONSS.localize(), e);
      logString += JobsRsrc.ERR_ERRSTGUSRGRPCHEK.localize();
      logString += JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
      return 1; 
    }       
  }    
  
  /**
   * Runs sudo -K with the given path, which discards any cached sudo credential so the next sudo
   * -S call must read the password from input. The exit status is ignored. The sudo_path parameter
   * shadows the field of the same name.
   */
  private void removeSudoTimeStamp(CommandManager manager, String targetName, String username, String password, String sudo_path) throws Exception
  {
      int retCode = -1; 
      String remoteCommand = sudo_path;
      String[] args = new String[1];
      args[0]="-K";
      String input = "";
      String[] output = new String[1];      
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output);     
  }
  
  /**
   * Verifies the user can run a command through the given sudo path by echoing a fixed text with
   * sudo -S and the password as input. The timestamp is cleared first, so the password itself is
   * tested. Returns 0 on success, and 1 on a nonzero exit or an exception.
   */
  private int doSudoPerm(CommandManager manager, String targetName, String username, String password, String sudo_path) throws Exception
  {
    int retCode = -1; 
    removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
    String remoteCommand = sudo_path;
    String[] args = new String[3];
    args[0]="-S";
    args[1]="echo";
    args[2]="The user has sudo permissions.";
    String input =password;
    String[] output = new String[1];
    try
    { 
           
      retCode = manager.executeRemoteCommand(remoteCommand, args, targetName, "host", username, password, input, output); 
      if(0 == retCode)
      {
        logString += JobsRsrc.INFO_USERHASSUDO.localize();
        removeSudoTimeStamp( manager, targetName, username, password, sudo_path);
        return 0;
      }
      
      logString += JobsRsrc.ERR_NOSUDOACCESS.localize();
      logString += JobsRsrc.ERR_GRANTUSERSUDO.localize();
      return 1;
    } catch (Exception e) {    
      if (s_log.isDebugEnabled()) s_log.debug(JobsRsrc.ERR_SUDOCHECK.localize()+"\n"+JobsRsrc.ERR_AGTNOTWORKINGONSS.localize() ,e);
      logString += JobsRsrc.ERR_SUDOCHECK.localize();
      logString += JobsRsrc.ERR_AGTNOTWORKINGONSS.localize();
      return 1;
    }    
  }
  
  /**
   * Publishes the current sudo_path field as the job parameter sudo_path through addJobParams.
   * Every assignment of that field in this class is followed by this call.
   */
  private void setJobParams(CommandManager manager) throws Exception
  {
    Parameter[] params = new Parameter[1];
    params[0] = new Parameter( "sudo_path", sudo_path );
    manager.addJobParams( params );
    
  }

  
  /**
   * Despite the name, messages go to the info level and are logged only when info is enabled.
   */
  private void debug(String message)
  {
    if(s_log.isInfoEnabled())
      s_log.info(message);
  }
}
