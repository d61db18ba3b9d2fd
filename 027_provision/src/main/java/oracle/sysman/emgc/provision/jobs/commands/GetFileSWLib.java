package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/**
 * Custom  Job Command for retrieving Component binary Data   
 */
public class GetFileSWLib extends AbstractProvisioningCommand
{
  /** Instance of the ComponentManager factory */
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  
  /** Parameter name of the URN of the component */
  private static final String COMPONENTURN_PARAM = "COMPONENT_URN";

  /** Parameter name of the Path of the Binary on the target machine */
  private static final String BINARYPATH_PARAM = "BINARY_PATH";
  
  /** Parameter name of the Mimetype */
  private static final String MIME_TYPE_PARAM = "MIME_TYPE";
 
  private static final String TARGETNAME_PARAM = "targetName";
  
  private static final String TARGETTYPE_PARAM = "targetType";
  
  private static final String SUCESSSTATUS_PARAM = "successStatus";
  
  private static final String FAILURESTATUS_PARAM = "failureStatus";
  
  private static final String USERNAME_PARAM = "username";
  
  private static final String PASSWORD_PARAM = "password";
  
  /** For Logging info, errors and messages */
  private static final Category s_log = Category.getInstance("oracle.sysman.emgc.provision.jobs.commands.GetFileSWLib");  
  
  /**
   * Store the file contents into Software library
   * @param manager A manager that implements <code>CommandManager</code>
   * @param mimeType The Mimetype
   * @param is The input stream
   * @param sComponentUrn The component Urn string
   * @param binaryPath The binary path
   * @return SUCCESS / ERROR
   */
  private int[] doInsertBinaryData(CommandManager manager, String mimeType,
		 InputStream is, String sComponentUrn, String binaryPath  )
  {
    //Initialize the Bufferstream
	BufferedInputStream componentBufferedSteam = new BufferedInputStream	(is);
	// Each lookup below returns early on failure, so later steps can assume the earlier values are
	// set.
	ComponentManager compManager = null;
	URN componentUrn = null;
	Component component = null;
	
   //Get the Component Manager   
   try {
	
		compManager = COMP_FACTORY.getComponentManager();
	} catch (Exception e) {
		s_log.error("doInsertBinaryData:HardwareException: error is " + e.getMessage());
		//"Failed to get  the component Manager. The reason is"
		CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_GETHWMGR.localize() );
		CommandHelper.writeOutput  ( manager,  e.getMessage() );
		// Every failure in this method returns {4, 0}; the cause is told apart only by the message
		// written to the job output.
		return new int[] {4, 0};
	}
 
