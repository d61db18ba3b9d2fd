/*
 * Finds the directory path of the RPM repository whose URN matches the rpm_urn parameter, gets a
 * working folder from a remote target, and stores both, plus a derived tar file path, as job
 * parameters. executeProvisioningCommand reads seven string parameters and returns {3,1} at the
 * first one that is missing. It then calls doGetRPMURL, which parses the component URN, fetches
 * the repositories from the admin manager, runs a Perl script on the target through getTempFolder,
 * and scans the repositories for a URN match. On a match, updateJobParameters builds the tar path
 * and adds five parameters through the CommandManager. Each failure writes a localized message to
 * the job output and returns an int pair.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.RpmRepository;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/**
 * This command is used to find out the Directory path of repository that has a particular rpm.
 */
public class GetRPMDirCommand extends AbstractProvisioningCommand {
  private static final ComponentManagerFactory COMP_FACTORY  =   ComponentManagerFactory.getInstance();
  /**
   * A singleton obtained once when the class loads; doGetRPMURL asks it for an AdminManager on
   * every call.
   */
  private static final AdminManagerFactory     ADMIN_FACTORY =   AdminManagerFactory.getInstance();

  /**
   * Input keys read from the command parameter map by executeProvisioningCommand, from
   * RPM_URN_PARAM through PASSWORD_PARAM.
   */
  protected static final String RPM_URN_PARAM = "rpm_urn";
  protected static final String TEMP_FOLDER_PARAM = "tempfolder";
  protected static final String COMPONENT_URN_PARAM = "component_urn";
  protected static final String TARGETNAME_PARAM = "targetName";
  protected static final String TARGETTYPE_PARAM = "targetType";
  protected static final String USERNAME_PARAM ="username";
  protected static final String PASSWORD_PARAM ="password";  
  /**
   * Names of the job parameters that updateJobParameters writes, from RPM_URL_PARAM through
   * COMP_GUID_PARAM.
   */
  protected static final String RPM_URL_PARAM = "rpm_url";
  protected static final String TAR_FILENAME_PARAM = "tar_filename";
  protected static final String PROVISION_FILELOCATION_PARAM = "provisioning_location";
  protected static final String COMP_BINARYFILE_PARAM = "comp_binary_file";
  protected static final String COMP_GUID_PARAM = "comp_guid";
  /**
   * A fixed archive name. It is appended to the tar path and is also stored on its own as
   * comp_binary_file.
   */
  protected static final String TAR_FILENAME = "rhelos.tar";
  protected static final String PROVISIONING = "provisioning";

  private static final Category s_log = Category.
      getInstance("prov.jobs.AddHardwareToPatchGroupCommand");

