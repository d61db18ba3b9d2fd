/*
 * Writes a list of RPM names, one per line, to a file on a target host, then records that file's
 * path as a job parameter under a caller-chosen name. executeProvisioningCommand gathers the names
 * array and the required string parameters, building the destination path from the temp location
 * and the header file name, then hands everything to doCreateRPMNamesFile. That method joins the
 * names, uploads them with putFile and, only after a successful copy, calls updateJobParameters to
 * add the parameter. Each step reports failures to the job output and returns a two-element status
 * array, {5, 0} on success.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/** Writes the given RPM names, one per line, to a file on the target and
 *  records the file path as a job parameter.
 */

public class CreateRPMNamesFileCommand extends AbstractProvisioningCommand
{
  private static final ComponentManagerFactory COMP_FACTORY = 
      ComponentManagerFactory.getInstance();

  protected static final String RPM_NAMES_PARAM = "rpm_names";
  /**
   * Key whose value is the name of the job parameter that will receive the file path, not the path
   * itself.
   */
  protected static final String RPM_NAMES_FILE_PARAM = "rpm_names_file_param";
  /**
   * Key of a required parameter whose value is fetched here only to confirm it is present.
   */
  protected static final String RPM_SRC_DIR_PARAM = "rpm_url";
  protected static final String TARGETNAME_PARAM = "targetName";
  protected static final String COMP_TEMP_LOC_PARAM = "comp_temp_loc";
  protected static final String TARGETTYPE_PARAM = "targetType";
  protected static final String SUCESSSTATUS_PARAM = "successStatus";
  protected static final String FAILURESTATUS_PARAM = "failureStatus";
  protected static final String USERNAME_PARAM = "username";
  protected static final String PASSWORD_PARAM = "password";
  protected static final String RPM_HEADER_FILENAME_PARAM = "rpm_header_filename";
  private static final Category s_log = Category.getInstance( "prov.jobs.CreateRPMNamesFileCommand");

  public CreateRPMNamesFileCommand()
  {
	  super();
  }


  /**
   * Public entry that can run apart from executeProvisioningCommand. rpm_names must be non-null
   * and non-empty: otherwise the loop throws on length or leaves the joined list null, and
   * getBytes throws.
   */
  public int[] doCreateRPMNamesFile(CommandManager manager, String rpm_names_file, String[] rpm_names,
                                    String targetName, String targetType,
                                    String username, String password, String rpm_names_file_param)

