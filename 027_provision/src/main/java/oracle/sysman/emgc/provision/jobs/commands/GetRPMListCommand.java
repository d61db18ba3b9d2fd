/*
 * Maps a component's subtype key to an OS type and an OS sub type and stores both as job
 * parameters. executeProvisioningCommand reads the componentURN parameter and parses it.
 * doGetListOfRPMs then loads the component through getComponent, chooses the two values, and
 * passes them to updateJobParameters, which writes OS_Type and SUB_OS_Type through the
 * CommandManager. A missing or unparsable URN returns {3,1}. A component lookup failure or a
 * failed parameter write returns {4,7}, and any other exception returns {4,23}.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Parameter;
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
 * This command determines the OS type and OS sub type of a component and stores them as job parameters.
 */
public class GetRPMListCommand extends AbstractProvisioningCommand implements LongRunningCommand {
  /**
   * A singleton obtained at class load; getComponent asks it for a ComponentManager on every call.
   */
  private static final ComponentManagerFactory COMP_FACTORY            =   ComponentManagerFactory.getInstance();

  protected static final String TARGETNAME_PARAM = "targetName";
  protected static final String TARGETTYPE_PARAM = "targetType";
  protected static final String SUCESSSTATUS_PARAM = "successStatus";
  protected static final String FAILURESTATUS_PARAM = "failureStatus";
  protected static final String USERNAME_PARAM ="username";
  protected static final String PASSWORD_PARAM ="password";
  /**
   * The only key read from the command parameters.
   */
  protected static final String URN_PARAM = "componentURN";
  protected static final String RPM_NAMES_PARAM = "rpm_names";
  protected static final String RPM_NAMES_WITHOUT_VERSION_PARAM = "rpm_names_without_version";
  /**
   * Names of the two job parameters written by updateJobParameters.
   */
  protected static final String OS_TYPE_PARAM = "OS_Type";
  protected static final String SUB_OS_TYPE_PARAM = "SUB_OS_Type";

  private static final Category s_log = Category.
      getInstance("prov.jobs.GetRPMListCommand");

  public GetRPMListCommand() {
  }

  /**
   * Looks up the component and sets the OS_Type and SUB_OS_Type job parameters
   * according to the component's sub type.
   */
  public int[] doGetListOfRPMs(CommandManager manager, URN CompURN) {
      if (s_log.isDebugEnabled()) {
              s_log.debug("doGetListOfRPMs: inside doGetListOfRPMs");
            }
      // 1. Get the Component using Component URN
      // 2. Map its sub type to an OS type and OS sub type
      // 3. Set both as parameters in the Job
      Component refComp=null;
      try {
          refComp = getComponent(CompURN);
      }catch(ComponentException e) 
      {
        s_log.error(" doGetListOfRPMs: updateJobParameters Component Exception=>",e);                    
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILUPDATEJOBPARAM.localize() +
                                e.getMessage());
        return new int[] {4, 7};        
      }
      // The subtype's key string drives the mapping. A null subtype or key throws
      // NullPointerException, which executeProvisioningCommand turns into {4,23}.
      String os_Sub_Type = refComp.getSubtype().getKey().toString();
      String os_Type = null;
      String sub_Os_Type = null;
      String[] output_Names = null;
      // Matching ignores case. For example, "sub_suse" maps to Suse/Suse, and
      // "SUB_OEL_DefaultImage" maps to Linux/OEL. Any other key, including one not recognized at
      // all, maps to Linux/RHEL.
      if( os_Sub_Type.equalsIgnoreCase("SUB_Suse") || os_Sub_Type.equalsIgnoreCase("SUB_Suse_DefaultImage") )
      {
        os_Type = "Suse";
        sub_Os_Type = "Suse";
      }
      else
      {
        os_Type = "Linux";
        if( os_Sub_Type.equalsIgnoreCase("SUB_OEL")|| os_Sub_Type.equalsIgnoreCase("SUB_OEL_DefaultImage") )
        {
          sub_Os_Type = "OEL";
        }
        else
        {
          sub_Os_Type = "RHEL";
        }
      }
      return updateJobParameters(manager,os_Type,sub_Os_Type);
  }

  private Component getComponent(URN compUrn) throws ComponentException
  {
    ComponentManager compManager = null;
    Component component;
    try{
        compManager = COMP_FACTORY.getComponentManager();
      }catch(ComponentException e) {
      s_log.error("getComponent: getComponent :Exception while getting component manager: error is " ,e);
      // Both failure paths log the error, then wrap the cause in a new ComponentException.
      // doGetListOfRPMs turns it into {4,7}.
      throw new ComponentException(e);
    }
    try{
      component = compManager.getComponent(compUrn);
    }
    catch(ComponentException e)
    {
      s_log.error("GetRPMListCommand: getComponent: Exception while Getting the Component",e);
      throw new ComponentException(e);
    }
    return component;
  }


  /**
   * The first argument receives the OS type chosen by doGetListOfRPMs, such as "Linux", and is
   * stored under OS_Type.
   */
  private int[] updateJobParameters(CommandManager manager,String os_Sub_Type,String sub_Os_Type)
    {
      if (s_log.isDebugEnabled()) {
            s_log.debug("GetRPMListCommand: inside updateJobParameters: ");
        }
      Parameter[] params = new Parameter[2];
      params[0] = new Parameter(OS_TYPE_PARAM,os_Sub_Type);
      params[1] = new Parameter(SUB_OS_TYPE_PARAM, sub_Os_Type);
      try {
        // Both parameters are added in one call. A SQLException returns {4,7}, with the exception
        // message appended to the output text.
        manager.addJobParams(params);
      }catch (SQLException e) {
        s_log.error("updateJobParameters:updateJobParameters SQLException=> ",e);          
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILUPDATEJOBPARAM.localize() +
                                  e.getMessage());
        return new int[] {4, 7};
      }
      return new int[] {5, 0};
    }

  @Override
  protected final int[] executeProvisioningCommand(
      String commandName, HashMap commandParameters, CommandManager manager,
      ProvisionContext context) {
    if (s_log.isDebugEnabled()) {
           s_log.debug("executeProvisioningCommand: inside executeProvisioningCommand");
       }  
    String[] output = new String[1];
    // A null result means the key is missing. In that case output[0] holds the text that is
    // written to the job output.
    String compURN = CommandHelper.getStringParam(commandParameters,
        URN_PARAM, output);
    URN CompURN = null;
    if (compURN == null) {
      s_log.error("executeProvisioningCommand:ComponentURN param not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] {3, 1};
    }
    
    // A URN that fails to parse gets the same {3,1} result as a missing one. The parse error's own
    // message is written to the job output.
    try
    {
      CompURN = URN.fromString(compURN);
    }catch(UrnException e)
    {
      s_log.error("executeProvisioningCommand:ComponentURN param could not be parsed", e);
      s_log.error("executeProvisioningCommand: Aborting, invalid params");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMPURN.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {3, 1};
    }
    
   
    // Exceptions not caught inside doGetListOfRPMs, such as runtime exceptions from the subtype
    // lookup, are reported with ERR_GETRPMLISTFROMRH and return {4,23}.
    try{
      return doGetListOfRPMs(manager,CompURN);
    }catch(Exception e)
    {
      s_log.error("executeProvisioningCommand:executeProvisioningCommand:Exception:is ",e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETRPMLISTFROMRH.localize() +
                                e.getMessage());
      return new int[] {4, 23};
    }
  }
}