  /**
   * This function retrieves RPM repository locations and Temp folder locations and updates the job param
   * tar_filename = @tempFolder + "/" + @Component Guid + "/"+ @"rhelos.tar"
   */
  public int[] doGetRPMURL(CommandManager manager, String rpmUrnStr,
                           String componentUrnStr,String tempFolder,String targetName,String targetType,String username,String password
                           )
      throws Exception {
    if (s_log.isDebugEnabled()) {
      s_log.debug("doGetRPMURL: inside doGetRPMURL");
    }
    URN compURN=null;
    try {
      // The GUID of the parsed URN becomes one directory level of the tar path. A parse failure
      // returns {4,23} before any repository lookup or remote work.
      compURN = URN.fromString(componentUrnStr);
    }catch(UrnException e)
    {
      s_log.error("doGetRPMURL:UrnException: error is " ,e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMPURN.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[]{4,23};      
    }
    String compGuid=compURN.getGuid();
    AdminManager adminManager = null;
    RpmRepository [] rpmReps = null;
    try {
        // The admin manager is fetched on each call. Failing to get it is the only case in this
        // method that returns {4,21} rather than {4,23}.
        adminManager = ADMIN_FACTORY.getAdminManager();
    }catch(AdminException e)
    {
      s_log.error("doGetRPMURL:AdminException: error is " ,e);    
      CommandHelper.writeOutput(manager,JobsRsrc.ERR_GETADMINMGR.localize()+e.getMessage());
      return new int[]{4,21};
    }
    try {
        rpmReps = adminManager.getRpmRepositories();    
    }catch (AdminException e) {
      s_log.error("doGetRPMURL:AdminException: error is " ,e);            
      CommandHelper.writeOutput(manager,JobsRsrc.ERR_GETRPMREPOINF.localize()+e.getMessage());
      return new int[]{4,23};
    }
    // A null or empty repository array is treated like a lookup failure, so the matching loop
    // below always has at least one entry to check.
    if((null==rpmReps)||(rpmReps.length==0))
    {
      s_log.error("doGetRPMURL:No RPM Reps available");
      CommandHelper.writeOutput(manager,JobsRsrc.ERR_GETRPMREPOINF.localize()
                                );
      return new int[]{4,23};
    }
    // Get the Temp Folder
    String provision_location = null;
    try {
        // This runs before the repository match, so the remote script runs even when no repository
        // URN matches later. Any exception, including the ones getTempFolder rethrows after
        // writing its own message, is reduced here to {4,23}, and ERR_GETRPMTEMPFOLDER is written
        // as well.
        provision_location = getTempFolder(manager,tempFolder,targetName,targetType,username,password);    
    }catch(Exception e)
    {
      s_log.error("doGetRPMURL:Exception: error is " ,e);            
      CommandHelper.writeOutput(manager,JobsRsrc.ERR_GETRPMTEMPFOLDER.localize()
                                );
      return new int[]{4,23};
    }
    // getTempFolder returns null when the remote script exits with a non-zero code.
    if(null==provision_location)
    {
      s_log.error("doGetRPMURL:Unable to found Temp Folder Location");
      CommandHelper.writeOutput(manager,JobsRsrc.ERR_GETRPMTEMPFOLDER.localize()
                                );
      return new int[]{4,23};      
    }
    // Strips leading and trailing whitespace from the remote output, such as a trailing newline,
    // before the value is used in the stored paths.
    provision_location = provision_location.trim();
    String rpmURL = null;
    for(int i=0; i<rpmReps.length;i++)
    {
      // An exact, case-sensitive comparison of each repository URN's string form with rpm_urn. The
      // first match wins, and the parameter update's result is returned directly.
      if((rpmReps[i].getUrn().toString()).equals(rpmUrnStr))
      {
        rpmURL=rpmReps[i].getDirectoryPath();
        CommandHelper.writeOutput(manager,JobsRsrc.ERR_GOTRPMURL.localize()+rpmURL);
        return updateJobParameters(manager,rpmURL,compGuid,provision_location);
      }
    }
    // Reached only when no repository URN equals rpm_urn; the temp folder already fetched is not
    // stored.
    CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETRPMURLFAIL.localize());
    return new int[] {4, 23};


  }
  
  /**
   * Using a pure perl command to execute the remote command to get TEMP Folder
   */
  private String getTempFolder(
      CommandManager manager,String tempFolder,String targetName,String targetType,
      String username,String password)
      throws Exception {
        if (s_log.isDebugEnabled()) {
                s_log.debug("getTempFolder: inside getTempFolder");
            }
      // Runs getPwd.pl under the target's Perl with the tempfolder parameter as its only argument.
      // The %perlbin% and %scriptsdir% tokens are passed to executeRemoteCommand exactly as
      // written.
      String remoteCommand="%perlbin%/perl";
      String[] args= new String[2];
      args[0] = "%scriptsdir%/provisioning/getPwd.pl";
      args[1] =tempFolder;
      String input=null;
      // A one-slot array that the remote call fills. output[0] is returned as the folder path when
      // the exit code is 0.
      String[] output= new String[1];
      // Starts at -1, so only an exit code of 0 actually reported by the call yields a path.
      int retCode=-1;
      try {
          retCode=manager.executeRemoteCommand(remoteCommand,args,targetName,targetType,
                                              username,password,input,output);
      }catch (RemoteOperationException e){
        s_log.error(
            "getTempFolder: RemoteOperationException while executing the remote command" ,
            e);
        CommandHelper.writeOutput(manager,JobsRsrc.ERR_REMOPEXCEPONREMCOM.localize());
        // The exception is rethrown after a message is written, so doGetRPMURL's catch adds a
        // second message and returns {4,23}.
        throw e;        
      } catch (CommException e){
        s_log.error(
            "getTempFolder: CommException while executing the remote command" ,
            e);
        CommandHelper.writeOutput(manager,JobsRsrc.ERR_COMEXCEPONREMCOM.localize());
        throw e;        
      }
      if(0==retCode)
      { 
       if (s_log.isDebugEnabled()) {
             s_log.debug("getTempFolder:getTempFolder:provisioning_location=>"+output[0]);
        }
       return output[0];
      }
      else
      {
        // On a non-zero exit, output[0] is appended to the error text and null is returned; the
        // caller maps that null to {4,23}.
        CommandHelper.writeOutput(manager,JobsRsrc.ERR_REMCOMFAILED.localize()+output[0]);
        return null;
      }
    }

