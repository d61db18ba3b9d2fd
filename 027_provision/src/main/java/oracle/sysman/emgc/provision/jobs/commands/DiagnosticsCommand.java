/*
 * Runs the diagnostics step of a provisioning job by uploading an assignment's properties to a
 * host and then registering the job parameters for the diagnostic directives.
 * executeProvisioningCommand first checks that "assignment_urn" is present, then hands off to
 * runDiagnostics. runDiagnostics resolves the assignment, its image component and the "hw_urn"
 * URN. copyDiagnosticProperties serializes the properties and copies them to
 * /diagnostic/<assignment guid>.properties on the host. Only after that copy succeeds does
 * setJobParams collect the image's diagnostics directive references and add five job parameters.
 * Any failure becomes a StagingException, and executeProvisioningCommand rewraps failures from
 * runDiagnostics as a diagnostic-job-failed error that carries the command name and job id.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;

import org.apache.log4j.Category;

/**
 * This class copies the diagnostic properties file onto the target and
 * sets the job parameters required for the diagnostic operation.
 */
public class DiagnosticsCommand
  extends AbstractProvisioningCommand
{

  private static final StagingManagerFactory STAGE_FACTORY = 
    StagingManagerFactory.getInstance();
  
  private static final AssignmentManagerFactory ASGNMNT_FACTORY =
       AssignmentManagerFactory.getInstance();

  private static final HardwareManagerFactory HW_FACTORY     = HardwareManagerFactory.getInstance();
 
  /**
   * Shared logger for this command; the private debug helper also writes through it, at info
   * level.
   */
  private static final Category s_log = 
    Category.getInstance("prov.jobs.DiagnosticsCommand");

  private static final ComponentManagerFactory COMP_FACTORY =
       ComponentManagerFactory.getInstance();

  /**
   * This method resolves the assignment, image and hardware references
   * and copies the diagnostic properties onto the target.
   *
   * @param cm
   *          The command manager object use to supply special
   *          information that is required
   * @param cmdParams
   *          command parameters
   */
  private int[] runDiagnostics(CommandManager cm,
                               HashMap cmdParams) throws StagingException
  {
    // Declared outside the try blocks so the resolved values survive into later steps; each lookup
    // throws on failure, so later code runs only after every earlier lookup returned.
    ProvisioningAssignment assignment = null;
    Component              image      = null;

    try
    {
      debug("runDiagnostics:executeProvisioningCommand:----Getting Assignment reference");
      // isParamValid has already rejected a missing "assignment_urn", so the cast gets a present
      // value; a malformed one still throws here and is reported as ERR_ASSIGNEMNT_REFERENCE.
      URN asgnmtUrn = URN.fromString((String)cmdParams.get("assignment_urn"));
      AssignmentManager asgnmntManager      = ASGNMNT_FACTORY.getAssignmentManager();
      assignment                            = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
    }
    catch (Exception e)
    {
      debug("runDiagnostics:Error while getting assignment from URN" + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE,
                              e);
    }

    URN hwUrn;
    try
    {
      debug("runDiagnostics:executeProvisioningCommand:----Getting Image reference");
      // If the assignment lookup returned null, the NullPointerException raised here is caught
      // below and reported as ERR_URN rather than as an assignment error.
      URN     imageUrn = assignment.getImageUrn();
      ComponentManager compManager = COMP_FACTORY.getComponentManager();

      image     = compManager.getComponent(imageUrn);
      hwUrn = null;
    }
    catch (Exception e)
    {
      debug("runDiagnostics:Error while getting image from URN" + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_URN,
                              e);
    }

    try
    {
      debug("runDiagnostics:executeProvisioningCommand:----Getting HW reference");
      // "hw_urn" is not checked by isParamValid, so a missing or malformed value surfaces only as
      // whatever URN.fromString throws, wrapped as ERR_URN.
      String hwUrnString = (String) cmdParams.get("hw_urn");
      hwUrn = URN.fromString(hwUrnString);
      
    }
    catch (Exception e)
    {
      debug("runDiagnostics:Error while forming HW urn" + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_URN,
                              e);
    }

   
    // Throws StagingException on any upload or parameter failure, so the success message and
    // return below are reached only when both the copy and setJobParams succeeded.
    copyDiagnosticProperties(hwUrn, assignment, image, cmdParams, cm);
   
   CommandHelper.writeOutput(cm,
                              JobsRsrc.INFO_COMMANDSUCCESS.localize());
    // Same success pair that DisableResyncCommand returns: completion status first, reason code
    // second.
    return new int[]{ 5,
                      0 };
  }

  private void copyDiagnosticProperties(URN hwUrn, ProvisioningAssignment assignment, Component image, HashMap cmdParams,
                                        CommandManager cmdMngr) throws StagingException
  {
    ByteArrayInputStream propStream  = null;
    int                  retCode       = 0;
    String               propFilePath  = null;
    /* get the properties file , caluculate the file size*/
    String guid =  assignment.getUrn().getGuid();
    // The file is named by the assignment GUID, so each assignment writes its own file; a GUID of
    // "abc" gives the target path /diagnostic/abc.properties.
    String targetFileName = guid + ".properties";
    
    try
    {
      String userName = (String)cmdParams.get("username");
      String password = (String)cmdParams.get("password");
      String host     = (String)cmdParams.get("hw_server_host_name");

      // An assignment that is not an image assignment fails this cast, and the general Exception
      // handler below reports it as ERR_EXCEPCOPYPROP.
      ProvisioningImageAssignment propertyAssignment = (ProvisioningImageAssignment)assignment;
      
      //Targate specific property generation
      PropertyGetter properties = propertyAssignment.getTargetSpecificProperties(hwUrn);
      // Properties specific to this hardware take precedence; the assignment-wide configuration
      // properties are used only when none exist for hwUrn.
      if( properties == null )
      {
        properties = propertyAssignment.getConfigurationProperties();
      }//end of if
      String propertiesAsString = properties.toNamedValues();
      // getBytes uses the platform default charset, and since nothing has been read yet,
      // available() below returns the full byte length, which is passed to putFile as the file
      // size.
      propStream = new ByteArrayInputStream(propertiesAsString.getBytes());
      propFilePath = "/diagnostic/" + targetFileName;
      debug("copyDiagnosticProperties:executeProvisioningCommand:----Copying Diagnostic Property file:" + propFilePath + " onto the target: " + host);
      // A nonzero return code means the copy failed even though nothing was thrown; that case is
      // handled after the catch blocks.
      retCode = cmdMngr.putFile(host, "host", propStream, 
                                propStream.available(), 
                                propFilePath, userName, password);
   }
    catch (RemoteOperationException e)
    {
      // The specific handlers precede the general one; each logs, appends a type-specific
      // localized message plus the exception text to the job output, and throws
      // ERR_COPY_PROPERTIES with the cause attached.
      s_log.error("copyDiagnosticProperties: RemoteOperationException while Copying Property File " + propFilePath, e);
      CommandHelper.writeOutput(cmdMngr, 
                                JobsRsrc.ERR_REMOPEXCEPCOPYPROP.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,
                                 e);
    }
    catch (CommException e)
    {
      s_log.error("copyDiagnosticProperties: CommException while Copying Property File " + propFilePath, e);
      CommandHelper.writeOutput(cmdMngr, 
                                JobsRsrc.ERR_COMMEXCEPCOPYPROP.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,
                                 e);
    }
    catch (IOException e)
    {
      s_log.error("copyDiagnosticProperties: IOException while while Copying Property File " + propFilePath, e);
      CommandHelper.writeOutput(cmdMngr, 
                                JobsRsrc.ERR_IOEXCEPCOPYPROP.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,
                                 e);
    }
    catch (Exception e)
    {
      s_log.error("copyDiagnosticProperties: Exception while Copying Property File " + propFilePath, e);
      CommandHelper.writeOutput(cmdMngr, 
                                JobsRsrc.ERR_EXCEPCOPYPROP.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,
                                 e);
    }
    
    // A failed putFile that reports only through its return code is logged and thrown without a
    // cause, so the output names the path but no underlying reason.
    if (0 != retCode)
    {
      s_log.error("copyDiagnosticProperties: Failed while Coppying :Properties file " + propFilePath);
      CommandHelper.writeOutput(cmdMngr, 
                                JobsRsrc.ERR_COPYPROPFILE.localize() + propFilePath);
      throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES);
    }

    CommandHelper.writeOutput(cmdMngr,
                              JobsRsrc.INFO_SUCCESSCOPYPROP.localize() + propFilePath);

    // Reached only after a successful copy; the uploaded path is passed on so every diagnostics
    // directive is paired with this same properties file.
    setJobParams(assignment, image, cmdMngr, propFilePath);
  }

  private void setJobParams(ProvisioningAssignment assignment, Component image, CommandManager cmdMngr, String propFilePath) throws StagingException
  {
    try
    {
         // getReferences may return null, which the loop guard treats like an empty array: all
         // three lists stay empty and the job parameters get empty arrays.
         Reference[] directiveRef = image.getReferences(ComponentType.DIRECTIVES);
         ArrayList directiveUrnListArray = new ArrayList();
         ArrayList directiveFileListArray = new ArrayList();
         ArrayList propFilePaths = new ArrayList();
         for(int i = 0;directiveRef != null && i < directiveRef.length; i++)
         {
           ReferenceDef refDef = directiveRef[i].getDefinition();
           // Only references whose id matches the diagnostics directives id are kept; the three
           // lists grow together, so index i in each describes the same directive. Two matches
           // give, for example, two URNs, two /diagnostic/<filename> paths and the properties path
           // twice.
           if(refDef.getReferenceId().equals(ReferenceDef.REF_DIAGNOSTICS_DIRECTIVES.toString()))
           {
              directiveUrnListArray.add(directiveRef[i].getReferencedItemUrn().toString());
              directiveFileListArray.add("/diagnostic/"+directiveRef[i].getReferencedItem().getFilename());
              propFilePaths.add(propFilePath);
           }//end of if
         }//end of for
        /*Set the Job Parameters*/
      Parameter jobParams[] = new Parameter[5];
      URN imageUrn = image.getUrn();
      jobParams[0] = new Parameter("image_urn",
                      imageUrn.toString());
      jobParams[1]
      =  new Parameter("diagno_component_urns" ,
                       (String[])directiveUrnListArray.toArray(new String[0]));
      debug("setJobParams:executeProvisioningCommand:----Diagnostic Directive Files: " + directiveFileListArray);
      jobParams[2]
      = new Parameter("diagno_target_filenames",
                      (String[])directiveFileListArray.toArray(new String[0]));
      jobParams[3] 
      = new Parameter("property_path_for_hws", 
                       (String[])propFilePaths.toArray(new String[0]));
      jobParams[4] = new Parameter("top_level_property_path","NAME_Image");
      // Any exception while building or adding parameters, such as a reference with no definition,
      // is reported as ERR_SET_PARAM.
      cmdMngr.addJobParams(jobParams);

    }
    catch(Exception e)
    {
      debug("setJobParams: Error while setting job parameter" + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_SET_PARAM,
                                 e);
    }
  }

    /** Runs the diagnostics provisioning command.
      *
      * @param cmdName         the name of the command
      * @param commandParameters
      * @param cmdMngr
      * @param context
      * @returns int[] index 0 contains completion status, index 1 the reason code
      * @throws StagingException if the parameters are invalid or the command fails
      */
  protected int[] executeProvisioningCommand( String cmdName,
                                              HashMap     commandParameters,
                                              CommandManager cmdMngr,
                                              ProvisionContext context )
      throws StagingException
   {
        debug("setJobParams:executeProvisioningCommand:---- executeProvisioningCommand()");
        // Retrieve the command flags
        if (!isParamValid(cmdMngr, commandParameters))
        {
          // This error is thrown outside the try below, so it reaches the caller as
          // ERR_JOB_PARAMS_INVALID without being rewrapped as a job failure.
          s_log.error("setJobParams: Parameters are invalid/incomplete");
          CommandHelper.writeOutput(cmdMngr,
                    JobsRsrc.ERR_PARAMINVALIDFORDIAGNOSTIC.localize());
          throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
                                  new Object [] {cmdName, cmdMngr.getJobId()});
        }
        try
        {
          // StagingExceptions from runDiagnostics are caught here too, so callers always see
          // ERR_DIAGNOSTIC_JOB_FAILED with the inner error as the cause, and the job output holds
          // both the inner message and this one.
          return runDiagnostics(cmdMngr, commandParameters);
        }
        catch(Exception e)
        {
          s_log.error("setJobParams: Command Failed to exeute,", e);
          CommandHelper.writeOutput(cmdMngr,
                    JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage() );
          throw new StagingException(JobsRsrc.ERR_DIAGNOSTIC_JOB_FAILED,
                                  new Object [] {cmdName, cmdMngr.getJobId()},
                                  e);

        }
   }

   /**
    * Checks only that "assignment_urn" is present; the other keys read later ("hw_urn",
    * "username", "password", "hw_server_host_name") are not checked here.
    */
   private boolean isParamValid(CommandManager cmdMngr, HashMap cmdParams)
   {
      boolean paramFlag = true;
      if(cmdParams.get("assignment_urn") == null)
      {
          paramFlag = false;
      }
      return paramFlag;
   }

  /**
   * Writes at info level; callers build the message string before this check, so the guard only
   * skips the logging call itself.
   */
  private void debug(String message)
  {
    if(s_log.isInfoEnabled())
      s_log.info(message);
  }
}
