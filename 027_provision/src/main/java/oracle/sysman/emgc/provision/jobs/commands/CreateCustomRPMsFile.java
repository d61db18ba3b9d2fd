/*
 * Builds a two-section text list of extra and denied RPM names from a provisioning component's
 * configuration and copies it as a file onto a target host through the command manager.
 * executeProvisioningCommand reads the destination file name and the component URN, resolves the
 * component with getComponent, and renders the list with getCustomRpmList. It then checks the
 * target and login parameters before calling putFile. Every failure writes a message to the job
 * output and returns a two-element status array, and {5, 0} is returned only after a successful
 * copy.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.StringTokenizer;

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
 * Job command invoked through executeProvisioningCommand; it has no instance fields, so each run
 * works only from the parameter map it is given.
 */
public class CreateCustomRPMsFile
  extends AbstractProvisioningCommand
{
  protected static final String TARGETNAME_PARAM = "targetName";
  protected static final String TARGETTYPE_PARAM = "targetType";             
  /**
   * Key of the job parameter whose value becomes the destination file path passed to putFile.
   */
  protected static final String CUSTOMRPMFILE_PARAM = "file_name";
  protected static final String OSTYPE_PARAM = "os_type";
  protected static final String USERNAME_PARAM = "username";
  protected static final String PASSWORD_PARAM = "password";
  protected static final String COMPONENTURN_PARAM = "component_urn";
  protected static final String DENYRPM_PARAM = "deny_rpm";
 
  /**
   * Shared factory from which getComponent obtains a ComponentManager on every call.
   */
  private static final ComponentManagerFactory COMP_FACTORY  = ComponentManagerFactory.getInstance();
  private static final Category s_log = Category.getInstance( "prov.jobs.CreateCustomRPMsFile");
  
  @Override
  protected final int[] executeProvisioningCommand(
                                                              String command_name,
                                                              HashMap command_parameters,
                                                              CommandManager manager,
                                                              ProvisionContext context)


  {

    // One-slot array handed to every getStringParam call; when a parameter is missing, its first
    // element is what gets written to the job output before aborting.
    String[] output = new String[1];
    
    String customRpmFile = null;

    // A missing file name or component URN aborts with {3, 1} before any component lookup is
    // attempted.
    if((customRpmFile = CommandHelper.getStringParam(command_parameters,
                                                         CUSTOMRPMFILE_PARAM,
                                                         output)) == null)
    {
      s_log.error("executeProvisioningCommand:customRpmFile param not found" + CUSTOMRPMFILE_PARAM);

      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager,
                                output[0]);

      return new int[] { 3, 1 };
    }

    String componentUrn = null;

    if((componentUrn= CommandHelper.getStringParam(command_parameters,
                                                          COMPONENTURN_PARAM,
                                                          output)) == null)
      {
        s_log.error("executeProvisioningCommand:componentUrn param not found" + COMPONENTURN_PARAM);

        s_log.error("executeProvisioningCommand: Aborting, insufficient params");
        CommandHelper.writeOutput(manager,
                                  output[0]);

        return new int[] { 3, 1 };
      }
    Component component = null;

    try
      {
        // Any failure to resolve the component, including an unparsable URN, is reported with {3,
        // 23}, and the exception message becomes the job output.
        component = getComponent(componentUrn);
      }

    catch( Exception e)
      
      {
        s_log.error("executeProvisioningCommand: error in getting component : " ,e);

        CommandHelper.writeOutput(manager,e.getMessage());
        return new int[]{ 3, 23 };
      
      }


    String customRpmList = null;
    // The list is built before the target and credential parameters are checked, so property-read
    // errors may already be in the output even when a later check aborts the run.
    customRpmList = getCustomRpmList(component, manager);
    
    String targetName = null;

    if ((targetName = CommandHelper.getStringParam(command_parameters,
                                                   TARGETNAME_PARAM,
                                                   output)) == null)
      {
        s_log.error("executeProvisioningCommand:targetName param not found");

        s_log.error("executeProvisioningCommand: Aborting, insufficient params");
        CommandHelper.writeOutput(manager,
                                  output[0]);

        return new int[] { 3, 1 };
      }

    String targetType = null;

    if ((targetType = CommandHelper.getStringParam(command_parameters,
                                                   TARGETTYPE_PARAM,
                                                   output)) == null)
      {
        s_log.error("executeProvisioningCommand:targetType param not found");

        s_log.error("executeProvisioningCommand: Aborting, insufficient params");
        CommandHelper.writeOutput(manager,
                                  output[0]);

        return new int[] { 3, 1 };
      }

    String username = null;

    if ((username = CommandHelper.getStringParam(command_parameters,
                                                 USERNAME_PARAM,
                                                 output)) == null)
      {
        s_log.error("executeProvisioningCommand:USERNAME_PARAM not found");

        s_log.error("executeProvisioningCommand: Aborting, insufficient params");
        CommandHelper.writeOutput(manager,
                                  output[0]);

        return new int[] { 3, 1 };
      }

    String password = null;

    if ((password = CommandHelper.getStringParam(command_parameters,
                                                 PASSWORD_PARAM,
                                                 output)) == null)
      {
        s_log.error("executeProvisioningCommand:PASSWORD_PARAM not found");

        s_log.error("executeProvisioningCommand: Aborting, insufficient params");
        CommandHelper.writeOutput(manager,
                                  output[0]);

        return new int[] { 3, 1 };
      }
    
    // getBytes uses the platform default charset, so the bytes written to the target follow the
    // server's default encoding.
    byte[] custom_rpm_list_bytes = customRpmList.getBytes();
    InputStream is = new ByteArrayInputStream( custom_rpm_list_bytes );
    BufferedInputStream customRpmListData = new BufferedInputStream( is );
    
    int retCode = 0;
    try
    {
        // available() on a freshly wrapped byte array stream equals its full byte count, so it
        // serves as the data length; each of the three exception types ends with {4, 23}.
        retCode = manager.putFile(targetName, //targetName
                                  targetType , //targetType
                                  customRpmListData,  //data_stream
                                  customRpmListData.available(), //data_stream_length
                                  customRpmFile, //destFilePath
                                  username, //username
                                  password); //password
    }
    catch(IOException e)
    {
    	s_log.error("executeProvisioningCommand: IOException while Copying "+customRpmList, e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_IOEXCEPCOPYRPMHEADER.localize() + e.getMessage());
    	return new int[]{ 4, 23 };
    }
    catch(RemoteOperationException e)
    {
        s_log.error("executeProvisioningCommand: RemoteOperationException while Copying "+customRpmList, e);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOTEOP_EXCEPTION_IN_CREATION.localize() + e.getMessage());
        return new int[]{ 4, 23 };
    }
    catch(CommException e)
    {
        s_log.error("executeProvisioningCommand: CommException while Copying " + customRpmList, e);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMEXCEPCOPYRPMHEADER.localize() + e.getMessage());
        return new int[]{ 4, 23 };
    }
    // putFile reports failure through a nonzero return code as well as through exceptions, so both
    // paths are checked.
    if( 0 != retCode)
    {
        s_log.error("executeProvisioningCommand: Failed while Copying "+customRpmList);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYRPMHEADER.localize());
        return new int[]{ 4, 23 };
    }

    CommandHelper.writeOutput(manager,
                                JobsRsrc.MSG_CREATED_RPM_LIST.localize() + ":\n" + customRpmFile + "\n" +
                                    CUSTOMRPMFILE_PARAM
    );

    return new int[] { 5, 0 };
  }

  /**
   * Reads the comma-separated NAME_AdditionalRpm and NAME_DenyRpm properties and writes each name
   * on its own line under a section header. For example, "a,b" and "c" give
   * "[additional_rpms]\na\nb\n[deny_rpms]\nc\n". The result is never null, and both headers are
   * always present.
   */
  private String getCustomRpmList(Component component, CommandManager manager)
  {
    // These empty defaults stand when a property read throws; an error code string is written to
    // the output, but the list is still built.
    String additionalRPM = "";
    String denyRPM = "";
     
    try
      {
        additionalRPM = component.getConfigurationProperties().getAsString("NAME_AdditionalRpm");
      }
    catch(Exception e)
      {
        if(s_log.isDebugEnabled())
                    s_log.debug ("getCustomRpmList: Error in getting additionalRPM porperty" ,e);
        CommandHelper.writeOutput(manager,"ERR_ErrObtainAddRPM");
      }
    
    try
      {
        denyRPM = component.getConfigurationProperties().getAsString("NAME_DenyRpm");
      }
     catch(Exception e)
      {
        if(s_log.isDebugEnabled())
                    s_log.debug ("getCustomRpmList: Error in getting denyRPM porperty");

        CommandHelper.writeOutput(manager,"ERR_ErrObtainDenyRPM");
      }

    StringBuffer customRpmList = new StringBuffer("[additional_rpms]\n");

    // A null property value, unlike a failed read, simply skips the section body and leaves only
    // its header.
    if ( additionalRPM != null )
      {

        // StringTokenizer drops empty tokens and does not trim, so "a,,b" yields a and b, while
        // "a, b" keeps the leading space on " b".
        StringTokenizer st  = new StringTokenizer(additionalRPM, ",");
        
        while ( st.hasMoreElements() )
          {
                customRpmList.append((String)st.nextElement() + "\n");
                        
          }
      }
      
     customRpmList.append("[deny_rpms]\n");

     if( denyRPM != null )
       {
         StringTokenizer st  = new StringTokenizer(denyRPM, ",");
            
         while ( st.hasMoreElements() )
                 {      
                   customRpmList.append((String)st.nextElement() + "\n");
                        
                 }
       }
     
    return customRpmList.toString();
  }


  /**
   * Resolves a URN string to a Component in three steps: get the manager from the factory, parse
   * the URN, then look the component up. Each failure is logged and rethrown so that the caller's
   * catch reports it.
   */
  private Component getComponent(String componentUrn) 
    throws Exception
  {
      ComponentManager mgr = null;
      Component component = null;

      
      try
      {
          mgr = COMP_FACTORY.getComponentManager();
      }
      catch(ComponentException e)
      {
          s_log.error("getComponent: error in getting ComponentManager", e);
          throw e;
      }
  
      URN urn = null  ;

      try
      {
          urn = URN.fromString(componentUrn);
      }
      catch(UrnException err)
      {
          s_log.error("getComponent: error in getting component URN:", err);
          throw err;    
      }
      
      try
      {
          component = mgr.getComponent(urn);
      }
      catch(ComponentException err) 
      {
          s_log.error("getComponent: error in getting component from URN:", err);
          throw err;

      }

      return component;
      
  }


}