  private int[] updateJobParameters(CommandManager manager,String rpmURL,
                                    String componentGuid,String provision_location)
  {
    if (s_log.isDebugEnabled()) {
          s_log.debug("updateJobParameters: inside updateJobParameters");
          s_log.debug("updateJobParameters:updateJobParameters:provision_location=>"+provision_location+"=>");
      }

    // Example: a provision_location of "/tmp/prov" and a GUID of "ABC" give
    // "/tmp/prov/ABC/rhelos.tar". The parts are joined exactly as given, so a location ending in
    // "/" produces "//".
    String tar_filename=provision_location+"/"+componentGuid+"/"+TAR_FILENAME;
    Parameter[] params = new Parameter[5];
    params[0] = new Parameter(RPM_URL_PARAM,rpmURL);
    params[1] = new Parameter(PROVISION_FILELOCATION_PARAM, provision_location);
    params[2] = new Parameter(TAR_FILENAME_PARAM, tar_filename);
    params[3] = new Parameter(COMP_BINARYFILE_PARAM,TAR_FILENAME);
    params[4] = new Parameter(COMP_GUID_PARAM, componentGuid);  
    try {
      // All five parameters are added in one call. A SQLException returns {4,7}, with the
      // exception message appended to the output text.
      manager.addJobParams(params);
    }catch (SQLException e) {
      s_log.error("updateJobParameters:SQLException: error is " ,e);            
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILUPDATEJOBPARAM.localize() +
                                e.getMessage());
      return new int[] {4, 7};
    }    
    // Returned once addJobParams completes without throwing.
    return new int[] {5, 0};
  }

  @Override
  protected final int[] executeProvisioningCommand(
      String commandName, HashMap commandParameters, CommandManager manager,
      ProvisionContext context) {
    if (s_log.isDebugEnabled()) {
           s_log.debug("executeProvisioningCommand: inside executeProvisioningCommand");
       }
    // One output slot is shared by all the lookups below. When getStringParam returns null,
    // output[0] is what gets written to the job output.
    String[] output = new String[1];
    String rpm_urn = null;
    // Parameters are checked in a fixed order. The first missing one ends the command with {3,1},
    // and later ones are not read.
    if ( (rpm_urn = CommandHelper.getStringParam(commandParameters,
        RPM_URN_PARAM, output)) == null) {
      s_log.error("executeProvisioningCommand:RPM_URN_PARAM not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] {3, 1};
    }
  
    String component_urn = null;
    if ( (component_urn = CommandHelper.getStringParam(commandParameters,
        COMPONENT_URN_PARAM, output)) == null) {
      s_log.error("executeProvisioningCommand:COMPONENT_URN_PARAM not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] {3, 1};
    }
  
    String tempfolder = null;
    if ( (tempfolder = CommandHelper.getStringParam(commandParameters,
        TEMP_FOLDER_PARAM, output)) == null) {
       s_log.error("executeProvisioningCommand:TEMP_FOLDER_PARAM not found");
       s_log.error("executeProvisioningCommand: Aborting, insufficient params");
       CommandHelper.writeOutput(manager, output[0]);
       return new int[] {3, 1};
    }    
    
    String targetName = null;
    if ( (targetName = CommandHelper.getStringParam(commandParameters,
        TARGETNAME_PARAM, output)) == null) {
      s_log.error("executeProvisioningCommand:targetName param not found");
      s_log.
          error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] {3, 1};
    }
  
    String targetType = null;
    if ( (targetType = CommandHelper.getStringParam(commandParameters,
        TARGETTYPE_PARAM, output)) == null) {
      s_log.error("executeProvisioningCommand:targetType param not found");
      s_log.
          error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] {3, 1};
    }
    String username = null;
    if ( (username = CommandHelper.getStringParam(commandParameters,
        USERNAME_PARAM, output)) == null) {
       s_log.error("executeProvisioningCommand:USERNAME_PARAM not found");
       s_log.error("executeProvisioningCommand: Aborting, insufficient params");
       CommandHelper.writeOutput(manager, output[0]);
       return new int[] {3, 1};
    }
    String password = null;
    if ( (password = CommandHelper.getStringParam(commandParameters, PASSWORD_PARAM, output)) == null) {
      s_log.error("executeProvisioningCommand:PASSWORD_PARAM not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] {3, 1};
   }

   // doGetRPMURL declares throws Exception. Anything that escapes it becomes {4,23}, with
   // ERR_RPM_DIR_INFO followed by the exception message.
   try{
   return doGetRPMURL(manager,rpm_urn,component_urn,tempfolder,targetName,
                       targetType,username,password);
    }catch(Exception e)
    {
      s_log.error("executeProvisioningCommand:Exception=>",e);         
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_RPM_DIR_INFO.localize() +
                                e.getMessage());
      return new int[] {4, 23};
    }
  }
}
