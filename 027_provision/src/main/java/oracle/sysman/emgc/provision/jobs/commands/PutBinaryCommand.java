/*
 * Copies a component's binary data to a host target as a provisioning job command.
 * executeProvisioningCommand reads six string parameters from the job's parameter map in the order
 * given by ALL_PARAMS, stops at the first one that is missing, and passes the values to
 * doPutBinary. doPutBinary runs a fixed chain: get the component manager, parse the URN, load the
 * component and its path, open its binary stream, then send the stream through
 * CommandManager.putFile to the named target under the given credentials. Each step that fails
 * writes a localized message to the command output and returns its own two-element code array, and
 * only the full chain returns {5, 0}.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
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
 * The PutBinaryCommand copies the binary file, of a component, from an
 * Oracle Management Service host to host target.
 *
 */
public class PutBinaryCommand extends AbstractProvisioningCommand
  implements LongRunningCommand
{
  // ---------------------------------------------------------------------------
  // Static finals
  // ---------------------------------------------------------------------------

  /**
   * ComponentManager factory instance
   */
  private static final ComponentManagerFactory COMP_FACTORY =
              ComponentManagerFactory.getInstance();
  /**
   * Component URN Parameter
   */
  protected static final String COMPONENTURN_PARAM = "COMPONENT_URN";
  /**
   * Target Path Parameter
   */
  protected static final String TARGETFILENAME_PARAM =
                                "TARGET_FILENAME";
  /**
   * Target Name Parameter
   */
  protected static final String   TARGETNAME_PARAM = 
                                "targetName";
  /**
   * Target Type Parameter
   */
  protected static final String   TARGETTYPE_PARAM =
                                "targetType";
  /**
   * Username Parameter
   */
  protected static final String   USERNAME_PARAM =
                                "username";
  /**
   * Password Parameter
   */
  protected static final String   PASSWORD_PARAM =
                                "password";

  // ---------------------------------------------------------------------------
  // Protected fields
  // ---------------------------------------------------------------------------
  /**
   * All parameters.
   */
  protected String ALL_PARAMS[] =
          {
           COMPONENTURN_PARAM,
           TARGETFILENAME_PARAM,
           TARGETNAME_PARAM,
           TARGETTYPE_PARAM,
           USERNAME_PARAM,
           PASSWORD_PARAM
          };

  //--------------------------------------------------------------------------
  // Private fields
  //--------------------------------------------------------------------------
   /**
    * Base category for diagnostics and logging.
    */
    private static final Category s_log =
      Category.getInstance ("prov.jobs.PutBinaryCommand");


  // ---------------------------------------------------------------------------
  // Public methods
  // ---------------------------------------------------------------------------

  /**
   * Copies the binary file, of a component, from an Oracle Management Service
   * host to host target.
   * @param manager An instanceof CommandManager
   * @param componentUrnParam Component URN
   * @param targetFileNameParam Path to copy the binary
   * @param targetNameParam Host target name
   * @param targetTypeParam Host target type
   * @param usernameParam Host target username
   * @param passwordParam Host target password
   * @return Success or failure command code following that of a JobCommand
   *  (see constants in
   *  {@link oracle.sysman.emSDK.job.OfflineCommand JobCommand interface})
   */
  public int[] doPutBinary(
      final CommandManager manager,
      final String componentUrnParam,
      final String targetFileNameParam,
      final String targetNameParam,
      final String targetTypeParam,
      final String usernameParam,
      final String passwordParam)
  {
    // The debug guard avoids building log text when debug logging is off. Later guards that join
    // several values make more use of it.
    if (s_log.isDebugEnabled())
    {
      s_log.debug("doPutBinary: in doPutBinary");
    }
    // These locals start as null so that each try block below can assign them and later steps can
    // read them. Each step returns early on failure, so later steps see only values that were set.
    ComponentManager  compManager       = null;
    URN               componentUrn      = null;
    Component         component         = null;
    String            componentPath     = null;
    InputStream       componentData     = null;

    // Get the ComponentManager...
    try
    {
      // COMP_FACTORY is a static shared by every instance of this command. A ComponentException
      // here ends the command with {4, 21} before the URN parameter is even parsed.
      compManager = COMP_FACTORY.getComponentManager();
    }
    catch (ComponentException e)
    {
      s_log.error("doPutBinary:ComponentException: error is ",e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_GETCOMPMGR.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 21};
    }

    // ...then re-create the component URN from the param list
    try
    {
      // The URN arrives as a plain string parameter and must be turned back into a URN object. A
      // malformed string returns {4, 24} and skips all component lookups.
      componentUrn = URN.fromString(componentUrnParam);
    }
    catch (UrnException e)
    {
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_COMPURN.localize());
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 24};
    }

    // then get the Component itself.
    try
    {
      // Both this lookup and the path lookup below use the same parsed URN. A failure in either
      // one returns the same {4, 22}, so the returned code alone cannot tell the two apart.
      component = compManager.getComponent(componentUrn);
    }
    catch (ComponentException e)
    {
      s_log.error("doPutBinary: Exception while Getting the Component from the URN:", e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_COMPFROMURN.localize() +
                                e.getMessage());
      return new int[] {4, 22};
    }

    // Get Component Path
    try
    {
      // The path is fetched before the component is checked for null. As a result, a failed path
      // lookup is reported even when the component itself is null.
      componentPath  = compManager.getComponentPath(componentUrn);
    }
    catch (ComponentException e)
    {
      s_log.error("doPutBinary: Exception while Getting the Component Path from the URN:", e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_GETCOMPFORGIVENURN.localize() +
                                e.getMessage());
      return new int[] {4, 22};
    }

    if (null == component)
    {
      s_log.error("doPutBinary: Null Component");
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_FETCHCOMPFORGIVENCOMPURN.localize());
      return new int[] {4, 23};
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("doPutBinary: ComponentPath is " + componentPath);
      s_log.debug("Target Name is " + targetNameParam + " and type is "
                  + targetTypeParam);
    }

    // Get the InputStream containing the binary data
    try
    {
      // A failure to open the stream writes only the exception message to the output. The log
      // entry also includes the file name and the component path.
      componentData = component.getBinaryData();
    }
    catch (ComponentException e)
    {
      s_log.error("doPutBinary: Exception while fetching binary file, '"
                  + component.getFilename() + "', for the item identified by, "
                  + componentPath + ".", e);
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {4, 23};
    }
    // displayName joins the path and the component version. For example, a path of "a/b" and
    // version 3 give "a/b(Revision: 3)". This text is reused in every later message.
    String displayName = componentPath + "(Revision: "
                         + component.getVersion() +")";
    if (null == componentData)
    {
      s_log.error("doPutBinary: Null input stream recieved for item, "
                  + displayName);
      CommandHelper.writeOutput(manager,
        JobsRsrc.ERR_RECDNULINPUTSTREAMOFBINFIL.localize()
        + component.getFilename() + "', for the item identified by, '"
        + displayName + "'. See log file '$ORACLE_HOME/sysman/log/emoms.log "
        + "on Oracle Management Service host for more details.");
      return new int[] {4, 28};
    }

    // Now transfer the data to the target machine...
    int retCode = 0;
    // The byte count passed to putFile comes from componentData.available(), read at the moment of
    // the call. Each of the three exception types maps to its own code: 29, 30 or 31.
    try
    {
      retCode = manager.putFile(targetNameParam,
                                targetTypeParam,
                                componentData,
                                componentData.available(),
                                targetFileNameParam,
                                usernameParam,
                                passwordParam);
    }
    catch (RemoteOperationException e)
    {
      // The log and the user message carry the same details: item, target and destination file.
      // They also point to disk space and directory write permissions on the target.
      s_log.error("doPutBinary: RemoteOperationException while transferring "
                  + "binary stream of the item, '" + displayName
                  + "', to host target, '" + targetNameParam
                  + "'. The stream was being written into '" + targetFileNameParam
                  + "'. Check the available space on the host target and write "
                  + "permissions on the parent directory."
                  , e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_REMOPEXCEPTRANSBINSTR.localize()
                                + " '" + displayName + "', "
                                + JobsRsrc.ERR_TOHOSTTGT.localize()
                                + ", '" + targetNameParam + "'. "
                                + JobsRsrc.ERR_STRMWRITTENINTO.localize()
                                + " '" + targetFileNameParam + "'. "
                                + JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());
      return new int[] {4, 29};
    }
    catch (CommException e)
    {
      // This branch mirrors the RemoteOperationException branch and differs only in its resource
      // key and return code. In the output text here, displayName is not quoted.
      s_log.error("doPutBinary: CommException while transferring binary stream "
                  + "of the item, '" + displayName
                  + "', to host target, '" + targetNameParam
                  + "'. The stream was being written into '" + targetFileNameParam
                  + "'. Check the available space on the host target and write "
                  + "permissions on the parent directory.", e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_COMEXCEPTRANSBINSTR.localize()
                                + displayName + ", "
                                + JobsRsrc.ERR_TOHOSTTGT.localize()
                                + ", '" + targetNameParam + "'. "
                                + JobsRsrc.ERR_STRMWRITTENINTO.localize()
                                + " '" + targetFileNameParam + "'. "
                                + JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());
      return new int[] {4, 30};
    }
    catch (IOException e)
    {
      // IOException is caught last. It covers failures such as a failing available() call as well
      // as failures reported by putFile.
      s_log.error("doPutBinary: IOException while transferring binary stream "
                  + "of the item, '" + displayName + ", "
                  + "to host target, '" + targetNameParam
                  + "'. The stream was being written into '" + targetFileNameParam
                  + "'. Check the available space on the host target and write "
                  + "permissions on the parent directory."
                  , e);
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_IOEXCEPTRANSBINSTREAM.localize()
                                + ", '" + displayName + "', "
                                + JobsRsrc.ERR_TOHOSTTGT.localize()
                                + ", '" + targetNameParam + "'. "
                                + JobsRsrc.ERR_STRMWRITTENINTO.localize()
                                + "'" + targetFileNameParam + "'. "
                                + JobsRsrc.ERR_AVAILSPCONTGTANDWRIPER.localize());
      return new int[] {4, 31};
    }
    finally
    {
      // The finally block runs after a normal return from putFile and after each of the three
      // catch returns, so the stream is closed on every path that reaches the transfer.
      try
      {
        // If close fails, the error is only logged. The code returned by the catch block, or the
        // later check of retCode, is not changed.
        componentData.close();
      }
      catch (IOException e)
      {
        s_log.error("doPutBinary: IOException while closing binary stream "
                    + "of the item, '" + displayName + "'.", e);
      }
    }

    // A non-zero result from putFile counts as failure even though no exception was thrown. It
    // returns {4, 23}, the same code as a null component or an unreadable stream.
    if (0 != retCode )
    {
      s_log.error("doPutBinary: Error while transferring binary file, '"
        + component.getFilename() + "', of the item identified by '"
        + displayName + "' to host target, '" + targetNameParam
        + "'. Verified that the stream for the file is accessible from "
        + "Software library.");
      CommandHelper.writeOutput(manager,
                                JobsRsrc.ERR_FAILTRANSBINFILE.localize()
                                + ", " + component.getFilename() + ", "
                                + JobsRsrc.ERR_OFITEMIDENTIFIED.localize()
                                + "'" + displayName + "', "
                                + JobsRsrc.ERR_TOHOSTTGT.localize()
                                + ", '" + targetNameParam + "'.");
      return new int[] {4, 23};
    }

    // The success message is written only after the transfer returned 0 and the stream was closed.
    CommandHelper.writeOutput(manager,
                              JobsRsrc.ERR_COPYBINFIL.localize()
                              + " , '" + displayName + "'"
                              + JobsRsrc.ERR_TOREMHOS.localize ()
                              + ".");

    return new int[] {5, 0};
  }


  // ---------------------------------------------------------------------------
  // Protected methods
  // ---------------------------------------------------------------------------

  /**
   * Copies the binary file, of a component, from an Oracle Management Service
   * host to host target.
   * @param commandName Unused
   * @param commandParameters List of parameters
   * @param manager An instanceof CommandManager
   * @param context The provisioning context.
   * @return Success or failure OfflineCommand code
   */
  @Override
  protected final int[] executeProvisioningCommand(
      final String commandName,
      final HashMap commandParameters,
      final CommandManager manager,
      final ProvisionContext context)
  {
    // Same debug guard pattern as in doPutBinary. The text itself is constant.
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeProvisioningCommand: IN executeCommand");
    }
    String comp_urnparam = null;
    String targetPathParam = null;
    String targetNameParam = null;
    String targetTypeParam = null;
    String usernameParam = null;
    String passwordParam = null;
    // output is a single-slot array passed through getParam to CommandHelper.getStringParam.
    // Element 0 is what gets written to the command output when a parameter is missing.
    String [] output = new String[1];

    // The parameters are checked in ALL_PARAMS order. For example, if "targetType" is absent, the
    // loop reads the first three values, returns {3, 1} at i = 3, and the transfer never starts.
    for (int i = 0; i < ALL_PARAMS.length; i++)
    {
      String paramValue = getParam(manager, ALL_PARAMS[i], commandParameters,
                                   output);
      // A null value means the parameter is missing. This aborts the whole command, so doPutBinary
      // is called only when all six parameters have values.
      if (null == paramValue)
      {
        CommandHelper.writeOutput(manager, output[0]);
        s_log.error("executeProvisioningCommand: Aborting, insufficient params");
        return new int[] {3, 1};
      }
      else
      {
        // The if-else chain maps each ALL_PARAMS entry back to its own local by name. A new entry
        // added to ALL_PARAMS without a matching branch here would be read and then ignored.
        if (ALL_PARAMS[i].equals(COMPONENTURN_PARAM))
        {
          comp_urnparam = paramValue;
        }
        else if(ALL_PARAMS[i].equals(TARGETFILENAME_PARAM))
        {
          targetPathParam = paramValue;
        }
        else if(ALL_PARAMS[i].equals(TARGETNAME_PARAM))
        {
          targetNameParam = paramValue;
        }
        else if(ALL_PARAMS[i].equals(TARGETTYPE_PARAM))
        {
          targetTypeParam = paramValue;
        }
        else if(ALL_PARAMS[i].equals(USERNAME_PARAM))
        {
          usernameParam = paramValue;
        }
        else if(ALL_PARAMS[i].equals(PASSWORD_PARAM))
        {
          passwordParam = paramValue;
        }
      }
    }

    // The surrounding catch covers unchecked exceptions thrown out of doPutBinary. It turns them
    // into {3, 23} plus the exception message, instead of letting them propagate to the caller.
    try
    {
      // result is returned as is. Every failure code from doPutBinary, and its {5, 0} success,
      // passes through unchanged.
      int[] result = doPutBinary (manager,
                                  comp_urnparam,
                                  targetPathParam,
                                  targetNameParam,
                                  targetTypeParam,
                                  usernameParam,
                                  passwordParam);
      return result;
    }
    catch (Exception e)
    {
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {3, 23};
    }
  }



  // ---------------------------------------------------------------------------
  // Private methods
  // ---------------------------------------------------------------------------

  /**
   * Returns the parameter value.
   * @param manager An instanceof CommandManager
   * @param paramName Parameter name
   * @param commandParameters List of parameters
   * @param output The array to hold the msg in case of any error 
   * @return value Parameter value
   */
  private String getParam(final CommandManager manager, 
                          final String paramName, 
                          final HashMap commandParameters,
                          final String [] output)
  {
    // The log text names executeProvisioningCommand, the only caller here. Each of the six lookups
    // logs this line once when debug is on.
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeProvisioningCommand: getting/validating job parameters");
    }
    String paramValue = null;

    // The lookup and the null test share one expression. A null result is logged with the
    // parameter's name, then returned as null so the caller aborts.
    if ((paramValue = CommandHelper.getStringParam (commandParameters,
                                                  paramName, output)) == null)
    {
      s_log.error("executeProvisioningCommand: " + paramName + " PARAM not found");
      return null;
    }
    // The value is returned exactly as CommandHelper.getStringParam gave it. No trimming or other
    // checks happen here.
    return paramValue;
  }
}