   //Get the component URN
    try {
    	
    	 // A malformed URN string is rejected here before any repository lookup.
    	 componentUrn = URN.fromString(sComponentUrn);
	} catch (UrnException e) {
		//error is Failed to get the component instance identifier
		CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_COMPURN.localize() );
		CommandHelper.writeOutput  ( manager,  e.getMessage() );
		return new int[] {4, 0};
	} 
	
    //Get the Component
    try {
		  component = compManager.getComponent(componentUrn);
	} catch (ComponentException e) {
			s_log.error("doInsertBinaryData: Exception while Getting the Component");
			//"Could not get the component instance for the component instance id . Reason is: "
			CommandHelper.writeOutput ( manager, JobsRsrc.ERR_EXCEPGETCOMP.localize() + e.getMessage());
			return new int[] {4, 0};
	}	

	//Update Software Library with the Binary data
	if (component != null)
	{
		// The stored file name is the text after the last '/'; for "/u01/stage/a.zip" it is
		// "a.zip", and a path with no '/' is used whole.
		String fileName = binaryPath.substring(binaryPath.lastIndexOf(
				"/") + 1);   
		
	  try {
		     
		    // The buffered stream is consumed here; closing it is left to the caller that opened
		    // the underlying stream.
		    component.setBinaryData(mimeType, componentBufferedSteam, fileName, false);
		    
	  } catch (ComponentException e) {
	    // The cause's message is preferred because it usually names the real failure beneath the
	    // wrapper exception.
	    String underlyingMessage = (e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
		s_log.error("doInsertBinaryData: Failed in setting Binary Data: reason is " + underlyingMessage);
		//"Component Binary could not be saved to the Software Library. The reason is : "
		CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_UPLOADBINDATTOSW.localize() );
		CommandHelper.writeOutput  ( manager,  underlyingMessage );
	  	return new int[] {4, 0};
	  }
		 
		//"Successfully saved Component Binary to the Software Library"
		CommandHelper.writeOutput  ( manager,  JobsRsrc.INFO_UPLOADCOMPBINDATINSL.localize() );
		
		return new int[] {5, 0};
	} else {
	   // getComponent returning null without throwing is treated as an error, not as a component
	   // to create.
	   s_log.error("doInsertBinaryData: Null Component");	
	  //"Null component while creating the component entry"
	  CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_CREATECOMPENTRY.localize() );
	  return new int[] {4, 0};
	}
	
  }//end of the method doInsertBinaryData		          
	

  /**
   * Fetch a file from a remote target
   * @param manager A manager that implements <code>CommandManager</code>
   * @param targetName The Target name
   * @param targetType The  target type
   * @param binaryPath The binary path
   * @param username Name of the user to login to the target
   * @param password Password for the user
   * @return The input stream representing the file on the agent
   * @throws RemoteOperationException RemoteOperationException
   * @throws CommException CommException
   * @throws IOException IOException
   */
  private InputStream doGetFile(CommandManager    manager, 
		                        String            targetName, 
		                        String            targetType, 
		                        String            binaryPath, 
		                        String            username, 
		                        String            password
		                      )
                                throws RemoteOperationException,
                                       CommException, IOException                                   
  {
    // The stream returned is owned by the caller, which must close it.
    InputStream is = manager.getFile  (  targetName, 
                                         targetType, 
		                                 binaryPath, 
		                                 username,
		                                 password
                                    );
    return is;
  }//end of the  method
  
  /*
   * (non-Javadoc)
   * @see oracle.sysman.emdrep.jobs.commands.AbstractProvisioningCommand#executeProvisioningCommand(java.lang.String, java.util.HashMap, oracle.sysman.emSDK.job.CommandManager, oracle.sysman.emgc.provision.context.ProvisionContext)
   */
  protected final int [] executeProvisioningCommand(String commandName, HashMap commandParameters, CommandManager manager, ProvisionContext context)
  {
  	s_log.info("executeProvisioningCommand: IN executeCommand");
  	
  	// Stays {3, 1} if fetching or storing throws, so an exception ends the job in the same state
  	// as missing parameters.
  	int [] result = {3, 1};
  	//check if the params are ok using the method    
    String[] output = new String[1];
    // Any positive value means a required parameter is absent; output[0] then holds the message to
    // show.
    int errCode = validateRuntimeParameters (commandParameters, output);
	if( errCode > 0 )
     {
	  CommandHelper.writeOutput  ( manager,  output[0] );
	  s_log.error("executeProvisioningCommand: Aborting, insufficient params");
	  // The error code from validation becomes the second element, giving {3, 1} for any missing
	  // parameter.
	  return new int[] {3, errCode};
     }
	
    //get the reqd params from commandparameters
	String targetName  = CommandHelper.getStringParam(commandParameters,  TARGETNAME_PARAM, output);
	String targetType = CommandHelper.getStringParam(commandParameters,  TARGETTYPE_PARAM, output);
	String componentURN = CommandHelper.getStringParam(commandParameters,  COMPONENTURN_PARAM, output);
	String binaryPath = CommandHelper.getStringParam(commandParameters,  BINARYPATH_PARAM, output);
	String username = CommandHelper.getStringParam(commandParameters,  USERNAME_PARAM, output);
	String password = CommandHelper.getStringParam(commandParameters,  PASSWORD_PARAM, output);
	// MIME_TYPE is not among the validated parameters and may be null when passed to the library.
	String mimeType = CommandHelper.getStringParam(commandParameters,  MIME_TYPE_PARAM, output);
    //Get the file 
	InputStream is = null;
	try {
		
        is = doGetFile(manager, targetName,
				                targetType,
				                binaryPath,
				                username,
				                password
                      );
       //Write the Stream content to Software Library
	    result = doInsertBinaryData(manager, mimeType, is, componentURN, binaryPath  );
	   }
	  catch(Exception e)
	   {
	     // The exception is reported but result keeps its default, so the job still ends with {3,
	     // 1}.
	     CommandHelper.writeOutput  ( manager,  e.getMessage());
	   }
	  finally
       {
         // The stream is null when getFile itself failed, so there is nothing to close.
         if ( is != null )
           {
             try
              {
                // Closed even after a successful store, since doInsertBinaryData leaves the stream
                // open.
                is.close();
               }
             catch(Throwable t)
              {
                //Nothing much we can do here 
               }
            }//end of the try
         }//end of the finally
	return result; 
  }//end of the method
	  
  /**
   * Returns 1 at the first missing parameter, checked in this order, or 0 if all are present; the
   * mime type is not checked.
   */
  private int validateRuntimeParameters
    (
      HashMap   mapCommandParams,
      String[]  aOutput
    )
  {
    s_log.info("validateRuntimeParameters: validated running parameters");
    // The value is read only to test for null; the caller fetches each parameter again.
    String sParam = null;
        
    // Check: COMPONENTURN_PARAM param
    if ( ( sParam = CommandHelper.getStringParam( mapCommandParams, COMPONENTURN_PARAM, aOutput ) ) == null )
      {
        s_log.error("validateRuntimeParameters:COMPONENTURN not found");
        return 1;
      }

    // Check: BINARYPATH_PARAM param
    if ( ( sParam = CommandHelper.getStringParam( mapCommandParams, BINARYPATH_PARAM, aOutput ) ) == null )
      {
        s_log.error("validateRuntimeParameters:BINARYPATH not found");
        return 1;
      }
    // Check: targetName param
    if ( ( sParam = CommandHelper.getStringParam( mapCommandParams, TARGETNAME_PARAM, aOutput ) ) == null )
      {
        s_log.error("validateRuntimeParameters:targetName parameter not found");
        return 1;
      }             
    // Check: targetType param
    if ( ( sParam = CommandHelper.getStringParam( mapCommandParams, TARGETTYPE_PARAM, aOutput ) ) == null )
      {
        s_log.error("validateRuntimeParameters:targetType parameter not found");
        return 1;
      }
    // Check: username param
    if ( ( sParam = CommandHelper.getStringParam( mapCommandParams, USERNAME_PARAM, aOutput ) ) == null )
      {
        s_log.error("validateRuntimeParameters:username parameter not found");
        return 1;
      }     
    // Check: password param
    if ( ( sParam = CommandHelper.getStringParam( mapCommandParams, PASSWORD_PARAM, aOutput ) ) == null )
      {
        s_log.error("validateRuntimeParameters:password parameter not found");
        return 1;
      }
    return 0; 
  }//end of the method
};