  {
	  if(s_log.isDebugEnabled())
	  {
		  s_log.debug("doCreateRPMNamesFile: inside doCreateRPMNamesFile");
		  s_log.debug("doCreateRPMNamesFile: rpm_names_file is=> "+rpm_names_file);
	  }

      String rpm_name_list = null;

      // Joins names with "\n" between them and no trailing newline, so {"x", "y"} becomes "x\ny";
      // the first name is taken as is.
      for(int i = 0 ; i < rpm_names.length; i++)
      {
          if(0 == i)
          {
              rpm_name_list = rpm_names[0];
          }
              
          else
          {
              rpm_name_list = rpm_name_list + "\n" + rpm_names[i];
          }
      }

    // getBytes uses the platform default charset, so the file's encoding follows the server's
    // default.
    byte[] rpm_name_list_bytes = rpm_name_list.getBytes();

    InputStream is = new ByteArrayInputStream( rpm_name_list_bytes );

    BufferedInputStream rpmListData = new BufferedInputStream( is );

    int retCode = 0;

    try
    {
        // available() on a freshly wrapped byte array stream equals the full byte count, so it
        // serves as the data length; each exception type ends with {4, 23}.
        retCode = manager.putFile(targetName, //targetName
                                  targetType , //targetType
                                  rpmListData,  //data_stream
                                  rpmListData.available(), //data_stream_length
                                  rpm_names_file, //destFilePath
                                  username, //username
                                  password);

    }
    catch(IOException e)
    {
    	s_log.error("doCreateRPMNamesFile: IOException while Copying "+rpm_name_list, e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_IOEXCEPCOPYRPMHEADER.localize() + e.getMessage());
    	return new int[]{ 4, 23 };
    }
    catch(RemoteOperationException e)
    {
        s_log.error("doCreateRPMNamesFile: RemoteOperationException while Copying "+rpm_name_list, e);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPCOPYRPMHEADER.localize()  + e.getMessage());
        return new int[]{ 4, 23 };
    }
    catch(CommException e)
    {
        s_log.error("doCreateRPMNamesFile: CommException while Copying " + rpm_name_list, e);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMEXCEPCOPYRPMHEADER.localize() + e.getMessage());
        return new int[]{ 4, 23 };
    }
    // A nonzero return code is a failure even when putFile throws nothing.
    if( 0 != retCode)
    {
        s_log.error("doCreateRPMNamesFile: Failed while Copying "+rpm_name_list);
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYRPMHEADER.localize() );
        return new int[]{ 4, 23 };
    }
      
    CommandHelper.writeOutput(manager,
                                JobsRsrc.INFO_CREATERPMLIST.localize() + " =>" + rpm_names_file + " the param name " + rpm_names_file_param  
                              );

	// The parameter update runs only after the copy succeeded, so a failed upload never records a
	// path; its status array becomes this method's result.
	return updateJobParameters(rpm_names_file, manager, rpm_names_file_param);

  }

  /**
   * Adds one job parameter named by rpm_names_file_param, holding the file path. A SQLException
   * from the manager yields {4, 7}, unlike the {4, 23} used for copy failures.
   */
  private int[] updateJobParameters(String rpmNamesFile, CommandManager manager, String rpm_names_file_param) 
  {
    if (s_log.isDebugEnabled())
    {
        s_log.debug("updateJobParameters: inside updateJobParameters");
  	}

    Parameter[] params = new Parameter[1];
    params[0] = new Parameter(rpm_names_file_param, rpmNamesFile);
    try 
    {
        manager.addJobParams(params);
    }
    catch(SQLException e)
    {
        s_log.error("updateJobParameters:SQLException: error is ",e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILUPDATEJOBPARAM.localize() + e.getMessage());
    	return new int[]{ 4, 7 };
    }

    return new int[]{ 5, 0 };
  }

  @Override
  protected final int[] executeProvisioningCommand(
                                                              String command_name,
                                                              HashMap command_parameters,
                                                              CommandManager manager,
                                                              ProvisionContext context)

  {
	  if(s_log.isDebugEnabled())
	  {
		  s_log.debug("executeProvisioningCommand: inside executeProvisioningCommand");
	  }

      String[] output = new String[1];

     // Cast without a presence check; a missing entry surfaces only later, when
     // doCreateRPMNamesFile throws inside the try below and the run ends with {4, 23}.
     String[] rpm_names = (String[]) command_parameters.get(RPM_NAMES_PARAM);
    
      String rpm_url = null;

      // Each required string parameter is checked in turn, and the first missing one aborts with
      // {3, 1}, writing the message left in output[0].
      if((rpm_url = CommandHelper.getStringParam(command_parameters,
                                                         RPM_SRC_DIR_PARAM,
                                                         output)) == null)
      {
		  s_log.error("executeProvisioningCommand:RPM_SRC_DIR_PARAM not found");
		  
          s_log.error("executeProvisioningCommand: Aborting, insufficient params");
          CommandHelper.writeOutput(manager,
                                    output[0]);
          
          return new int[] { 3, 1 };
      }

      String comp_temp_loc = null;
      if((comp_temp_loc = CommandHelper.getStringParam(command_parameters,
                                                         COMP_TEMP_LOC_PARAM,
                                                         output)) == null)
      {
          s_log.error("executeProvisioningCommand:COMP_TEMP_LOC_PARAM not found");
          
          s_log.error("executeProvisioningCommand: Aborting, insufficient params");
          CommandHelper.writeOutput(manager,
                                    output[0]);
          return new int[] { 3, 1 };
      }

	  String rpm_header_filename = null;

      if((rpm_header_filename = CommandHelper.getStringParam(command_parameters,
                                                             RPM_HEADER_FILENAME_PARAM,
                                                             output)) == null)
      {
          s_log.error("executeProvisioningCommand:rpm_header_filename not found");
          
          s_log.error("executeProvisioningCommand: Aborting, insufficient params");
          CommandHelper.writeOutput(manager,
                                    output[0]);
          return new int[] { 3, 1 };
      }

      // Joins the temp location and the header file name with a slash; for example, "/stage" and
      // "rpms.txt" give "/stage/rpms.txt". No separator normalisation is done.
      String rpm_names_file = comp_temp_loc + "/" + rpm_header_filename;

      String targetName = null;

      if((targetName = CommandHelper.getStringParam(command_parameters,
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

      if((targetType = CommandHelper.getStringParam(command_parameters,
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

      if((username = CommandHelper.getStringParam(command_parameters,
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

      if((password = CommandHelper.getStringParam(command_parameters,
                                                   PASSWORD_PARAM,
                                                   output)) == null)
      {
          s_log.error("executeProvisioningCommand:PASSWORD_PARAM not found");
          
          s_log.error("executeProvisioningCommand: Aborting, insufficient params");
          CommandHelper.writeOutput(manager,
                                    output[0]);
          return new int[] { 3, 1 };
      }

      String rpm_names_file_param = null;

      if((rpm_names_file_param = CommandHelper.getStringParam(command_parameters,
                                                  RPM_NAMES_FILE_PARAM ,
                                                  output)) == null)
      {
          s_log.error("executeProvisioningCommand:RPM_NAMES_FILE_PARAM not found");
          
          s_log.error("executeProvisioningCommand: Aborting, insufficient params");
          CommandHelper.writeOutput(manager,
                                    output[0]);
          return new int[] { 3, 1 };
      }
      
      // Catches unchecked failures, such as a null or empty names array, by writing a localized
      // error and returning {4, 23}; copy and SQL errors are already handled inside.
      try
      {
          return doCreateRPMNamesFile(manager, rpm_names_file, rpm_names, targetName, targetType, username, password, rpm_names_file_param);
	  }
      catch(Exception e)
      {
          s_log.error("executeProvisioningCommand:Exception: " ,e);
		  CommandHelper.writeOutput(manager, JobsRsrc.ERR_CREATRPMLSTFIL.localize() + e.getMessage());
		  return new int[]{ 4, 23 };

      }
  }
}
