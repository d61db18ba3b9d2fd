/*
 * Sends SQL and PL/SQL commands to the launcher for their command type and uses the execution mode
 * to choose between an update and a query. In CORRECTIVE or POST_CORRECTIVE mode, PL/SQL always
 * runs as an update, while SQL runs as an update only when the command has no
 * persist-in-param-matrix value. Every other mode runs a query. The launcher is fetched from
 * CommandLauncher on each call, and the listener forwarded is the one passed to that call, not the
 * one stored in ipl by the constructor.
 */
package oracle.sysman.emdrep.emprereqkit.handle;

import java.sql.SQLException;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.command.CommandLauncher;
import oracle.sysman.emdrep.emprereqkit.command.ICommandLauncher;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

public class PrerequisiteHandler implements IPrerequisiteHandler 
{
  ICommandLauncher m_commandLauncher;
  IProgressListener ipl;
  
  public PrerequisiteHandler(){}
  
  public PrerequisiteHandler(IProgressListener pl)
  {
    ipl = pl;
  }

  // Corrective modes run an update unless the command persists into the param matrix
  @Override
  public Result executeSQLCmd(ComponentType component, Command cmd, IProgressListener pl, EMPrereqKitConstants.PREREQ_EXEC_MODE prereqExecMode, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException 
  {
    // prereqExecMode must be non-null, because equals is called on it; a null mode throws
    // NullPointerException before any launcher is fetched.
    if (prereqExecMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE) || prereqExecMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE))
    {
      if (cmd.getPersistInParamMatrix() == null)
      {
        return CommandLauncher.getCommandLauncher(EMPrereqKitConstants.COMMAND_TYPE.SQL).executeUpdate(component,cmd,pl, emPrereqKitArguments);
      }
    }
    return CommandLauncher.getCommandLauncher(EMPrereqKitConstants.COMMAND_TYPE.SQL).executeQuery(component,cmd,pl, emPrereqKitArguments);
  }
  
  public Result executePLSQLCmd(ComponentType component, Command cmd, IProgressListener pl, EMPrereqKitConstants.PREREQ_EXEC_MODE prereqExecMode, EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException 
  {
    
    // Unlike executeSQLCmd, this method does not check the persist-in-param-matrix value, so every
    // corrective PL/SQL command runs as an update.
    if (prereqExecMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE) || prereqExecMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE))
    {
      return CommandLauncher.getCommandLauncher(EMPrereqKitConstants.COMMAND_TYPE.PLSQL).executeUpdate(component,cmd,pl, emPrereqKitArguments);
    }
    return CommandLauncher.getCommandLauncher(EMPrereqKitConstants.COMMAND_TYPE.PLSQL).executeQuery(component,cmd,pl, emPrereqKitArguments);
  }

}
